/*
 * Shows a weekly ad as a tappable print flyer: the flyer view loads it by flyer id and access
 * token, while tap annotations for the same flyer are fetched on the IO dispatcher and handed to
 * the view on the main thread. Those annotations drive the rest of the screen. Taps open a video,
 * a web page or item details depending on item type, long presses add the item to the shopping
 * list, and search queries highlight annotations whose search text contains the query. Badges for
 * items already on the list come from a view model chain set up in onCreate that matches item ids
 * against the loaded annotations, so no badges can appear before annotations load. The weekly ad
 * and modality must be restored from arguments or saved state in onCreate before the view is
 * created.
 */
package com.taltelin.mobile.circular.view

import android.content.Intent
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope

import com.adobe.mobile.Visitor
import com.flipp.flyerkit.FlyerView
import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.R
import com.taltelin.mobile.analytics.events.circular.WeeklyAdAnalytics
import com.taltelin.mobile.analytics.events.transforms.toInternalSearchAnalyticsObject
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ViewProductProductWeeklyAd
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InternalSearchComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InternalSearchScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InternalSearchUsage
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductAd
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductSearch
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductSearchType
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.circular.service.search.SearchHandler
import com.taltelin.mobile.circular.service.search.SearchHost
import com.taltelin.mobile.circular.view.adapter.SimpleFlyerViewListener
import com.taltelin.mobile.circular.vm.WeeklyAdCircularsViewModel
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.fragments.common.AbstractMenuFragmentActivity
import com.taltelin.mobile.fragments.common.VideoPlayerActivity
import com.taltelin.mobile.home.search.SearchType
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.ui.navigation.bottom.BottomBar
import com.taltelin.mobile.ui.navigation.bottom.BottomNavigationFragment
import com.taltelin.mobile.util.IntentUtil
import com.taltelin.mobile.weeklyads.entity.WeeklyAd
import com.taltelin.mobile.weeklyads.entity.WeeklyAdItem
import com.taltelin.mobile.weeklyads.function.MapFunctions
import com.taltelin.mobile.weeklyads.interactor.WeeklyAdFlyerConverter
import com.taltelin.mobile.weeklyads.ui.flyerkit.WeeklyAdAnnotation

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONException
import org.json.JSONObject

/**
 * Fragment that renders the Weekly Ad Print View
 */
class WeeklyAdPrintViewFragment : AbstractFragment(), SimpleFlyerViewListener, SearchHandler {
    companion object {
        /**
         * Public back stack name used when the details fragment replaces this one, so the entry
         * can be identified by name.
         */
        const val WEEKLY_AD_PRINT_VIEW = "weeklyAdPrintView"
        private const val ARG_WEEKLY_AD = "weeklyAd"
        /**
         * VIDEO_TYPE, WEB_INTENT and WEB_INTENT_WITH_STORE are matched against an annotation's
         * itemType in onSingleTap; any other type opens item details.
         */
        private const val VIDEO_TYPE = 3
        private const val WEB_INTENT = 5
        private const val WEB_INTENT_WITH_STORE = 15
        /**
         * Host, version and the access token are passed together to setFlyerId in onViewCreated.
         */
        private const val FLIPP_API_HOST = "https://api.flipp.com/"
        private const val FLIPP_API_VERSION = "v3.0"
        /**
         * Query parameter name that carries the modality's store number in
         * startWebIntentWithCurrentStore.
         */
        private const val FLIPP_API_STORE = "flipp_store_code"
        /**
         * Passed as the last argument to getWeeklyAdFlyer when fetching tap annotations.
         */
        const val PRINT_VIEW_DISPLAY_PAGES = "1,3,5,15"
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var configurationComponent: ConfigurationComponent

    @Inject
    lateinit var userModalityManager: UserModalityManager

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Lazy, so the view model is only created once viewModelFactory has been injected; onCreate is
     * its first reader.
     */
    private val circularsViewModel: WeeklyAdCircularsViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(WeeklyAdCircularsViewModel::class.java)
    }

