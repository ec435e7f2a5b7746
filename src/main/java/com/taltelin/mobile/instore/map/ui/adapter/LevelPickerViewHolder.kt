/*
 * Renders one floor-level row of the map level picker: its title, a selected marker and a badge
 * with the level's product count. bind restyles the card's corners, and a separate drawable behind
 * the selected marker, from the CardCorners value that MapLevelPickerAdapter passes. As a result,
 * only the first and last rows of a multi-row list get rounded edges. Clicks become an adapter
 * position and go to the MapLevelPickerListener, which the adapter implements to move the
 * selection.
 */
package com.taltelin.mobile.instore.map.ui.adapter

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.R

/**
 * View holder for level picker
 *
 * @param itemView view to inflate the data into
 * @param pickerListener listens to user selecting a level from the list
 */
class LevelPickerViewHolder(
    itemView: View,
    private val pickerListener: MapLevelPickerListener
) :
    RecyclerView.ViewHolder(itemView) {
    private val title: TextView = itemView.findViewById(R.id.level_title)
    private val badge: TextView = itemView.findViewById(R.id.level_badge)
    private val card: MaterialCardView = itemView.findViewById(R.id.level_card)
    private val selectedIcon: View = itemView.findViewById(R.id.selected_icon)

    private val cornerRadius =
        itemView.context.resources.getDimension(com.taltelin.mobile.instore.R.dimen.kds_radius_8)
    /**
     * One drawable per holder, reused as the marker's background; its fill is set once in init and
     * its shape on every bind.
     */
    private val selectedShape = MaterialShapeDrawable()

    init {
        selectedShape.fillColor =
            ColorStateList.valueOf(
                itemView.context.resolveColorAttribute(com.taltelin.mobile.instore.R.attr.surfaceAction)
            )
        // The listener receives a position, not data; the adapter resolves it against its own
        // list.
        itemView.setOnClickListener {
            // the position is unknown while the adapter data is being refreshed
            val position = adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                pickerListener.onLevelSelected(position)
            }
        }
    }

    /**
     * Binds data to the [LevelPickerViewHolder]
     */
    fun bind(data: MapLevelConfig, cardCornerPosition: CardCorners) {
        title.text = data.title
        selectedIcon.isVisible = data.selected
        // The badge is hidden when the count is zero or below, but its text is set anyway.
        badge.isVisible = data.productCount > 0
        badge.text = data.productCount.toString()

        // rounds the corners for "selected" item
        val currentShape = card.shapeAppearanceModel.toBuilder()
        // Starts from a default model, so the marker carries no corners over from an earlier bind;
        // the card instead starts from its current shape with all four corners reset below.
        val selectedShapeBuilder = ShapeAppearanceModel().toBuilder()
        when (cardCornerPosition) {
            // TOP rounds the card's upper corners and only the marker's upper-left corner. The
            // adapter gives TOP to the last position when there are two or more levels.
            CardCorners.TOP -> {
                currentShape.setTopLeftCorner(CornerFamily.ROUNDED, cornerRadius)
                currentShape.setTopRightCorner(CornerFamily.ROUNDED, cornerRadius)
                currentShape.setBottomLeftCorner(CornerFamily.ROUNDED, 0f)
                currentShape.setBottomRightCorner(CornerFamily.ROUNDED, 0f)
                selectedShapeBuilder.setTopLeftCorner(CornerFamily.ROUNDED, cornerRadius)
                selectedShapeBuilder.setBottomLeftCorner(CornerFamily.ROUNDED, 0f)
            }
            // BOTTOM mirrors TOP on the lower edge and is used for position 0 of a multi-level
            // list.
            CardCorners.BOTTOM -> {
                currentShape.setTopLeftCorner(CornerFamily.ROUNDED, 0f)
                currentShape.setTopRightCorner(CornerFamily.ROUNDED, 0f)
                currentShape.setBottomLeftCorner(CornerFamily.ROUNDED, cornerRadius)
                currentShape.setBottomRightCorner(CornerFamily.ROUNDED, cornerRadius)
                selectedShapeBuilder.setTopLeftCorner(CornerFamily.ROUNDED, 0f)
                selectedShapeBuilder.setBottomLeftCorner(CornerFamily.ROUNDED, cornerRadius)
            }
            // NONE squares every corner, for middle rows and for a single-level list.
            CardCorners.NONE -> {
                currentShape.setAllCorners(CornerFamily.ROUNDED, 0f)
                selectedShapeBuilder.setAllCorners(CornerFamily.ROUNDED, 0f)
            }
        }
        card.shapeAppearanceModel = currentShape.build()
        selectedShape.shapeAppearanceModel = selectedShapeBuilder.build()
        // The drawable is assigned again after its shape changes, so the marker shows the corners
        // for this row.
        ViewCompat.setBackground(selectedIcon, selectedShape)
    }

    /**
     * Handles rendered corner location for custom rendering for TOP and BOTTOM
     */
    enum class CardCorners {
        /**
         * These name the rounded edge of the card, not the row's place in the list: the adapter
         * maps the last row to TOP and the first row to BOTTOM.
         */
        TOP, BOTTOM, NONE
    }

    /**
     * Listens for the item click for the level picker
     */
    interface MapLevelPickerListener {
        /**
         * Alerts when a level has been selected
         */
        fun onLevelSelected(adapterPosition: Int)
    }
}
