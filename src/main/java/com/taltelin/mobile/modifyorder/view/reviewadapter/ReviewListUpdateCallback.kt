package com.taltelin.mobile.modifyorder.view.reviewadapter

import androidx.recyclerview.widget.ListUpdateCallback

/**
 * Passes the changes DiffUtil found between two item lists on to [adapter], moved past the
 * header rows the adapter shows above its items (DiffUtil counts from the first item).
 */
internal class ReviewListUpdateCallback(
    private val adapter: ModifyOrderReviewAdapter
) : ListUpdateCallback {

    /** The number of rows above the first item: item index 0 sits at this adapter position. */
    private val headerCount: Int
        get() = -adapter.getItemPositionExcludingHeaders(0)

    override fun onInserted(position: Int, count: Int) {
        adapter.notifyItemRangeInserted(position + headerCount, count)
    }

    override fun onRemoved(position: Int, count: Int) {
        adapter.notifyItemRangeRemoved(position + headerCount, count)
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        adapter.notifyItemMoved(fromPosition + headerCount, toPosition + headerCount)
    }

    override fun onChanged(position: Int, count: Int, payload: Any?) {
        adapter.notifyItemRangeChanged(position + headerCount, count, payload)
    }
}
