package com.taltelin.mobile.components.recyclerview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Tells its [Host] once when the user scrolls the list to within [offset] rows of its end, to
 * load the next page. It stays silent until the host calls [eventHandled], once the page arrived.
 */
class LinearLayoutScrollToEndListener(
    private val layoutManager: LinearLayoutManager,
    private val host: Host,
    private val offset: Int
) : RecyclerView.OnScrollListener() {

    /**
     * Told when the end of the list is near.
     */
    interface Host {
        fun onScrollEnd()
    }

    private var waitingForHost = false

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Only scrolling towards the end counts.
        if (dy <= 0 || waitingForHost) {
            return
        }
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        if (lastVisible != RecyclerView.NO_POSITION && lastVisible >= layoutManager.itemCount - 1 - offset) {
            waitingForHost = true
            host.onScrollEnd()
        }
    }

    /**
     * The host handled the last end-of-list event: the next one may be sent.
     */
    fun eventHandled() {
        waitingForHost = false
    }
}
