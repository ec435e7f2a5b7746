/*
 * Feeds a RecyclerView for a shopping list from a list of ShoppingListView rows. Each row kind
 * (empty, completed, header, product, free-form, TOA), together with its in-store flag, maps to
 * one of eight view types, and the matching holder is created and then bound. The adapter
 * registers itself as the listener on its holders and forwards almost every callback to one
 * ShoppingListListener, sometimes turning an adapter position into a position among item rows
 * only. Shared state is the row list replaced through updateViews, the modality read once at
 * construction, coupon expansion kept by UPC, and the completed-shown LiveData, which is read only
 * at bind time.
 */
package com.taltelin.mobile.shoppinglist.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView

import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.components.product_card_coupon.ProductCardCouponExpandHelper
import com.taltelin.mobile.components.recyclerview.CheckBoxViewHolder
import com.taltelin.mobile.components.recyclerview.MostRelevantCouponActionListener
import com.taltelin.mobile.components.recyclerview.ProductViewHolder
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticAction
import com.taltelin.mobile.espot.view.viewholder.ESpotToaViewHolder
import com.taltelin.mobile.espot.viewmodel.ESpotToaViewModel
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.shoppinglist.action.SearchAction
import com.taltelin.mobile.shoppinglist.databinding.CompleteListLayoutBinding
import com.taltelin.mobile.shoppinglist.databinding.EmptyListLayoutBinding
import com.taltelin.mobile.shoppinglist.databinding.ListHeaderBinding
import com.taltelin.mobile.shoppinglist.databinding.SwipeableFreeformListItemBinding
import com.taltelin.mobile.shoppinglist.databinding.SwipeableInStoreFreeformShoppingListItemBinding
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItem
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItemType
import com.taltelin.mobile.shoppinglist.ui.view.ShoppingListLandingView
import com.taltelin.mobile.shoppinglist.ui.view.ShoppingListView
import com.taltelin.mobile.shoppinglist.ui.viewholder.CompleteListViewHolder
import com.taltelin.mobile.shoppinglist.ui.viewholder.FreeFormShoppingListViewHolder
import com.taltelin.mobile.shoppinglist.ui.viewholder.InStoreSwipeableFreeformViewHolder
import com.taltelin.mobile.shoppinglist.ui.viewholder.InStoreSwipeableProductViewHolder
import com.taltelin.mobile.shoppinglist.ui.viewholder.ShoppingListEmptyViewHolder
import com.taltelin.mobile.shoppinglist.ui.viewholder.ShoppingListHeaderViewHolder
import com.taltelin.mobile.user.TaltelinUserManagerComponent

/**
 * Shopping list adapter
 */
