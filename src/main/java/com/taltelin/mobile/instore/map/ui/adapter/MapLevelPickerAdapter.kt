package com.taltelin.mobile.instore.map.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.taltelin.mobile.R

/**
 * Level picker Recycler adapter
 *
 * @param listener listens to user selecting a level from the list
 */
class MapLevelPickerAdapter(private val listener: MapLevelAdapterListener) :
    RecyclerView.Adapter<LevelPickerViewHolder>(),
    LevelPickerViewHolder.MapLevelPickerListener {
    private val levels = mutableListOf<MapLevelConfig>()

    init {
        setHasStableIds(true)
    }

    /**
     * Update this level picker with data from [updatedLevels]
     */
    fun setData(updatedLevels: List<MapLevelConfig>) {
        levels.clear()
        // The list is copied, but the config objects are shared, so selection changes made here
        // are visible in the caller's items.
        levels.addAll(updatedLevels)
        notifyDataSetChanged()
    }

    /**
     * Listens for when the user selects a level. Alerts the parent
     */
    interface MapLevelAdapterListener {
        /**
         * Listens to level selection events so we can alert the parent
         */
        fun levelSelected(level: MapLevelConfig)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LevelPickerViewHolder =
        LevelPickerViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.view_holder_map_level,
                parent,
                false
            ),
            this
        )

    override fun onBindViewHolder(holder: LevelPickerViewHolder, position: Int) {
        holder.bind(levels[position], getCardCorners(position))
    }

    override fun getItemCount(): Int = levels.size

    override fun getItemId(position: Int): Long = position.toLong()

    private fun getCardCorners(position: Int): LevelPickerViewHolder.CardCorners {
        // easy way to round corners for a LIST
        return when {
            // With three levels, position 2 is TOP, 0 is BOTTOM and 1 is NONE. A single level is
            // NONE.
            itemCount > 1 && position == itemCount - 1 -> LevelPickerViewHolder.CardCorners.TOP
            itemCount > 1 && position == 0 -> LevelPickerViewHolder.CardCorners.BOTTOM
            else -> LevelPickerViewHolder.CardCorners.NONE
        }
    }

    /**
     * Tapping the level that is already selected does nothing and does not notify the listener.
     * Otherwise exactly one level ends up selected.
     */
    override fun onLevelSelected(adapterPosition: Int) {
        // rebinds the levels if there is a selected state change
        if (!levels[adapterPosition].selected) {
            levels.forEach { it.selected = false }
            levels[adapterPosition].let {
                it.selected = true
                listener.levelSelected(it)
            }
            // The old and new selected rows both change, and the old position isn't tracked, so
            // every row is rebound.
            notifyDataSetChanged()
        }
    }
}
