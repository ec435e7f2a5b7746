/*
 * Sends end analytics through the view model whenever the list scrolls while the first visible
 * item is past position zero.
 */
package com.taltelin.mobile.espot.view.listeners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.espot.viewmodel.ESpotToaViewModel

/**
 * [ESpotToaRecyclerViewScrollListener]
 * @param eSpotViewModel [ESpotToaViewModel]
 * @param layoutManager [LinearLayoutManager]
 */
class ESpotToaRecyclerViewScrollListener(
    val eSpotViewModel: ESpotToaViewModel,
    val layoutManager: LinearLayoutManager
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // This runs on every scroll event past the first row. An empty list returns NO_POSITION
        // (-1) and sends nothing.
        if (layoutManager.findFirstVisibleItemPosition() > 0) {
            eSpotViewModel.sendEspotEndAnalytics()
        }
    }
}
