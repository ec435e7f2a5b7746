/*
 * Keeps a list of scanned products, opens a product detail screen for each new scan, and shows the
 * scanned list with cart quantities. loadScannedItem puts new products at the head of
 * scannedItems. refreshItems restarts the quantity loader, which turns that list into cart
 * products, and onLoadFinished hands the result to the adapter and shows the list. scannedItems
 * survives recreation through saved state. While resumed, a ContentObserver on the coupon content
 * URI calls refreshItems. Argument flags pick the basket type and which detail-screen intent is
 * launched.
 */
package com.taltelin.mobile.scan

import android.content.Context
import android.database.ContentObserver
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.R
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.ProductRepository
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.domains.MonetizationDetails
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.coupon.list.model.CouponPage
import com.taltelin.mobile.digitalcoupons.domain.CouponContentUri
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticAction
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticActionManager
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.productcatalog.productdetails.ui.ProductDetailFragmentActivity
import com.taltelin.mobile.productcatalog.util.EnrichedProductQuantityLoader
import com.taltelin.mobile.productmanager.ProductConverter
import com.taltelin.mobile.productmanager.ProductManager
import kotlinx.android.synthetic.main.barcode_scanned_list_fragment.*
import kotlinx.android.synthetic.main.barcode_scanned_list_fragment.view.*
import javax.inject.Inject

/**
 * Shows the list of scanned items with the corresponding products' name, price,
 * image and quantity if any.
 */
