/*
 * Shows a carousel of curated promotion products and routes the user's actions on it.
 * onViewCreated observes the view model's curatedProductsLiveData, and each CuratedViewState
 * either shows the progress bar while loading or fills the header texts and hands the products to
 * a lazily built ProductCarouselAdapter. Carousel callbacks for item actions, product clicks and
 * maximum quantity go to CuratedPromotionViewModel, and item actions that need a list first open a
 * CreateNewShoppingListFragment dialog. A cached cart-enabled flag is checked against
 * UserModalityManager on resume and on bootstrap or modality refresh, and a change rebinds the
 * adapter.
 */
package com.taltelin.mobile.home.curatedpromotions.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.components.carousel.ProductCarouselAdapter
import com.taltelin.mobile.components.carousel.ProductCarouselAdapterModel
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.home.curatedpromotions.data.CuratedViewState
import com.taltelin.mobile.home.curatedpromotions.viewmodel.CuratedPromotionViewModel
import com.taltelin.mobile.home.search.BaseSearchActivity
import com.taltelin.mobile.home.search.util.SourceView
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.productcatalog.productdetails.ui.ItemOffsetDecoration
import com.taltelin.mobile.productcatalog.productdetails.ui.ProductDetailFragmentActivity
import com.taltelin.mobile.shoppinglist.ui.CreateNewShoppingListFragment
import com.taltelin.mobile.util.BootstrapNotifier
import javax.inject.Inject
import androidx.lifecycle.ViewModelProvider

