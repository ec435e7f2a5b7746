/*
 * Shows sale products in a horizontal RecyclerView carousel and keeps that list current. The view
 * model's sale items LiveData fills the adapter. Reloads come from three places: every resume, a
 * content observer on the yellow tag items URI that is registered only between onResume and
 * onPause, and the view model's change LiveData while the fragment is resumed. Modality and
 * bootstrap refreshes update the adapter and rebind it when cart availability flips. Item actions
 * and product clicks go to the view model, and some item actions first need a new shopping list
 * created through a dialog.
 */
package com.taltelin.mobile.saleitems.view.ui

import android.database.ContentObserver
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.components.carousel.ProductCarouselAdapter
import com.taltelin.mobile.components.carousel.ProductCarouselAdapterModel
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.productcatalog.productdetails.ui.ItemOffsetDecoration
import com.taltelin.mobile.productcatalog.productdetails.ui.ProductDetailFragmentActivity
import com.taltelin.mobile.saleitems.view.data.SaleItemsViewModel
import com.taltelin.mobile.shoppinglist.ui.CreateNewShoppingListFragment
import com.taltelin.mobile.util.BootstrapNotifier
import com.taltelin.mobile.yellowtag.provider.YellowTagUriDelegate
import javax.inject.Inject

/**
 * Fragment for Sale Items For You
 */
