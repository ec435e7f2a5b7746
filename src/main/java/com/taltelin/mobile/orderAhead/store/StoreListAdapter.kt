/*
 * Shows a list of Paging entries, drawing each OrderAheadStore as a store row and any other entry
 * as a loader row. Assigning items redraws the whole list. getItemViewType returns a layout
 * resource id, which onCreateViewHolder both inflates and uses to pick the holder class.
 * onBindViewHolder fills only store rows, and switches the icon, name opacity and contact views on
 * hasOrderAhead. Row clicks reach the optional listener with the tapped store.
 */
package com.taltelin.mobile.orderAhead.store

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.orderAhead.model.OrderAheadStore
import com.taltelin.mobile.orderAhead.model.Paging

/**
 * Store List Adapter
 */
class StoreListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only assigning a new list redraws; changes inside a list that is already assigned are not
     * announced to the RecyclerView.
     */
    var items: List<Paging> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var listener: StoreListListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is already a layout id from getItemViewType, so it is inflated as is, and every
        // id other than row_store_list yields a plain LoaderHolder.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.row_store_list -> ItemViewHolder(view)
            else -> LoaderHolder(view)
        }
    }

    /**
     * Any entry that is not an OrderAheadStore gets the loader layout, so loader rows never reach
     * the binding code below.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is OrderAheadStore -> R.layout.row_store_list
        else -> R.layout.row_loader
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {

            val context = holder.itemView.context

            // The cast holds because ItemViewHolder is only created for the row_store_list type,
            // which getItemViewType returns only for OrderAheadStore entries.
            val store = items[position] as OrderAheadStore

            holder.itemView.findViewById<TextView>(R.id.store_list_tv_pickup_loc_name).apply {
                text = store.name
                contentDescription = store.name
                contentDescription = context?.getString(
                    R.string.store_list_store_name_content_description,
                    store.name
                )
            }

            holder.itemView.findViewById<TextView>(R.id.store_list_tv_pickup_loc_address).apply {
                text = store.fullAddress
                // Each text view gets a spoken description built from a string resource around the
                // same value it displays.
                contentDescription = context?.getString(
                    R.string.store_list_store_address_content_description,
                    store.fullAddress
                )
            }

            holder.itemView.findViewById<TextView>(R.id.store_list_tv_phone)
                .apply {
                    text = store.formattedPhone
                    // The visible text uses formattedPhone, but the description is built from the
                    // raw phone value.
                    contentDescription = context?.getString(
                        R.string.store_list_store_phone_content_description,
                        store.phone
                    )
                }

            // The distance text is always set, but the view is hidden below unless distance is
            // positive, so a distance of 0 leaves its text filled in but not visible.
            holder.itemView.findViewById<TextView>(R.id.store_list_tv_pickup_loc_distance)
                .text = holder.itemView.context.getString(
                R.string.order_ahead_store_detail_tv_distance,
                store.distance
            )

            // A null time leaves the old text in place, but the view is hidden right after, so a
            // recycled row shows no earlier store's time.
            val formattedTime = store.getFormattedTime(holder.itemView.context)
            formattedTime?.let {
                holder.itemView.findViewById<TextView>(R.id.store_list_tv_time).text = it
            }

            holder.itemView.findViewById<TextView>(R.id.store_list_tv_time).isVisible =
                formattedTime != null

            holder.itemView.findViewById<TextView>(R.id.store_list_tv_pickup_loc_distance)
                .isVisible =
                store.distance > 0

            // Both branches set the same five views, because holders are recycled and a row would
            // otherwise keep the previous store's icon, opacity and visibility.
            if (store.hasOrderAhead) {
                with(holder.itemView) {
                    findViewById<ImageView>(R.id.store_list_iv_icon)
                        .setBackgroundResource(R.drawable.order_ahead_store_list_icon_blue_bg)
                    findViewById<ImageView>(R.id.store_list_iv_icon)
                        .setImageResource(R.drawable.kds_icons_sandwich)
                    findViewById<TextView>(R.id.store_list_tv_pickup_loc_name).alpha = 1F
                    findViewById<Group>(R.id.store_list_grp_contact).isVisible = true
                    findViewById<TextView>(R.id.store_list_tv_no_order_ahead).isVisible = false
                }
            } else {
                with(holder.itemView) {
                    findViewById<ImageView>(R.id.store_list_iv_icon)
                        .setBackgroundResource(R.drawable.order_ahead_store_list_icon_grey_bg)
                    findViewById<ImageView>(R.id.store_list_iv_icon)
                        .setImageResource(R.drawable.ic_order_ahead_store_general)
                    // A store without order ahead gets its name at 70% opacity and shows the
                    // no-order-ahead notice in place of the contact group.
                    findViewById<TextView>(R.id.store_list_tv_pickup_loc_name).alpha = .7F
                    findViewById<Group>(R.id.store_list_grp_contact).isVisible = false
                    findViewById<TextView>(R.id.store_list_tv_no_order_ahead).isVisible = true
                }
            }
        }
    }

    /**
     * Item View Holder
     */
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The listener is read at click time, so it may be set after holders exist. adapterPosition
         * picks the item in the current list.
         */
        init {
            itemView.setOnClickListener {
                // NO_POSITION (-1) finds no item either.
                val store = items.getOrNull(adapterPosition) as? OrderAheadStore
                    ?: return@setOnClickListener
                // Nothing happens when no listener is set.
                listener?.onStoreClick(store)
            }
        }
    }

    /**
     * Loader Holder
     */
    class LoaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * onStoreClick is called only when a listener is set and the clicked position still maps to an
     * OrderAheadStore in items.
     */
    interface StoreListListener {
        fun onStoreClick(store: OrderAheadStore)
    }
}
