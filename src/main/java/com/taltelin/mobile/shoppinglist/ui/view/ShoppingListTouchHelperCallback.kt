/*
 * Turns horizontal swipes on shopping list rows into Listener callbacks: a swipe toward START
 * deletes the item and a swipe toward END checks or unchecks it. While the row moves, onChildDraw
 * paints a leave-behind background and icon under it and slides only its foreground view.
 * onSelectedChanged switches refresh off through the listener while a swipe is active and back on
 * otherwise. The drawables and colors are resolved lazily from the RecyclerView's context and then
 * cached for the life of the callback.
 */
package com.taltelin.mobile.shoppinglist.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ItemTouchHelper.ACTION_STATE_SWIPE
import androidx.recyclerview.widget.ItemTouchHelper.END
import androidx.recyclerview.widget.ItemTouchHelper.START
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.components.recyclerview.SwipeProductVH
import com.taltelin.mobile.shoppinglist.R
import com.taltelin.mobile.shoppinglist.ui.adapter.ShoppingListAdapter
import com.taltelin.mobile.util.log.Log

/**
 * This class responsible for handling user interactions on the shopping list
 */
internal class ShoppingListTouchHelperCallback(val listener: ShoppingListTouchHelperCallback.Listener) :
    ItemTouchHelper.SimpleCallback(0, START or END) {

    /**
     * Receives the outcome of swipes, and positions are adapter positions read when the swipe
     * completes.
     */
    internal interface Listener {
        fun setRefreshEnabled(enabled: Boolean)

        fun onItemDeleted(position: Int)

        fun onItemChecked(position: Int)
    }

    /**
     * Each drawable stays null until its getter first runs, and is then reused.
     */
    private var deleteDrawable: Drawable? = null
    private var checkDrawable: Drawable? = null
    private var uncheckDrawable: Drawable? = null

    /**
     * A value of 0 means the color is not resolved yet, so a resolved color equal to 0 would be
     * looked up again on each call.
     */
    private var checkBlue: Int = 0
    private var deleteRed: Int = 0

    /**
     * Only an enabled SwipeProductVH gets the START or END directions registered in the
     * constructor, and every other holder returns 0 and cannot be swiped.
     */
    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        if (viewHolder is SwipeProductVH && viewHolder.isSwipeEnabled) {
            return super.getSwipeDirs(recyclerView, viewHolder)
        }

        return 0
    }

    /**
     * Returning 0 here removes both drag and swipe flags, so ItemTouchHelper ignores the holder
     * entirely.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        if (viewHolder is SwipeProductVH && viewHolder.isSwipeEnabled) {
            return super.getMovementFlags(recyclerView, viewHolder)
        }

        return 0
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // Holders of any other type are not drawn by this callback at all.
        if (viewHolder is SwipeProductVH) {
            val position = viewHolder.getAdapterPosition()
            val context = recyclerView.context
            // The sign of dX picks the side: negative (row moving left) shows the delete
            // background, exactly 0 resets the row, and positive shows check or uncheck.
            if (dX < 0) {
                viewHolder.showEndLeaveBehind(
                    getDeleteBackgroundColor(context),
                    getDeleteDrawable(context)
                )
            } else if (dX == 0.0f) {
                viewHolder.reset()
            } else {
                // Try to get our adapter. It might not be the class we expect.
                try {
                    // A wrong adapter type is turned into an exception so that it falls into the
                    // same logging path as a bad position.
                    val adapter = recyclerView.adapter as? ShoppingListAdapter
                        ?: throw TypeCastException("Requires ShoppingListAdapter")

                    // The icon shows the action the swipe would perform: uncheck for an already
                    // checked item, check otherwise.
                    val drawable =
                        if (adapter.isItemChecked(position)) {
                            getUncheckDrawable(context)
                        } else {
                            getCheckDrawable(context)
                        }

                    viewHolder.showStartLeaveBehind(getCheckBackgroundColor(context), drawable)
                } catch (iioo: IndexOutOfBoundsException) {
                    Log.e(javaClass.simpleName, "Caught attempt to get non-existent item in onChildDraw()", iioo)
                } catch (ia: IllegalArgumentException) {
                    Log.e(javaClass.simpleName, "Caught attempt to get non-existent item in onChildDraw()", ia)
                } catch (tc: TypeCastException) {
                    Log.e(javaClass.simpleName, "Caught attempt to get non-existent item in onChildDraw()", tc)
                }
            }

            // Only foregroundView is translated by dX, which leaves the leave-behind beneath it
            // visible.
            getDefaultUIUtil()
                .onDraw(
                    c, recyclerView, viewHolder.foregroundView,
                    dX, dY, actionState, isCurrentlyActive
                )
        }
    }

    /**
     * Drag flags are already 0, so this is never used to reorder rows.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // We don't support moving things on the shopping list
        return false
    }

    /**
     * Only START and END can arrive here, because those are the only swipe directions registered
     * in the constructor.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.getAdapterPosition()

        when (direction) {
            START -> listener.onItemDeleted(position)
            END -> listener.onItemChecked(position)
            else -> throw IllegalStateException("Unsupported swipe direction $direction")
        }
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // For example, ACTION_STATE_SWIPE gives false, while idle or drag gives true.
        val enabled = actionState != ACTION_STATE_SWIPE
        listener.setRefreshEnabled(enabled)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        if (viewHolder is SwipeProductVH) {
            // This clears the leftover swipe offset so that a recycled or cancelled row is drawn
            // back in place.
            viewHolder.foregroundView?.translationX = 0.0f
        }
    }

    /**
     * Loads the drawable on the first call and caches it, and the later getters follow the same
     * pattern.
     */
    private fun getDeleteDrawable(context: Context): Drawable? {
        if (deleteDrawable == null) {
            deleteDrawable = ContextCompat.getDrawable(context, R.drawable.ic_icon_swipe_remove)
        }
        return deleteDrawable
    }

    private fun getCheckDrawable(context: Context): Drawable? {
        if (checkDrawable == null) {
            checkDrawable = ContextCompat.getDrawable(context, R.drawable.ic_vector_shoppinglist_check)
        }
        return checkDrawable
    }

    private fun getUncheckDrawable(context: Context): Drawable? {
        if (uncheckDrawable == null) {
            uncheckDrawable = ContextCompat.getDrawable(context, R.drawable.ic_vector_shoppinglist_uncheck)
        }
        return uncheckDrawable
    }

    /**
     * Resolves the theme attribute from the given context once and caches the color.
     */
    private fun getDeleteBackgroundColor(context: Context): Int {
        if (deleteRed == 0) {
            deleteRed = context.resolveColorAttribute(R.attr.surfaceNegative)
        }
        return deleteRed
    }

    private fun getCheckBackgroundColor(context: Context): Int {
        if (checkBlue == 0) {
            checkBlue = context.resolveColorAttribute(R.attr.surfaceAction)
        }
        return checkBlue
    }
}