class BarcodeResultsFragment : AbstractFragment(), BarcodeResultsAdapter.BarcodeScanHost,
    LoaderManager.LoaderCallbacks<List<CartProduct>> {

    /**
     * Newest scan first; loadScannedItem adds a product only if its upc is not already present.
     * onCreate replaces this list with the saved copy or a fresh empty list.
     */
    private var scannedItems: MutableList<EnrichedProduct> = mutableListOf()
    /**
     * Assigned in onAttach from the attaching context, which must implement
     * BarcodeResultsFragmentHost.
     */
    private var host: BarcodeResultsFragmentHost? = null
    /**
     * Comes from the arguments and may be null. onCreateLoader and refreshItems fall back to the
     * active modality, but isCartEnabled, addButtonClicked and the detail intents use this value
     * as it is.
     */
    private var modality: Modality? = null
    private lateinit var barcodeResultsAdapter: BarcodeResultsAdapter
    /**
     * Selects the MODIFIABLE basket and the modify-order intent. In launchProductDetailsPage it is
     * checked before fromWeeklyCollection, so it wins when both are true.
     */
    private var fromModifyOrder: Boolean = false
    private var fromWeeklyCollection: Boolean = false
    private var fulfillmentType: FulfillmentType? = null

    /**
     * Handler() without a Looper binds to the looper of the thread that builds the fragment, so
     * onChange runs there. Any coupon change reloads quantities, but only while registered between
     * onResume and onPause.
     */
    private val contentObserver = object : ContentObserver(Handler()) {
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            refreshItems()
        }
    }

    @Inject
    lateinit var cartHelper: CartHelper

    @Inject
    lateinit var productRepository: ProductRepository

    @Inject
    lateinit var enrichedProductFetcher: EnrichedProductFetcher

    @Inject
    lateinit var userModalityManager: UserModalityManager

    @Inject
    lateinit var productCouponAnalyticActionManager: ProductCouponAnalyticActionManager

    @Inject
    lateinit var barcodeResultsViewModel: BarcodeResultsViewModel

    @Inject
    lateinit var configurationComponent: ConfigurationComponent

    @Inject
    lateinit var mProductManager: ProductManager

    /**
     * Passes the argument modality only, not the active-modality fallback that the loader uses.
     */
    private fun isCartEnabled(): Boolean {
        return this.userModalityManager.isCartEnabled(this.modality)
    }

    /**
     * For example, fromModifyOrder true gives MODIFIABLE and false gives FULFILLABLE. The value is
     * used for analytics and addProduct.
     */
    private val basketType: BasketType
        get() = if (fromModifyOrder) {
            BasketType.MODIFIABLE
        } else {
            BasketType.FULFILLABLE
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Missing boolean keys read as false. A missing fulfillment type, or one that is not a
        // FulfillmentType, leaves null.
        arguments?.run {
            this@BarcodeResultsFragment.fromModifyOrder =
                getBoolean(EXTRA_FROM_MODIFY_ORDER, false)
            this@BarcodeResultsFragment.fromWeeklyCollection =
                getBoolean(EXTRA_FROM_WEEKLY_COLLECTION, false)
            fulfillmentType =
                this.getSerializable(EXTRA_FULFILLMENT_TYPE) as? FulfillmentType
            modality = Modality.readFromBundle(this)
        }

        super.onCreate(savedInstanceState)

        // Created once per onCreate, before onViewCreated attaches it to the RecyclerView, so it
        // exists across view recreation.
        barcodeResultsAdapter =
            BarcodeResultsAdapter(this, taltelinContext, fromModifyOrder, fulfillmentType, mProductManager)

        // On a fresh start there is no saved state, so the list starts empty.
        scannedItems =
            savedInstanceState?.getParcelableArrayList(EXTRA_PRODUCTS) ?: mutableListOf()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copied into an ArrayList because putParcelableArrayList only accepts that type.
        outState.putParcelableArrayList(EXTRA_PRODUCTS, ArrayList<EnrichedProduct>(scannedItems))
    }

    /**
     * Only LOADER_QTY_ID is supported; any other id throws.
     */
    override fun onCreateLoader(loaderId: Int, args: Bundle?): Loader<List<CartProduct>> {
        return when (loaderId) {
            LOADER_QTY_ID -> {
                // Repeats the rule of the basketType property.
                val basketType = if (fromModifyOrder) BasketType.MODIFIABLE else BasketType.FULFILLABLE
                // If both values are null, refreshItems returns before reaching this point.
                val currentModality: Modality? = this.modality ?: userModalityManager.activeModality
                // The loader gets the cart products converted from scannedItems at build time. A
                // later scan reaches it only through refreshItems restarting the loader.
                EnrichedProductQuantityLoader.buildLoader(
                    activity,
                    taltelinContext,
                    enrichedProductFetcher,
                    productRepository,
                    isRoomEnabled,
                    ProductConverter.convertToCartProducts(taltelinContext, scannedItems),
                    basketType,
                    currentModality,
                    isCartEnabled(),
                    cartHelper
                )
            }
            else -> throw IllegalArgumentException("Unable to create loader for unknown loader id: $loaderId")
        }
    }

    override fun onLoadFinished(
        loader: Loader<List<CartProduct>>,
        data: List<CartProduct>
    ) {
        // An empty result leaves the views and adapter data untouched, so a list already shown is
        // not cleared.
        if (data.isEmpty()) return

        barcodeResultsAdapter.setScannedItems(data)
        scanned_recycler_view.visibility = View.VISIBLE
        scanned_item_list_header.visibility = View.VISIBLE
        scanned_status_layout.visibility = View.GONE
        // Rebinds every row. Change animations are off (see onViewCreated), so rows do not flash.
        barcodeResultsAdapter.notifyDataSetChanged()
    }

    fun refreshItems() {
        // Returns early only when neither the arguments nor the user provide a modality, matching
        // the fallback in onCreateLoader.
        if ((modality ?: userModalityManager.activeModality) == null) {
            return
        }
        // The loader cannot be built while the fragment is detached, so the refresh is skipped
        // instead.
        if (activity == null) {
            return
        }
        // restartLoader drops the old loader so onCreateLoader rebuilds it with the current
        // scannedItems; forceLoad starts the load right away.
        LoaderManager.getInstance(this)
            .restartLoader(LOADER_QTY_ID, null, this).forceLoad()
    }

    /**
     * Nothing from the loader is held here, so there is nothing to release.
     */
    override fun onLoaderReset(loader: Loader<List<CartProduct>>) = Unit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
                R.layout.barcode_scanned_list_fragment,
                container,
                false
        )
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        requireView().run {
            scanned_recycler_view.layoutManager = LinearLayoutManager(activity)
            val defaultItemAnimator = DefaultItemAnimator()
            // Turns off the cross-fade that would otherwise play on every row rebound by
            // notifyDataSetChanged.
            defaultItemAnimator.supportsChangeAnimations = false
            scanned_recycler_view.itemAnimator = defaultItemAnimator
            scanned_recycler_view.adapter = barcodeResultsAdapter
        }

        // On recreation with restored items, the list is shown at once instead of waiting for
        // onLoadFinished.
        savedInstanceState?.run {
            if (this@BarcodeResultsFragment.scannedItems.isNotEmpty()) {
                requireView().scanned_recycler_view.visibility = View.VISIBLE
                requireView().scanned_item_list_header.visibility = View.VISIBLE
                requireView().scanned_status_layout.visibility = View.GONE
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails as soon as the fragment attaches, with a message naming the context, if the
        // activity lacks the interface.
        host = try {
            context as BarcodeResultsFragmentHost
        } catch (e: ClassCastException) {
            throw ClassCastException(
                "$context the parent activity that invokes this fragment " +
                        "must implement BarcodeResultsFragmentHost")
        }
    }

    fun loadScannedItem(product: EnrichedProduct) {
        // The detail page opens for every scan, repeats included, as an auto-launch at position 0.
        // The list itself is reloaded by refreshItems when the fragment resumes.
        launchProductDetailsPage(product, product.monetizationDetails, 0, true, false)
        // Deduplicates by upc. For example, scanning the same upc twice opens details twice but
        // adds only one entry.
        if (scannedItems.none { item -> item.upc == product.upc }) {
            this.scannedItems.add(0, product)
        }
    }

    private fun launchProductDetailsPage(
        product: EnrichedProduct,
        monetizationDetails: MonetizationDetails?,
        position: Int,
        isAutoLaunchFromScan: Boolean,
        fromProductViewOptions: Boolean
    ) {
        // Does nothing, not even analytics, when the fragment has no activity.
        activity?.run {
            this@BarcodeResultsFragment.barcodeResultsViewModel.sendViewProductAnalytics(product)

            if (fromModifyOrder) {
                // Every branch builds the product analytic with index 0; position is only used for
                // the view-options analytics.
                this@BarcodeResultsFragment.startActivity(ProductDetailFragmentActivity.buildIntentForModifyOrderFlow(
                    this,
                    product.upc,
                    this@BarcodeResultsFragment.modality,
                    barcodeResultsViewModel.buildProductAnalytic(0, monetizationDetails, basketType, isAutoLaunchFromScan),
                    fulfillmentType,
                ))
                // The slide transition is applied only in the modify-order and weekly-collection
                // branches.
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
            } else if (fromWeeklyCollection) {
                this@BarcodeResultsFragment.startActivity(ProductDetailFragmentActivity.buildIntentForWeeklyCollection(
                    this,
                    product.upc,
                    this@BarcodeResultsFragment.modality,
                    barcodeResultsViewModel.buildProductAnalytic(0, monetizationDetails, basketType, isAutoLaunchFromScan),
                    null,
                    fulfillmentType
                ))
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
            } else {
                // View-options analytics is sent only in the default branch, so a view-options
                // click in the other two flows sends none.
                if (fromProductViewOptions) {
                    barcodeResultsViewModel.sendViewOptionsAnalytics(product, position)
                }
                ProductDetailFragmentActivity.launchForProduct(
                    this,
                    product.upc,
                    barcodeResultsViewModel.buildProductAnalytic(0, monetizationDetails, basketType, isAutoLaunchFromScan),
                    null
                )
            }
        }
    }

    override fun listItemClicked(item: CartProduct, position: Int, fromViewOptions: Boolean) {
        // A list click is never an auto-launch, unlike loadScannedItem.
        launchProductDetailsPage(item, item.monetizationDetails, position, false, fromViewOptions)
    }

    override fun addButtonClicked(item: CartProduct, position: Int, itemAction: ItemAction) {
        // Passes the argument modality, which may be null, along with the current basket type.
        barcodeResultsViewModel.addProduct(item, position, itemAction, basketType, modality)
    }

    /** Send coupon analytics action */
    override fun onCouponAnalyticsAction(
        cartProduct: CartProduct,
        itemIndex: Int,
        action: ProductCouponAnalyticAction
    ) = productCouponAnalyticActionManager.sendAnalyticEvent(
        CouponPage.ProductScanSearch, action,
        cartProduct,
        this.barcodeResultsViewModel.buildProductAnalytic(
            itemIndex,
            cartProduct.monetizationDetails,
            basketType,
            false
        ),
        itemIndex
    )

    override fun onMaxQuantityReached() {
        // Only sends analytics; the adapter decides when the limit is reached.
        barcodeResultsViewModel.sendMaxQuantityReachedAnalytics()
    }

    override fun onResume() {
        super.onResume()
        // Pairs with unRegisterCouponObserver in onPause. The refresh runs on every resume,
        // including the return from a detail screen.
        registerCouponObserver()
        refreshItems()
    }

    override fun onPause() {
        super.onPause()
        unRegisterCouponObserver()
    }

    /** Register this fragment to listen for coupon database changes */
    private fun registerCouponObserver() {
        // notifyForDescendants is true, so changes to child URIs also trigger onChange. Without a
        // context, nothing is registered.
        context
            ?.contentResolver
            ?.registerContentObserver(
                CouponContentUri.CONTENT_URI_COUPON_DATABASE,
                true,
                contentObserver
            )
    }

    /** Unregister owner from change listener */
    private fun unRegisterCouponObserver() {
        // Undoes registerCouponObserver so no refresh is triggered while paused.
        activity?.contentResolver?.unregisterContentObserver(contentObserver)
    }

    /**
     * Read each time the loader is built, so a toggle change takes effect on the next refresh.
     */
    private val isRoomEnabled: Boolean
        get() = this.configurationComponent.isFeatureToggleEnabled(FeatureSet.FeatureToggle.FEATURE_TOGGLE_PRODUCT_ROOM_MIGRATION)

    /**
     * Parent activities need to implement this interface method
     */
    interface BarcodeResultsFragmentHost {
        // Callback that the attaching activity must provide.
        fun restartScanner()
    }

    companion object {

        /**
         * Initialize this fragment
         */
        @JvmStatic
        fun buildBarcodeResultsFragment(
            fromModifyOrder: Boolean,
            fromWeeklyCollection: Boolean,
            fulfillmentType: FulfillmentType?,
            modality: Modality?
        ): BarcodeResultsFragment = BarcodeResultsFragment().apply {
            // Modality is written only when non-null; onCreate reads this bundle back with the
            // same keys.
            arguments = Bundle().apply {
                putBoolean(EXTRA_FROM_MODIFY_ORDER, fromModifyOrder)
                putBoolean(EXTRA_FROM_WEEKLY_COLLECTION, fromWeeklyCollection)
                putSerializable(EXTRA_FULFILLMENT_TYPE, fulfillmentType)
                modality?.persistIntoBundle(this)
            }
        }

        // the loader id for getting quantity
        private const val LOADER_QTY_ID = 5
        /**
         * Keys shared by the factory and onCreate.
         */
        private const val EXTRA_FROM_MODIFY_ORDER = "EXTRA_FROM_MODIFY_ORDER"
        private const val EXTRA_FROM_WEEKLY_COLLECTION = "EXTRA_FROM_WEEKLY_COLLECTION"
        private const val EXTRA_FULFILLMENT_TYPE = "EXTRA_FULFILLMENT_TYPE"

        /**
         * Saved-state key for scannedItems, written in onSaveInstanceState and read in onCreate.
         */
        private const val EXTRA_PRODUCTS = "EXTRA_PRODUCTS"
    }
}
