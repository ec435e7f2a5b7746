package com.taltelin.mobile.circular.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.circular.model.WeeklyAdAdapterSection
import com.taltelin.mobile.circular.view.adapter.holder.WeeklyAdLoadingViewHolder
import com.taltelin.mobile.circular.view.adapter.holder.WeeklyAdPagerInfoViewHolder
import com.taltelin.mobile.circular.view.adapter.holder.WeeklyAdPagerViewHolder
import com.taltelin.mobile.circular.view.adapter.holder.WeeklyAdSearchResultsViewHolder
import com.taltelin.mobile.circular.view.adapter.holder.WeeklyAdSectionHeaderViewHolder
import com.taltelin.mobile.circular.view.adapter.holder.WeeklyAdSpaceViewHolder
import com.taltelin.mobile.circular.view.adapter.holder.WeeklyAdZeroStateViewHolder
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.components.recyclerview.EnrichedProductViewHolder
import com.taltelin.mobile.components.recyclerview.ProductViewHolder
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinContextProvider
import com.taltelin.mobile.databinding.ItemWeeklyAdItemBinding
import com.taltelin.mobile.databinding.ItemWeeklyAdPagerBinding
import com.taltelin.mobile.databinding.ItemWeeklyAdPagerInfoBinding
import com.taltelin.mobile.databinding.ItemWeeklyAdSectionHeaderBinding
import com.taltelin.mobile.databinding.WeeklyAdSearchResultsBinding
import com.taltelin.mobile.databinding.WeeklyAdSearchZeroStateBinding
import com.taltelin.mobile.databinding.WeeklyAdSpacerBinding
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.ui.extensions.inflate
import com.taltelin.mobile.ui.extensions.loadImage
import com.taltelin.mobile.ui.extensions.visibleIf
import com.taltelin.mobile.weeklyads.circular.model.ShoppingListWeeklyAdItem
import com.taltelin.mobile.weeklyads.entity.WeeklyAd
import com.taltelin.mobile.weeklyads.entity.WeeklyAdItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The weekly ad screen's list. With the search closed it starts with the carousel of ads and the
 * title and dates of the ad shown; with the search open, with the search results header. Then come
 * the offers of the ad, by category (a header, then the category's offers, in [spanCount]
 * columns), or the loading row while they load, or the zero state when there are none (or none
 * match the search), and a closing space.
 *
 * Each offer shows its picture, title, description and price, and either how many of it are on
 * the shopping list or, for a signed-out customer, a sign-in button. With qualifying products on, an
 * offer can be expanded to list the products it applies to, which the [actionListener] loads.
 *
 * @param isCartEnabled whether the qualifying products can be put in the cart.
 * @param showQualifyingProductsCount whether the button that expands an offer tells how many
 *   products it applies to.
 * @param coroutineScope the scope the loaded qualifying products are shown in.
 */