/**
 * Fragment used in curated promotion carousel.
*/
class CuratedPromotionFragment :
    AbstractFragment(),
    ProductCarouselAdapter.ProductCarouselActionListener<CartProduct> {

    @Inject
    lateinit var userModalityManager: UserModalityManager

    /**
     * Built once per fragment and reused for every list prompt, so onItemAction checks isAdded to
     * avoid showing the same dialog twice.
     */
    private val createNewShoppingListFragment: CreateNewShoppingListFragment by lazy {
        CreateNewShoppingListFragment.getAddListInstance()
    }

    /**
     * Starts as true, so the first check only rebinds the adapter if the manager reports the cart
     * as disabled.
     */
    private var isCartEnabled = true
    companion object {
        internal const val FRAGMENT_TAG = "CURATED_PROMOTION_FRAGMENT"

        fun newInstance() = CuratedPromotionFragment()
    }

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory is read on first access, so viewModelFactory must be injected before
     * onViewCreated touches the view model.
     */
    private val curatedItemsViewModel: CuratedPromotionViewModel by viewModels { viewModelFactory }
    /**
     * Reads the active modality when first accessed and falls back to
     * ModalityType.defaultModalityType when there is none; later changes reach the adapter only
     * through setModalityType. getString needs the fragment to be attached at that moment.
     */
    private val curatedItemsAdapter by lazy {
        val activeModality = userModalityManager.getActiveModality()
        ProductCarouselAdapter(
            ProductCarouselAdapterModel(
                modalityType = activeModality?.modalityType ?: ModalityType.defaultModalityType,
            ),
            this,
            R.drawable.ic_icon_unavailable_ship,
            getString(R.string.modality_ship_unavailable)
        )
    }
    override fun getLayoutId(): Int = R.layout.curated_promotions_fragment

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        curatedItemsViewModel.curatedProductsLiveData.observe(
            viewLifecycleOwner
        ) {
            updateView(it)
        }

        // The empty observer keeps this LiveData active for the view lifecycle; its values are not
        // used here.
        curatedItemsViewModel.getModalityObserver()
            .observe(
                viewLifecycleOwner,
                Observer { }
            )
        requireView().findViewById<RecyclerView>(R.id.curated_promotion_recycler_view).adapter =
            curatedItemsAdapter

        // Change animations are off, so quantity updates and notifyDataSetChanged calls redraw
        // rows without a cross-fade.
        requireView().findViewById<RecyclerView>(R.id.curated_promotion_recycler_view).itemAnimator = DefaultItemAnimator().apply {
            supportsChangeAnimations = false
        }
        requireView().findViewById<RecyclerView>(R.id.curated_promotion_recycler_view).addItemDecoration(
            ItemOffsetDecoration(requireContext(), R.dimen.kds_size_0)
        )

        requireView().findViewById<TextView>(R.id.curated_action_button).setOnClickListener {
            goToSearch()
        }
    }

    override fun onResume() {
        super.onResume()
        // Cart quantities are refreshed each time the fragment resumes, and then the cart-enabled
        // flag is checked again.
        curatedItemsViewModel.refreshCartQuantities()
        onRefreshed()
    }

    private fun goToSearch() {
        // The term comes from the last emitted view state. Nothing happens if no state has arrived
        // yet, or if curatedListValue is null or empty.
        val searchTerm = curatedItemsViewModel.curatedProductsLiveData.value?.curatedListValue
        searchTerm?.let{ search ->
            if(search.isNotEmpty()) {
                // The search always uses the SHIP modality, whatever modality is active.
                val modality = ModalityType.SHIP.value
                val sourceView = SourceView.CURATED_PROMOTION
                val args = BaseSearchActivity.Args(
                    sourceView,
                    search,
                    modality,
                )
                val intent = args.intent(requireContext())
                startActivity(intent)
            }
        }
    }

    /**
     * A loading state takes priority over its content, and a null state leaves the views
     * unchanged. For example, loading false with two products hides the progress bar and shows two
     * items.
     */
    private fun updateView(curatedViewState: CuratedViewState?) {
        if (curatedViewState?.loading == true) {
            progressBarVisibility(true)
        } else if (curatedViewState != null) {
            handleProductsVisibility(curatedViewState)
        }
    }

    private fun handleProductsVisibility(curatedViewState: CuratedViewState) {
        progressBarVisibility(false)
        requireView().findViewById<TextView>(R.id.header_info_text).text = curatedViewState.headerSubText
        requireView().findViewById<TextView>(R.id.header_text).text = curatedViewState.headerText
        requireView().findViewById<TextView>(R.id.curated_action_button).text = curatedViewState.actionText

        // With no products the whole root is hidden, even though the header texts above were still
        // set.
        if (curatedViewState.products.isEmpty()) {
            requireView().findViewById<ConstraintLayout>(R.id.curated_products_root).visibility = View.GONE
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.curated_products_root).visibility = View.VISIBLE
            requireView().findViewById<Group>(R.id.curated_products_group).visibility = View.VISIBLE
            curatedItemsAdapter.setItems(curatedViewState.products)
        }
    }

    private fun progressBarVisibility(visible: Boolean) {
        requireView().findViewById<ContentLoadingProgressBar>(R.id.curated_progress_bar).visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onBootstrapRefreshed(status: BootstrapNotifier.STATUS?) {
        super.onBootstrapRefreshed(status)
        // The check runs only when at least RESUMED; otherwise onResume runs it later.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            onRefreshed()
        }
    }

    override fun onModalityRefreshed(modality: Modality?) {
        super.onModalityRefreshed(modality)
        // The adapter is switched to SHIP regardless of the modality passed in.
        curatedItemsAdapter.setModalityType(ModalityType.SHIP)
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            onRefreshed()
        }
    }

    private fun onRefreshed() {
        // For example, if the flag is true and the manager now returns false, the flag becomes
        // false, the adapter is reattached and every row is rebound. Equal values do nothing. The
        // manager is queried twice when the values differ.
        if (isCartEnabled != computeCartEnabled()) {
            isCartEnabled = computeCartEnabled()
            requireView().findViewById<RecyclerView>(R.id.curated_promotion_recycler_view).adapter = curatedItemsAdapter
            curatedItemsAdapter.notifyDataSetChanged()
        }
    }

    private fun computeCartEnabled(): Boolean {
        return userModalityManager.isCartEnabled()
    }

    override fun onItemAction(
        position: Int,
        product: CartProduct,
        itemAction: ItemAction,
        qty: Int
    ) {
        // When the view model says a list must exist first, the action waits for the dialog's OK.
        // Otherwise it is handled straight away.
        if (curatedItemsViewModel.shouldListBeCreated(itemAction)) {
            if (!createNewShoppingListFragment.isAdded) {
                createNewShoppingListFragment.updateListener(
                    object : CreateNewShoppingListFragment.CreateDialogListener {
                        override fun onOkayClick() {
                            // Uses the position, product, action and quantity captured from this
                            // call, so each new dialog gets a fresh listener.
                            curatedItemsViewModel.handleItemAction(
                                position,
                                product,
                                itemAction,
                                qty
                            )
                            // After the action is handled, every row is rebound and the dialog is
                            // dismissed.
                            curatedItemsAdapter.notifyDataSetChanged()
                            createNewShoppingListFragment.onDismissDialog()
                        }

                        override fun onCancelClick() {
                            // Cancelling skips the action but still rebinds all rows, so they
                            // redraw from the adapter's current items.
                            curatedItemsAdapter.notifyDataSetChanged()
                        }
                    }
                )
                createNewShoppingListFragment.show(parentFragmentManager, "ShoppingListFragment")
            }
        } else {
            curatedItemsViewModel.handleItemAction(position, product, itemAction, qty)
        }
    }

    override fun onProductClick(position: Int, product: CartProduct, fromWaysToBuy: Boolean) {
        // The view model handles the product view first, then the detail screen opens.
        curatedItemsViewModel.handleViewProduct(position, product, fromWaysToBuy)
        launchPDP(product, position)
    }

    /**
     * Reaching the maximum quantity is left entirely to the view model.
     */
    override fun onMaxQuantityReached() {
        curatedItemsViewModel.handleMaxQuantityReached()
    }

    /**
     * Opens product detail by UPC with analytics built from the carousel position. No view
     * scenario is given.
     */
    private fun launchPDP(product: CartProduct, position: Int) {
        ProductDetailFragmentActivity.launchForProduct(
            requireActivity(),
            upc = product.upc,
            productAnalytic = curatedItemsViewModel.getProductAnalytic(
                position,
                product
            ),
            productViewScenario = null
        )
    }
}
