/*
 * Shows one carousel of recommended products, either complements or similar items, on a product
 * detail screen. onCreate reads the carousel type from the arguments, gets a view model scoped to
 * the activity, builds the adapter and starts observing the view model's state. onResume then
 * gives the view model the product request and asks it to fetch recommendations. Each state that
 * arrives shows or hides the header, list and divider, and fills the adapter from the list for
 * this fragment's type. Taps on items go back to the view model, and every call carries
 * carouselType so one shared view model can tell its carousels apart.
 */
package com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.analytics.ProductViewScenario
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.ProductCarouselType
import com.taltelin.mobile.commons.domains.ProductInfoRequest
import com.taltelin.mobile.components.carousel.ProductCarouselAdapter
import com.taltelin.mobile.components.carousel.ProductCarouselAdapter.ProductCarouselActionListener
import com.taltelin.mobile.components.carousel.ProductCarouselAdapterModel
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.productcatalog.domain.ProductAnalytic
import com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.model.ProductDetailsCarouselViewModel
import com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.model.ProductDetailsCarouselViewModel.STATE
import com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.model.RecommendationsType
import com.taltelin.mobile.productcatalog.productdetails.ui.ItemOffsetDecoration
import com.taltelin.mobile.productcatalog.productdetails.ui.ProductDetailHost
import com.taltelin.mobile.shoppinglist.ui.CreateNewShoppingListFragment
import com.taltelin.mobile.ui.extensions.visibleIf
import javax.inject.Inject

