/*
 * Binds a full-span loading row whose text fills a common loading template with the string from
 * the given resource.
 */
package com.taltelin.mobile.coupon.list.view.viewholder

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.taltelin.mobile.R
import com.taltelin.mobile.components.view.viewholder.AbstractFullSpanViewHolder
import com.taltelin.mobile.ui.extensions.setText

/**
 * This view holder displays a loading message while coupons are being loaded.
 *
 */
class LoadingViewHolder(view: View) : AbstractFullSpanViewHolder(view) {
    fun bind(@StringRes displayRes: Int) {
        super.bind()
        itemView.findViewById<TextView>(R.id.txt_loading).setText(R.string.common_loading_template, itemView.context.getString(displayRes))
    }

    /**
     * With no argument, the coupons string fills the template, so the row names coupons as what is
     * loading.
     */
    override fun bind() = bind(R.string.coupons)
}
