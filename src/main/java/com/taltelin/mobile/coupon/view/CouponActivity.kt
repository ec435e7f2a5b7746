package com.taltelin.mobile.coupon.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import com.taltelin.mobile.R
import com.taltelin.mobile.coupon.analytics.model.CouponAnalytics
import com.taltelin.mobile.coupon.common.model.CouponTabType
import com.taltelin.mobile.coupon.common.tab.view.CouponTabFragment
import com.taltelin.mobile.coupon.common.util.CouponHost
import com.taltelin.mobile.coupon.list.util.CouponListSearchHost
import com.taltelin.mobile.deeplink.HeroCouponFeatureNavigator
import com.taltelin.mobile.digitalcoupons.domain.CouponId
import com.taltelin.mobile.digitalcoupons.domain.ServiceCouponId
import com.taltelin.mobile.digitalcoupons.domain.TaltelinCouponNumber
import com.taltelin.mobile.fragments.common.AbstractMenuFragmentActivity
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The coupons feature: the coupon (or cash back) tabs, or, when opened for one, a coupon's
 * details, the coupons of a product or the coupons a link names. The screen shown sets up the
 * action bar through [CouponHost]; the coupon lists filter by the search field of the action bar
 * ([CouponListSearchHost]).
 */
class CouponActivity : AbstractMenuFragmentActivity(), CouponHost, CouponListSearchHost {

    @Inject
    internal lateinit var couponScreens: CouponScreens

    private var searchVisible = false
    private var signInVisible = false
    private var queryHint: String? = null
    private var searchView: SearchView? = null

    /** The search text, kept while the search field is not shown. */
    private var currentQuery: String? = null

    /** Set while the search text is set from code, so the change is not reported as typed. */
    private var settingQuery = false

    private val queryChanges = MutableSharedFlow<Pair<String?, Boolean>>(extraBufferCapacity = QUERY_BUFFER)

    override fun getLayoutId(): Int = R.layout.coupon_activity

