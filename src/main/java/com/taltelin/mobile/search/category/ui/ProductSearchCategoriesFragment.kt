/*
 * Embeds the store's categories as a three-column grid in the search screen and hides itself while
 * there are none. Everything it uses comes from the arguments bundle that build fills. The
 * modality picks whose store's categories load, falling back to the active one when null. The
 * source view, fulfillment type, order id and modality are all forwarded to the category search
 * when a tile is tapped. The getters read the bundle on each access instead of storing values, so
 * they survive recreation.
 */
package com.taltelin.mobile.search.category.ui

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.home.search.CategorySearchActivity
import com.taltelin.mobile.home.search.util.SourceView
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.ui.BaseFragment
import javax.inject.Inject

/**
 * The categories of the store on the search screen: tapping one opens its products, with the
 * source, fulfillment, modality and order the search screen was opened with.
 */
class ProductSearchCategoriesFragment : BaseFragment(), CategoryClickListener {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by viewModels<CategoryListViewModel> { viewModelFactory }

    private val categoryListAdapter = CategoryListAdapter(this)

    /**
     * Defaults to NONE when the fragment has no arguments or no source view was put in.
     */
    private val sourceView: SourceView
        get() = arguments?.getParcelable(EXTRA_SOURCE_VIEW) ?: SourceView.NONE

    /**
     * The safe cast turns a missing or differently typed value into null.
     */
    private val fulfillmentType: FulfillmentType?
        get() = arguments?.getSerializable(EXTRA_FULFILLMENT_TYPE) as? FulfillmentType

    private val modality: Modality?
        get() = arguments?.getParcelable(EXTRA_MODALITY)

    private val orderId: String?
        get() = arguments?.getString(EXTRA_ORDER_ID)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = RecyclerView(inflater.context).apply {
        // WRAP_CONTENT height lets the grid take only the room its rows need inside the search
        // screen.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutManager = GridLayoutManager(inflater.context, SPAN_COUNT)
        adapter = categoryListAdapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner drops the observer along with the view, so a
        // re-created view does not add a second observer.
        viewModel.categories.observe(viewLifecycleOwner) { categories ->
            categoryListAdapter.submit(categories)
            // Hides the grid when the store has no categories, when they could not be fetched, or
            // when the modality has no store.
            view.isVisible = categories.isNotEmpty()
        }
        viewModel.loadCategories(modality)
    }

    override fun onCategoryClick(categoryId: String, categoryName: String, position: Int) {
        startActivity(
            CategorySearchActivity.Args(
                categoryId = categoryId,
                categoryName = categoryName,
                sourceView = sourceView,
                orderId = orderId,
                fulfillmentType = fulfillmentType,
                modality = modality
            ).intent(requireContext())
        )
    }

    companion object {
        private const val SPAN_COUNT = 3
        private const val EXTRA_SOURCE_VIEW = "EXTRA_SOURCE_VIEW"
        private const val EXTRA_FULFILLMENT_TYPE = "EXTRA_FULFILLMENT_TYPE"
        private const val EXTRA_MODALITY = "EXTRA_MODALITY"
        private const val EXTRA_ORDER_ID = "EXTRA_ORDER_ID"

        /**
         * The arguments set here are the only source for the getters above.
         */
        fun build(
            sourceView: SourceView,
            fulfillmentType: FulfillmentType?,
            modality: Modality?,
            orderId: String?
        ): ProductSearchCategoriesFragment = ProductSearchCategoriesFragment().apply {
            // sourceView is cast to Parcelable so bundleOf stores it as one, matching the
            // getParcelable read.
            arguments = bundleOf(
                EXTRA_SOURCE_VIEW to (sourceView as Parcelable),
                EXTRA_FULFILLMENT_TYPE to fulfillmentType,
                EXTRA_MODALITY to modality,
                EXTRA_ORDER_ID to orderId
            )
        }
    }
}