/** fragment for the product details carousel */
class ProductDetailsCarouselFragment : AbstractFragment(),
    ProductCarouselActionListener<CartProduct> {

    /**
     * view model instance
     */
    private var viewModel: ProductDetailsCarouselViewModel? = null

    /**
     * Factory that onCreate uses to get the view model, so it must be injected before onCreate
     * runs.
     */
    @Inject
    internal lateinit var viewModelProvider: ViewModelProvider.Factory

    @Inject
    lateinit var userModalityManager: UserModalityManager

    private lateinit var adapter: ProductCarouselAdapter<CartProduct>
    /**
     * Picks the recommendation list the adapter shows and the header text, and is passed with
     * every action sent to the view model.
     */
    private lateinit var carouselType: ProductCarouselType

    companion object {
        const val FRAGMENT_TAG = "ProductDetailsCarouselFragment"
        const val PRODUCT_CAROUSAL_TYPE = "productCarousalType"
    }

    /**
     * Lazy, so one dialog instance is reused across taps; the isAdded check in onItemAction
     * depends on it being the same object.
     */
    private val addFragment: CreateNewShoppingListFragment by lazy { CreateNewShoppingListFragment() }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The argument must be present: a missing value is null, and casting it to the non-null
        // type throws.
        carouselType = arguments?.getSerializable(PRODUCT_CAROUSAL_TYPE) as ProductCarouselType
        // Scoped to the activity, so every fragment of this class in the same activity gets the
        // same instance. With no activity, viewModel stays null and each later safe call is
        // skipped.
        viewModel = activity?.let {
            ViewModelProviders.of(it, viewModelProvider)
                .get(ProductDetailsCarouselViewModel::class.java)
        }
        // Falls back to the default modality when the user has no active one.
        adapter = ProductCarouselAdapter(
            model = ProductCarouselAdapterModel(
                modalityType = userModalityManager.activeModality?.modalityType
                    ?: ModalityType.defaultModalityType,
            ),
            carouselActionListener = this
        )

        // handleState reaches the views through requireView, so it needs the view that
        // onCreateView builds to exist.
        viewModel?.stateLiveData?.observe(
            this,
            Observer {
                handleState(it)
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // The request must be set before fetchRecommendedProducts is called; a missing
        // "productInfoRequest" argument makes the cast throw.
        viewModel?.setProductInfoRequest(arguments?.getParcelable<ProductInfoRequest>("productInfoRequest") as ProductInfoRequest)
        viewModel?.setState()
        viewModel?.fetchRecommendedProducts()
    }

    override fun onPause() {
        super.onPause()
        viewModel?.setState()
    }

    /**
     * A null state is ignored. Only HAS_DATA shows the carousel; LOADING, SERVICE_DOWN and NO_DATA
     * all hide it.
     */
    private fun handleState(state: STATE?) {
        state?.let {
            when (state) {
                STATE.LOADING -> {
                    handleCarouselVisibility()
                }
                STATE.HAS_DATA -> {
                    handleCarouselVisibility(true)
                    setRecommendedAdapterItems()
                }
                STATE.SERVICE_DOWN -> {
                    handleCarouselVisibility()
                }
                STATE.NO_DATA -> {
                    handleCarouselVisibility()
                }
            }
        }
    }

    /**
     * Even in HAS_DATA the carousel can hide again. For example, if this fragment is COMPLEMENTS
     * and the map holds only SIMILAR_ITEMS, get returns null, which becomes an empty list, so the
     * views are hidden. Any other type leaves the views visible and the adapter unchanged.
     */
    private fun setRecommendedAdapterItems() {
        val productRecommendedList = viewModel?.productRecommendedData
        when (carouselType) {
            ProductCarouselType.COMPLEMENTS -> {
                val items =
                    productRecommendedList?.get(RecommendationsType.COMPLEMENTS) ?: emptyList()
                if (items.isNotEmpty()) {
                    adapter.setItems(items)
                } else {
                    handleCarouselVisibility()
                }
            }
            ProductCarouselType.SIMILAR_ITEMS -> {
                val items =
                    productRecommendedList?.get(RecommendationsType.SIMILAR_ITEMS) ?: emptyList()
                if (items.isNotEmpty()) {
                    adapter.setItems(items)
                } else {
                    handleCarouselVisibility()
                }
            }
            else -> Unit
        }
    }

    /**
     * Called with no argument to hide the header, list and bottom divider together.
     */
    private fun handleCarouselVisibility(shouldShow: Boolean = false) {
        requireView().findViewById<TextView>(R.id.carousels_header).visibleIf(shouldShow)
        requireView().findViewById<RecyclerView>(R.id.product_carousels_recyclerview)
            .visibleIf(shouldShow)
        requireView().findViewById<View>(R.id.divider_of_carousels_bottom).visibleIf(shouldShow)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_product_carousel,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any type other than the two handled gets an empty header.
        requireView().findViewById<TextView>(R.id.carousels_header).text =
            when (carouselType) {
                ProductCarouselType.COMPLEMENTS -> getString(R.string.product_complements_header)
                ProductCarouselType.SIMILAR_ITEMS -> getString(R.string.product_similar_items_header)
                else -> ""
            }
        requireView().findViewById<RecyclerView>(R.id.product_carousels_recyclerview).apply {
            this.adapter = this@ProductDetailsCarouselFragment.adapter
        }

        // Each new view gets one offset decoration sized by the given dimension resource.
        requireView().findViewById<RecyclerView>(R.id.product_carousels_recyclerview).addItemDecoration(
            ItemOffsetDecoration(
                requireContext(),
                R.dimen.kds_size_0
            )
        )
        // With change animations off, a row updated in place, such as after a quantity change, is
        // rebound without a cross-fade.
        requireView().findViewById<RecyclerView>(R.id.product_carousels_recyclerview).itemAnimator =
            DefaultItemAnimator().apply { this.supportsChangeAnimations = false }
    }

    override fun onItemAction(
        position: Int,
        product: CartProduct,
        itemAction: ItemAction,
        qty: Int
    ) {
        // The !! throws if viewModel is null. When the view model reports that a list must be
        // created first, the update waits for the dialog's OK.
        if (viewModel?.shouldListBeCreated()!!) {
            // Skipped while the dialog is already showing, so a second tap does not try to show
            // the same fragment twice.
            if (addFragment.isAdded.not()) {
                addFragment.updateListener(object : CreateNewShoppingListFragment.CreateDialogListener {
                    override fun onCancelClick() {
                        // On cancel no update is sent to the view model; every row is rebound from
                        // the adapter's current items.
                        adapter.notifyDataSetChanged()
                    }

                    override fun onOkayClick() {
                        // Sends the position, product and quantity captured from the tap that
                        // opened the dialog.
                        viewModel?.updateProduct(position, itemAction, product, qty, carouselType)
                        addFragment.onDismissDialog()
                    }
                })
                addFragment.show(parentFragmentManager, "ShoppingListFragment")
            }
        } else {
            viewModel?.updateProduct(position, itemAction, product, qty, carouselType)
        }
    }

    override fun onMaxQuantityReached() {
        viewModel?.handleMaxQuantityReached(carouselType)
    }

    /**
     * Tells the view model about the view first, then opens the product's detail page with its
     * analytics.
     */
    override fun onProductClick(position: Int, product: CartProduct, fromWaysToBuy: Boolean) {
        viewModel?.handleViewProduct(position, product, fromWaysToBuy, carouselType)
        val productUPC: String = product.upc

        val productAnalytic =
            viewModel?.getProductAnalytic(carouselType, position, product)
        launchPDP(productUPC, position, productAnalytic)
    }

    /**
     * The host activity must implement ProductDetailHost, or the cast throws. The one caller here
     * leaves scenario null.
     */
    private fun launchPDP(
        productUPC: String,
        position: Int,
        productAnalytic: ProductAnalytic?,
        scenario: ProductViewScenario? = null
    ) {
        (activity as ProductDetailHost).launchForProductComplements(
            productUPC,
            productAnalytic,
            scenario,
            position
        )
    }
}
