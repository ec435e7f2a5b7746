package com.taltelin.mobile.components.swiperefresh

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * The pull-to-refresh container of the cart's tabs.
 *
 * The cart pages are swiped sideways while their lists scroll vertically, so a plain
 * [SwipeRefreshLayout] would start a refresh on a slightly diagonal page swipe, and would refresh
 * while the current page's list is not at its top. This one only takes a gesture that is mainly
 * downwards, and only when the list of the page shown ([scrollingChild], or the first
 * [RecyclerView] found in the current page) cannot scroll up any further.
 */
class CartSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var startX = 0f
    private var startY = 0f
    private var horizontalDrag = false

    /**
     * The list whose top decides whether a pull refreshes; when null, the visible page's first
     * [RecyclerView] is used.
     */
    var scrollingChild: View? = null

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                horizontalDrag = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(ev.x - startX)
                val dy = abs(ev.y - startY)
                if (horizontalDrag || (dx > touchSlop && dx > dy)) {
                    // A sideways swipe belongs to the pager for the rest of the gesture.
                    horizontalDrag = true
                    return false
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> horizontalDrag = false
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun canChildScrollUp(): Boolean {
        val child = scrollingChild ?: findVisibleList(this)
        return child?.canScrollVertically(-1) ?: super.canChildScrollUp()
    }

    private fun findVisibleList(view: View): View? {
        if (view is ViewPager2) {
            // The pager's own RecyclerView holds the pages; look only inside the current one.
            val pages = view.getChildAt(0) as? RecyclerView ?: return null
            val current = pages.layoutManager?.findViewByPosition(view.currentItem) ?: return null
            return findVisibleList(current)
        }
        if (view is RecyclerView && view.isShown) {
            return view
        }
        if (view is android.view.ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                if (child.visibility == View.VISIBLE) {
                    findVisibleList(child)?.let { return it }
                }
            }
        }
        return null
    }
}