@Suppress("TooManyFunctions")
class SaleItemsCarouselFragment :
    AbstractFragment(),
    ProductCarouselAdapter.ProductCarouselActionListener<CartProduct> {

    @Inject
    lateinit var modalityManager: UserModalityManager

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Last cart-enabled value seen. It starts as true, so the first onRefreshed only rebinds if
     * the manager then reports false.
     */
    private var isCartEnabled = true

    /**
     * Scoped to this fragment and built by the injected factory, so injection must be done before
     * the first access in onCreate.
     */
    private val saleItemsViewModel: SaleItemsViewModel by viewModels({ this }, { viewModelFactory })

    /**
     * One dialog instance is reused for every action that needs a new list.
     */
    private val createNewShoppingListFragment by lazy { CreateNewShoppingListFragment() }

    /**
     * Built on first use in onViewCreated, reading the active modality at that moment. The default
     * modality type is used when none is active.
     */
    private val saleItemsAdapter: ProductCarouselAdapter<CartProduct> by lazy {
        ProductCarouselAdapter(
            ProductCarouselAdapterModel(
                modalityType = modalityManager.getActiveModality()?.modalityType
                    ?: ModalityType.defaultModalityType,
                showFeaturedTag = true
            ),
            this,
            R.drawable.kds_icons_value,
            getString(R.string.home_no_yellow_tags)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment, not the view, as owner. It is registered once per fragment
        // instance, and the lazily built adapter keeps the items across view recreation.
        saleItemsViewModel.saleItemsLiveData.observe(this) {
            updateSaleItems(it)
        }
    }

    /**
     * Observes for changes in sale items.
     * After any changes in sale items, we need to call [getSaleItems] to get
     * the updated sale items list
     */
    private fun observeSaleItemChanges() {
        saleItemsViewModel.saleItemsChangesLiveData?.observe(
            viewLifecycleOwner,
            Observer {
                // Changes are skipped unless the fragment is resumed. Anything missed while paused
                // is picked up by the reload in onResume.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    saleItemsViewModel.getSaleItems()
                }
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val llm = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.sale_items_recycler_view).layoutManager = llm
        requireView().findViewById<RecyclerView>(R.id.sale_items_recycler_view).adapter = saleItemsAdapter
        requireView().findViewById<RecyclerView>(R.id.sale_items_recycler_view)
            .addItemDecoration(
                ItemOffsetDecoration(
                    requireContext(),
                    R.dimen.kds_size_0
                )
            )
        // With change animations off, items updated in place are rebound without a cross-fade.
        requireView().findViewById<RecyclerView>(R.id.sale_items_recycler_view).itemAnimator = DefaultItemAnimator().apply {
            supportsChangeAnimations = false
        }
        // Keeps this horizontal list out of nested scrolling with its parent.
        ViewCompat.setNestedScrollingEnabled(requireView().findViewById<RecyclerView>(R.id.sale_items_recycler_view), false)
        observeSaleItemChanges()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_sale_items_carousel
    }

    override fun onPause() {
        super.onPause()
        // Pairs with registerContentObservers in onResume, so the observer is only active while
        // the fragment is resumed.
        unregisterContentObservers()
    }

    private fun unregisterContentObservers() {
        requireContext().contentResolver.unregisterContentObserver(
            saleItemsItemObserver
        )
    }

    override fun onResume() {
        super.onResume()
        // Order on resume: reload items, start listening for provider changes, then sync the
        // cart-enabled state.
        saleItemsViewModel.getSaleItems()
        registerContentObservers()
        onRefreshed()
    }

    private fun registerContentObservers() {
        // Passing true also reports changes to URIs beneath the yellow tag items URI.
        requireContext().contentResolver.registerContentObserver(
            YellowTagUriDelegate.YELLOW_TAG_ITEMS_URI,
            true,
            saleItemsItemObserver
        )
    }

    /**
     * Created at construction with a Handler on the constructing thread's looper, so onChange runs
     * there. The activity check skips reloading once the fragment is detached.
     */
    private val saleItemsItemObserver = object : ContentObserver(Handler()) {
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            if (activity != null) {
                saleItemsViewModel.getSaleItems()
            }
        }
    }

    private fun updateSaleItems(items: List<CartProduct>?) {
        // A null list is ignored and the current items stay shown.
        items?.let {
            (saleItemsAdapter as ProductCarouselAdapter<CartProduct>).setItems(items)
        }
    }

    override fun onModalityRefreshed(modality: Modality?) {
        super.onModalityRefreshed(modality)
        // The adapter's modality is updated even when paused, but the rebind waits until the
        // fragment is resumed.
        saleItemsAdapter.setModalityType(
            modality?.modalityType ?: ModalityType.defaultModalityType
        )
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            onRefreshed()
        }
    }

    override fun onBootstrapRefreshed(status: BootstrapNotifier.STATUS?) {
        super.onBootstrapRefreshed(status)
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            onRefreshed()
        }
    }

    private fun onRefreshed() {
        // Acts only when the manager's value differs from the cache. For example, with the cache
        // true and the manager now false, the cache becomes false, the adapter is reassigned so
        // the RecyclerView recreates its views, and all items are redrawn.
        if (isCartEnabled != isCartEnabled()) {
            isCartEnabled = isCartEnabled()
            requireView().findViewById<RecyclerView>(R.id.sale_items_recycler_view).adapter = saleItemsAdapter
            saleItemsAdapter.notifyDataSetChanged()
        }
    }

    private fun isCartEnabled() = modalityManager.isCartEnabled()

    /**
     * When the view model says a list must be created, the dialog is shown unless it is already
     * added, so repeated taps are dropped. The action runs only on OK. Cancel redraws every item
     * to reset its shown state.
     */
    override fun onItemAction(position: Int, product: CartProduct, itemAction: ItemAction, qty: Int) {
        if (saleItemsViewModel.shouldListBeCreated(itemAction)) {
            if (!createNewShoppingListFragment.isAdded) {
                createNewShoppingListFragment.updateListener(
                    object : CreateNewShoppingListFragment.CreateDialogListener {
                        override fun onCancelClick() {
                            saleItemsAdapter.notifyDataSetChanged()
                        }

                        override fun onOkayClick() {
                            saleItemsViewModel.handleItemAction(position, product, itemAction, qty)
                            createNewShoppingListFragment.onDismissDialog()
                        }
                    }
                )
                createNewShoppingListFragment.show(parentFragmentManager, "ShoppingListFragment")
            }
        } else {
            saleItemsViewModel.handleItemAction(position, product, itemAction, qty)
        }
    }

    /**
     * The view model handles the click first, then the product detail screen opens.
     */
    override fun onProductClick(position: Int, product: CartProduct, fromWaysToBuy: Boolean) {
        saleItemsViewModel.handleProductClick(position, product, fromWaysToBuy)
        launchPDP(product, position)
    }

    override fun onMaxQuantityReached() {
        saleItemsViewModel.handleMaxQuantityReached()
    }

    private fun launchPDP(product: CartProduct, position: Int) {
        // Opens the detail screen by the product's UPC, with analytics built from the product and
        // its carousel position.
        ProductDetailFragmentActivity.launchForProduct(
            requireActivity(),
            product.upc,
            saleItemsViewModel.getProductAnalytic(product, position),
            null
        )
    }

    companion object {
        /**
         * A string resource id, not text.
         */
        const val TAB_TITLE = R.string.sale_items_for_you
        fun newInstance() = SaleItemsCarouselFragment()
    }
}
