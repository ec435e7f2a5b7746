package com.taltelin.mobile.search.component

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows several adapters one after the other in one list, in the order they were added. Each
 * adapter keeps its own positions and view types; changes an adapter reports are passed on at its
 * place in the merged list.
 */
class MergedRecyclerViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val adapters = mutableListOf<RecyclerView.Adapter<RecyclerView.ViewHolder>>()

    /** Merged view type -> (adapter, its own view type). */
    private val viewTypes = mutableListOf<Pair<RecyclerView.Adapter<RecyclerView.ViewHolder>, Int>>()

    /** Adds [adapter] after those added before. */
    @Suppress("UNCHECKED_CAST")
    fun addAdapter(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>) {
        val added = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        adapters.add(added)
        added.registerAdapterDataObserver(ForwardingObserver(added))
        notifyDataSetChanged()
    }

    /** The position within its own adapter of the row at [globalPosition] of the merged list. */
    fun getLocalPosition(globalPosition: Int): Int {
        var offset = 0
        for (adapter in adapters) {
            val count = adapter.itemCount
            if (globalPosition < offset + count) return globalPosition - offset
            offset += count
        }
        return RecyclerView.NO_POSITION
    }

    override fun getItemCount(): Int = adapters.sumOf { it.itemCount }

    override fun getItemViewType(position: Int): Int {
        val (adapter, localPosition) = locate(position)
        val localType = adapter.getItemViewType(localPosition)
        val index = viewTypes.indexOfFirst { it.first === adapter && it.second == localType }
        if (index != -1) return index
        viewTypes.add(adapter to localType)
        return viewTypes.size - 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val (adapter, localType) = viewTypes[viewType]
        return adapter.onCreateViewHolder(parent, localType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (adapter, localPosition) = locate(position)
        adapter.onBindViewHolder(holder, localPosition)
    }

    private fun locate(position: Int): Pair<RecyclerView.Adapter<RecyclerView.ViewHolder>, Int> {
        var offset = 0
        for (adapter in adapters) {
            val count = adapter.itemCount
            if (position < offset + count) return adapter to position - offset
            offset += count
        }
        throw IndexOutOfBoundsException("No row at $position of ${itemCount}")
    }

    private fun offsetOf(adapter: RecyclerView.Adapter<*>): Int {
        var offset = 0
        for (each in adapters) {
            if (each === adapter) return offset
            offset += each.itemCount
        }
        return offset
    }

    /** Passes an adapter's changes on at its place in the merged list. */
    private inner class ForwardingObserver(
        private val adapter: RecyclerView.Adapter<*>
    ) : RecyclerView.AdapterDataObserver() {

        override fun onChanged() = notifyDataSetChanged()

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) =
            notifyItemRangeChanged(offsetOf(adapter) + positionStart, itemCount)

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) =
            notifyItemRangeChanged(offsetOf(adapter) + positionStart, itemCount, payload)

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) =
            notifyItemRangeInserted(offsetOf(adapter) + positionStart, itemCount)

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) =
            notifyItemRangeRemoved(offsetOf(adapter) + positionStart, itemCount)

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            val offset = offsetOf(adapter)
            for (i in 0 until itemCount) {
                notifyItemMoved(offset + fromPosition + i, offset + toPosition + i)
            }
        }
    }
}
