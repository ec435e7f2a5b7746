/*
 * Shows search results for one espot, or for a query that arrives by deep link. onCreate reads
 * Args from the launch Intent, picks the source view (in-store mode wins over the Intent), gives
 * the view model its search arguments, sets the action bar and adds the result fragment, and only
 * then starts a search. A deep link from a signed-out user first opens AuthenticationActivity, and
 * the search waits until onActivityResult reports success. Args both builds the launch Intent
 * (intent) and parses it back (from), so both sides must use the same extra keys.
 * isUserAuthenticated is refreshed in onCreate and onPause and compared in onResume, so a sign-in
 * change made elsewhere reaches the view model.
 */
package com.taltelin.mobile.home.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SignInStartComponent
import com.taltelin.mobile.authentication.ui.AuthenticationActivity
import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.components.ActivityArgs
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.home.search.model.SearchIntentArgs
import com.taltelin.mobile.home.search.model.SearchPageType
import com.taltelin.mobile.home.search.products.EspotSearchResultFragment
import com.taltelin.mobile.home.search.util.SourceView
import com.taltelin.mobile.home.search.viewmodel.EspotSearchViewModel
import com.taltelin.mobile.instore.utils.InStoreComponentUtils
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.ui.navigation.BaseNavigationActivity
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import javax.inject.Inject

/**
 * Shows the search results for an espot.
 */
