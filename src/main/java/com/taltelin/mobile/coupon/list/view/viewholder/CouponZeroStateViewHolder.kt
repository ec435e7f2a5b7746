/*
 * Binds a full-span zero-state row with a message and an optional icon. The String overload does
 * the work. The resource overload resolves its string through the item view's context and
 * delegates to it. By default it shows the no-filter-results message and the coupons icon.
 */
package com.taltelin.mobile.coupon.list.view.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.taltelin.mobile.R
import com.taltelin.mobile.components.view.viewholder.AbstractFullSpanViewHolder

/**
 * This view holder displays a message indicating that the selected filter has no items.
 *
 */
class CouponZeroStateViewHolder(view: View) : AbstractFullSpanViewHolder(view) {
    fun bind(zeroStateText: String, @DrawableRes icon: Int? = R.drawable.kds_icons_coupons) {
        super.bind()
        itemView.findViewById<TextView>(R.id.coupons_list_empty_text).text = zeroStateText
        // A null icon hides the image view, and any non-null resource shows it and sets it.
        // Passing null therefore removes the default icon rather than keeping it.
        itemView.findViewById<ImageView>(R.id.coupons_list_empty_image).visibility =
            icon?.let { View.VISIBLE } ?: View.GONE
        icon?.also { itemView.findViewById<ImageView>(R.id.coupons_list_empty_image).setImageResource(icon) }
    }

    fun bind(
        @StringRes zeroStateText: Int = R.string.coupons_no_all_filter_results,
        @DrawableRes icon: Int? = R.drawable.kds_icons_coupons
    ) {
        bind(itemView.context.getString(zeroStateText), icon)
    }
}
