/*
 * Maps a coupon list state onto RecyclerView rows, interleaving coupon cards with espot rows whose
 * placement is managed by the AbstractEspotAdapter base class. Assigning couponList redraws
 * everything. Rows are then resolved by position through three parallel paths (item count, view
 * type and item id), which must agree on the same layout: espots first, then an optional search
 * header, then coupons, then an optional load-more row. onCreateViewHolder builds a holder per
 * view type, and onBindViewHolder recomputes the same index arithmetic to fill it. When a loading
 * row attaches, the listener is asked for more coupons.
 */
package com.taltelin.mobile.coupon.list.view.adapter

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.extensions.inflate
import com.taltelin.mobile.R
import com.taltelin.mobile.commons.coupon.domains.QualifyingProductsState
import com.taltelin.mobile.commons.coupon.listeners.QualifyingProductActionListener
import com.taltelin.mobile.commons.coupon.vh.CouponViewBinder
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.coupon.analytics.util.toZeroBasedPosition
import com.taltelin.mobile.coupon.common.util.analytics.Position
import com.taltelin.mobile.coupon.common.vh.CouponViewHolder
import com.taltelin.mobile.coupon.common.view.ViewWithBaseCoupon
import com.taltelin.mobile.coupon.list.model.QualifyingProductSupport
import com.taltelin.mobile.coupon.list.model.QualifyingProductSupport.NotSupported
import com.taltelin.mobile.coupon.list.view.CouponCardView
import com.taltelin.mobile.coupon.list.view.viewholder.CouponZeroStateViewHolder
import com.taltelin.mobile.coupon.list.view.viewholder.LoadingViewHolder
import com.taltelin.mobile.coupon.list.view.viewholder.NoShopperCardViewHolder
import com.taltelin.mobile.coupon.list.view.viewholder.SearchResultsViewHolder
import com.taltelin.mobile.coupon.list.view.viewholder.UnauthenticatedViewHolder
import com.taltelin.mobile.digitalcoupons.domain.BaseCoupon
import com.taltelin.mobile.digitalcoupons.model.state.CouponList
import com.taltelin.mobile.digitalcoupons.model.state.CouponList.Content
import com.taltelin.mobile.digitalcoupons.model.state.CouponList.Error
import com.taltelin.mobile.digitalcoupons.model.state.CouponList.Loading
import com.taltelin.mobile.digitalcoupons.model.state.CouponList.NoLoyaltyCard
import com.taltelin.mobile.digitalcoupons.model.state.CouponList.Unauthenticated
import com.taltelin.mobile.espot.AbstractEspotAdapter
import com.taltelin.mobile.espot.view.viewholder.EspotViewHolder
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.savings.common.view.viewholder.SavingsErrorViewHolder

/**
 * The [RecyclerView.Adapter] for the list of coupons.
 *
 * @property actionListener A listener which will be forwarded all events coming from a coupon
 *   embedded in the adapter
 * @property qualifyingProductSupport used to specify the version of the qualifying product api
 * @property isCashBack indicates whether this view is to be for cashback or not
 */
