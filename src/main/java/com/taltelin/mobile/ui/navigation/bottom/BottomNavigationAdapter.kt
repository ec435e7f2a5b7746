/*
 * Shows the bottom bar items, each wrapped in Selectable, in a RecyclerView. updateNavigationItems
 * replaces the whole list. View holders report a tap with their adapter position. The adapter maps
 * that position back to its item and forwards the item to the host.
 */
package com.taltelin.mobile.ui.navigation.bottom

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.ui.navigation.Selectable
import kotlinx.coroutines.CoroutineScope

/**
 * Bottom Navigation Adapter for the Nav Bar
 */
class BottomNavigationAdapter(
    private val listener: BottomNavigationAdapterHost,
    private val lifecycleScope: CoroutineScope
) :
    RecyclerView.Adapter<BottomNavigationViewHolder>(),
    BottomNavigationViewHolder.BottomNavListener {
    private val bottomNavItems = mutableListOf<Selectable<BottomNavigation.Item>>()

    init {
        // With stable ids enabled, getItemId must return the same id for an item across rebinds.
        setHasStableIds(true)
    }

    interface BottomNavigationAdapterHost {
        fun onNavSelected(navItem: BottomNavigation.Item)
    }

    override fun getItemId(position: Int): Long {
        // The id is the Selectable wrapper's hashCode widened to Long, so two entries with equal
        // hashes share an id.
        return bottomNavItems[position].hashCode().toLong()
    }

    override fun getItemCount(): Int = bottomNavItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomNavigationViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view =
            inflater.inflate(BottomNavigationViewHolder.LAYOUT_ID, parent, false)

        // The adapter passes itself as the holder's tap listener and shares its coroutine scope
        // with every holder.
        return BottomNavigationViewHolder(view, this, lifecycleScope)
    }

    override fun onBindViewHolder(holder: BottomNavigationViewHolder, position: Int) {
        holder.bind(bottomNavItems[position])
    }

    override fun onItemAction(adapterPosition: Int) {
        // The position must still index the current list; a position taken before
        // updateNavigationItems shrank the list would throw.
        listener.onNavSelected(bottomNavItems[adapterPosition].it)
    }

    fun updateNavigationItems(navItems: List<Selectable<BottomNavigation.Item>>) {
        bottomNavItems.clear()
        bottomNavItems.addAll(navItems)
        // The whole list is redrawn on every update, with no diffing between the old and new
        // items.
        notifyDataSetChanged()
    }
}
