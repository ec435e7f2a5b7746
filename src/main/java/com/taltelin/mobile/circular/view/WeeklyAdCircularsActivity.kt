/*
 * Hosts the weekly ad screens by reading a modality, weekly ad id and category id from the launch
 * intent and placing the list fragment into the container under a fixed tag. Each new intent
 * rebuilds that fragment through initializeUi and resets search. The searchOpen flag and the
 * visibility of the tagged list and print-view fragments together decide what the toolbar home
 * button and back press do. Opening and closing search toggles the bottom navigation and the
 * drawer or back icon, and forwards the change to the searchHandler. Companion builders turn
 * deep-link parameters into launch intents.
 */
package com.taltelin.mobile.circular.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SignInStartComponent
import com.taltelin.mobile.circular.service.search.SearchHandler
import com.taltelin.mobile.circular.service.search.SearchHost
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.fragments.common.AbstractMenuFragmentActivity
import com.taltelin.mobile.instore.utils.InStoreComponentUtils
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.weeklyads.ui.controller.WeeklyAdSignInDelegateActivity
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Entry point for weekly ad screens.
 */
class WeeklyAdCircularsActivity : AbstractMenuFragmentActivity(), SearchHost {

    /**
     * Must be injected before first use; a lateinit read before that throws.
     */
    @Inject
    lateinit var configurationComponent: ConfigurationComponent

    @Inject
    lateinit var userManagerComponent: TaltelinUserManagerComponent

    /**
     * Supplies the in-store modality when the activity runs in in-store mode.
     */
    @Inject
    lateinit var userModalityManager: UserModalityManager

    /**
     * Receives every back press after this activity has handled it.
     */
    @Inject
    lateinit var inStoreComponentUtils: InStoreComponentUtils

    /**
     * Held so onResume can update the sign-in item; null until onCreateOptionsMenu has run.
     */
    var mMenu: Menu? = null
    /**
     * Set only by openSearch and cleared only by closeSearch; home and back presses read it to
     * decide whether to close search first.
     */
    private var searchOpen: Boolean = false
    /**
     * Read from the intent on first access and then fixed, even after onNewIntent replaces the
     * intent; a missing extra gives false.
     */
    private val isFromBottomNav: Boolean by lazy {
        intent?.getBooleanExtra(EXTRA_IS_FROM_BOTTOM_NAV, false) ?: false
    }
    /**
     * Looked up by tag on each read, so it is false when the fragment is absent or hidden.
     */
    private val listVisible: Boolean
        get() {
            val currentFragment =
                supportFragmentManager.findFragmentByTag(WeeklyAdCircularsFragment.WEEKLY_AD_CIRCULARS)
            return currentFragment?.isVisible == true
        }
    /**
     * Also decides whether closing or unfocusing search may show the bottom navigation again.
     */
    private val printViewVisible: Boolean
        get() {
            val currentFragment =
                supportFragmentManager.findFragmentByTag(
                    WeeklyAdPrintViewFragment.WEEKLY_AD_PRINT_VIEW
                )
            return currentFragment?.isVisible == true
        }

    /**
     * Set from outside through SearchHost; while it is null, search open and close events are not
     * forwarded.
     */
    override var searchHandler: SearchHandler? = null

    /**
     * Runs inside lifecycleScope, so the work is cancelled if the activity is destroyed before it
     * finishes.
     */
    private fun initializeUi() = lifecycleScope.launch {
        // A normal launch takes the modality from the intent, which may be null. In-store mode
        // ignores the intent and asks the manager for the IN_STORE modality.
        val modality = if (!isInStoreMode) {
            intent?.let(Modality.Companion::readFromIntent)
        } else {
            userModalityManager.getModalityByType(ModalityType.IN_STORE)
        }

        // Both listeners receive this activity, so query and focus events come back to openSearch
        // and closeSearch.
        findViewById<SearchView>(R.id.coupon_search_search_view)?.queryHint =
            getString(R.string.weekly_ad_search_hint_text)
        findViewById<SearchView>(R.id.coupon_search_search_view)
            ?.setOnQueryTextFocusChangeListener(QueryFocusChangeListener(this@WeeklyAdCircularsActivity))
        findViewById<SearchView>(R.id.coupon_search_search_view)
            ?.setOnQueryTextListener(QueryTextListener(this@WeeklyAdCircularsActivity))
        // -1 marks an id that was not passed in the intent
        val weeklyAdId: Long? = intent?.getLongExtra(EXTRA_WEEKLY_AD_ID, -1)
            ?.takeIf { it != -1L }

        // Same rule as the ad id: an extra of 7 gives 7, and a missing extra gives -1 and so null.
        val categoryId: Long? = intent?.getLongExtra(EXTRA_CATEGORY_ID, -1)
            ?.takeIf { it != -1L }

        openWeeklyAdListScreen(modality, weeklyAdId, categoryId)

        // Runs after the new list fragment is placed, so a search left open from the previous
        // intent is cleared. The focus is then also dropped so the keyboard does not open by
        // itself.
        closeSearch()
        findViewById<SearchView>(R.id.coupon_search_search_view)?.apply {
            isFocusable = false
            clearFocus()
        }
    }

