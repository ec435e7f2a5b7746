/*
 * Runs the product search screen. onCreate reads launch values from the intent into Args, seeds
 * the activity-scoped BaseSearchViewModel with them and with values kept in preferences, then
 * swaps fragments in the results container as the user moves between the landing or predictive
 * view and deep search results. Search-bar callbacks and view model events, such as suggestion
 * clicks and see-more, lead into initiateDeepSearch, which checks the network and the term, starts
 * the search and shows the results fragment. The next-products string and last call time are read
 * in onCreate and written back in onDestroy. The companion builds deep link intents that open
 * either this screen or EspotSearchActivity.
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
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider

import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.components.ActivityArgs
import com.taltelin.mobile.components.search.ProductSearchBarViewContract
import com.taltelin.mobile.components.search.SearchValidator
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.databinding.BaseSearchActivityBinding
import com.taltelin.mobile.fragments.common.FragmentHelper
import com.taltelin.mobile.home.search.filter.model.SortAndFilterData
import com.taltelin.mobile.home.search.model.ProductSearchResultData
import com.taltelin.mobile.home.search.model.SearchIntentArgs
import com.taltelin.mobile.home.search.model.SearchPageType
import com.taltelin.mobile.home.search.products.SearchResultFragment
import com.taltelin.mobile.home.search.util.SourceView
import com.taltelin.mobile.home.search.view.hideKeyboardOnScrolling
import com.taltelin.mobile.home.search.view.SearchLandingFragment
import com.taltelin.mobile.home.search.viewmodel.BaseSearchViewModel
import com.taltelin.mobile.instore.utils.InStoreComponentUtils
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.modality.view.ModalityBottomSheetFragment
import com.taltelin.mobile.modality.view.ModalityCardFragment
import com.taltelin.mobile.scan.SplitWindowCaptureActivity
import com.taltelin.mobile.search.category.ui.ProductSearchCategoriesFragment
import com.taltelin.mobile.ui.navigation.ViewBindingNavigationActivity
import com.taltelin.mobile.ui.util.GUIUtil
import com.taltelin.mobile.user.TaltelinUserManagerComponent

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Hosts the search screen, receives search-bar callbacks through ProductSearchBarViewContract, and
 * receives modality card taps through ModalityCardListener.
 */
