/*
 * Turns horizontal swipes on saved-card rows into delete (toward start) or edit (toward end)
 * events for a CardSwipeListener. It ignores rows that are not CardViewHolder or have swiping
 * disabled. While a row is dragged, onChildDraw switches between the delete and edit visuals and
 * moves only the card_data_container child; clearView resets that offset. A row in pendingDeletion
 * is undone when it is dragged toward end or when the swipe ends, and a completed swipe on it is
 * not reported.
 */
package com.taltelin.mobile.wallet.ui

import android.graphics.Canvas
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R

/**
 * Callback for handling swiping of saved card items in [SelectCardAdapter]
 */
class SelectCardSwipeCallBack(private val listener: CardSwipeListener) :
    ItemTouchHelper.SimpleCallback(
        0,
        ItemTouchHelper.START or ItemTouchHelper.END
    ) {

    /**
     * Drag directions are 0, so reordering never happens.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        if (viewHolder is SelectCardAdapter.CardViewHolder &&
            !viewHolder.pendingDeletion &&
            viewHolder.isSwipeEnabled
        ) {
            val position = viewHolder.adapterPosition
            when (direction) {
                ItemTouchHelper.START -> {
                    listener.onCardDeleted(position)
                }
                ItemTouchHelper.END -> {
                    listener.onCardEdited(position)
                }
                else -> error("Unsupported swipe direction $direction")
            }
        }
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
        if (viewHolder is SelectCardAdapter.CardViewHolder && viewHolder.isSwipeEnabled) {
            // Negative dX is leftward movement. The delete visuals are applied only if the row is
            // not already pending deletion.
            if (dX < 0 && !viewHolder.pendingDeletion) {
                viewHolder.showDeleteState()
            } else if (dX > 0) {
                // Dragging a pending row rightward first undoes the deletion, then shows the edit
                // visuals.
                if (viewHolder.pendingDeletion) {
                    viewHolder.undoClicked(viewHolder.adapterPosition)
                }
                viewHolder.showEditState()
            }

            // Only the inner container is translated by dX, so the views around it stay in place.
            ItemTouchHelper.Callback.getDefaultUIUtil().onDraw(
                c,
                recyclerView,
                viewHolder.itemView.findViewById<ConstraintLayout>(R.id.card_data_container),
                dX,
                dY,
                actionState,
                isCurrentlyActive
            )
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        if (viewHolder is SelectCardAdapter.CardViewHolder && viewHolder.isSwipeEnabled) {
            (viewHolder.itemView.findViewById<ConstraintLayout>(R.id.card_data_container)).apply {
                // super.clearView resets the item view only, so the inner container moved in
                // onChildDraw is reset here.
                translationX = 0.0f
            }
            // A deletion still pending when the gesture ends is undone.
            if (viewHolder.pendingDeletion) {
                viewHolder.undoClicked(viewHolder.adapterPosition)
            }
        }
    }

    interface CardSwipeListener {

        fun onCardEdited(position: Int)

        fun onCardDeleted(position: Int)
    }
}