    override fun getNavigationMenuSelectionId(): String = NAVIGATION_ID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.coupon_container, initialScreen(intent), FRAGMENT_TAG)
                .commit()
            if (intent.getBooleanExtra(EXTRA_SHOW_OPT_IN_FLOW, false)) {
                couponScreens.optInFlow(this)?.let { startActivity(it) }
            }
        } else {
            currentQuery = savedInstanceState.getString(STATE_QUERY)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_QUERY, currentQuery)
    }

    /**
     * The screen the intent asks for: a coupon, several coupons, a product's coupons, else the
     * tabs.
     */
    private fun initialScreen(intent: Intent): Fragment {
        val analytics = intent.getParcelableExtra<CouponAnalytics>(EXTRA_ANALYTICS)
        val couponId = intent.getParcelableExtra<CouponId>(EXTRA_COUPON_ID)
            ?: intent.getStringExtra(HeroCouponFeatureNavigator.EXTRA_COUPON_IDENTIFIER)?.let { ServiceCouponId(it) }
        val couponIds = intent.getStringArrayListExtra(EXTRA_COUPON_IDS)
        val upc = intent.getStringExtra(EXTRA_UPC)
        return when {
            couponId != null -> couponScreens.couponDetail(couponId, analytics)
            !couponIds.isNullOrEmpty() -> couponScreens.availableCoupons(couponIds, analytics)
            upc != null -> couponScreens.productCoupons(
                upc,
                intent.getBooleanExtra(EXTRA_SHOW_ALL_COUPONS, false),
                analytics
            )
            else -> {
                val tabs = intent.getStringArrayListExtra(EXTRA_TABS)
                    ?.map { CouponTabType.valueOf(it) }
                    ?: CouponTabFragment.COUPON_TABS
                CouponTabFragment.build(
                    tabs = tabs,
                    selectedTab = intent.getStringExtra(EXTRA_TAB)?.let { CouponTabType.valueOf(it) },
                    searchQuery = intent.getStringExtra(EXTRA_SEARCH_QUERY),
                    categoryName = intent.getStringExtra(EXTRA_CATEGORY_NAME),
                    analytics = analytics
                )
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        searchView = null
        if (searchVisible) {
            val view = SearchView(supportActionBar?.themedContext ?: this).apply {
                setIconifiedByDefault(false)
                queryHint = this@CouponActivity.queryHint
                setQuery(currentQuery, false)
                setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String?): Boolean {
                        onQueryChanged(query, true)
                        clearFocus()
                        return true
                    }

                    override fun onQueryTextChange(newText: String?): Boolean {
                        onQueryChanged(newText, false)
                        return true
                    }
                })
            }
            searchView = view
            menu.add(Menu.NONE, R.id.coupon_menu_search, Menu.NONE, R.string.coupon_action_search)
                .setActionView(view)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        if (signInVisible) {
            menu.add(Menu.NONE, R.id.coupon_menu_sign_in, Menu.NONE, R.string.coupon_action_sign_in)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == R.id.coupon_menu_sign_in) {
            startActivity(couponScreens.signIn(this))
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    private fun onQueryChanged(query: String?, submitted: Boolean) {
        if (settingQuery) return
        currentQuery = query
        queryChanges.tryEmit(query to submitted)
    }

    override var queryText: String?
        get() = currentQuery
        set(value) {
            currentQuery = value
            settingQuery = true
            try {
                searchView?.setQuery(value, false)
            } finally {
                settingQuery = false
            }
        }

    override val queryChangeFlow: Flow<Pair<String?, Boolean>>
        get() = queryChanges.asSharedFlow()

    override fun setSearchVisible(visible: Boolean) {
        if (searchVisible != visible) {
            searchVisible = visible
            invalidateOptionsMenu()
        }
    }

    override fun setSignInVisible(visible: Boolean) {
        if (signInVisible != visible) {
            signInVisible = visible
            invalidateOptionsMenu()
        }
    }

    override fun setHasBottomNavigation(hasBottomNavigation: Boolean) {
        if (hasBottomNavigation) showBottomNavigation() else hideBottomNavigation()
    }

    override fun setActionBarTitle(title: String?) {
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(title != null)
            this.title = title
        }
    }

    override fun setQueryHint(queryHint: String?) {
        this.queryHint = queryHint
        searchView?.queryHint = queryHint
    }

    override fun setHasUpNavigation(hasUpNavigation: Boolean) {
        if (hasUpNavigation) replaceDrawerIconWithBackButton() else replaceBackButtonWithDrawerIcon()
    }

    companion object {
        private const val NAVIGATION_ID = "COUPONS"
        private const val FRAGMENT_TAG = "CouponActivityScreen"
        private const val STATE_QUERY = "STATE_QUERY"
        private const val QUERY_BUFFER = 16

        private const val EXTRA_TABS = "EXTRA_TABS"
        private const val EXTRA_TAB = "EXTRA_TAB"
        private const val EXTRA_SEARCH_QUERY = "EXTRA_SEARCH_QUERY"
        private const val EXTRA_CATEGORY_NAME = "EXTRA_CATEGORY_NAME"
        private const val EXTRA_ANALYTICS = "EXTRA_ANALYTICS"
        private const val EXTRA_SHOW_OPT_IN_FLOW = "EXTRA_SHOW_OPT_IN_FLOW"
        private const val EXTRA_COUPON_ID = "EXTRA_COUPON_ID"
        private const val EXTRA_COUPON_IDS = "EXTRA_COUPON_IDS"
        private const val EXTRA_UPC = "EXTRA_UPC"
        private const val EXTRA_SHOW_ALL_COUPONS = "EXTRA_SHOW_ALL_COUPONS"

        /** The extra the menu activities read to run in in-store mode (InStoreComponentUtils). */
        private const val EXTRA_IS_IN_STORE_COMPONENT = "isInStoreComponent"

        /** Separates the ids of a link to several coupons. */
        private const val COUPON_ID_SEPARATOR = ","

        /**
         * The coupon tabs [tabs] opened on [tabType], the lists filtered by [searchQuery] and the
         * coupon category [categoryName] when given.
         *
         * @param clearTop whether an open coupons screen is closed first, so the new one starts
         * fresh (as a notification opens it).
         * @param showOptInFlow whether the customer is asked to opt in to coupon notifications
         * (when not asked enough yet).
         * @param analytics where the coupons were opened from, reported with their events.
         * @param isInStoreComponent whether the screen is opened from the in-store screens.
         */
        @JvmStatic
        fun build(
            context: Context,
            tabs: List<CouponTabType> = CouponTabFragment.COUPON_TABS,
            tabType: CouponTabType = tabs.first(),
            searchQuery: String? = null,
            categoryName: String? = null,
            clearTop: Boolean = false,
            showOptInFlow: Boolean = false,
            analytics: CouponAnalytics? = null,
            isInStoreComponent: Boolean = false
        ): Intent = Intent(context, CouponActivity::class.java).apply {
            putStringArrayListExtra(EXTRA_TABS, ArrayList(tabs.map { it.name }))
            putExtra(EXTRA_TAB, tabType.name)
            putExtra(EXTRA_SEARCH_QUERY, searchQuery)
            putExtra(EXTRA_CATEGORY_NAME, categoryName)
            putExtra(EXTRA_SHOW_OPT_IN_FLOW, showOptInFlow)
            putExtra(EXTRA_ANALYTICS, analytics)
            putExtra(EXTRA_IS_IN_STORE_COMPONENT, isInStoreComponent)
            if (clearTop) {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        }

        /**
         * The coupons of the product of [upc]; [showAllCoupons] lists all of them rather than
         * those that can still be clipped.
         */
        @JvmStatic
        fun buildForCouponList(
            context: Context,
            upc: String,
            showAllCoupons: Boolean,
            analytics: CouponAnalytics?
        ): Intent = Intent(context, CouponActivity::class.java).apply {
            putExtra(EXTRA_UPC, upc)
            putExtra(EXTRA_SHOW_ALL_COUPONS, showAllCoupons)
            putExtra(EXTRA_ANALYTICS, analytics)
        }

        /** The details of the coupon [couponId]. */
        @JvmStatic
        fun buildForCoupon(context: Context, couponId: CouponId, analytics: CouponAnalytics? = null): Intent =
            Intent(context, CouponActivity::class.java).apply {
                putExtra(EXTRA_COUPON_ID, couponId)
                putExtra(EXTRA_ANALYTICS, analytics)
            }

        /** The coupons of [couponIds]. */
        @JvmStatic
        fun buildForCoupons(context: Context, couponIds: List<String>, analytics: CouponAnalytics? = null): Intent =
            Intent(context, CouponActivity::class.java).apply {
                putStringArrayListExtra(EXTRA_COUPON_IDS, ArrayList(couponIds))
                putExtra(EXTRA_ANALYTICS, analytics)
            }

        // Deep links: each takes the link's identifier, its parameters (named in the link's
        // template) and the intent that carried it.

        /** `banner://coupons/coupon`: the coupon tabs. */
        @Suppress("UNUSED_PARAMETER")
        fun buildDeepLinkForDefaultAppLinkLanding(
            context: Context,
            identifier: String,
            parameterValues: Map<String, String>,
            sourceIntent: Intent
        ): Intent = build(context)

        /** The coupons web page: the coupon tabs. */
        @Suppress("UNUSED_PARAMETER")
        fun buildDeepLinkForDefaultWebLinkLanding(
            context: Context,
            identifier: String,
            parameterValues: Map<String, String>,
            sourceIntent: Intent
        ): Intent = build(context)

        /** The coupon partner's site: the coupon tabs. */
        @Suppress("UNUSED_PARAMETER")
        fun buildDeepLinkForSoftCoin(
            context: Context,
            identifier: String,
            parameterValues: Map<String, String>,
            sourceIntent: Intent
        ): Intent = build(context)

        /** `banner://coupons/mycoupon`: the customer's coupons. */
        @Suppress("UNUSED_PARAMETER")
        fun buildDeepLinkIntentForMyCoupon(
            context: Context,
            identifier: String,
            parameterValues: Map<String, String>,
            sourceIntent: Intent
        ): Intent = build(context, tabType = CouponTabType.MyCoupons)

        /** `banner://coupons/coupon/{couponId}`: the coupon of that coupon service id. */
        @Suppress("UNUSED_PARAMETER")
        fun buildDeepLinkForCouponId(
            context: Context,
            identifier: String,
            parameterValues: Map<String, String>,
            sourceIntent: Intent
        ): Intent = parameterValues[PARAM_COUPON_ID]?.takeIf { it.isNotBlank() }
            ?.let { buildForCoupon(context, ServiceCouponId(it)) }
            ?: build(context)

        /** `banner://coupons/coupon/coupons/{multipleCouponIds}`: the coupons of those ids. */
        @Suppress("UNUSED_PARAMETER")
        fun buildDeepLinkForMultipleCouponIds(
            context: Context,
            identifier: String,
            parameterValues: Map<String, String>,
            sourceIntent: Intent
        ): Intent {
            val couponIds = parameterValues[PARAM_MULTIPLE_COUPON_IDS].orEmpty()
                .split(COUPON_ID_SEPARATOR)
                .map { it.trim() }
                .filter { it.isNotEmpty() }
            return if (couponIds.isEmpty()) build(context) else buildForCoupons(context, couponIds)
        }

        /** The web page of one coupon, named by its coupon number. */
        @Suppress("UNUSED_PARAMETER")
        fun buildDeepLinkForTaltelinCouponNumber(
            context: Context,
            identifier: String,
            parameterValues: Map<String, String>,
            sourceIntent: Intent
        ): Intent = parameterValues[PARAM_COUPON_ID]?.takeIf { it.isNotBlank() }
            ?.let { buildForCoupon(context, TaltelinCouponNumber(it)) }
            ?: build(context)

        /** The web page of a coupon category: the coupons filtered by the category's name. */
        @Suppress("UNUSED_PARAMETER")
        fun buildDeepLinkForUniversalCouponCategory(
            context: Context,
            identifier: String,
            parameterValues: Map<String, String>,
            sourceIntent: Intent
        ): Intent = build(context, categoryName = parameterValues[PARAM_NAME_VALUE]?.takeIf { it.isNotBlank() })

        /** `banner://coupons/coupon/category/{categoryName}`: the coupons of that category. */
        @Suppress("UNUSED_PARAMETER")
        fun buildDeepLinkForCategoryName(
            context: Context,
            identifier: String,
            parameterValues: Map<String, String>,
            sourceIntent: Intent
        ): Intent = build(context, categoryName = parameterValues[PARAM_CATEGORY_NAME]?.takeIf { it.isNotBlank() })

        /** `banner://coupons/coupon/search/{searchQuery}`: the coupons matching the search. */
        @Suppress("UNUSED_PARAMETER")
        fun buildDeepLinkForSearchQuery(
            context: Context,
            identifier: String,
            parameterValues: Map<String, String>,
            sourceIntent: Intent
        ): Intent = build(context, searchQuery = parameterValues[PARAM_SEARCH_QUERY]?.takeIf { it.isNotBlank() })

        private const val PARAM_COUPON_ID = "couponId"
        private const val PARAM_MULTIPLE_COUPON_IDS = "multipleCouponIds"
        private const val PARAM_NAME_VALUE = "nameValue"
        private const val PARAM_CATEGORY_NAME = "categoryName"
        private const val PARAM_SEARCH_QUERY = "searchQuery"
    }
}
