/*
 * Opens a category's product results. onCreate reads Args from the intent and sends the customer
 * to the departments list when there is no category id. Otherwise it fills
 * BaseSearchViewModel.intentArgs, starts the category search and adds SearchResultFragment, which
 * shows what the view model fetches. The view model holds the shared state: the fragment and this
 * activity both work through it, and it survives configuration changes. Results from the
 * sort-and-filter screen and the product page return through onActivityResult and become view
 * model calls. onPause and onResume together detect a sign-in or sign-out made on another screen.
 */
package com.taltelin.mobile.home.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.components.ActivityArgs
import com.taltelin.mobile.databinding.CategorySearchActivityBinding
import com.taltelin.mobile.home.search.filter.model.SortAndFilterData
import com.taltelin.mobile.home.search.model.ProductSearchResultData
import com.taltelin.mobile.home.search.model.SearchIntentArgs
import com.taltelin.mobile.home.search.model.SearchPageType
import com.taltelin.mobile.home.search.products.SearchResultFragment
import com.taltelin.mobile.home.search.util.SourceView
import com.taltelin.mobile.home.search.viewmodel.BaseSearchViewModel
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.search.category.ui.CategoryListActivity
import com.taltelin.mobile.ui.navigation.ViewBindingNavigationActivity
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import javax.inject.Inject

/**
 * The products of one category (department), with sort and filter: opened from the departments
 * list or a "departments" deep link carrying a category id. Without a category it opens the list
 * of all departments instead.
 */
