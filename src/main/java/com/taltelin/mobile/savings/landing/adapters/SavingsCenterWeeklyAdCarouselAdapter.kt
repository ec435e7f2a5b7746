/*
 * Drives the savings center's weekly ad carousel from a single WeeklyAdItemsState. Each state maps
 * to one view type for all of its rows, so the row count and the view type both come from the
 * state alone, and every state change redraws the whole list. A separate refreshing flag affects
 * only the error card, whose button it puts in the loading look. Clicks on offer cards go to the
 * click host, and the error card's action goes to the error listener.
 */
package com.taltelin.mobile.savings.landing.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.savings.common.view.viewholder.SavingsErrorViewHolder
import com.taltelin.mobile.savings.landing.view.viewholder.SavingsCenterLoadingStateViewHolder
import com.taltelin.mobile.savings.landing.view.viewholder.SavingsCenterWeeklyAdsCarouselViewHolder
import com.taltelin.mobile.savings.landing.view.viewholder.SavingsCenterZeroStateViewHolder
import com.taltelin.mobile.savingscenter.state.WeeklyAdItemsState
import com.taltelin.mobile.ui.extensions.inflate

/**
 * The weekly ad carousel of the savings center: placeholder cards while loading, the error card
 * (with its refresh button) or the empty card, else one card an offer.
 */
class SavingsCenterWeeklyAdCarouselAdapter(
    private val clickerHost: SavingsCenterWeeklyAdClickerHost,
    private val errorActionListener: SavingsErrorViewHolder.SavingsErrorActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts as Loading so the placeholders show before the first state arrives.
     */
    private var state: WeeklyAdItemsState = WeeklyAdItemsState.Loading

    private var refreshing = false

    /**
     * Shows [state] in place of what was shown.
     */
    fun setShoppingListWeeklyAdItems(state: WeeklyAdItemsState) {
        this.state = state
        // The whole list is redrawn because a state change can alter both the row count and the
        // view type of every row.
        notifyDataSetChanged()
    }

    /**
     * Whether a refresh asked for from the error card is under way; its button shows the loading
     * state meanwhile.
     */
    fun setRefreshing(refreshing: Boolean) {
        if (this.refreshing != refreshing) {
            this.refreshing = refreshing
            // Only the error card shows the flag; in other states it is kept and used once an
            // error card is bound.
            if (state == WeeklyAdItemsState.Error) {
                notifyDataSetChanged()
            }
        }
    }

    /**
     * For example, Loading gives 3 placeholders, Error or Zero gives one card, and Content with 5
     * offers gives 5 cards; Content with no offers shows nothing, not the zero card.
     */
    override fun getItemCount(): Int = when (val current = state) {
        WeeklyAdItemsState.Loading -> LOADING_CARD_COUNT
        WeeklyAdItemsState.Error, WeeklyAdItemsState.Zero -> 1
        is WeeklyAdItemsState.Content -> current.items.size
    }

    override fun getItemViewType(position: Int): Int = when (state) {
        WeeklyAdItemsState.Loading -> VIEW_TYPE_LOADING
        WeeklyAdItemsState.Error -> VIEW_TYPE_ERROR
        WeeklyAdItemsState.Zero -> VIEW_TYPE_ZERO
        is WeeklyAdItemsState.Content -> VIEW_TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        VIEW_TYPE_LOADING -> SavingsCenterLoadingStateViewHolder(parent.inflate(R.layout.savings_center_card_loading_view))
        VIEW_TYPE_ERROR -> SavingsErrorViewHolder(parent)
        VIEW_TYPE_ZERO -> SavingsCenterZeroStateViewHolder(parent)
        else -> SavingsCenterWeeklyAdsCarouselViewHolder(
            parent.inflate(R.layout.savings_center_weekly_ad_carousel_item),
            clickerHost
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SavingsCenterLoadingStateViewHolder -> holder.bind()
            is SavingsErrorViewHolder -> holder.bind(errorActionListener, refreshing)
            is SavingsCenterZeroStateViewHolder -> holder.bind(
                holder.itemView.context.getString(R.string.savings_center_weekly_ad_zero_state)
            )
            is SavingsCenterWeeklyAdsCarouselViewHolder -> (state as? WeeklyAdItemsState.Content)?.let {
                // The position indexes straight into the offers, since every row is an offer card
                // in this state.
                holder.bind(it.items[position], it.isUserAuthenticated)
            }
        }
    }

    private companion object {
        const val VIEW_TYPE_LOADING = 0
        const val VIEW_TYPE_ERROR = 1
        const val VIEW_TYPE_ZERO = 2
        const val VIEW_TYPE_ITEM = 3

        /** Placeholder cards shown while the offers load. */
        const val LOADING_CARD_COUNT = 3
    }
}
