package com.taltelin.mobile.wallet.ui

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.wallet.ui.listcard.ListCardViewHolder

/**
 * Swiping a card row of the wallet lists: toward the start deletes the card, toward the end edits
 * it. ACH cards (see [setAchPositions]) can only be edited, as they cannot be deleted.
 */
class PaymentCardSwipeCallback(private val listener: WalletCallback) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.START or ItemTouchHelper.END) {

    private var achPositions: List<Int> = emptyList()

    /**
     * The adapter positions of the ACH cards of the list shown.
     */
    fun setAchPositions(positions: List<Int>) {
        achPositions = positions
    }

    /**
     * Reordering cards by drag is not supported.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ) = false

    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        when {
            viewHolder !is ListCardViewHolder -> 0
            viewHolder.adapterPosition in achPositions -> ItemTouchHelper.END
            else -> super.getSwipeDirs(recyclerView, viewHolder)
        }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.adapterPosition
        if (position == RecyclerView.NO_POSITION) return
        when (direction) {
            ItemTouchHelper.START -> listener.deleteCardByPosition(position)
            ItemTouchHelper.END -> listener.editCardByPosition(position)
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
        if (viewHolder is ListCardViewHolder) {
            // The state behind the row shows what letting go will do; only the card container
            // moves, so that state stays in place.
            if (dX < 0) viewHolder.showDeleteState() else if (dX > 0) viewHolder.showEditState()
            ItemTouchHelper.Callback.getDefaultUIUtil().onDraw(
                c,
                recyclerView,
                viewHolder.cardContainer,
                dX,
                dY,
                actionState,
                isCurrentlyActive
            )
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        if (viewHolder is ListCardViewHolder) {
            ItemTouchHelper.Callback.getDefaultUIUtil().clearView(viewHolder.cardContainer)
        }
    }
}