class CategorySearchActivity :
    ViewBindingNavigationActivity<CategorySearchActivityBinding>(
        CategorySearchActivityBinding::inflate
    ) {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var userManagerComponent: TaltelinUserManagerComponent

    private val viewModel by viewModels<BaseSearchViewModel> { viewModelFactory }

    /**
     * The sign-in state as last seen, taken in onCreate and again in onPause; onResume compares it
     * with the current state.
     */
    private var isUserAuthenticated = false
    /**
     * Holds defaults until onCreate replaces it with what the intent carries.
     */
    private var args = Args()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        args = Args.from(intent)
        val categoryId = args.categoryId
        // finish() takes this activity off the back stack, so going back from the list does not
        // land on an empty results screen. The return skips all of the set-up below.
        if (categoryId.isNullOrBlank()) {
            startActivity(CategoryListActivity.buildIntent(this))
            finish()
            return
        }
        isUserAuthenticated = userManagerComponent.isAuthenticated()

        // A deep link carries only the id: the name comes from the cached categories.
        val categoryName = args.categoryName ?: viewModel.getCategoryName(categoryId)
        // Set before the search starts and before the fragment is added, so both see this screen's
        // category, source view, order and fulfilment.
        viewModel.intentArgs =
            SearchIntentArgs(
                fulfillmentType = args.getFulfillmentType(),
                orderId = args.orderId,
                modality = args.getModality(),
                pageType = SearchPageType.CATEGORY_SEARCH,
                sourceView = args.sourceView,
                categoryId = categoryId,
                categoryName = categoryName
            )
        // The title is the category name, whether it was passed in or looked up from the id.
        setUpActionBar(categoryName)
        // This screen browses a single category, so the toolbar's search entry is hidden.
        binding.toolbarSearchItem.root.visibility = View.GONE

        // Restored results survive a configuration change in the view model: no new search then.
        if (savedInstanceState == null ||
            viewModel.deepSearchResultLiveData.value?.successDataOrNull() == null
        ) {
            // After re-creation the search also runs when the view model holds no successful
            // result yet.
            viewModel.performInitialCategorySearch(
                categoryId,
                categoryName,
                args.getFulfillmentType(),
                args.sourceView.basketType
            )
        }
        // After re-creation the fragment manager restores the fragment on its own; replacing it
        // again would throw away its restored state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.result_container,
                    SearchResultFragment.build(false),
                    SearchResultFragment.TAG
                )
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SearchResultFragment.FILTER_ACTIVITY_REQUEST_CODE &&
            resultCode == RESULT_OK
        ) {
            // Runs for every OK result from the filter screen, even one that carries no data.
            viewModel.scrollSearchResultsToTop()
            if (data == null) return
            // A result without sort-and-filter data counts as no sort and no filters.
            val sortAndFilterData =
                data.getParcelableExtra<SortAndFilterData?>(EXTRA_SORT_AND_FILTER_DATA)
                    ?: SortAndFilterData()
            viewModel.updateSortAndFilterData(sortAndFilterData)
            // The count is used only in the analytics report below, and is 0 when the returned
            // data holds no results.
            val searchResultData =
                data.getParcelableExtra<Parcelable?>(EXTRA_SEARCH_RESULT_DATA) as? ProductSearchResultData
            viewModel.sendSortAndFilterAnalytics(
                sortAndFilterData,
                SearchResultFragment.FILTER_ACTIVITY_REQUEST_CODE,
                searchResultData?.resultsCount ?: 0
            )
            // The category's products are searched again with the chosen sort and filters.
            viewModel.performDeepSearchOnFilterChange(
                clearFilter = false,
                searchType = CATEGORY_SEARCH_TYPE,
                categoryId = args.categoryId
            )
        } else if (requestCode == SearchResultFragment.PDP_ACTIVITY_REQUEST_CODE) {
            // Cart and list quantities may have changed on the product's page.
            viewModel.updateCartAndListQtyEvent.call()
        }
    }

    override fun onPause() {
        super.onPause()
        // Snapshot taken when leaving the screen, for onResume to compare against.
        isUserAuthenticated = userManagerComponent.isAuthenticated()
    }

    override fun onResume() {
        super.onResume()
        // Fires only on a change. For example, signed out at pause and signed in at resume sets
        // authenticationChangeEvent to true; if nothing changed, nothing is set.
        if (isUserAuthenticated != userManagerComponent.isAuthenticated()) {
            viewModel.authenticationChangeEvent.value = userManagerComponent.isAuthenticated()
        }
    }

    override fun getToolbar(): Toolbar = binding.toolbar

    private fun setUpActionBar(title: String) {
        supportActionBar?.apply {
            setTitle(title)
            setDisplayHomeAsUpEnabled(true)
            val icon = ContextCompat.getDrawable(this@CategorySearchActivity, R.drawable.ic_arrow_back)
            // The back arrow is tinted with the theme's appBarInkBrand colour. If the drawable
            // cannot be loaded, null is passed and the action bar uses the theme's default
            // indicator.
            icon?.setTint(resolveColorAttribute(R.attr.appBarInkBrand))
            setHomeAsUpIndicator(icon)
        }
    }

    /**
     * @property categoryId the category whose products are shown
     * @property categoryName its name, shown as the title; looked up from the id when null
     */
    data class Args(
        val categoryId: String? = null,
        val categoryName: String? = null,
        val sourceView: SourceView = SourceView.NONE,
        val orderId: String? = null,
        private val fulfillmentType: FulfillmentType? = null,
        private val modality: Modality? = null
    ) : ActivityArgs {

        /**
         * The fulfilment type and modality are put only when set, so from reads them back as null.
         * sourceView is cast to Parcelable to pick the Parcelable overload of putExtra.
         */
        override fun intent(context: Context): Intent =
            Intent(context, CategorySearchActivity::class.java).also {
                it.putExtra(EXTRA_CATEGORY_ID, categoryId)
                it.putExtra(EXTRA_CATEGORY_NAME, categoryName)
                it.putExtra(EXTRA_SOURCE_VIEW, sourceView as Parcelable)
                it.putExtra(EXTRA_ORDER_ID, orderId)
                fulfillmentType?.let { type -> it.putExtra(EXTRA_FULFILLMENT_TYPE, type) }
                modality?.let { modality -> it.putExtra(EXTRA_MODALITY, modality) }
            }

        /**
         * The modality from the intent is used only when the source view says so; otherwise the
         * result is null, even if a modality was passed.
         */
        fun getModality(): Modality? = modality.takeIf { sourceView.shouldGetModalityFromIntent() }

        /**
         * The source view decides the fulfilment type, given the one from the intent, which may be
         * null.
         */
        fun getFulfillmentType(): FulfillmentType? = sourceView.getFulfillmentType(fulfillmentType)

        companion object {
            private const val EXTRA_CATEGORY_ID = "EXTRA_CATEGORY_ID"
            private const val EXTRA_CATEGORY_NAME = "EXTRA_CATEGORY_NAME"
            private const val EXTRA_SOURCE_VIEW = "EXTRA_SOURCE_VIEW"
            private const val EXTRA_ORDER_ID = "EXTRA_ORDER_ID"
            private const val EXTRA_FULFILLMENT_TYPE = "EXTRA_FULFILLMENT_TYPE"
            private const val EXTRA_MODALITY = "EXTRA_MODALITY"

            // Missing extras become null and a missing source view becomes SourceView.NONE; a
            // fulfilment extra of another type is dropped by the safe cast.
            fun from(intent: Intent): Args = Args(
                categoryId = intent.getStringExtra(EXTRA_CATEGORY_ID),
                categoryName = intent.getStringExtra(EXTRA_CATEGORY_NAME),
                sourceView = intent.getParcelableExtra(EXTRA_SOURCE_VIEW) ?: SourceView.NONE,
                orderId = intent.getStringExtra(EXTRA_ORDER_ID),
                fulfillmentType = intent.getSerializableExtra(EXTRA_FULFILLMENT_TYPE) as? FulfillmentType,
                modality = intent.getParcelableExtra(EXTRA_MODALITY)
            )
        }
    }

    companion object {
        private const val EXTRA_SORT_AND_FILTER_DATA = "EXTRA_SORT_AND_FILTER_DATA"
        private const val EXTRA_SEARCH_RESULT_DATA = "EXTRA_SEARCH_RESULT_DATA"
        /**
         * The deep link parameter holding the category id. Only this parameter is read; when it is
         * absent, the intent carries a null id and onCreate opens the department list instead.
         */
        private const val DEEP_LINK_CATEGORY_ID = "categoryValue"

        /**
         * The search type of a search started from the sort-and-filter screen.
         */
        private const val CATEGORY_SEARCH_TYPE = 3

        /**
         * The "departments" deep link with a category id: that category's products.
         */
        @Suppress("UNUSED_PARAMETER")
        fun buildIntentForDeepLink(
            context: Context,
            identifier: String,
            parameterValues: Map<String, String?>,
            sourceIntent: Intent
        ): Intent = Args(categoryId = parameterValues[DEEP_LINK_CATEGORY_ID]).intent(context)
    }
}