@Suppress("LongMethod")
class EspotSearchActivity :
    BaseNavigationActivity(R.layout.espot_search_activity, R.id.toolbar) {

    @Inject
    internal lateinit var inStoreComponentUtils: InStoreComponentUtils

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var userManagerComponent: TaltelinUserManagerComponent

    /**
     * Snapshot of the sign-in state. onResume compares it with the live state to spot a change
     * made while this screen was not in front.
     */
    private var isUserAuthenticated = false
    private val viewModel: EspotSearchViewModel by viewModels { viewModelFactory }
    /**
     * Placeholder until onCreate sets it from in-store state or the Intent. Its basketType feeds
     * every search call.
     */
    private var sourceView: SourceView = SourceView.NONE
    /**
     * Holds defaults until onCreate parses the Intent. Members that read args before that would
     * see the default HOME source view.
     */
    private var args: Args = Args()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        isUserAuthenticated = userManagerComponent.isAuthenticated()

        // Runs before isInStoreActive is read below and before any use of args.
        inStoreComponentUtils.handleOnCreate(this, savedInstanceState)

        args = Args.from(intent)
        // In-store mode replaces the Intent's source view. For example, an Intent carrying HOME
        // while in-store is active yields IN_STORE.
        sourceView = when {
            inStoreComponentUtils.isInStoreActive -> SourceView.IN_STORE
            else -> args.sourceView
        }

        // Must come before any performEspotSearch call, including the deferred one after sign-in,
        // so the view model already has the fulfillment type, modality and source view.
        viewModel.setIntentArgs(
            SearchIntentArgs(
                fulfillmentType = args.getFulfillmentType(),
                excludeMostRelevantCoupons = args.excludeMostRelevantCoupons,
                modality = args.getModality(),
                orderId = args.orderId,
                pageType = SearchPageType.ESPOT_SEARCH,
                sourceView = sourceView,
                updatedModalityType = viewModel.getUpdatedModalityType(args.deeplinkModality)
            )
        )

        val espotName = getEspotName()
        updateActionBar(espotName)
        addSearchResultFragment()

        // Chooses one of three paths. A deep link from a signed-out user starts sign-in and defers
        // the search. A deep link from a signed-in user searches now. Anything else searches by
        // the espot's name and query items.
        if (args.isDeepLink && !userManagerComponent.isAuthenticated()) {
            val sourceScreen = AnalyticsPageName.HomePages.Home
            startActivityForResult(
                AuthenticationActivity.buildIntent(
                    this,
                    null,
                    SignInStartComponent.Home,
                    sourceScreen
                ),
                REQUEST_CODE_SIGN_IN_FOR_ESPOT_DEEPLINK
            )
        } else if (args.isDeepLink) {
            performEspotSearchForDeeplink()
        } else {
            // If no espot was passed, the name is empty and null query items are handed to
            // getQueryParams.
            viewModel.performEspotSearch(
                espotName,
                viewModel.getQueryParams(args.espot?.queryItems),
                sourceView.basketType
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Sends the toolbar up arrow through onBackPressed, so the in-store back handling runs
            // for it too.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onBackPressed() {
        // Runs the in-store handling before the default back behaviour, using args or the live
        // in-store state.
        inStoreComponentUtils.handleBackPressed(isInStoreMode(), this)
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, including a cancelled sign-in, closes the screen, so a
        // signed-out deep link never shows results.
        if (requestCode == REQUEST_CODE_SIGN_IN_FOR_ESPOT_DEEPLINK) {
            if (resultCode == Activity.RESULT_OK) {
                performEspotSearchForDeeplink()
            } else {
                finish()
            }
        } else if (requestCode == REQUEST_CODE_ITEM_DETAILS_VIEW) {
            // A return from item details fires this event so that cart and list quantities can
            // refresh.
            viewModel.updateCartAndListQtyEvent.call()
        }
    }

    override fun onPause() {
        super.onPause()
        // Records the state at pause so that the next onResume can detect a sign-in or sign-out
        // that happened on another screen.
        isUserAuthenticated = userManagerComponent.isAuthenticated()
    }

    override fun onResume() {
        super.onResume()
        // Posts only when the state changed. For example, signed out at pause and signed in at
        // resume posts true.
        if (isUserAuthenticated != userManagerComponent.isAuthenticated()) {
            viewModel.authenticationChangeEvent.value = userManagerComponent.isAuthenticated()
        }
    }

    private fun performEspotSearchForDeeplink() {
        // A missing deep link query is sent as an empty string, while the other deep link fields
        // are passed through as they are, even when null.
        viewModel.performEspotSearch(
            args.deepLinkQuery.orEmpty(),
            args.monetization,
            args.searchModalityType,
            args.personalization,
            sourceView.basketType,
            args.brands,
            args.keyword
        )
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        // Saves whether either the args flag or live in-store state is set, for handleOnCreate to
        // receive on recreation.
        inStoreComponentUtils.saveTo(isInStoreMode(), savedInstanceState)
    }

    private fun updateActionBar(title: String) {
        supportActionBar?.apply {
            setTitle(title)
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(false)
        }

        // The arrow is tinted with the theme's appBarInkBrand colour. If the drawable lookup
        // returns null, null is passed to setHomeAsUpIndicator.
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_arrow_back)?.also {
            it.setTint(resolveColorAttribute(R.attr.appBarInkBrand))
        }
        supportActionBar?.setHomeAsUpIndicator(drawable)
    }

    private fun addSearchResultFragment() {
        // Uses replace, so each onCreate, including recreation, puts a fresh fragment in
        // result_container instead of stacking another one.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.result_container,
                EspotSearchResultFragment(),
                "EspotSearchResultFragment"
            )
            .commit()
    }

    private fun getEspotName(): String {
        return when {
            // Deep links prefer espotName, then deepLinkQuery, then "". For example, a null name
            // with query "milk" gives the title "milk". Other launches use the espot's name, or ""
            // if there is none.
            args.isDeepLink -> args.espotName ?: args.deepLinkQuery ?: return ""
            else -> return args.espot?.name ?: return ""
        }
    }

    private fun isInStoreMode(): Boolean {
        // True if the Intent asked for in-store mode or in-store is currently active.
        return args.isInStoreMode || inStoreComponentUtils.isInStoreActive
    }

    /**
     * Shows or hides the loading overlay. The message text is replaced even when the overlay is
     * being hidden.
     */
    fun configureLoader(visible: Boolean, message: CharSequence) {
        val loadingContainer = findViewById<ConstraintLayout>(R.id.loading_container)
        val loadingMessage = findViewById<TextView>(R.id.loading_message)
        loadingContainer.isVisible = visible
        loadingMessage.text = message
    }

    companion object {
        /**
         * onActivityResult tells results apart by these request codes.
         */
        private const val REQUEST_CODE_ITEM_DETAILS_VIEW = 2
        private const val REQUEST_CODE_SIGN_IN_FOR_ESPOT_DEEPLINK = 171
    }

    /**
     * @property sourceView [SourceView] where the intent originated
     * @property deepLinkQuery [String] used for external/deeplink searches.
     * @property searchModalityType if the external search includes a search modality type specifier
     * @property excludeMostRelevantCoupons [Boolean] true if a modality specific search should not include offers
     * @property espot [Espot] to search for
     * @property espotName [String] name
     * @property monetization [String] used for external/deeplink search
     * @property personalization [String] used for external/deeplink search
     * @property isDeepLink [Boolean] is this search coming from a deeplink
     * @property orderId [String]? The order id.
     * @property brands [String] used for deeplinking
     * @property keyword [String] used for deeplinking
     * @property modality [Modality] provided from an [Intent]
     * @property fulfillmentType [FulfillmentType] provided from an [Intent]
     * @property deeplinkModality [String] used for deeplinking if search to be decided by the app
     */
    data class Args(
        val sourceView: SourceView = SourceView.HOME,
        val deepLinkQuery: String? = null,
        val searchModalityType: String? = null,
        val excludeMostRelevantCoupons: Boolean = false,
        val espot: Espot? = null,
        val espotName: String? = null,
        val monetization: String? = null,
        val personalization: String? = null,
        val isDeepLink: Boolean = false,
        val orderId: String? = null,
        val brands: String? = null,
        val keyword: String? = null,
        private val modality: Modality? = null,
        private val fulfillmentType: FulfillmentType? = null,
        val isInStoreMode: Boolean = false,
        val deeplinkModality: String? = null
    ) : ActivityArgs {

        /**
         * [Modality] provided from an [Intent] if origin supports modality in arguments
         */
        fun getModality(): Modality? = when (sourceView.shouldGetModalityFromIntent()) {
            // The Intent's modality is returned only when the source view allows it, so callers
            // get null otherwise.
            true -> modality
            else -> null
        }

        /**
         * [FulfillmentType] provided from an [Intent] if origin supports modality in arguments
         */
        fun getFulfillmentType(): FulfillmentType? = sourceView.getFulfillmentType(fulfillmentType)

        /**
         * fulfillmentType, deepLinkQuery, searchModalityType and modality are put only when they
         * are non-null. The other extras are always put, even as null. from must read every key
         * written here.
         */
        override fun intent(activity: Context): Intent {
            return Intent(activity, EspotSearchActivity::class.java).apply {
                // The cast selects the Parcelable overload of putExtra, which matches
                // getParcelableExtra in from.
                putExtra(EXTRA_SOURCE_VIEW, sourceView as Parcelable)
                fulfillmentType?.let { putExtra(EXTRA_FULFILLMENT_TYPE, it) }
                deepLinkQuery?.let { putExtra(EXTRA_EXTERNAL_SEARCH_PRODUCT_TERM, it) }
                searchModalityType?.let { putExtra(EXTRA_SEARCH_MODALITY_TYPE, it) }
                putExtra(EXTRA_EXCLUDE_MOST_RELEVANT_COUPONS, excludeMostRelevantCoupons)
                modality?.let { putExtra(EXTRA_MODALITY, it) }
                putExtra(EXTRA_ESPOT, espot)
                putExtra(EXTRA_ESPOT_NAME, espotName)
                putExtra(EXTRA_ORDER_NUMBER, orderId)
                putExtra(EXTRA_MONETIZATION, monetization)
                putExtra(EXTRA_PERSONALIZATION, personalization)
                putExtra(EXTRA_DEEPLINK, isDeepLink)
                // This literal key must match the one read in from.
                putExtra("isInStoreComponent", isInStoreMode)
                putExtra(EXTRA_BRANDS, brands)
                putExtra(EXTRA_KEYWORD, keyword)
                putExtra(EXTRA_DEEPLINK_MODALITY, deeplinkModality)
            }
        }

        companion object {
            /**
             * [String] used to pass in the espot name to this activity.
             */
            const val EXTRA_ESPOT_NAME = "EXTRA_ESPOT_NAME"

            /**
             * [String] used to pass in the external search product term to this activity.
             */
            const val EXTRA_EXTERNAL_SEARCH_PRODUCT_TERM = "EXTRA_SEARCH_PRODUCT_TERM"

            /**
             * [String] used to pass in the external search modality type to this activity.
             */
            const val EXTRA_SEARCH_MODALITY_TYPE = "EXTRA_SEARCH_MODALITY_TYPE"

            /**
             * [String] used to pass in the external monetization to this activity.
             */
            const val EXTRA_MONETIZATION = "EXTRA_MONETIZATION"

            /**
             * [String] used to pass in the external personalization to this activity.
             */
            const val EXTRA_PERSONALIZATION = "EXTRA_PERSONALIZATION"

            /**
             * [String] used to pass in the search keyword.
             */
            const val EXTRA_KEYWORD = "keyword"

            /**
             * These keys are private, so only intent and from use them. The public keys above can
             * be written by other launchers.
             */
            private const val EXTRA_BRANDS = "brandName"
            private const val EXTRA_SOURCE_VIEW = "EXTRA_SOURCE_VIEW"
            private const val EXTRA_FULFILLMENT_TYPE = "EXTRA_FULFILLMENT_TYPE"
            private const val EXTRA_EXCLUDE_MOST_RELEVANT_COUPONS = "EXTRA_EXCLUDE_MOST_RELEVANT_COUPONS"
            private const val EXTRA_MODALITY = "EXTRA_MODALITY"
            private const val EXTRA_ESPOT = "EXTRA_ESPOT"
            private const val EXTRA_DEEPLINK = "EXTRA_DEEPLINK"
            private const val EXTRA_ORDER_NUMBER = "EXTRA_ORDER_NUMBER"
            private const val EXTRA_DEEPLINK_MODALITY = "EXTRA_DEEPLINK_MODALITY"

            /**
             * Rebuilds Args from the Intent. A missing source view becomes NONE, not the HOME
             * default of the constructor. Missing booleans read as false, and missing strings or
             * parcelables stay null.
             */
            fun from(intent: Intent): Args {
                val sourceView = intent.getParcelableExtra<SourceView>(EXTRA_SOURCE_VIEW)
                    ?: SourceView.NONE
                // The safe cast gives null when the extra is absent or holds another type, rather
                // than throwing.
                val fulfillmentType = intent
                    .getSerializableExtra(EXTRA_FULFILLMENT_TYPE) as? FulfillmentType
                val deepLinkQuery = intent.getStringExtra(EXTRA_EXTERNAL_SEARCH_PRODUCT_TERM)
                val searchModalityType = intent.getStringExtra(EXTRA_SEARCH_MODALITY_TYPE)
                val excludeMostRelevantCoupons =
                    intent.getBooleanExtra(EXTRA_EXCLUDE_MOST_RELEVANT_COUPONS, false)
                val rawModality = intent.getParcelableExtra<Modality>(EXTRA_MODALITY)
                val espot = intent.getParcelableExtra<Espot>(EXTRA_ESPOT)
                val espotName = intent.getStringExtra(EXTRA_ESPOT_NAME)
                val monetization = intent.getStringExtra(EXTRA_MONETIZATION)
                val personalization = intent.getStringExtra(EXTRA_PERSONALIZATION)
                val isDeepLink = intent.getBooleanExtra(EXTRA_DEEPLINK, false)
                val orderId = intent.getStringExtra(EXTRA_ORDER_NUMBER)
                val isInstoreMode =
                    intent.getBooleanExtra("isInStoreComponent", false)
                val brandName = intent.getStringExtra(EXTRA_BRANDS)
                val keyword = intent.getStringExtra(EXTRA_KEYWORD)
                val deeplinkModality = intent.getStringExtra(EXTRA_DEEPLINK_MODALITY)

                return Args(
                    sourceView = sourceView,
                    deepLinkQuery = deepLinkQuery,
                    searchModalityType = searchModalityType,
                    excludeMostRelevantCoupons = excludeMostRelevantCoupons,
                    espot = espot,
                    espotName = espotName,
                    monetization = monetization,
                    personalization = personalization,
                    isDeepLink = isDeepLink,
                    orderId = orderId,
                    brands = brandName,
                    keyword = keyword,
                    modality = rawModality,
                    fulfillmentType = fulfillmentType,
                    isInStoreMode = isInstoreMode,
                    deeplinkModality = deeplinkModality
                )
            }
        }
    }
}