public class BaseSearchActivity :
    ViewBindingNavigationActivity<BaseSearchActivityBinding>(
        BaseSearchActivityBinding::inflate
    ),
    ProductSearchBarViewContract,
    ModalityCardFragment.ModalityCardListener {

    /**
     * Keeps NEXT_PRODUCTS and LAST_WHATNEXT_CALL_TIME between activity instances; onCreate reads
     * them and onDestroy writes them.
     */
    @Inject
    public lateinit var preferencesManager: TaltelinPreferencesManager

    @Inject
    public lateinit var userManagerComponent: TaltelinUserManagerComponent

    /**
     * The viewModels delegate below is lazy and reads this factory on its first access, which
     * happens in onCreate, so injection must be complete by then.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var configurationComponent: ConfigurationComponent

    /**
     * Scoped to the activity, so it survives configuration changes. That is why onCreate can find
     * search results that already exist in deepSearchResultLiveData.
     */
    private val viewModel by viewModels<BaseSearchViewModel> { viewModelFactory }

    @Inject
    internal lateinit var inStoreComponentUtils: InStoreComponentUtils

    /**
     * Snapshot of the sign-in state, taken in onCreate and in onPause. onResume compares it with
     * the current state to detect a sign-in or sign-out that happened while the screen was away.
     */
    private var isUserAuthenticated: Boolean = false
    /**
     * Steers the hint and icon, the barcode intent, the modality card and the search request.
     * In-store mode overrides whatever value the intent carried.
     */
    private var sourceView: SourceView = SourceView.NONE
    /**
     * Placeholder until onCreate replaces it with values parsed from the launching intent.
     */
    private var args = Args()

    @ExperimentalCoroutinesApi
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before isInStoreMode() is first consulted below, because that check reads
        // inStoreComponentUtils.isInStoreActive.
        inStoreComponentUtils.handleOnCreate(this, savedInstanceState)
        args = Args.from(intent)
        isUserAuthenticated = userManagerComponent.isAuthenticated()
        // For example, a launch with sourceView SHOPPING_LIST while in-store is active still ends
        // up as IN_STORE.
        sourceView = if (isInStoreMode()) SourceView.IN_STORE else args.sourceView
        // An empty string is passed on when nothing was stored by a previous onDestroy.
        val nextProducts = preferencesManager.getString(NEXT_PRODUCTS, "")
        viewModel.initiateWhatNextProducts(nextProducts)
        viewModel.setLastWhatNextCallTimeStamp(
            preferencesManager.getLong(LAST_WHATNEXT_CALL_TIME, 0L)
        )
        // Bundles the launch values for the view model. The modality-dialog flag here is true only
        // for a signed-in user whose source view allows the sheet.
        viewModel.setIntentArgs(
            SearchIntentArgs(
                fulfillmentType = getFulfillmentTypeBasedOnDeepLinkQuery(),
                excludeMostRelevantCoupons =
                args.excludeMostRelevantCoupons,
                orderId = args.orderId,
                modality = args.getModality(),
                shouldForceModalitySelectionDialog = shouldShowModalityBottomSheet(),
                pageType = SearchPageType.DEEP_SEARCH,
                sourceView = sourceView,
                updatedModalityType = viewModel.getUpdatedModalityType(args.updatedModality)

            )
        )

        // The search bar is set up before any fragment is added, so that its listeners are
        // registered and its hint matches the source view.
        setupSearchBar()
        setUpActionBar()
        addModalityBottomSheet()
        // A see-more request from the results reuses the normal deep search, tagged with its own
        // event source.
        viewModel.seeMoreItemsEvent
            .observe(this) { initiateDeepSearch("see more results") }
        observeOnSuggestionClickEvent()
        // Passing true lets a recreated activity restore existing results instead of showing the
        // landing page.
        addLandingFragment(true)
        // Fills the landing content with an empty-query search, but only when no successful
        // results are already held.
        if (viewModel.deepSearchResultLiveData.value?.successDataOrNull() == null) {
            viewModel.performEmpathySearch("")
        }
        binding.appBarLayout.hideKeyboardOnScrolling(binding.toolbarSearchItem.searchView)

        // A term from a deep link is searched only when the results live data has never been set,
        // so recreation does not repeat the search.
        args.externalSearchTerm?.let {
            if (viewModel.deepSearchResultLiveData.value == null) {
                binding.toolbarSearchItem.searchView.setText(it)
                initiateDeepSearch()
            }
        }
    }
    /**
     * Thin wrapper; the isFromOnCreate flag decides whether existing results may be restored.
     */
    private fun addLandingFragment(isFromOnCreate: Boolean) {
        addSearchLandingFragment(isFromOnCreate)
    }

    /**
     * Predictive suggestions share the landing fragment. Passing false means existing results are
     * never restored here.
     */
    private fun showPredictiveFragment() {
        addSearchLandingFragment(false)
    }

    /**
     * A tapped suggestion becomes the original term and fills the field. Focus is cleared to drop
     * the keyboard before the suggestion-flagged deep search starts.
     */
    private fun observeOnSuggestionClickEvent() {
        viewModel.suggestionClickEvent
            .observe(this) {
                viewModel.setOriginalSearchTerm(it.searchTerm)
                binding.toolbarSearchItem.searchView.apply {
                    setText(it.searchTerm)
                    clearFocus()
                    initiateDeepSearch(isFromSuggestions = true)
                }
            }
    }

    /**
     * Hides the modality card first. Only the restore path shows it again, through
     * addModalityBottomSheet.
     */
    private fun addSearchLandingFragment(isFromOnCreate: Boolean) {
        binding.bottomSheetContainer.visibility = View.GONE
        val searchResultData = viewModel.deepSearchResultLiveData.value?.successDataOrNull()
        // Restoring applies only to the onCreate call that has successful data; every other call
        // goes to the landing fragment.
        if (searchResultData != null && isFromOnCreate) {
            restoreSearchLandingFragment(searchResultData.searchTerm)
        } else {
            var fragment =
                supportFragmentManager.findFragmentByTag("SearchLandingFragment")

            // An existing landing fragment is reused by its tag, so repeated typing does not
            // recreate it. commitAllowingStateLoss tolerates a call made after state was saved.
            if (fragment == null) {
                fragment = SearchLandingFragment.build()
                supportFragmentManager.beginTransaction()
                    .replace(R.id.resultsFragmentContainer, fragment, "SearchLandingFragment")
                    .commitAllowingStateLoss()
            }
        }
    }
    private fun addProductSearchCategoriesFragment() {
        val fragment = ProductSearchCategoriesFragment.build(
            sourceView,
            getFulfillmentTypeBasedOnDeepLinkQuery(),
            viewModel.modality,
            args.orderId
        )
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.categoriesFragmentContainer, fragment,
                "CategoryFilterFragment"
            )
            .commit()
    }
    /**
     * Replaces whatever occupies the results container, including the landing fragment, with a new
     * results fragment on every call.
     */
    private fun addDeepSearchFragment() {
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.resultsFragmentContainer,
                SearchResultFragment.build(true),
                "BaseSearchResultFragment"
            )
            .commitAllowingStateLoss()
    }
    /**
     * Does nothing when no categories fragment is attached.
     */
    private fun removeCategoriesFragment() {
        supportFragmentManager.findFragmentByTag("CategoryFilterFragment")
            ?.also {
                supportFragmentManager.beginTransaction()
                    .remove(it)
                    .commitAllowingStateLoss()
            }
    }

    /**
     * Stores the trimmed field text as the original term before searching, so the view model has
     * it alongside the interpreted text.
     */
    override fun initiateDeepSearchFromSearchBar(eventSource: String) {
        viewModel.setOriginalSearchTerm(binding.toolbarSearchItem.searchView.interpretedText.trim().toString())
        initiateDeepSearch(eventSource)
    }

    /**
     * Both defaults apply to typed searches; suggestion and see-more callers override them.
     */
    private fun initiateDeepSearch(
        eventSource: String = "search",
        isFromSuggestions: Boolean = false
    ) {
        // The scan button stays hidden while results are shown; onResetSearchView makes it visible
        // again.
        binding.toolbarSearchItem.searchScan.visibility = View.GONE
        removeCategoriesFragment()
        val searchText = binding.toolbarSearchItem.searchView.interpretedText
        // The network is checked first, so offline input is never validated and only the
        // connection message appears.
        if (viewModel.isNetworkAvailable()) {
            if (SearchValidator.isValidSearchTerm(searchText)) {
                // Suggestion taps pass 5 and typed searches pass 1 as the initial page; the value
                // goes to the view model unchanged.
                val initialPage = if (isFromSuggestions) 5 else 1
                viewModel.performInitialDeepSearch(
                    searchText, initialPage, sourceView.basketType,
                    getFulfillmentTypeBasedOnDeepLinkQuery(), eventSource, isFromSuggestions
                )
                // History receives getTrimmedQuery, which is read separately from the
                // interpretedText sent to the search.
                viewModel.addToDeepSearchHistory(
                    binding.toolbarSearchItem.searchView.getTrimmedQuery()
                )
                addDeepSearchFragment()
                // Re-evaluated on each search because the sign-in state may have changed since the
                // last one.
                addModalityBottomSheet()
            } else {
                // A term rejected by SearchValidator is reported to analytics and shown to the
                // user with the same message text.
                val message =
                    resources.getString(R.string.multiple_lists_cfic_data_entered_error)
                viewModel.sendMinimumSearchCharacterErrorAnalytics(message)
                GUIUtil.displayMessage(this, message)
            }
        } else {
            val message = resources.getString(R.string.trouble_connecting)
            GUIUtil.displayMessage(this, message)
        }
    }

    /**
     * Tints the back arrow with the theme's appBarInkBrand attribute before installing it as the
     * up indicator.
     */
    private fun setUpActionBar() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val icon = ContextCompat.getDrawable(this, R.drawable.ic_arrow_back)
        icon?.setTint(resolveColorAttribute(R.attr.appBarInkBrand))
        supportActionBar?.setHomeAsUpIndicator(icon)
    }

    /**
     * Shows the modality card only for a signed-in user on a source view that allows it; otherwise
     * the container is hidden.
     */
    private fun addModalityBottomSheet() {
        if (shouldShowModalityBottomSheet()) {
            binding.bottomSheetContainer.visibility = View.VISIBLE
            // Fragments tagged "Secondary" are removed before the card is placed.
            FragmentHelper.removeFragmentsByTag(
                this,
                "Secondary"
            )
            // An existing card is reused. A new card gets this activity as its listener, so its
            // taps reach onModalityCardClicked.
            var fragment = supportFragmentManager.findFragmentByTag(
                "Modality Card Fragment"
            ) as ModalityCardFragment?
            if (fragment == null) {
                fragment = ModalityCardFragment.build(this)
                supportFragmentManager.beginTransaction()
                    .replace(
                        com.bakersplus.mobile.R.id.bottom_sheet_container,
                        fragment,
                        "Modality Card Fragment"
                    )
                    .commit()
            }
        } else {
            binding.bottomSheetContainer.visibility = View.GONE
        }
    }

    /**
     * Puts the previous term back in the field and shows the results fragment again, hiding the
     * scan button just as a fresh search does.
     */
    private fun restoreSearchLandingFragment(searchTerm: String) {
        binding.toolbarSearchItem.searchView.setText(searchTerm)
        binding.toolbarSearchItem.searchScan.visibility = View.GONE
        addDeepSearchFragment()
        addModalityBottomSheet()
    }

    /**
     * Chooses the start icon and hint for each source view.
     */
    private fun setupSearchBar() {
        val (startIcon, hint) = when (sourceView) {
            SourceView.MODIFY_ORDER -> Pair(
                R.drawable.kds_icons_search,
                getString(R.string.search_hint_modify_order)
            )
            SourceView.SHOPPING_LIST -> Pair(
                R.drawable.kds_icons_plus,
                getString(R.string.shopping_list_search_hint)
            )
            // A curated promotion hides the whole search container and shows the deep link term as
            // the toolbar title. The placeholder pair is never applied, because the block below is
            // skipped for this source.
            SourceView.CURATED_PROMOTION -> {
                binding.toolbarSearchItem.searchContainer.visibility = View.GONE
                supportActionBar?.title = args.externalSearchTerm
                Pair(DEFAULT_RESOURCE, DEFAULT_HINT)
            }
            else -> Pair(R.drawable.kds_icons_search, getString(R.string.default_search_hint))
        }
        if (sourceView != SourceView.CURATED_PROMOTION) {
            binding.toolbarSearchItem.apply {
                searchContainer.visibility = View.VISIBLE
                searchImage.setImageResource(startIcon)
                // Tapping scan opens the barcode screen built by getBarcodeIntent for the current
                // source view.
                searchScan.setOnClickListener {
                    startActivity(getBarcodeIntent())
                }
                searchView.hintText = hint
                // Focuses the field and registers this activity, so search-bar callbacks such as
                // initiateDeepSearchFromSearchBar come back here.
                searchView.requestFocus()
                searchView.registerSearchBarListeners(this@BaseSearchActivity)
            }
        }
    }
    /**
     * Toggles the loading overlay and sets its message. The text is updated even when the overlay
     * is hidden.
     */
    fun configureLoader(visible: Boolean, message: CharSequence) {
        binding.loadingContainer.visibility = if (visible) View.VISIBLE else View.GONE

        binding.loadingMessage.text = message
    }

    @ExperimentalCoroutinesApi
    override fun onResetSearchView() {
        setupSearchBar()
        viewModel.performEmpathySearch("")
        binding.toolbarSearchItem.searchScan.visibility = View.VISIBLE
        binding.loadingContainer.visibility = View.GONE
        addLandingFragment(false)
    }

    /**
     * The toolbar up arrow goes through onBackPressed, so the in-store back handling also runs for
     * it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // In-store handling runs before the default back behaviour finishes the activity.
        inStoreComponentUtils.handleBackPressed(isInStoreMode(), this)
        super.onBackPressed()
    }

    /**
     * Saves the view model values before teardown so the next onCreate can seed them. A missing
     * call time is stored as 0.
     */
    override fun onDestroy() {
        preferencesManager.setString(NEXT_PRODUCTS, viewModel.nextProducts)
        preferencesManager.setLong(
            LAST_WHATNEXT_CALL_TIME,
            viewModel.latestWhatNextCallTime.value ?: 0L
        )
        super.onDestroy()
    }

    /**
     * Focus changes from the search bar need no handling here.
     */
    override fun onFocusChange(view: View, hasFocus: Boolean) {}

    @ExperimentalCoroutinesApi
    override fun initiatePredictiveSearchFromSearchBar(query: String) {
        binding.toolbarSearchItem.searchScan.visibility = View.GONE
        binding.loadingContainer.visibility = View.GONE
        showPredictiveFragment()
        viewModel.performEmpathySearch(query.trim())
    }

    /**
     * Modify-order scans carry the fulfillment type, falling back to CURBSIDE when none is
     * resolved, together with the current modality; every other source uses the plain barcode
     * intent.
     */
    private fun getBarcodeIntent(): Intent {
        return when (sourceView) {
            SourceView.MODIFY_ORDER ->
                SplitWindowCaptureActivity.buildReadBarcodeIntentForModifyOrder(
                    this,
                    getFulfillmentTypeBasedOnDeepLinkQuery()
                        ?: FulfillmentType.CURBSIDE, null,
                    viewModel.modality
                )

            else -> SplitWindowCaptureActivity.buildReadBarcodeIntent(this, null)
        }
    }

    // A curated promotion deep link may carry its own fulfillment type while its search term is unchanged
    private fun getFulfillmentTypeBasedOnDeepLinkQuery(): FulfillmentType? {
        val searchModality = args.searchModalityType

        // Example: sourceView CURATED_PROMOTION, externalSearchTerm "milk", field text "milk" and
        // searchModalityType "pickup" give FulfillmentType.byName("pickup"). A modality of "All"
        // in any case, or any edit to the term, falls back to the intent's fulfillment type.
        if (sourceView == SourceView.CURATED_PROMOTION
            && binding.toolbarSearchItem.searchView.interpretedText == args.externalSearchTerm &&
            searchModality != null && searchModality.lowercase(Locale.getDefault()) != "all"
        ) {
            return FulfillmentType.byName(searchModality)
        }
        return args.getFulfillmentType()
    }

    override fun onPause() {
        super.onPause()
        // Records the sign-in state on leaving, so onResume can tell whether it changed.
        isUserAuthenticated = userManagerComponent.isAuthenticated()
    }

    @ExperimentalCoroutinesApi
    override fun onResume() {
        super.onResume()
        // When the sign-in state changed while the screen was away, the search resets and the new
        // state is pushed to observers through authenticationChangeEvent.
        if (isUserAuthenticated != userManagerComponent.isAuthenticated()) {
            onResetSearchView()
            viewModel.authenticationChangeEvent.value = userManagerComponent.isAuthenticated()
        }
    }

    override fun getToolbar(): Toolbar = binding.toolbar

    /**
     * This screen has no navigation drawer.
     */
    override fun getDrawerLayout(): DrawerLayout? = null

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        // Adds the in-store state to the saved bundle, which inStoreComponentUtils.handleOnCreate
        // receives on recreation.
        inStoreComponentUtils.saveTo(isInStoreMode(), savedInstanceState)
    }

    /**
     * Requires both the source view's permission and a signed-in user. It is read at each call, so
     * it reflects the current sign-in state.
     */
    private fun shouldShowModalityBottomSheet(): Boolean {
        return sourceView.shouldShowModalityBottomSheet() && userManagerComponent.isAuthenticated()
    }

    /**
     * Either the launching intent or an active in-store session switches the screen into in-store
     * mode.
     */
    private fun isInStoreMode(): Boolean = args.isInStoreMode || inStoreComponentUtils.isInStoreActive

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1: sort and filter result, 2: cart and list quantities may have changed
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Scrolling to the top happens on every OK result, even when no data comes back.
            viewModel.scrollSearchResultsToTop()
            if (data == null) return
            // A missing sort and filter extra becomes a default SortAndFilterData, so the view
            // model always receives a value.
            val sortAndFilterData =
                data.getParcelableExtra<SortAndFilterData?>("EXTRA_SORT_AND_FILTER_DATA")
                    ?: SortAndFilterData()
            viewModel.updateSortAndFilterData(sortAndFilterData)
            // The safe cast turns a missing extra, or one of another type, into null.
            val searchResultData =
                data.getParcelableExtra<Parcelable?>("EXTRA_SEARCH_RESULT_DATA") as? ProductSearchResultData

            // Reports a count of 0 when no result data came back.
            viewModel.sendSortAndFilterAnalytics(
                sortAndFilterData,
                1,
                searchResultData?.resultsCount ?: 0
            )
            // Returned results are applied directly; without them, the search is run again for the
            // new filters.
            if (searchResultData != null) {
                viewModel.searchResultData = searchResultData
            } else {
                viewModel.performDeepSearchOnFilterChange(false, 3)
            }
        } else if (requestCode == 2) {
            viewModel.updateCartAndListQtyEvent.call()
        }
    }

    /**
     * Opens the modality bottom sheet, tagged for the product search results page.
     */
    override fun onModalityCardClicked() {
        val modalityBottomSheet =
            ModalityBottomSheetFragment.build(AnalyticsPageName.Search.ProductSearchResults)
        modalityBottomSheet.show(
            supportFragmentManager,
            "MODALITY_BOTTOM_SHEET_FRAGMENT_TAG"
        )
    }

    public companion object {

        public const val UPDATED_SHIP_MODALITY: String = "ship"

        /**
         * Preference keys shared by onCreate and onDestroy.
         */
        internal const val LAST_WHATNEXT_CALL_TIME = "lastWhatnextCallTime"

        internal const val NEXT_PRODUCTS = "nextProducts"
        /**
         * Placeholders for the curated promotion branch of setupSearchBar; they never reach the
         * views.
         */
        private const val DEFAULT_RESOURCE = 0
        private const val DEFAULT_HINT = ""
        /**
         * Keys read from the deep link parameter map in buildDeepLinkIntent.
         */
        private const val QUERY = "query"
        private const val FULFILLMENT_TYPE = "fulfillment"
        private const val BRANDS = "brandName"
        private const val ESPOT_NAME = "espotName"
        private const val MONET = "monet"
        private const val PERSONALIZATION = "personalization"
        private const val ESPOT_ONLY = "espotOnly"
        private const val MODALITY = "modality"
        private const val KEYWORD = "keyword"

        /**
         * Create a deep link intent with the given [parameterValues] & [context] for the search feature
         */
        public fun buildSearchDeepLinkIntent(
            context: Context,
            identifier: String,
            parameterValues: Map<String, String>,
            sourceIntent: Intent
        ): Intent {
            return buildDeepLinkIntent(context, parameterValues)
        }

        /**
         * Create a deep link intent with the given parameterValues & context for the search feature
         */
        public fun buildWebSearchDeepLinkIntent(
            context: Context,
            identifier: String,
            parameterValues: Map<String, String>,
            sourceIntent: Intent
        ): Intent {
            return buildDeepLinkIntent(context, parameterValues)
        }

        /**
         * Routes the link to EspotSearchActivity unless espotOnly is present and not "true". For
         * example, "false" or "yes" come here, while a missing key or "TRUE" go to the espot
         * screen.
         */
        private fun buildDeepLinkIntent(context: Context, parameterValues: Map<String, String> ): Intent {

            val espotOnly = parameterValues[ESPOT_ONLY]?.toBoolean() ?: true
            val espotName = parameterValues[ESPOT_NAME]
            val monet = parameterValues[MONET]
            val personalizationRequest = parameterValues[PERSONALIZATION]
            val query = parameterValues[QUERY]
            val fulfillmentType = parameterValues[FULFILLMENT_TYPE]
            // Brand lists switch separators, so "a,b" becomes "a|b".
            val brands = parameterValues[BRANDS]?.replace(",", "|")
            val keyword = parameterValues[KEYWORD]
            val searchModalityType = parameterValues[MODALITY]
            return if (espotOnly) {
                // The fulfillment parameter becomes searchModalityType, while the modality
                // parameter becomes deeplinkModality.
                EspotSearchActivity.Args(
                    deepLinkQuery = query,
                    searchModalityType = fulfillmentType,
                    espotName = espotName,
                    monetization = monet,
                    personalization = personalizationRequest,
                    isDeepLink = true,
                    brands = brands,
                    keyword = keyword,
                    deeplinkModality = searchModalityType
                ).intent(context)
            } else {
                // Opens this screen with the query as externalSearchTerm, so onCreate puts it in
                // the field and starts a deep search immediately.
                Args(
                    sourceView = SourceView.NONE,
                    externalSearchTerm = query,
                    searchModalityType = fulfillmentType
                ).intent(context)
            }
        }
    }

    /**
     * Launch values for this screen. intent() writes them as extras and from() reads them back
     * under the same keys.
     */
    data class Args(
        val sourceView: SourceView = SourceView.HOME,
        /**
         * A search term used as a query param in the deep link.
         */
        val externalSearchTerm: String? = null,

        /**
         * A search modality used as a query param in the deep link.
         */
        val searchModalityType: String? = null,

        val excludeMostRelevantCoupons: Boolean = false,
        val orderId: String? = null,
        private val fulfillmentType: FulfillmentType? = null,
        private val modality: Modality? = null,
        val isInStoreMode: Boolean = false,
        val updatedModality: String? = null
    ) : ActivityArgs {
        public companion object {
            internal const val EXTRA_EXTERNAL_SEARCH_PRODUCT_TERM =
                "EXTRA_SEARCH_PRODUCT_TERM"

            internal const val EXTRA_SEARCH_MODALITY_TYPE =
                "EXTRA_SEARCH_MODALITY_TYPE"
            private const val EXTRA_FULFILLMENT_TYPE = "EXTRA_FULFILLMENT_TYPE"
            internal const val EXTRA_SOURCE_VIEW = "EXTRA_SOURCE_VIEW"
            private const val EXTRA_EXCLUDE_MOST_RELEVANT_COUPONS =
                "EXTRA_EXCLUDE_MOST_RELEVANT_COUPONS"
            private const val EXTRA_MODALITY = "EXTRA_MODALITY"
            private const val EXTRA_ORDER_NUMBER = "EXTRA_ORDER_NUMBER"
            private const val EXTRA_UPDATED_MODALITY = "EXTRA_UPDATED_MODALITY"

            /**
             * A missing source view becomes NONE here, not the constructor default HOME. A
             * fulfillment extra of another type is dropped by the safe cast.
             */
            public fun from(intent: Intent): Args {
                return Args(
                    sourceView = intent.getParcelableExtra(EXTRA_SOURCE_VIEW)
                        ?: SourceView.NONE,
                    fulfillmentType = intent.getSerializableExtra(EXTRA_FULFILLMENT_TYPE)
                        as? FulfillmentType,
                    externalSearchTerm = intent.getStringExtra(EXTRA_EXTERNAL_SEARCH_PRODUCT_TERM),
                    searchModalityType = intent.getStringExtra(EXTRA_SEARCH_MODALITY_TYPE),
                    excludeMostRelevantCoupons = intent.getBooleanExtra(
                        EXTRA_EXCLUDE_MOST_RELEVANT_COUPONS,
                        false
                    ),
                    modality = intent.getParcelableExtra(EXTRA_MODALITY),
                    orderId = intent.getStringExtra(EXTRA_ORDER_NUMBER),
                    isInStoreMode = intent.getBooleanExtra("isInStoreComponent", false),
                    updatedModality = intent.getStringExtra(EXTRA_UPDATED_MODALITY)
                )
            }
        }

        /**
         * Optional values are added only when set, except orderId and updatedModality. Those are
         * written even when null, and getStringExtra reads them back as null either way.
         */
        override fun intent(context: Context): Intent {
            return Intent(context, BaseSearchActivity::class.java).also {
                // The cast picks the Parcelable overload, which matches getParcelableExtra in
                // from().
                it.putExtra(EXTRA_SOURCE_VIEW, sourceView as Parcelable)
                fulfillmentType?.let { fulfillmentType ->
                    it.putExtra(EXTRA_FULFILLMENT_TYPE, fulfillmentType)
                }
                externalSearchTerm?.let { externalSearchTerm ->
                    it.putExtra(EXTRA_EXTERNAL_SEARCH_PRODUCT_TERM, externalSearchTerm)
                }
                searchModalityType?.let { searchModalityType ->
                    it.putExtra(EXTRA_SEARCH_MODALITY_TYPE, searchModalityType)
                }
                it.putExtra(
                    EXTRA_EXCLUDE_MOST_RELEVANT_COUPONS,
                    excludeMostRelevantCoupons
                )
                modality?.let { modality ->
                    it.putExtra(EXTRA_MODALITY, modality)
                }
                it.putExtra(EXTRA_ORDER_NUMBER, orderId)
                it.putExtra("isInStoreComponent", isInStoreMode)
                it.putExtra(EXTRA_UPDATED_MODALITY, updatedModality)
            }
        }

        /**
         * The modality is handed out only when the source view says it should come from the
         * intent; otherwise the result is null.
         */
        fun getModality(): Modality? {
            return modality.takeIf { sourceView.shouldGetModalityFromIntent() }
        }

        /**
         * Lets the source view decide the fulfillment type, given the value the intent carried.
         */
        fun getFulfillmentType(): FulfillmentType? {
            return sourceView.getFulfillmentType(fulfillmentType)
        }
    }
}