    /**
     * Set only by initFromBundle; onCreate must run it before onViewCreated, accessToken or the
     * save path read this property.
     */
    private lateinit var weeklyAd: WeeklyAd
    private var modality: Modality? = null
    /**
     * Replaced once, on the main thread, when the annotation fetch finishes; until then search,
     * clipping and badges all see an empty list.
     */
    private var tapAnnotations: List<FlyerView.TapAnnotation> = listOf()
    /**
     * Flyer item JSON for the deals that get a badge: rebuilt from shopping list ids in
     * handleClippedWeeklyAdItems and appended to on long press.
     */
    private var clippedWeeklyAdDeals: MutableList<JSONObject> = mutableListOf()
    /**
     * Kept so onDestroyView can remove the same listener instance that onViewCreated added.
     */
    private var backStackListener: FragmentManager.OnBackStackChangedListener? = null

    /**
     * Computed on first read and then cached for the fragment's lifetime. When the flyer banner or
     * division is missing, the chain yields null and orEmpty turns it into an empty string instead
     * of failing.
     */
    private val accessToken: String by lazy {
        weeklyAd.flyerBanner?.let { banner ->
            weeklyAd.flyerDivision?.let { division ->
                WeeklyAdFlyerConverter.getFlyerTargetForDivision(
                        Banners.fromKey(banner),
                        division
                ).accessToken
            }
        }.orEmpty()
    }