open class CouponEspotAdapter<ListenerType : CouponEspotAdapter.CouponActionListener>(
    actionListener: ListenerType,
    var qualifyingProductSupport: QualifyingProductSupport = QualifyingProductSupport.NotSupported,
    private val isSearchResultsHeaderDisabled: Boolean = false,
    private val isCashBack: Boolean = false,
    protected val isProductDetailsPage: Boolean = false
) : AbstractEspotAdapter<ListenerType>(
    actionListener
) {
    /**
     * View type values start at 100 so they stay apart from the value 1 that getContentViewType
     * returns for espot rows, which is forwarded to the base class.
     */
    companion object {
        private const val VIEW_TYPE_LOADING = 100
        private const val VIEW_TYPE_COUPON = 101
        private const val VIEW_TYPE_NO_COUPONS = 102
        private const val VIEW_TYPE_NO_SHOPPER_CARD = 103
        private const val VIEW_TYPE_UNAUTHENTICATED = 104
        private const val VIEW_TYPE_SEARCH_HEADER = 105
        private const val VIEW_TYPE_COUPONS_ERROR = 106

        /**
         * Fixed negative IDs for the single-row states and the header, so these rows keep a stable
         * identity across refreshes while coupons and espots use hashed IDs.
         */
        private const val ID_LOADING = -1000L
        private const val ID_NO_COUPONS = -1001L
        private const val ID_NO_SHOPPER_CARD = -1002L
        private const val ID_UNAUTHENTICATED = -1003L
        private const val ID_SEARCH_HEADER = -1004L
        private const val ID_COUPONS_ERROR = -1005L

        /**
         * Row counts for single-row states: a loading spinner, a zero state, or the search header.
         */
        private const val COUNT_LOADING = 1
        private const val COUNT_ZERO_STATE = 1
        private const val COUNT_SEARCH_HEADER = 1

        private const val INDEX_SEARCH_HEADER = 0
    }

    /**
     * The [CouponList] for which this adapter represents a view.
     */
    var couponList: CouponList = Loading
        set(value) {
            // Every assignment triggers a full rebind, so callers should assign a new state only
            // when it actually changed.
            field = value
            notifyDataSetChanged()
        }

    /**
     * Espots are shown only when there are coupons and no filters are applied; the base class
     * reads this to decide whether any espot rows exist.
     */
    override val displayEspots: Boolean
        get() = !couponList.isEmpty() && !couponList.filtersApplied

    /**
     * Loading and empty lists each occupy exactly one row. A non-empty list needs coupons plus the
     * espots the base class places before that count, plus an optional load-more row and an
     * optional search header.
     */
    override fun getItemCount(): Int {
        val couponList = couponList.let {
            if (it is Loading) {
                return@let COUNT_LOADING
            } else if (it.isEmpty()) {
                return@let COUNT_ZERO_STATE
            } else {
                // Example: 10 coupons with 2 espots placed before position 10 give baseCount 12; a
                // search with the header enabled that is also loading more gives 12 + 1 + 1 = 14.
                val baseCount = it.size() + (getEspotsBefore(it.size()))
                it.run {
                    // This trailing row resolves to VIEW_TYPE_LOADING in getContentViewType
                    // because its index falls past the last coupon.
                    val hasLoadingView = if (isLoadingMore()) 1 else 0
                    val hasSearchHeader =
                        if (isForSearch() && !isSearchResultsHeaderDisabled) 1 else 0
                    return@let baseCount + hasLoadingView + hasSearchHeader
                }
            }
        }
        return couponList
    }

    /**
     * Every non-Content state yields a single fixed view type regardless of position, matching the
     * one row getItemCount reports for loading or empty lists.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val couponList = couponList) {
            is Loading -> VIEW_TYPE_LOADING
            is Unauthenticated -> VIEW_TYPE_UNAUTHENTICATED
            is NoLoyaltyCard -> VIEW_TYPE_NO_SHOPPER_CARD
            is Error -> VIEW_TYPE_COUPONS_ERROR
            is Content -> getContentViewType(couponList, position)
        }
    }

    /**
     * Resolves a Content position in a fixed order: an espot, then the empty state, then the
     * search header at non-espot index 0, then a coupon. Anything past the coupons becomes the
     * load-more row.
     */
    private fun getContentViewType(content: CouponList.Content, position: Int): Int {
        // A position present in the base class's espot map returns 1, which onCreateViewHolder
        // does not match and hands to the base class.
        return getDisplayEspotMap()[position]?.let {
            // Espot view type, handled by the AbstractEspotAdapter
            1
        } ?: run {
            // Converts the adapter position into a position that ignores espots, so the header and
            // coupons are counted as if espots were absent.
            val index = getNonEspotItemPosition(position)
            when {
                content.isEmpty() -> VIEW_TYPE_NO_COUPONS
                // The header check must run before the coupon lookup because the header takes
                // index 0 and shifts every coupon down by one.
                content.isForSearch() && index == 0 && !isSearchResultsHeaderDisabled -> VIEW_TYPE_SEARCH_HEADER
                // Example: in a search with the header shown, non-espot index 3 looks up coupon 2;
                // without the header it looks up coupon 3.
                content.getCoupons().getOrNull(index - if (content.isForSearch() && !isSearchResultsHeaderDisabled) 1 else 0) != null -> VIEW_TYPE_COUPON
                else -> VIEW_TYPE_LOADING
            }
        }
    }

    /**
     * IDs follow the same state dispatch as getItemViewType, so a row's ID and its type always
     * come from the same branch.
     */
    override fun getItemId(position: Int): Long {
        return when (val couponList = couponList) {
            is Loading -> ID_LOADING
            is Unauthenticated -> ID_UNAUTHENTICATED
            is NoLoyaltyCard -> ID_NO_SHOPPER_CARD
            is Error -> ID_COUPONS_ERROR
            is Content -> getContentId(couponList, position)
        }
    }

    private fun getContentId(content: CouponList.Content, position: Int): Long {
        // Espot rows are identified by the hash of their impression ID. Other rows subtract the
        // espots counted before the position, mirroring getNonEspotItemPosition in
        // getContentViewType.
        return getDisplayEspotMap()[position]?.impressionId?.hashCode()?.toLong() ?: run {
            // Subtract the espots displayed before this position
            val index = position - sumBefore(getDisplayEspotMap(), position)
            // Coupons are identified by the hash of their coupon ID with the same header offset as
            // getContentViewType; an index past the last coupon falls back to ID_LOADING for the
            // load-more row.
            when {
                content.isEmpty() -> ID_NO_COUPONS
                content.isForSearch() && index == 0 && !isSearchResultsHeaderDisabled -> ID_SEARCH_HEADER
                else -> content.getCoupons().getOrNull(index - if (content.isForSearch() && !isSearchResultsHeaderDisabled) 1 else 0)?.coupon?.id?.hashCode()?.toLong() ?: ID_LOADING
            }
        }
    }

    /**
     * Each open factory below lets subclasses swap the holder for one view type without touching
     * the dispatch.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_LOADING -> onCreateLoadingViewHolder(parent)
            VIEW_TYPE_NO_COUPONS -> onCreateCouponZeroStateViewHolder(parent)
            VIEW_TYPE_UNAUTHENTICATED -> onCreateUnauthenticatedViewHolder(parent)
            VIEW_TYPE_NO_SHOPPER_CARD -> onCreateNoShopperCardViewHolder(parent)
            VIEW_TYPE_COUPON -> onCreateCouponViewHolder(parent)
            VIEW_TYPE_SEARCH_HEADER -> onCreateSearchResultsViewHolder(parent)
            VIEW_TYPE_COUPONS_ERROR -> onCreateCouponErrorViewHolder(parent)

            /**
             * Other view types, such as espots, are handled by the [AbstractEspotAdapter]
             */
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    @Suppress("ComplexMethod", "LongMethod")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding dispatches on the holder class rather than on the view type, so each branch must
        // redo its own position arithmetic from the current couponList.
        when (holder) {
            is EspotViewHolder -> {
                // Recycled espot holders can land on a position with no espot after the list
                // changes, so they are hidden instead of showing stale content.
                getDisplayEspotMap()[position]?.let {
                    holder.bind(
                        it,
                        position,
                        actionListener
                    )
                } ?: run {
                    holder.hide()
                }
            }
            is CouponViewHolder<*> -> {
                // Subtract the espots displayed before this position
                val index = position - sumBefore(getDisplayEspotMap(), position)
                // Only Content carries coupons; in any other state a coupon holder is hidden.
                when (val couponList = couponList) {
                    is Content -> {
                        val content: CouponList.Content = couponList
                        // Must match the header offset used in getContentViewType and
                        // getContentId, or cards would bind one coupon off from their type and ID.
                        val headerOffset = if (content.isForSearch() && !isSearchResultsHeaderDisabled) 1 else 0
                        val couponIndex = index - headerOffset
                        // The reported position keeps espot rows in the count and removes only the
                        // header. Example: adapter position 5 with one espot before it and the
                        // header shown gives index 4, couponIndex 3 and couponPosition 4,
                        // converted by toZeroBasedPosition.
                        val couponPosition = position - headerOffset
                        // A missing coupon at couponIndex hides the holder rather than binding
                        // stale data. The NotSupported check tells the binder whether
                        // qualifying-product features are off.
                        content.getCoupons().getOrNull(couponIndex)?.let { coupon ->
                            (holder.couponView as ViewWithBaseCoupon).let { couponView ->
                                with(CouponViewBinder) { couponView.bind(
                                    holder.itemView.context,
                                    actionListener,
                                    coupon.coupon,
                                    coupon.state,
                                    couponPosition.toZeroBasedPosition(),
                                    coupon.forceLoading,
                                    coupon.rootContentDescription,
                                    coupon.feedbackMessage,
                                    coupon.feedbackPositive,
                                    qualifyingProductSupport is NotSupported,
                                    qualifyingProductSupport.getActiveModalityType(),
                                    coupon.qualifyingProductState,
                                    coupon.expansionState,
                                    coupon.legalCode
                                ) }
                            }
                        } ?: with(CouponViewBinder) { (holder as ViewWithBaseCoupon).hide() }
                    }
                    else -> {
                        // Coupon holders can be recycled into a non-Content state between passes,
                        // so they are hidden here.
                        with(CouponViewBinder) { (holder as ViewWithBaseCoupon).hide() }
                    }
                }
            }
            is LoadingViewHolder -> {
                holder.bind()
            }
            is CouponZeroStateViewHolder -> {
                holder.bind(R.string.coupons_no_all_filter_results)
            }
            is UnauthenticatedViewHolder -> {
                // ListenerType is bounded by CouponActionListener, so this cast holds for any
                // listener this adapter accepts.
                holder.bind(position.toZeroBasedPosition(), actionListener as CouponActionListener, isCashBack)
            }
            is NoShopperCardViewHolder -> {
                (couponList as? NoLoyaltyCard)?.let {
                    // The program name exists only on NoLoyaltyCard, so a recycled holder bound
                    // under another state is hidden instead.
                    holder.bind(
                        position.toZeroBasedPosition(),
                        actionListener as CouponActionListener,
                        it.loyaltyCardProgramName,
                        isCashBack
                    )
                } ?: run {
                    holder.hide()
                }
            }
            is SearchResultsViewHolder -> {
                holder.bind()
            }
            is SavingsErrorViewHolder -> {
                // The error row is told whether the list is loading again, which lets it reflect a
                // refresh started from this view.
                holder.bind(
                    actionListener as SavingsErrorViewHolder.SavingsErrorActionListener,
                    couponList.isLoading
                )
            }
        }
    }

    protected open fun onCreateLoadingViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return LoadingViewHolder(parent.inflate(R.layout.view_holder_loading, false))
    }

    protected open fun onCreateCouponZeroStateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CouponZeroStateViewHolder(parent.inflate(R.layout.coupon_zero_state, false))
    }

    /**
     * Converts density-independent pixels to pixels with the display metrics and truncates the
     * result. Example: 8dp at density 2.625 gives 21px.
     */
    private fun Float.dpAsPx(context: Context): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, context.resources.displayMetrics).toInt()

    /**
     * Builds the coupon card in code rather than inflating a layout, so its margins and clipping
     * are set here.
     */
    protected open fun onCreateCouponViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val couponCardView =
            CouponCardView(parent.context)
                .apply {
                    this.setAdapter()
                    // Full-width card with 8dp side margins and 4dp top and bottom margins,
                    // computed per holder from the parent's display metrics.
                    this.setLayoutParams(
                        ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            this.setMargins(
                                8f.dpAsPx(parent.context),
                                4f.dpAsPx(parent.context),
                                8f.dpAsPx(parent.context),
                                4f.dpAsPx(parent.context)
                            )
                        }
                    )
                    // Turning clipping off lets the card's children draw outside the card's and
                    // its padding's bounds.
                    this.setClipChildren(false)
                    this.setClipToPadding(false)
                }

        return CouponViewHolder(couponCardView)
    }

    protected open fun onCreateCouponErrorViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SavingsErrorViewHolder(parent.inflate(R.layout.coupon_refresh_error, false))
    }

    protected open fun onCreateUnauthenticatedViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return UnauthenticatedViewHolder(parent.inflate(R.layout.coupon_unauthenticated, false))
    }

    protected open fun onCreateNoShopperCardViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return NoShopperCardViewHolder(parent.inflate(R.layout.coupon_no_shopper_card, false))
    }

    protected open fun onCreateSearchResultsViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SearchResultsViewHolder(parent.inflate(R.layout.coupon_search_results, false))
    }

    /**
     * Pagination is driven by visibility: when a loading row attaches, the listener is asked for
     * more coupons using that row's layout position. This also fires for the single row shown in
     * the initial Loading state.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)

        // Only loading rows react on attach; every other holder relies on the base class behavior
        // alone.
        when (holder) {
            is LoadingViewHolder -> actionListener.onLoadMoreCoupons(holder.layoutPosition)
            else -> {}
        }
    }

    /**
     * A listeners used to notify when events relating to coupons occur.
     */
    interface CouponActionListener : com.taltelin.mobile.coupon.common.vh.CouponActionListener,
        QualifyingProductActionListener,
        SavingsErrorViewHolder.SavingsErrorActionListener,
        AbstractEspotAdapter.EspotActionListener {

        /**
         * Default empty bodies let implementers override only the events their screen handles.
         */
        fun onRegisterCardClick(position: Position) {}
        fun onSignInClick(position: Position) {}
        fun onLoadMoreCoupons(position: Int) {}

        /**
         * Qualifying-product callbacks are no-ops by default, so screens without
         * qualifying-product support need not implement them.
         */
        override fun onCouponShopAllItemsExpandCollapse(
            coupon: BaseCoupon,
            qualifyingProductsState: QualifyingProductsState,
            position: Position
        ) {
            // no-op
        }

        override fun onCouponQualifyingProductClick(
            coupon: BaseCoupon,
            couponPosition: Position,
            product: EnrichedProduct,
            productPosition: Position,
            viewOptionsClicked: Boolean
        ) {
            // no-op
        }

        override fun onMaxQuantityReached() {
            // no-op
        }

        override fun onCouponQualifyingProductAction(
            coupon: BaseCoupon,
            couponPosition: Position,
            product: CartProduct,
            productPosition: Position,
            action: ItemAction,
            quantity: Int
        ) {
            // no-op
        }
    }
}
