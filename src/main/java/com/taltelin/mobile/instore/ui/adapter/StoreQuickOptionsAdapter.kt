package com.taltelin.mobile.instore.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.instore.model.InStoreQuickOption
import com.taltelin.mobile.instore.model.InStoreQuickOptionType

/**
 * The in-store quick option buttons; a tap on one reports its type to [onQuickOptionClicked].
 */
class StoreQuickOptionsAdapter(
    private val onQuickOptionClicked: (InStoreQuickOptionType) -> Unit
) : RecyclerView.Adapter<StoreQuickOptionsAdapter.QuickOptionViewHolder>() {

    private val quickOptions = mutableListOf<InStoreQuickOption>()

    /**
     * Shows [options] in place of the buttons shown so far.
     */
    fun addQuickOptions(options: List<InStoreQuickOption>) {
        quickOptions.clear()
        quickOptions.addAll(options)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickOptionViewHolder =
        QuickOptionViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.store_quick_options_list_item, parent, false)
        )

    override fun onBindViewHolder(holder: QuickOptionViewHolder, position: Int) {
        holder.bind(quickOptions[position].type, onQuickOptionClicked)
    }

    override fun getItemCount(): Int = quickOptions.size

    class QuickOptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val icon: ImageButton = itemView.findViewById(R.id.quick_option_icon)
        private val name: TextView = itemView.findViewById(R.id.quick_option_name)

        fun bind(type: InStoreQuickOptionType, onClick: (InStoreQuickOptionType) -> Unit) {
            val label = itemView.context.getString(type.label)
            icon.setImageResource(type.icon)
            icon.contentDescription = label
            name.text = label
            // The icon is a button of its own, so both it and the row open the option.
            icon.setOnClickListener { onClick(type) }
            itemView.setOnClickListener { onClick(type) }
        }
    }
}