    /**
     * Way of instantiating fragment.
     */
    class Builder(var weeklyAd: WeeklyAd, var modality: Modality?) {
        /**
         * Packs the ad and modality into arguments, which onCreate reads back through
         * initFromBundle when there is no saved state.
         */
        fun build(): WeeklyAdPrintViewFragment {
            val bundle = Bundle().apply {
                putParcelable(ARG_WEEKLY_AD, weeklyAd)
                putParcelable(Modality.EXTRA_MODALITY, modality)
            }
            return WeeklyAdPrintViewFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins over arguments, so a recreated fragment uses what onSaveInstanceState
        // stored. With neither present, weeklyAd stays unset.
        when {
            savedInstanceState != null -> initFromBundle(savedInstanceState)
            arguments != null -> initFromBundle(requireArguments())
        }
        // First link of the badge chain: every emission of items with counts is turned into a
        // request for the ids of items on the shopping list.
        circularsViewModel.currentWeeklyAdItemsWithCountsLiveData.observe(this, Observer { shoppingListWeeklyAdItems ->
            circularsViewModel.getItemsIdsForItemsInShoppingList(shoppingListWeeklyAdItems)
        })
        // Second link: the ids are matched against tapAnnotations and the matches become badges.
        circularsViewModel.itemIdsInShoppingListLiveData.observe(this, Observer {
            handleClippedWeeklyAdItems(it!!)
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written under the same key the arguments use, so initFromBundle reads both sources the
        // same way.
        outState.putParcelable(ARG_WEEKLY_AD, weeklyAd)
        // Modality is stored only when present; otherwise restoring falls back to the user's
        // active modality.
        modality?.persistIntoBundle(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registers this fragment for load errors, taps and long presses before the flyer id
        // starts the load.
        requireView().findViewById<FlyerView>(R.id.weeklyad_flyer_view)?.setFlyerViewListener(this)
        requireView().findViewById<FlyerView>(R.id.weeklyad_flyer_view)?.setFlyerId(weeklyAd.flyerId.toInt(), accessToken, FLIPP_API_HOST, FLIPP_API_VERSION)
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {

            // Collects on the IO dispatcher. collect returns only when the flow completes, and
            // only the last emitted array is kept, so the view receives one final set
            // of annotations.
            var annotations: List<FlyerView.TapAnnotation> = listOf()
            circularsViewModel.getWeeklyAdFlyer(
                weeklyAd.flyerId.toInt(),
                accessToken,
                PRINT_VIEW_DISPLAY_PAGES
            ).collect { jsonArray ->
                annotations = MapFunctions.mapJSONArrayToTapAnnotation(jsonArray)
            }
            // View calls and tapAnnotations must be touched on the main thread. The badge refresh
            // runs only after tapAnnotations is set, because handleClippedWeeklyAdItems can only
            // match ids against annotations that already exist.
            withContext(Dispatchers.Main) {
                tapAnnotations = annotations
                requireView().findViewById<FlyerView>(R.id.weeklyad_flyer_view)?.setTapAnnotations(tapAnnotations)
                updateShoppingListCountBadges()
            }
        }
        hideBottomNavigation()
        // The details fragment replaces this one in weekly_ad_container, so a back stack change
        // that puts this fragment back in that container is the moment to recount. The listener is
        // removed in onDestroyView.
        fragmentManager?.let { manager ->
            val listener = FragmentManager.OnBackStackChangedListener {
                // Refresh the badges once this fragment is shown again
                if (manager.findFragmentById(R.id.weekly_ad_container) == this) {
                    updateShoppingListCountBadges()
                }
            }
            backStackListener = listener
            manager.addOnBackStackChangedListener(listener)
        }
        // Sends the page-level analytics once per view creation.
        circularsViewModel.sendInitAppAnalytics(
            AnalyticsPageName.WeeklyAd.WeeklyAdPrintView
        )
    }

    /**
     * Asks the view model for this circular's items with counts under the current modality. When
     * its results come through the LiveData observed in onCreate, the badges are rebuilt.
     */
    private fun updateShoppingListCountBadges() {
        circularsViewModel.getWeeklyAdItemsWithCounts(weeklyAd.circularId, modality)
    }

    override fun onResume() {
        super.onResume()
        // The activity routes search callbacks to this fragment only while it is resumed; onPause
        // clears the handler again.
        val searchHost = activity as? SearchHost
        searchHost?.let { it.searchHandler = this }
        // Hides the login bar and the sign-in menu item, shows a back button and sets the title
        // each time the fragment returns to the foreground.
        activity?.findViewById<BottomBar>(R.id.weekly_ad_item_login_button_container)?.visibility = View.GONE
        (activity as? WeeklyAdCircularsActivity)?.mMenu?.findItem(R.id.menu_sign_in)?.let { signInMenuItem ->
            signInMenuItem.isVisible = false
        }
        (activity as? AbstractMenuFragmentActivity)?.replaceDrawerIconWithBackButton()
        updateSupportActionBar(resources.getString(R.string.weekly_ad_title))
    }

    /**
     * Rebuilds the clipped list from scratch, so items removed from the shopping list lose their
     * badge. Only WeeklyAdAnnotation entries carry an item id; other annotations are skipped. With
     * no annotations loaded yet the result is empty and every badge is cleared.
     */
    private fun handleClippedWeeklyAdItems(itemIds: List<Long>) {
        clippedWeeklyAdDeals.clear()
        tapAnnotations.forEach {
            if (it is WeeklyAdAnnotation) {
                if (itemIds.contains(it.weeklyAdItemId)) {
                    val item = it.flyerItem
                    clippedWeeklyAdDeals.add(item) }
            }
        }
        updateBadges(clippedWeeklyAdDeals)
    }

    override fun onPause() {
        super.onPause()
        (activity as? SearchHost)?.searchHandler = null
    }

    override fun onDestroyView() {
        // Removing the listener stops it from outliving this view, and a later view creation adds
        // a fresh one without stacking duplicates.
        backStackListener?.let { fragmentManager?.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }

    /**
     * The bottom navigation is found through the same fragment manager; if it is missing or of
     * another type, nothing happens.
     */
    private fun hideBottomNavigation() {
        val bottomNav = fragmentManager
                ?.findFragmentById(R.id.bottom_nav_fragment) as? BottomNavigationFragment
        bottomNav?.hide()
    }

    /**
     * On load failure the flyer is hidden and the error text shown; nothing here restores the
     * flyer afterwards.
     */
    override fun onFlyerLoadError(flyer: FlyerView?, error: java.lang.Exception?) {
        requireView().findViewById<FlyerView>(R.id.weeklyad_flyer_view)?.let { it.visibility = View.GONE }
        requireView().findViewById<TextView>(R.id.weeklyad_flyer_error)?.let { it.visibility = View.VISIBLE }
    }

    override fun onSingleTap(
        flyerView: FlyerView,
        tapAnnotation: FlyerView.TapAnnotation?,
        tapPointX: Int,
        tapPointY: Int
    ) {
        // Taps outside an annotation (null) or on annotations of another class do nothing.
        tapAnnotation?.let { tapAnnotation ->
            if (tapAnnotation is WeeklyAdAnnotation) {
                when (tapAnnotation.itemType) {
                    VIDEO_TYPE -> {
                        startVideoIntent(tapAnnotation)
                    }
                    WEB_INTENT -> {
                        startWebIntent(tapAnnotation)
                    }
                    WEB_INTENT_WITH_STORE -> {
                        startWebIntentWithCurrentStore(tapAnnotation)
                    }
                    else -> {
                        // Default branch: for each non-null item the flow emits, item details are
                        // opened. Without a modality the lookup is skipped and the tap does
                        // nothing.
                        lifecycleScope.launch {
                            modality?.let{ modality ->
                                circularsViewModel.getWeeklyAdItemById(
                                    modality,
                                    weeklyAd.circularId,
                                    tapAnnotation.weeklyAdItemId
                                ).collect { item ->
                                    item?.let { onWeeklyAdItemTapped(it) }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onLongPress(
        flyerView: FlyerView?,
        tapAnnotation: FlyerView.TapAnnotation?,
        ptx: Int,
        pty: Int
    ) {
        // Unlike a tap, a long press ignores itemType and treats every weekly ad annotation as a
        // shopping list item.
        val annotation = tapAnnotation as? WeeklyAdAnnotation
        annotation?.let { weeklyAdAnnotation ->
            lifecycleScope.launch {
                // Without a modality the long press does nothing.
                val modality = modality ?: return@launch
                circularsViewModel.getWeeklyAdItemById(
                    modality,
                    weeklyAd.circularId,
                    weeklyAdAnnotation.weeklyAdItemId
                ).collect { item ->
                    item?.let {
                        // Passes the current print view search term with the add request,
                        // alongside the page name.
                        circularsViewModel.addWeeklyAdItemToList(
                            it,
                            null,
                            AnalyticsPageName.WeeklyAd.WeeklyAdPrintView,
                            circularsViewModel.printViewSearchTerm
                        )
                        // The check stops the same flyer item JSON being listed twice. Badges are
                        // then redrawn from the whole list, so earlier badges stay.
                        if (!clippedWeeklyAdDeals.contains(weeklyAdAnnotation.flyerItem)) {
                            clippedWeeklyAdDeals.add(weeklyAdAnnotation.flyerItem)
                        }
                        updateBadges(clippedWeeklyAdDeals)
                    }
                }
            }
        }
    }

    private fun startVideoIntent(tapAnnotation: WeeklyAdAnnotation) {
        val url = tapAnnotation.videoUrl
        // videoType 0 hands the URL to any app that can view it. Every other value plays the video
        // in VideoPlayerActivity with the annotation's name and the WEEKLY_AD tag.
        if (tapAnnotation.videoType == 0) {
            val browserIntent = Intent(Intent.ACTION_VIEW)
            browserIntent.data = Uri.parse(url)
            startActivity(browserIntent)
        } else {
            startActivity(VideoPlayerActivity.createVideoPlayerIntent(context, tapAnnotation.name, tapAnnotation.videoUrl, "WEEKLY_AD"))
        }
    }

    /**
     * The analytics object is created fresh for each tap and passed to whichever details screen
     * opens.
     */
    private fun onWeeklyAdItemTapped(item: WeeklyAdItem) {
        val analyticsItem = WeeklyAdAnalytics()
        // With the toggle on, details replace this fragment in the container under the
        // WEEKLY_AD_PRINT_VIEW back stack name, which later triggers the badge refresh listener.
        // With it off, a bottom sheet is shown over the flyer. Only that path logs the
        // view-product scenario.
        if (isQualifyingProductsEnabled()) {
            fragmentManager?.let {
                it.beginTransaction()
                    .replace(R.id.weekly_ad_container, WeeklyAdItemDetailsFragment(modality, item, analyticsItem))
                        ?.addToBackStack(WEEKLY_AD_PRINT_VIEW)
                        ?.commit() }
        } else {
            logViewProductScenario(item)
            val fragment = WeeklyAdItemDetailsBottomSheetFragment(modality, item, analyticsItem)
            val fragmentTransaction = fragmentManager?.beginTransaction()
            // The transaction gets a back stack entry before show commits it, so back dismisses
            // the sheet through the back stack.
            fragmentTransaction?.addToBackStack(WeeklyAdItemDetailsBottomSheetFragment.WEEKLY_AD_ITEM_DETAILS_BOTTOMSHEET)
            fragmentTransaction?.let { fragment.show(it, WeeklyAdItemDetailsBottomSheetFragment.WEEKLY_AD_ITEM_DETAILS_BOTTOMSHEET) }
        }
    }

    /**
     * Search details are attached only while search is open. The term has its commas removed and
     * null becomes empty, so "milk, eggs" is reported as "milk eggs". The product is identified by
     * the item's category id and name, with its title as the category.
     */
    private fun logViewProductScenario(item: WeeklyAdItem) {
        val scenario = ViewProductScenario(
            pageName = AnalyticsPageName.WeeklyAd.WeeklyAdPrintView,
            component = ViewProductComponent.WeeklyAd(
                weeklyAd = ViewProductAd(
                    circularId = item.circularId.toString(),
                    circularItemId = item.circularItemId.toString(),
                    AnalyticsObject.WeeklyAdView.PrintView
                ),
                null,
                search = if (circularsViewModel.searchOpen) {
                    ViewProductSearch(
                        productSearchId = "",
                        viewProductSearchType = ViewProductSearchType.Predictive(
                            searchTerm = ((circularsViewModel.printViewSearchTerm ?: "").replace(",", ""))
                        )
                    )
                } else null
            ),
            viewProduct = listOf(
                ProductValueBuilder.ViewProductProduct(
                    productId = listOf(item.categoryId.toString()),
                    productName = listOf(item.categoryName),
                    category = item.title,
                    isFromWeeklyAd = ViewProductProductWeeklyAd.IsFromWeeklyAd,
                    isRecipe = ProductRecipe.IsNotRecipe,
                    null,
                    null
                )
            ),
            filterChoiceList = null,
            filterOptionsList = null
        )
        analyticsManager.sendScenarioAnalytics(
            scenario = scenario
        )
    }

    @Suppress("NestedBlockDepth")
    private fun updateBadges(clippedItems: List<JSONObject>) {
        val badgeAnnotationList: MutableList<FlyerView.BadgeAnnotation> = mutableListOf()
        clippedItems.forEach { jsonObject ->
            try {
                val rect = RectF(
                    jsonObject.getDouble("left").toFloat(),
                    jsonObject.getDouble("top").toFloat(),
                    jsonObject.getDouble("left").toFloat() + jsonObject.getDouble("width").toFloat(),
                    jsonObject.getDouble("top").toFloat() + jsonObject.getDouble("height").toFloat()

                )
                // Reading resources needs an attached fragment. A call that arrives after detach
                // builds no badges and passes the empty list on.
                if (isAdded) {
                    // The drawable is loaded once per item, and each badge holds its own instance.
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_weeklyad_printview_circle, null)?.let {
                        val drawable = it
                        val annotation = object : FlyerView.BadgeAnnotation {
                            override fun getBadgeRect(): RectF {
                                return rect
                            }

                            override fun getBadgeDrawable(): Drawable {
                                return drawable
                            }

                            override fun isZoomIndependent(): Boolean {
                                return true
                            }
                        }
                        badgeAnnotationList.add(annotation)
                    }
                }
            } catch (exception: JSONException) {
                // Items without a complete position get no badge
            }
        }
        // Replaces all badges at once, so an empty list clears every badge.
        requireView().findViewById<FlyerView>(R.id.weeklyad_flyer_view)?.setBadgeAnnotations(badgeAnnotationList)
    }

    override fun onSearchOpened() {
        // onSearchOpened and onSearchClosed only set a flag that logViewProductScenario reads when
        // deciding whether to report search details.
        circularsViewModel.searchOpen = true
    }

    override fun onSearchClosed() {
        circularsViewModel.searchOpen = false
    }

    /**
     * The term is stored before any matching, so long presses and analytics see the latest query
     * even when it is null.
     */
    override fun onQueryChanged(query: String?) {
        val highlightRects: MutableList<RectF> = mutableListOf()

        circularsViewModel.printViewSearchTerm = query
        query?.let { searchQuery ->
            tapAnnotations.map {
                // Matching is a plain case-sensitive substring test on each annotation's
                // searchString. Annotations of another class, or with no search string, never
                // match.
                if (searchQuery.isNotEmpty() && (it as? WeeklyAdAnnotation)?.searchString?.contains(searchQuery) == true) {
                    highlightRects.add(it.tapRect)
                }
            }
            // Only queries of at least three characters are reported
            if (searchQuery.length >= 3) {
                val scenario = InternalSearchScenario(
                    componentName = InternalSearchComponent.WeeklyAdSearch(
                        resultsPosition = 0
                    ),
                    usageContext = InternalSearchUsage.Search,
                    pageName = AnalyticsPageName.WeeklyAd.WeeklyAdPrintView,
                    searchResultsProducts = highlightRects.size,
                    searchTerm = searchQuery.replace(",", ""),
                    previousSearchTerm = null,
                    searchType = SearchType.PREDICTIVE_SEARCH.toInternalSearchAnalyticsObject()
                )
                analyticsManager.sendScenarioAnalytics(scenario)
            }
        }
        // Three outcomes. A non-empty query with no match clears the highlights and shows the
        // no-results header. Any match highlights the rectangles and shows their count. A null or
        // empty query hides the header and removes the highlights.
        if (!query.isNullOrEmpty() && highlightRects.isEmpty()) {
            requireView().findViewById<FlyerView>(R.id.weeklyad_flyer_view)?.setHighlightAnnotations(highlightRects)
            requireView().findViewById<TextView>(R.id.search_results_header)?.text = getString(R.string.weekly_ad_no_search_results)
            requireView().findViewById<TextView>(R.id.search_results_header)?.visibility = View.VISIBLE

        } else if (highlightRects.isNotEmpty()) {
            requireView().findViewById<FlyerView>(R.id.weeklyad_flyer_view)?.setHighlightAnnotations(highlightRects)
            requireView().findViewById<TextView>(R.id.search_results_header)?.visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.search_results_header)?.text = getString(R.string.print_view_search_results_header, highlightRects.size)
        } else {
            requireView().findViewById<TextView>(R.id.search_results_header)?.visibility = View.GONE
            requireView().findViewById<FlyerView>(R.id.weeklyad_flyer_view)?.setHighlightAnnotations(null)
        }
    }

    private fun isQualifyingProductsEnabled(): Boolean {
        return configurationComponent.isFeatureToggleEnabled(FeatureSet.FeatureToggle.FEATURE_TOGGLE_WEEKLY_ADS_QUALIFYING_PRODUCTS)
    }
    /**
     * Without a modality nothing opens and nothing is logged. Otherwise flipp_store_code=<store
     * number> is added to the annotation's query, the result goes through Visitor.appendToURL, and
     * the page opens. Analytics records the URL without the store parameter.
     */
    private fun startWebIntentWithCurrentStore(tapAnnotation: WeeklyAdAnnotation) {
        val webpage = Uri.parse(tapAnnotation.webUrl)
        modality?.let {
            startActivity(
                IntentUtil.buildIntentForOpeningWebpage(
                    Visitor.appendToURL(
                        webpage.buildUpon()
                            .appendQueryParameter(FLIPP_API_STORE, it.storeNumber)
                            .toString()
                    )
                )
            )
            analyticsManager.sendScenarioAnalytics(
                StartNavigateScenario(
                    AnalyticsPageName.WeeklyAd.WeeklyAdPrintView,
                    ComponentName.WeeklyAd,
                    UsageContext.Custom(tapAnnotation.name.toLowerCase(Locale.getDefault())),
                    StartNavigateExitApp.IsLeavingApp(tapAnnotation.webUrl)
                )
            )
        }
    }

    /**
     * Same as the store variant but with the URL unchanged apart from Visitor.appendToURL, and it
     * runs whether or not a modality is set.
     */
    private fun startWebIntent(tapAnnotation: WeeklyAdAnnotation) {
        val itemUrl = tapAnnotation.webUrl
        startActivity(IntentUtil.buildIntentForOpeningWebpage(Visitor.appendToURL(itemUrl)))
        analyticsManager.sendScenarioAnalytics(
            StartNavigateScenario(
                AnalyticsPageName.WeeklyAd.WeeklyAdPrintView,
                ComponentName.WeeklyAd,
                UsageContext.Custom(tapAnnotation.name.toLowerCase(Locale.getDefault())),
                StartNavigateExitApp.IsLeavingApp(itemUrl)
            )
        )
    }

    private fun initFromBundle(bundle: Bundle) {
        // The weekly ad is required in every bundle passed here. The modality is optional and
        // falls back to the user's active one.
        weeklyAd = bundle.getParcelable(ARG_WEEKLY_AD)!!
        modality = Modality.readFromBundle(bundle) ?: userModalityManager.activeModality
    }

    override fun getLayoutId() = R.layout.weekly_ad_flyer
}
