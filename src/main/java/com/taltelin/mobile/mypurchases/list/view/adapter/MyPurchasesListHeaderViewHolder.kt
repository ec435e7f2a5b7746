package com.taltelin.mobile.mypurchases.list.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.mypurchases.databinding.MyPurchasesListHeaderBinding

/**
 * My Purchases List section header view holder that controls the section's text.
 *
 * @property binding View binding for the section header view
 */
class MyPurchasesListHeaderViewHolder(val binding: MyPurchasesListHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Inflates without attaching to the parent, because RecyclerView attaches the holder's view
     * itself.
     */
    companion object {

        /**
         * Create a new instance of [MyPurchasesListHeaderViewHolder].
         *
         * @param parent View parent for the new ViewHolder.
         */
        fun create(parent: ViewGroup) = MyPurchasesListHeaderViewHolder(
                MyPurchasesListHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Bind section header text.
     *
     * @param resource Resource id for section header text
     */
    fun bind(@StringRes resource: Int) = binding.myPurchasesListHeaderText.setText(resource)
}