@Suppress("TooManyFunctions")
class ShoppingListAdapter(
    private val context: Context?,
    userModalityManager: UserModalityManager,
    private val listener: ShoppingListListener,
    private val isCompletedItemShownLiveData: LiveData<Boolean>,
    private val searchAction: SearchAction,
    private val eSpotViewModel: ESpotToaViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val userManagerComponent: TaltelinUserManagerComponent,
    private val configurationComponent: ConfigurationComponent,
    private val displayedOnMap: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    CheckBoxViewHolder.ItemCheckListener,
    MostRelevantCouponActionListener,
    ProductViewHolder.ItemPressListener,
    ProductViewHolder.ItemActionListener,
    CompleteListViewHolder.CompleteListClickListener,
    FreeFormShoppingListViewHolder.FreeFormShoppingListFindItemClickListener,
    ShoppingListEmptyViewHolder.EmptyListHandler,
    ShoppingListHeaderViewHolder.HeaderClickListener {

    /**
     * View-type numbers returned by getItemViewType and matched again in onCreateViewHolder, so
     * the two methods must stay in step. A number produced by one but missing from the other
     * reaches the throwing else branch.
     */
    companion object {
        const val FIRST_POSITION = 0
        const val VIEW_TYPE_EMPTY_LIST = 1
        const val VIEW_TYPE_COMPLETE_LIST = 2
        const val VIEW_TYPE_HEADER = 3
        const val VIEW_TYPE_CHECKBOX_SHOPPING_LIST = 4
        const val VIEW_TYPE_FREE_FORM_SHOPPING_LIST = 5
        /**
         * Row that hosts the e-spot TOA content, bound with the lifecycle owner and e-spot view
         * model.
         */
        const val VIEW_TYPE_TOA = 6

        // in-store
        const val VIEW_TYPE_IN_STORE_SHOPPING_LIST = 7
        /**
         * In-store variants are chosen by the row's isInStoreMode flag rather than by a different
         * ShoppingListView subtype.
         */
        const val VIEW_TYPE_FREE_FORM_IN_STORE_SHOPPING_LIST = 8

        // minimum name length for a similar item search
        const val SIMILAR_ITEM_SEARCHABLE_COUNT = 3
    }

    /**
     * Remembers which product cards have their coupon section expanded, keyed by UPC. Because it
     * lives on the adapter, the state survives holder recycling and full refreshes.
     */
    private val productCardCouponExpandHelper = ProductCardCouponExpandHelper()

    /**
     * current modality type.
     */
    private val currentModality: ModalityType

    /**
     * Sole data source for the count, view types, ids and binding. It starts empty, so nothing is
     * shown until updateViews is called.
     */
    private var shoppingListViews: List<ShoppingListView> = listOf()

    /**
     * The modality is read once here. If the active modality is null, the default type is used. A
     * later modality change is not seen by this adapter instance.
     */
    init {
        val userModality = userModalityManager.activeModality
        currentModality = userModality?.modalityType ?: ModalityType.defaultModalityType
    }

    /**
     * Return view holder based on view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Layout inflater taken from the parent so inflated rows use the RecyclerView's themed
        // context.
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // The adapter becomes the empty-list handler, so add-from-cart and past-purchase taps
            // come back through onAddFromCartClicked and onPastPurchaseClicked.
            VIEW_TYPE_EMPTY_LIST -> ShoppingListEmptyViewHolder(
                EmptyListLayoutBinding.inflate(inflater, parent, false)
            ).apply { setHandler(this@ShoppingListAdapter) }
            // No listener is attached here. The adapter is passed on every bind through bindData
            // instead.
            VIEW_TYPE_COMPLETE_LIST ->
                CompleteListViewHolder(
                    CompleteListLayoutBinding.inflate(inflater, parent, false)
                )
            VIEW_TYPE_HEADER ->
                ShoppingListHeaderViewHolder(
                    ListHeaderBinding.inflate(inflater, parent, false)
                ).apply { setListener(this@ShoppingListAdapter) }
            // The adapter is passed both as the check listener and as the coupon, press and
            // item-action listener. Strike-through text, shopping-list mode, aisle and category
            // display are switched on for every checkbox row.
            VIEW_TYPE_CHECKBOX_SHOPPING_LIST ->
                CheckBoxViewHolder.Builder(userManagerComponent, configurationComponent, parent, this)
                    .withMostRelevantCouponActionListener(this)
                    .withItemPressListener(this)
                    .withItemActionListener(this)
                    .withTextStrikeNeeded(true)
                    .useShoppingList()
                    .withAisleShown()
                    .withProductCategoryShown()
                    .create()

            // Each free-form holder receives its own similar-items view, created by searchAction
            // for this parent, and keeps searchAction for later searches.
            VIEW_TYPE_FREE_FORM_SHOPPING_LIST ->
                FreeFormShoppingListViewHolder(
                    SwipeableFreeformListItemBinding.inflate(inflater, parent, false)
                    , context,
                    searchAction,
                    searchAction.createSimilarItemsView(parent)
                )

            // Created from the parent alone. The lifecycle owner and view model are supplied at
            // bind time.
            VIEW_TYPE_TOA -> ESpotToaViewHolder.create(parent)

            // in-store
            VIEW_TYPE_IN_STORE_SHOPPING_LIST -> {
                // Unlike the checkbox builder, this one registers no item-action listener. It does
                // use the in-store shopping-list mode.
                val builder = InStoreSwipeableProductViewHolder.Builder(
                    userManagerComponent,
                    configurationComponent,
                    parent
                ).withMostRelevantCouponActionListener(this)
                    .withItemPressListener(this).inStoreShoppingList()

                // The map option depends only on the constructor flag, so it applies to every
                // in-store product row of this adapter.
                if (displayedOnMap) {
                    builder.displayedOnMap()
                }

                // This branch is a block, so it returns from onCreateViewHolder directly instead
                // of yielding the when value.
                return InStoreSwipeableProductViewHolder(
                    builder,
                    this
                )
            }
            // Created without listeners. onBindViewHolder supplies the host listener and the
            // adapter on each bind.
            VIEW_TYPE_FREE_FORM_IN_STORE_SHOPPING_LIST ->
                InStoreSwipeableFreeformViewHolder(
                    SwipeableInStoreFreeformShoppingListItemBinding.inflate(inflater, parent, false)
                )
            else -> throw IllegalArgumentException(
                "Unable to bind a view holder for unknown item type"
            )
        }
    }

    /**
     * Ids come from hash codes: the whole view for empty, completed and TOA rows, the header for
     * header rows, and the list item for product and free-form rows. Rows holding equal items or
     * headers therefore get equal ids.
     */
    override fun getItemId(position: Int) = when (val item = shoppingListViews[position]) {
        is ShoppingListView.Empty, is ShoppingListView.Completed, is ShoppingListView.ToaView ->
            shoppingListViews[position].hashCode()
        is ShoppingListView.Header ->
            item.header.hashCode()
        is ShoppingListView.Product ->
            item.shoppingListItem.hashCode()
        is ShoppingListView.FreeForm ->
            item.shoppingListItem.hashCode()
    }.toLong()

    /**
     * Counts every row kind, headers and placeholders included, not only shopping-list items.
     */
    override fun getItemCount() = shoppingListViews.size

    /**
     * Bind the data to the corresponding view holder based on view holder type.
     */
    @SuppressWarnings("LongMethod", "LabeledExpression")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null LiveData value counts as false, so checked rows stay hidden until the value is
        // explicitly true.
        val showCompleted = isCompletedItemShownLiveData.value ?: false
        // Dispatches on the holder class. If the row at the position is not the expected subtype,
        // the safe cast yields null and the holder keeps whatever it showed before.
        when (holder) {
            is ShoppingListEmptyViewHolder ->
                (shoppingListViews[position] as? ShoppingListView.Empty)
                    ?.run { holder.bind(this) }
            is CompleteListViewHolder ->
                holder.bindData(listener = this)
            is ShoppingListHeaderViewHolder -> {
                (shoppingListViews[position] as? ShoppingListView.Header)?.let {
                    // The header counts as first when it is at index 0 among headers only. For
                    // rows [Header A, Product, Header B], A is first and B is not. indexOf
                    // compares with equals, so the first matching header wins.
                    it.isFirstHeader = shoppingListViews.filterIsInstance<ShoppingListView.Header>().indexOf(it) == 0
                    holder.bind(it, showCompleted)
                }
            }

            is CheckBoxViewHolder ->
                (shoppingListViews[position] as? ShoppingListView.Product)
                    ?.run {
                        // Tells the holder whether category is shown before aisle, taken from the
                        // row's category-sort flag.
                        holder.isCategoryShownBeforeAisle = isCategorySort
                        val shoppingListItem = shoppingListItem
                        val containedProduct = shoppingListItem.containedProduct
                        if (containedProduct != null) {
                            // Rows with a contained product get coupon data. Expansion is looked
                            // up by the list item's UPC, the same key that onCouponExpandCollapse
                            // toggles.
                            holder.bindItem(
                                containedProduct,
                                shoppingListItem.getProductViewModel(currentModality),
                                productCardCouponExpandHelper.isExpanded(shoppingListItem.upc),
                                isChecked
                            )
                        } else {
                            // Without a contained product, only the modality view model and the
                            // item's own checked flag are bound.
                            holder.bindItem(
                                shoppingListItem.getProductViewModel(currentModality),
                                shoppingListItem.isChecked
                            )
                        }
                        // Free-form-typed items shown in a checkbox row lose their click listener,
                        // so presses do nothing for them.
                        if (shoppingListItem.itemType == ShoppingListItemType.FREEFORM) {
                            holder.unBindClickListener()
                        }
                        // Both branches are needed because holders are recycled. A holder hidden
                        // for a checked item must be made visible again when reused for an
                        // unchecked one.
                        if (!showCompleted && shoppingListItem.isChecked) {
                            holder.itemView.gone()
                        } else {
                            holder.itemView.visible()
                        }
                    }
            is FreeFormShoppingListViewHolder -> {
                (shoppingListViews[position] as? ShoppingListView.FreeForm)
                    ?.run {
                        val freeFormShoppingListItem = shoppingListItem
                        // The adapter is passed as both listener arguments, so find-item and
                        // carousel actions come back through findItemFor, hideSimilarItems and
                        // replaceItemInList.
                        holder.bindList(freeFormShoppingListItem, this@ShoppingListAdapter, this@ShoppingListAdapter)
                        // similar items are bound only when they belong to the current item name
                        if (isSimilarItemSearchableFor(freeFormShoppingListItem.name)) {
                            // Similar-item results are bound only when their paired name matches
                            // this item's name. Results for another name leave the carousel as
                            // bindList set it.
                            if (nameAndSimilarItemsLce.first == freeFormShoppingListItem.name) {
                                holder.bindSimilarItems(nameAndSimilarItemsLce.second)
                            }
                        } else {
                            // Names that are too short or equal the placeholder text get an
                            // INVISIBLE search view, which hides it but still reserves its space.
                            holder.showFindSimilarItemsView(View.INVISIBLE)
                        }

                        // Same hide-or-show rule as checkbox rows, applied to free-form items
                        // whose checked flag is set.
                        if (!showCompleted && freeFormShoppingListItem.isChecked) {
                            holder.itemView.gone()
                        } else {
                            holder.itemView.visible()
                        }
                    }
            }
            is ESpotToaViewHolder -> holder.bind(lifecycleOwner, eSpotViewModel)
            is InStoreSwipeableProductViewHolder -> {
                (shoppingListViews[position] as? ShoppingListView.Product)
                    ?.run {
                        // In-store rows always use the IN_STORE modality view model, whatever
                        // modality was read at construction.
                        val shoppingListItem = shoppingListItem
                        val containedProduct = shoppingListItem.containedProduct
                        if (containedProduct != null) {
                            // Here expansion is looked up by the contained product's UPC.
                            holder.bindItem(
                                containedProduct,
                                shoppingListItem.getProductViewModel(ModalityType.IN_STORE),
                                productCardCouponExpandHelper.isExpanded(containedProduct.upc)
                            )
                        } else {
                            holder.bindItem(
                                shoppingListItem.getProductViewModel(ModalityType.IN_STORE)
                            )
                        }
                        // The checked state is bound separately. This branch never hides checked
                        // rows, whatever the completed-shown setting is.
                        holder.bindCheckbox(shoppingListItem.isChecked)
                    }
            }
            is InStoreSwipeableFreeformViewHolder -> {
                (shoppingListViews[position] as? ShoppingListView.FreeForm)
                    ?.shoppingListItem
                    ?.let { holder.bindList(it, listener, this) }
            }
        }
    }

    /**
     * Returns view type using comparing surrogate field different ShoppingListView types.
     */
    override fun getItemViewType(position: Int) = when (shoppingListViews[position]) {
        is ShoppingListView.Empty -> VIEW_TYPE_EMPTY_LIST
        is ShoppingListView.Completed -> VIEW_TYPE_COMPLETE_LIST
        is ShoppingListView.Header -> VIEW_TYPE_HEADER
        is ShoppingListView.Product -> {
            // The cast cannot fail, because this branch is reached only for Product rows.
            val viewModel = shoppingListViews[position] as ShoppingListView.Product
            when (viewModel.isInStoreMode) {
                true -> VIEW_TYPE_IN_STORE_SHOPPING_LIST
                false -> VIEW_TYPE_CHECKBOX_SHOPPING_LIST
            }
        }
        is ShoppingListView.FreeForm -> {
            // Same mode split for free-form rows: in-store rows use view type 8, the others view
            // type 5.
            val viewModel = shoppingListViews[position] as ShoppingListView.FreeForm
            when (viewModel.isInStoreMode) {
                true -> VIEW_TYPE_FREE_FORM_IN_STORE_SHOPPING_LIST
                false -> VIEW_TYPE_FREE_FORM_SHOPPING_LIST
            }
        }
        is ShoppingListView.ToaView -> VIEW_TYPE_TOA
    }

    /**
     * Header callbacks are forwarded unchanged to the host.
     */
    override fun onClickHeader() = listener.onHeaderClick()

    /**
     * Passes the header row itself so the host knows which header's action was tapped.
     */
    override fun onClickHeaderAction(headerView: ShoppingListView.Header) =
        listener.onHeaderActionClick(headerView)

    /**
     * Handler when item is checked
     * @param position position of View
     * @param checked  checked status
     * @see [CheckBoxViewHolder]
     */
    override fun onItemChecked(position: Int, checked: Boolean) =
        listener.onItemChecked(
            getShoppingListItemPosition(position),
            checked,
            shoppingListViews[position]
        )

    /**
     * Handler when item is pressed
     *
     * @param position position of View
     * @see ProductViewHolder.ItemPressListener
     */
    override fun onItemPressed(position: Int) = listener.onItemPressed(position)

    /**
     * The host gets the row view and the raw adapter position, not the item-only position.
     */
    override fun onCouponAnalyticsAction(position: Int, action: ProductCouponAnalyticAction) =
        listener.onCouponAnalyticsAction(shoppingListViews[position], position, action)

    /**
     * Toggles expansion for the UPC of the item at this position. Non-item or out-of-range
     * positions pass a null UPC.
     */
    override fun onCouponExpandCollapse(position: Int) {
        productCardCouponExpandHelper.handleExpandCollapse(
            getShoppingListItem(position)?.upc
        )
        // Rebinds only this row, so onBindViewHolder reads the toggled state from the helper.
        notifyItemChanged(position)
    }

    /**
     * View holder listener call backs
     *
     * @see [ProductViewHolder.ItemActionListener]
     */
    override fun onItemAction(cartQty: Int, position: Int, itemAction: ItemAction?) =
        listener.onItemAction(cartQty, position, itemAction)

    /**
     * Forwarded from the item-action listener interface with no extra state.
     */
    override fun onMaxQuantityReached() = listener.onMaxQuantityReached()

    /**
     * The reuse-list card is passed through so the host can fill it.
     */
    override fun buildCompletedListView(reuseListCard: ShoppingListLandingView) {
        listener.buildCompletedListView(reuseListCard)
    }

    /**
     * Listener when Complete List view is pressed.
     */
    override fun onCompleteListClicked() = listener.onCompleteListClicked()

    /**
     * These complete-list callbacks go straight to the same-named host methods.
     */
    override fun onReuseListClicked() = listener.onReuseListClicked()

    override fun deleteListItems() = listener.deleteListItems()

    /**
     * Also the target of onPastPurchaseClicked from the empty-list view, so both entry points
     * reach the host the same way.
     */
    override fun onPastPurchaseLinkClicked() = listener.onPastPurchaseLinkClicked()

    // call backs from similar item search carousel.

    /**
     * handler to find item for the provided [itemName]
     */
    override fun findItemFor(itemName: String) = listener.findItemFor(itemName)

    /**
     * handler to hide similar items for the [itemName]
     */
    override fun hideSimilarItems(itemName: String) = listener.hideSimilarItems(itemName)

    /**
     * Handler to replace an item in list when similar item is Added
     */
    override fun replaceItemInList(
        enrichedProduct: EnrichedProduct,
        positionInCarousel: Int,
        itemToBeReplaced: ShoppingListItem,
        itemAction: ItemAction
    ) = listener.replaceItemInList(
        enrichedProduct, positionInCarousel, itemToBeReplaced, itemAction
    )

    // Empty List actions listener callbacks
    override fun onAddFromCartClicked() = listener.onAddFromCart()

    /**
     * Empty-list past-purchase taps share the host method with the complete-list link.
     */
    override fun onPastPurchaseClicked() = listener.onPastPurchaseLinkClicked()

    /**
     * Update the shopping list items with complete states
     * @param views [ShoppingListView] which is going to display
     */
    fun updateViews(views: List<ShoppingListView>) {
        // The list is replaced by reference without diffing. Later changes to the passed list are
        // not observed until the next call.
        shoppingListViews = views
        // A full refresh keeps the count, view types and ids consistent with the new list, and it
        // also makes every visible row re-read the completed-shown flag.
        notifyDataSetChanged()
    }

    // checks the string length and other conditions for item to be searched for.
    private fun isSimilarItemSearchableFor(shoppingListItemName: String): Boolean =
        shoppingListItemName.length >= SIMILAR_ITEM_SEARCHABLE_COUNT &&
            shoppingListItemName != "Product Info Not Available"

    /**
     * Returns null for out-of-range positions and for header, empty, completed or TOA rows.
     */
    fun getShoppingListItem(position: Int) =
        when (val view = shoppingListViews.getOrNull(position)) {
            is ShoppingListView.Product -> view.shoppingListItem
            is ShoppingListView.FreeForm -> view.shoppingListItem
            else -> null
        }

    /**
     * Unlike getShoppingListItem, this throws for any non-item row and for out-of-range positions.
     */
    fun isItemChecked(position: Int): Boolean =
        when (val view = shoppingListViews.getOrNull(position)) {
            is ShoppingListView.Product -> view.isChecked
            is ShoppingListView.FreeForm -> view.isChecked
            else -> throw IllegalArgumentException("$position is not a product or freeform view")
        }

    /**
     * Returns the index of the view at [position] among the product and free-form views only.
     */
    fun getShoppingListItemPosition(position: Int): Int {
        // Filters to product and free-form rows, then finds the row by equals. For [Header, p1,
        // Header, f1], position 3 gives 1. A non-item position gives -1, and duplicate equal rows
        // give the first index.
        return shoppingListViews
            .filter { it is ShoppingListView.Product || it is ShoppingListView.FreeForm }
            .indexOf(shoppingListViews[position])
    }

    /**
     * Interface to communicate back to the host.
     */
    interface ShoppingListListener {
        /**
         * Handler when header click is done.
         */
        fun onHeaderClick()

        /**
         * Receives the header row whose action was tapped.
         */
        fun onHeaderActionClick(headerView: ShoppingListView.Header)

        /**
         * Handler when item at position is checked with the specified checked state
         */
        fun onItemChecked(position: Int, checked: Boolean, view: ShoppingListView)

        /**
         * Handler when item at position is pressed
         *
         * @see [ProductViewHolder.ItemPressListener]
         */
        fun onItemPressed(position: Int)

        /**
         * Handler when item at position has an item action.
         *
         * @see [ItemAction]
         * @see [com.taltelin.mobile.components.recyclerview.ProductViewHolder.ItemActionListener]
         */
        fun onItemAction(cartQty: Int, position: Int, itemAction: ItemAction?)

        /**
         * On Max quantity reached.
         */
        fun onMaxQuantityReached()

        /**
         * Handler for Coupon actions
         */
        fun onCouponAnalyticsAction(
            itemView: ShoppingListView,
            position: Int,
            action: ProductCouponAnalyticAction
        )

        /**
         * Handler for building the completed list view
         */
        fun buildCompletedListView(reuseListCard: ShoppingListLandingView)

        /**
         * Handler when Complete List is pressed.
         */
        fun onCompleteListClicked()

        /**
         * Handler when Reuse List is pressed.
         */
        fun onReuseListClicked()

        /**
         * Delete items in list
         */
        fun deleteListItems()

        /**
         * Reached from both the complete-list link and the empty-list past-purchase action.
         */
        fun onPastPurchaseLinkClicked()

        // actions from similar item carousel.

        /**
         * Handle to find similar item for provided [itemName]
         */
        fun findItemFor(itemName: String)

        /**
         * hide similar items related to provided [itemName]
         */
        fun hideSimilarItems(itemName: String)

        /**
         * Handler to replace an item in list when similar item is Added
         */
        fun replaceItemInList(
            enrichedProduct: EnrichedProduct,
            positionInCarousel: Int,
            itemToBeReplaced: ShoppingListItem,
            itemAction: ItemAction
        )

        /**
         * Reached from the empty-list add-from-cart action through onAddFromCartClicked.
         */
        fun onAddFromCart()
    }
}
