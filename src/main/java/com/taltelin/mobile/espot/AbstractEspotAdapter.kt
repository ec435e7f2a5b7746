package com.taltelin.mobile.espot

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.espot.view.listeners.EspotViewHolderActionListener
import com.taltelin.mobile.espot.view.viewholder.AbstractEspotViewHolder
import com.taltelin.mobile.espot.view.viewholder.EspotBannerViewHolder
import com.taltelin.mobile.espot.view.viewholder.EspotViewHolder

/**
 * A [RecyclerView.Adapter] whose rows mix the subclass's items with eSpots.
 *
 * The eSpots come as a map from adapter position to eSpot ([setEspotMap]). An eSpot takes its row
 * and pushes the items after it down, so an item's index is its adapter position minus the
 * eSpots before it ([getNonEspotItemPosition]). eSpot rows have the view type [VIEW_TYPE_ESPOT];
 * subclasses pass that type on to [onCreateViewHolder] of this class, and report to
 * [actionListener] when an eSpot row comes into view or leaves it.
 */
abstract class AbstractEspotAdapter<L : AbstractEspotAdapter.EspotActionListener>(
    protected val actionListener: L
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Events of the eSpot rows.
     */
    interface EspotActionListener : EspotViewHolderActionListener {
        /**
         * The eSpot row at [position] came into view. The empty default lets implementers ignore
         * it.
         */
        fun onEspotVisible(espot: Espot, position: Int) {}

        /**
         * The eSpot row at [position] left the view.
         */
        fun onEspotGone(espot: Espot, position: Int) {}
    }

    /**
     * Gives the view type of the item at a list index (eSpot rows left out).
     */
    fun interface ItemViewTypeProvider {
        fun getItemViewType(index: Int): Int
    }

    /**
     * Gives the stable id of the item at a list index (eSpot rows left out).
     */
    fun interface ItemIdProvider {
        fun getItemId(index: Int): Long
    }

    /**
     * Binds the item at a list index (eSpot rows left out) and returns the bound holder.
     */
    fun interface ItemBinder {
        fun bind(index: Int): RecyclerView.ViewHolder
    }

    private var espotMap: Map<Int, Espot> = emptyMap()

    /**
     * Whether eSpots are shown at all, e.g. not beside an empty state.
     */
    open val displayEspots: Boolean
        get() = true

    /**
     * The eSpots shown, by adapter position; empty while [displayEspots] is false.
     */
    val displayEspotMap: Map<Int, Espot>
        @JvmName("displayEspotMap")
        get() = if (displayEspots) espotMap else emptyMap()

    fun getDisplayEspotMap(): Map<Int, Espot> = displayEspotMap

    /**
     * Replaces the eSpots and redraws the list.
     */
    fun setEspotMap(espots: Map<Int, Espot>) {
        espotMap = espots.toMap()
        notifyDataSetChanged()
    }

    /**
     * The number of eSpots shown before adapter [position].
     */
    protected fun Map<Int, Espot>.sumBefore(position: Int): Int = keys.count { it < position }

    @JvmName("sumBeforeIn")
    protected fun sumBefore(espots: Map<Int, Espot>, position: Int): Int = espots.sumBefore(position)

    /**
     * The number of eSpots that fit among [itemCount] items: an eSpot fits while its position is
     * within the items plus the eSpots placed before it. For 10 items and eSpots at 2 and 30,
     * only the one at 2 fits.
     */
    fun getEspotsBefore(itemCount: Int): Int {
        var count = 0
        displayEspotMap.keys.sorted().forEach { position ->
            if (position < itemCount + count) count++
        }
        return count
    }

    /**
     * The index of the item at adapter [position], without the eSpot rows before it.
     */
    fun getNonEspotItemPosition(position: Int): Int = position - displayEspotMap.sumBefore(position)

    /**
     * The eSpot rows; subclasses add their items' rows.
     */
    override fun getItemCount(): Int = displayEspotMap.size

    override fun getItemViewType(position: Int): Int =
        if (displayEspotMap[position] != null) VIEW_TYPE_ESPOT else super.getItemViewType(position)

    /**
     * The view type of an eSpot row, or what [itemViewType] gives for the item's index.
     */
    fun getItemViewTypeOr(position: Int, itemViewType: ItemViewTypeProvider): Int =
        if (displayEspotMap[position] != null) VIEW_TYPE_ESPOT else itemViewType.getItemViewType(getNonEspotItemPosition(position))

    /**
     * The id of an eSpot row (from its impression id), or what [itemId] gives for the item's index.
     */
    fun getItemIdOr(position: Int, itemId: ItemIdProvider): Long =
        displayEspotMap[position]?.let { (it.impressionId ?: it.espotId).hashCode().toLong() }
            ?: itemId.getItemId(getNonEspotItemPosition(position))

    /**
     * Binds an eSpot row, or lets [bindItem] bind the item's index.
     */
    fun onBindViewHolderOr(
        holder: RecyclerView.ViewHolder,
        position: Int,
        bindItem: ItemBinder
    ) {
        if (holder is EspotViewHolder) {
            bindEspot(holder, position)
        } else {
            bindItem.bind(getNonEspotItemPosition(position))
        }
    }

    private fun bindEspot(holder: EspotViewHolder, position: Int) {
        displayEspotMap[position]?.let { holder.bind(it, position, actionListener) } ?: holder.hide()
    }

    /**
     * The holder of an eSpot row.
     */
    open fun onCreateEspotViewHolder(parent: ViewGroup): AbstractEspotViewHolder {
        val container = FrameLayout(parent.context).apply {
            id = R.id.espot_container
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            addView(
                ImageView(parent.context).apply {
                    id = R.id.espot_banner_image
                    adjustViewBounds = true
                },
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        }
        return EspotBannerViewHolder(container)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            VIEW_TYPE_ESPOT -> onCreateEspotViewHolder(parent)
            else -> throw IllegalArgumentException("Unknown view type $viewType")
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EspotViewHolder) bindEspot(holder, position)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is EspotViewHolder) {
            val position = holder.layoutPosition
            displayEspotMap[position]?.let { actionListener.onEspotVisible(it, position) }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is EspotViewHolder) {
            val position = holder.layoutPosition
            displayEspotMap[position]?.let { actionListener.onEspotGone(it, position) }
        }
    }

    companion object {
        /**
         * View type of eSpot rows; the subclasses' own types never use it.
         */
        const val VIEW_TYPE_ESPOT = 1
    }
}