@Suppress("LongParameterList", "TooManyFunctions")
class WeeklyAdRecyclerAdapter(
    private val userModalityManager: UserModalityManager,
    private val carouselAdapter: WeeklyAdCircularsAdapter,
    private val actionListener: WeeklyAdItemActionListener,
    private val isCartEnabled: Boolean,
    isUserAuthenticated: Boolean,
    private val showQualifyingProductsCount: Boolean,
    private val coroutineScope: CoroutineScope,
    private val spanCount: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The offer whose qualifying products are shown, with the products once loaded (null while
     * they load).
     */
    data class QualifyingProductsInfo(
        val weeklyAdItem: WeeklyAdItem,
        val products: List<CartProduct>? = null
    )

    private var isAuthenticated = isUserAuthenticated
    private var searchOpen = false
    private var loading = true
    private var itemsLoaded = false
    private var isFilteredByTerm = false
    private var viewQualifyingProductsEnabled = false
    private var sections: List<WeeklyAdAdapterSection> = emptyList()
    private var expandedQualifyingProducts: QualifyingProductsInfo? = null
    private var rows: List<Row> = emptyList()

    /** The bound carousel, while it is bound. */
    private var pagerViewHolder: WeeklyAdPagerViewHolder? = null

    /** A carousel page asked for while the carousel was not bound; shown when it is. */
    private var pendingCarouselIndex: Int? = null

    /**
     * The ad whose offers are shown; its title and dates head the list.
     */
    var currentWeeklyAd: WeeklyAd? = null
        set(value) {
            field = value
            carouselAdapter.selectedCircularId = value?.circularId
            update()
        }

    init {
        rows = buildRows()
    }

    fun setAuthenticated(isAuthenticated: Boolean) {
        if (this.isAuthenticated != isAuthenticated) {
            this.isAuthenticated = isAuthenticated
            update()
        }
    }

    fun setSearchOpen(searchOpen: Boolean) {
        if (this.searchOpen != searchOpen) {
            this.searchOpen = searchOpen
            update()
        }
    }

    /**
     * While loading, the offers give way to the loading row; the next [setItems] ends it.
     */
    fun setLoading(loading: Boolean) {
        this.loading = loading
        update()
    }

    fun setViewQualifyingProductsEnabled(isEnabled: Boolean) {
        viewQualifyingProductsEnabled = isEnabled
        if (!isEnabled) {
            expandedQualifyingProducts = null
        }
        update()
    }

    /**
     * Expands the qualifying products of [info]'s offer; null collapses them.
     */
    fun setCurrentlyExpandedQualifyingProductsInfo(info: QualifyingProductsInfo?) {
        expandedQualifyingProducts = info
        update()
    }

    /**
     * Shows [itemList]'s sections (null: none yet). [itemsLoaded] false keeps the loading row;
     * [isFilteredByTerm] hides the category headers, as search results are one list.
     */
    fun setItems(itemList: List<WeeklyAdAdapterSection>?, itemsLoaded: Boolean, isFilteredByTerm: Boolean) {
        sections = itemList.orEmpty()
        this.itemsLoaded = itemsLoaded
        this.isFilteredByTerm = isFilteredByTerm
        loading = false
        val expanded = expandedQualifyingProducts
        if (expanded != null && sections.none { section ->
                section.items.any { it.weeklyAdItem.circularItemId == expanded.weeklyAdItem.circularItemId }
            }
        ) {
            expandedQualifyingProducts = null
        }
        update()
    }

    /**
     * Moves the carousel to the ad at [index] (the first by default).
     */
    fun scrollCarouselToIndex(index: Int = 0, smoothScroll: Boolean = false) {
        val pager = pagerViewHolder?.carouselView
        if (pager?.adapter != null) {
            pager.setCurrentItem(index, smoothScroll)
            pendingCarouselIndex = null
        } else {
            pendingCarouselIndex = index
        }
    }

    /**
     * The adapter position of the header of category [categoryId], or null when it is not shown.
     */
    fun getAdapterHeaderPositionOf(categoryId: Long): Int? =
        rows.indexOfFirst { it is Row.Header && it.section.categoryId == categoryId }.takeIf { it != -1 }

    /**
     * Offers take one column each; every other row takes the whole width.
     */
    fun getSpanSizeLookup(): GridLayoutManager.SpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int =
            if (rows.getOrNull(position) is Row.Item) 1 else spanCount
    }

    override fun getItemCount(): Int = rows.size

    override fun getItemViewType(position: Int): Int = rows[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_PAGER -> WeeklyAdPagerViewHolder(ItemWeeklyAdPagerBinding.inflate(inflater, parent, false).root)
            VIEW_TYPE_PAGER_INFO ->
                WeeklyAdPagerInfoViewHolder(ItemWeeklyAdPagerInfoBinding.inflate(inflater, parent, false).root)
            VIEW_TYPE_SEARCH_RESULTS ->
                WeeklyAdSearchResultsViewHolder(WeeklyAdSearchResultsBinding.inflate(inflater, parent, false).root)
            VIEW_TYPE_LOADING -> WeeklyAdLoadingViewHolder(parent.inflate(R.layout.view_holder_loading))
            VIEW_TYPE_ZERO_STATE ->
                WeeklyAdZeroStateViewHolder(WeeklyAdSearchZeroStateBinding.inflate(inflater, parent, false).root)
            VIEW_TYPE_SECTION_HEADER ->
                WeeklyAdSectionHeaderViewHolder(ItemWeeklyAdSectionHeaderBinding.inflate(inflater, parent, false).root)
            VIEW_TYPE_ITEM -> WeeklyAdItemViewHolder(ItemWeeklyAdItemBinding.inflate(inflater, parent, false))
            else -> WeeklyAdSpaceViewHolder(WeeklyAdSpacerBinding.inflate(inflater, parent, false).root)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val row = rows[position]) {
            is Row.Pager -> (holder as WeeklyAdPagerViewHolder).let {
                it.bind(carouselAdapter)
                pagerViewHolder = it
                it.carouselView.setCurrentItem(pendingCarouselIndex ?: carouselAdapter.currentIndex, false)
                pendingCarouselIndex = null
            }
            is Row.PagerInfo -> (holder as WeeklyAdPagerInfoViewHolder).bind(row.weeklyAd)
            is Row.SearchResults -> (holder as WeeklyAdSearchResultsViewHolder).bind()
            is Row.Loading -> (holder as WeeklyAdLoadingViewHolder).bind()
            is Row.ZeroState -> (holder as WeeklyAdZeroStateViewHolder).itemView.let {
                (it as? TextView)?.setText(
                    if (isFilteredByTerm) R.string.weekly_ad_no_search_results else R.string.weekly_ad_no_items
                )
            }
            is Row.Header -> (holder as WeeklyAdSectionHeaderViewHolder).let {
                if (isFilteredByTerm) it.hide() else it.bind(row.section)
            }
            is Row.Item -> (holder as WeeklyAdItemViewHolder).bind(row)
            is Row.Space -> Unit
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder === pagerViewHolder) {
            pagerViewHolder = null
        }
    }

    private fun update() {
        rows = buildRows()
        notifyDataSetChanged()
    }

    private fun buildRows(): List<Row> {
        val result = mutableListOf<Row>()
        if (searchOpen) {
            result.add(Row.SearchResults)
        } else {
            result.add(Row.Pager)
            currentWeeklyAd?.let { result.add(Row.PagerInfo(it)) }
        }
        when {
            loading || !itemsLoaded -> result.add(Row.Loading)
            sections.all { it.items.isEmpty() } -> result.add(Row.ZeroState)
            else -> {
                var listPosition = 0
                sections.forEachIndexed { sectionIndex, section ->
                    if (section.items.isNotEmpty()) {
                        result.add(Row.Header(section))
                        section.items.forEach { item ->
                            result.add(Row.Item(item, sectionIndex, listPosition++))
                        }
                    }
                }
            }
        }
        result.add(Row.Space)
        return result
    }

    /**
     * Expands the qualifying products of [item], or collapses them when they are expanded; the
     * [actionListener] loads them.
     */
    private fun toggleQualifyingProducts(position: Int, item: WeeklyAdItem) {
        if (expandedQualifyingProducts?.weeklyAdItem?.circularItemId == item.circularItemId) {
            setCurrentlyExpandedQualifyingProductsInfo(null)
            return
        }
        setCurrentlyExpandedQualifyingProductsInfo(QualifyingProductsInfo(item))
        actionListener.onWeeklyAdItemShowQualifyingProductsClicked(position, item) { products ->
            coroutineScope.launch(Dispatchers.Main) {
                // Shown only while the customer still has this offer expanded.
                if (expandedQualifyingProducts?.weeklyAdItem?.circularItemId == item.circularItemId) {
                    setCurrentlyExpandedQualifyingProductsInfo(QualifyingProductsInfo(item, products))
                }
            }
        }
    }

    private val modalityType: ModalityType
        get() = userModalityManager.activeModality?.modalityType ?: ModalityType.PICKUP

    /**
     * One row of the list.
     */
    private sealed class Row(val viewType: Int) {
        object Pager : Row(VIEW_TYPE_PAGER)
        data class PagerInfo(val weeklyAd: WeeklyAd) : Row(VIEW_TYPE_PAGER_INFO)
        object SearchResults : Row(VIEW_TYPE_SEARCH_RESULTS)
        object Loading : Row(VIEW_TYPE_LOADING)
        object ZeroState : Row(VIEW_TYPE_ZERO_STATE)
        data class Header(val section: WeeklyAdAdapterSection) : Row(VIEW_TYPE_SECTION_HEADER)

        /**
         * An offer of section [sectionIndex]; [listPosition] is its place among all offers shown.
         */
        data class Item(
            val item: ShoppingListWeeklyAdItem,
            val sectionIndex: Int,
            val listPosition: Int
        ) : Row(VIEW_TYPE_ITEM)

        object Space : Row(VIEW_TYPE_SPACE)
    }

    private inner class WeeklyAdItemViewHolder(
        private val binding: ItemWeeklyAdItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.weeklyAdQualifyingProductsRecycler.layoutManager =
                LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        }

        fun bind(row: Row.Item) {
            val shoppingListItem = row.item
            val weeklyAdItem = shoppingListItem.weeklyAdItem
            val itemBinding = binding.weeklyAdItem

            itemBinding.weeklyAdItemThumbnail.loadImage(weeklyAdItem.thumbnailFile ?: weeklyAdItem.imageFile)
            itemBinding.weeklyAdItemTitle.text = weeklyAdItem.title
            itemBinding.weeklyAdItemDescription.visibleIf(!weeklyAdItem.description.isNullOrEmpty())
            itemBinding.weeklyAdItemDescription.text = weeklyAdItem.description
            itemBinding.root.findViewById<TextView>(R.id.weekly_ad_item_price).text = weeklyAdItem.priceString
            itemBinding.weeklyAdItemAvailability.visibleIf(false)

            val showDetails = {
                actionListener.onWeeklyAdItemClicked(bindingAdapterPosition, row.sectionIndex, row.listPosition, weeklyAdItem)
            }
            itemBinding.root.setOnClickListener { showDetails() }
            binding.weeklyAdItemContainer.setOnClickListener { showDetails() }

            // Signed-out customers are offered sign-in instead of the list.
            itemBinding.weeklyAdItemSignInButton.visibleIf(!isAuthenticated)
            itemBinding.weeklyAdItemSignInButton.setOnClickListener {
                actionListener.onSignInTapped(bindingAdapterPosition)
            }
            itemBinding.weeklyAdAddToList.visibleIf(isAuthenticated && weeklyAdItem.canBeAddedToList)
            if (shoppingListItem.shoppingListCount > 0) {
                itemBinding.weeklyAdAddToList.showListQuantityIcon(shoppingListItem.shoppingListCount)
            } else {
                itemBinding.weeklyAdAddToList.showAddToListIcon()
            }
            itemBinding.weeklyAdAddToList.setOnClickListener {
                actionListener.onWeeklyAdItemAddedToList(
                    bindingAdapterPosition,
                    row.sectionIndex,
                    row.listPosition,
                    weeklyAdItem,
                    shoppingListItem.shoppingListCount + 1
                )
            }

            bindQualifyingProducts(weeklyAdItem, showDetails)
        }

        private fun bindQualifyingProducts(weeklyAdItem: WeeklyAdItem, showDetails: () -> Unit) {
            val itemBinding = binding.weeklyAdItem
            val context = binding.root.context
            val expanded = expandedQualifyingProducts
                ?.takeIf { it.weeklyAdItem.circularItemId == weeklyAdItem.circularItemId }
            val products = expanded?.products

            val canShowProducts = viewQualifyingProductsEnabled && isAuthenticated && weeklyAdItem.upcs.isNotEmpty()
            itemBinding.weeklyAdItemVqpButton.visibleIf(canShowProducts)
            itemBinding.weeklyAdItemVqpButton.text = when {
                expanded != null -> context.getString(R.string.weekly_ad_hide_qualifying_products)
                showQualifyingProductsCount -> context.resources.getQuantityString(
                    R.plurals.weekly_ad_view_qualifying_products_count,
                    weeklyAdItem.upcs.size,
                    weeklyAdItem.upcs.size
                )
                else -> context.getString(R.string.weekly_ad_view_qualifying_products)
            }
            itemBinding.weeklyAdItemVqpButton.setOnClickListener {
                toggleQualifyingProducts(bindingAdapterPosition, weeklyAdItem)
            }

            val isExpanded = canShowProducts && expanded != null
            itemBinding.weeklyAdQualifyingProductsProcessing.visibleIf(isExpanded && products == null)
            itemBinding.weeklyAdNoQualifyingProducts.visibleIf(isExpanded && products?.isEmpty() == true)
            val hasProducts = isExpanded && !products.isNullOrEmpty()
            binding.weeklyAdQualifyingProductsContainer.visibleIf(hasProducts)
            binding.weeklyAdQualifyingProductsRecycler.visibleIf(hasProducts)
            binding.viewAllQualifyingProducts.visibleIf(hasProducts)
            binding.viewAllQualifyingProducts.setOnClickListener { showDetails() }
            binding.weeklyAdQualifyingProductsRecycler.adapter =
                if (hasProducts) QualifyingProductsAdapter(weeklyAdItem, products.orEmpty()) else null
        }
    }

    /**
     * The qualifying products of an expanded offer, as product cards.
     */
    private inner class QualifyingProductsAdapter(
        private val weeklyAdItem: WeeklyAdItem,
        private val products: List<CartProduct>
    ) : RecyclerView.Adapter<EnrichedProductViewHolder>(),
        ProductViewHolder.ItemPressListener,
        ProductViewHolder.ItemActionListener {

        override fun getItemCount(): Int = products.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EnrichedProductViewHolder {
            val configurationComponent = (parent.context.applicationContext as TaltelinContextProvider)
                .taltelinContext
                .getComponent(ConfigurationComponent::class.java)
            val builder = EnrichedProductViewHolder.Builder<EnrichedProductViewHolder.Builder<*>>(
                configurationComponent,
                parent
            ).withItemPressListener(this)
            // Products go in the cart only where the cart is on.
            if (isCartEnabled) {
                builder.withItemActionListener(this)
            }
            return builder.create()
        }

        override fun onBindViewHolder(holder: EnrichedProductViewHolder, position: Int) {
            holder.bind(products[position], false, modalityType)
        }

        override fun onItemPressed(position: Int) {
            products.getOrNull(position)?.let {
                actionListener.onWeeklyAdItemQualifyingProductClicked(position, it, weeklyAdItem, false)
            }
        }

        override fun onItemAction(quantity: Int, position: Int, type: ItemAction) {
            products.getOrNull(position)?.let {
                actionListener.onItemAction(position, it, type, quantity, weeklyAdItem)
            }
        }

        override fun onMaxQuantityReached() = Unit
    }

    /**
     * What the customer does on the list.
     */
    interface WeeklyAdItemActionListener {
        /**
         * The offer [item] was tapped; [absolutePosition] is its adapter position, [section] the
         * index of its category and [listPosition] its place among the offers shown.
         */
        fun onWeeklyAdItemClicked(absolutePosition: Int, section: Int, listPosition: Int, item: WeeklyAdItem)

        /** The offer [item] is to go on the shopping list, [itemCount] of it in all. */
        fun onWeeklyAdItemAddedToList(position: Int, section: Int, listPosition: Int, item: WeeklyAdItem, itemCount: Int)

        /** The products [item] applies to are asked for; they go to [callback] once loaded. */
        fun onWeeklyAdItemShowQualifyingProductsClicked(
            position: Int,
            item: WeeklyAdItem,
            callback: ((List<CartProduct>) -> Unit)?
        )

        /** The qualifying product [cartProduct] of [weeklyAdItem], at [position], was tapped. */
        fun onWeeklyAdItemQualifyingProductClicked(
            position: Int,
            cartProduct: CartProduct,
            weeklyAdItem: WeeklyAdItem,
            fromWaysToBuy: Boolean
        )

        /** A cart action on the qualifying product [product] of [weeklyAdItem], to [qty]. */
        fun onItemAction(position: Int, product: CartProduct, itemAction: ItemAction, qty: Int, weeklyAdItem: WeeklyAdItem)

        /** The signed-out customer asked to sign in from the offer at [position]. */
        fun onSignInTapped(position: Int)
    }

    private companion object {
        const val VIEW_TYPE_PAGER = 0
        const val VIEW_TYPE_PAGER_INFO = 1
        const val VIEW_TYPE_SEARCH_RESULTS = 2
        const val VIEW_TYPE_LOADING = 3
        const val VIEW_TYPE_ZERO_STATE = 4
        const val VIEW_TYPE_SECTION_HEADER = 5
        const val VIEW_TYPE_ITEM = 6
        const val VIEW_TYPE_SPACE = 7
    }
}