    private fun openWeeklyAdListScreen(
        modality: Modality?,
        weeklyAdId: Long?,
        categoryId: Long?
    ) {
        // Both ids may be null, which opens the list without a preselected ad or category.
        val fragment = WeeklyAdCircularsFragment.build(
            modality,
            isInStoreMode,
            isFromBottomNav,
            weeklyAdId,
            categoryId
        )
        // Replacing under the WEEKLY_AD_CIRCULARS tag is what lets listVisible and the sign-in
        // handler find this fragment. Allowing state loss lets the commit go through even if the
        // coroutine runs after state was saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.weekly_ad_container, fragment, WeeklyAdCircularsFragment.WEEKLY_AD_CIRCULARS)
            .commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar must be in place before the menu and home button are used.
        assignToolbarToWeeklyAds()
        initializeUi()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Must come before initializeUi, which reads the ids and modality from intent.
        setIntent(intent)
        initializeUi()
    }

    override fun onResume() {
        super.onResume()
        // Drops search focus on return but keeps the query, unlike closeSearch.
        if (findViewById<SearchView>(R.id.coupon_search_search_view)?.visibility == View.VISIBLE) {
            unfocusSearch()
        }
        // Recomputed on each resume so the sign-in item follows a sign-in made on another screen.
        mMenu?.findItem(R.id.menu_sign_in)?.isVisible = !userManagerComponent.isAuthenticated()
    }

    /**
     * Sets the weekly ads toolbar to the activity actionbar
     */
    private fun assignToolbarToWeeklyAds() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    /**
     * Opens the search functionality.
     */
    fun openSearch() {
        // Hides the bottom navigation unconditionally; only closeSearch and unfocusSearch bring it
        // back.
        searchOpen = true

        hideBottomNavigation()
        searchHandler?.onSearchOpened()

        // Only screens opened from the bottom navigation show a drawer icon, so only they need the
        // back button swap.
        if (isFromBottomNav) {
            replaceDrawerIconWithBackButton()
        }
    }

    /**
     * Unfocusses the coupon search window.
     */
    private fun unfocusSearch() {
        val searchContainer = findViewById<ConstraintLayout>(R.id.search_container)
        if (searchContainer?.visibility == View.VISIBLE) {
            // The bottom navigation stays hidden while the print view is showing.
            if (!printViewVisible) {
                showBottomNavigation()
            }
            findViewById<SearchView>(R.id.coupon_search_search_view)?.clearFocus()
        }
    }

    /**
     * Closes the coupon search.
     */
    fun closeSearch() {
        if (!printViewVisible) {
            showBottomNavigation()
        }
        // An empty query submitted with true lets the query listener see the cleared text.
        findViewById<SearchView>(R.id.coupon_search_search_view)?.setQuery(null, true)
        findViewById<SearchView>(R.id.coupon_search_search_view)?.clearFocus()
        searchOpen = false
        searchHandler?.onSearchClosed()
        // The drawer icon is not restored while the print view is showing.
        if (isFromBottomNav && !printViewVisible) {
            replaceBackButtonWithDrawerIcon()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.full_circular_menu, menu)
        mMenu = menu
        menu?.findItem(R.id.menu_sign_in)?.isVisible = !userManagerComponent.isAuthenticated()
        // These items come from the shared menu resource but are hidden on this screen.
        menu?.findItem(R.id.set_store)?.isVisible = false
        menu?.findItem(R.id.menu_search)?.isVisible = false
        menu?.findItem(R.id.sort)?.isVisible = false
        menu?.findItem(R.id.refresh)?.isVisible = false
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            android.R.id.home -> {
                // Example: opened from the bottom nav with search closed, home goes to the base
                // class. With search open, it only closes search. Otherwise, or when the list is
                // not visible, it acts as back.
                if (listVisible) {
                    when {
                        isFromBottomNav && !searchOpen -> {
                            super.onOptionsItemSelected(item)
                        }
                        searchOpen -> closeSearch()
                        else -> onBackPressed()
                    }
                } else {
                    onBackPressed()
                }
                true
            }
            R.id.menu_sign_in -> {
                // After launching sign-in, posts null to the list fragment's modality LiveData;
                // LiveData delivers a posted value on the main thread later. Nothing is posted if
                // that fragment is absent.
                startActivity(
                    WeeklyAdSignInDelegateActivity.buildIntent(
                        this,
                        SignInStartComponent.WeeklyAd,
                        AnalyticsPageName.WeeklyAd.WeeklyAdsList
                    )
                )
                (
                    supportFragmentManager.findFragmentByTag(WeeklyAdCircularsFragment.WEEKLY_AD_CIRCULARS)
                        as? WeeklyAdCircularsFragment
                    )
                    ?.modalityLiveData
                    ?.postValue(null)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // An open search over the list or print view is closed instead of leaving the screen.
        if ((listVisible || printViewVisible) && searchOpen) {
            closeSearch()
        } else {
            super.onBackPressed()
        }
        // Runs after either branch, so in-store handling sees every back press.
        inStoreComponentUtils.handleBackPressed(isInStoreMode, this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_weekly_ad_circulars
    }

    /**
     * Identifier the base class uses to pick the navigation menu entry.
     */
    override fun getNavigationMenuSelectionId(): String {
        return "WEEKLY_AD"
    }

    companion object {
        private const val EXTRA_IS_FROM_BOTTOM_NAV = "isFromBottomNav"

        /**
         * JvmOverloads gives Java callers the same optional arguments.
         */
        @JvmStatic
        @JvmOverloads
        fun build(
            context: Context,
            modality: Modality? = null,
            isFromBottomNav: Boolean = false,
            weeklyAdId: Long? = null,
            categoryId: Long? = null
        ): Intent {
            return Intent(context, WeeklyAdCircularsActivity::class.java).apply {
                // A null modality writes no modality extra, so readFromIntent later works from an
                // intent without one.
                modality?.persistIntoIntent(this)
                putExtra(EXTRA_IS_FROM_BOTTOM_NAV, isFromBottomNav)
                putExtra(EXTRA_WEEKLY_AD_ID, weeklyAdId)
                putExtra(EXTRA_CATEGORY_ID, categoryId)
            }
        }

        const val EXTRA_WEEKLY_AD_ID: String = "weeklyAdId"
        const val EXTRA_CATEGORY_ID: String = "categoryId"
        const val PARAM_CIRCULAR_ID: String = "circularId"
        const val PARAM_CATEGORY_ID: String = "deepLinkCategoryId"

        fun buildCircularsDeepLinkIntent(
            context: Context,
            identifier: String,
            parameterValues: Map<String, String>,
            sourceIntent: Intent
        ): Intent {
            // Opens the default list with no modality, ad or category.
            return build(context)
        }

        fun buildCircularsWebLinkIntent(
            context: Context,
            identifier: String,
            parameterValues: Map<String, String>,
            sourceIntent: Intent
        ): Intent {
            // Same default list intent as the deep-link variant.
            return build(context)
        }

        fun buildCircularIdDeepLinkIntent(
            context: Context,
            identifier: String,
            parameterValues: Map<String, String>,
            sourceIntent: Intent
        ): Intent {
            // A missing circularId parameter opens the default list. A value that is not a whole
            // number is treated as missing.
            return build(context, weeklyAdId = parameterValues[PARAM_CIRCULAR_ID]?.toLongOrNull())
        }

        fun buildCircularPrimaryCategoryDeepLinkIntent(
            context: Context,
            identifier: String,
            parameterValues: Map<String, String>,
            sourceIntent: Intent
        ): Intent {
            // A missing deepLinkCategoryId parameter opens the list with no category. A
            // non-numeric value is treated as missing.
            return build(context, categoryId = parameterValues[PARAM_CATEGORY_ID]?.toLongOrNull())
        }

        fun buildCircularIdCategoryIdDeepLinkIntent(
            context: Context,
            identifier: String,
            parameterValues: Map<String, String>,
            sourceIntent: Intent
        ): Intent {
            // Each parameter is parsed on its own: circularId "42" with deepLinkCategoryId "abc"
            // gives ad 42 and no category.
            return build(
                context,
                weeklyAdId = parameterValues[PARAM_CIRCULAR_ID]?.toLongOrNull(),
                categoryId = parameterValues[PARAM_CATEGORY_ID]?.toLongOrNull()
            )
        }
    }
}
