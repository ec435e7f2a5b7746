/*
 * Assembles the home screen by placing child fragments into containers in its layout, with each
 * section keyed by a string tag in the child fragment manager. Before adding a section, each add
 * method looks up that section's tag, so sections already restored after recreation are normally
 * kept rather than stacked. Most sections are added once in onViewCreated. The important alert and
 * push-enrollment card are re-checked on every resume. The curated promotions section follows the
 * active modality, and the checkout-alert flag is carried through saved instance state so a
 * restored screen keeps its earlier choice.
 */
package com.taltelin.mobile.home.views

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.R
import com.taltelin.mobile.alerts.view.ImportantAlertFragment
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.cart.ui.cart.CheckoutAlertFragment
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.home.appreviewprompt.ReviewManager
import com.taltelin.mobile.home.carousels.DiscoverOurProductsFragment
import com.taltelin.mobile.home.carousels.WaysToSaveFragment
import com.taltelin.mobile.home.curatedpromotions.view.CuratedPromotionFragment
import com.taltelin.mobile.home.departments.ui.ShopAllDepartmentFragment
import com.taltelin.mobile.home.espot.ESpotHomeBannerFragment
import com.taltelin.mobile.home.hero.HomeScreenHeroFragment
import com.taltelin.mobile.home.pharmacy.view.HomePharmacyFragment
import com.taltelin.mobile.home.pushenrollment.view.PushEnrollmentFragment
import com.taltelin.mobile.home.viewmodel.HomeActivityViewModel
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.mypurchases.activeorders.carousel.ActiveOrdersCarouselFragment
import com.taltelin.mobile.toggle.Toggle
import com.taltelin.mobile.toggle.Toggles
import javax.inject.Inject

/**
 * Implements the important-alert listener so the alert fragment, which receives this instance in
 * addAlertFragment, can report its dismissal back here.
 */
class HomeScreenFragment : AbstractFragment(), ImportantAlertFragment.AmpAlertMessageListener {

    @Inject
    lateinit var configurationComponent: ConfigurationComponent

    @Inject
    lateinit var reviewManager: ReviewManager

    // if this is true, checkout alerts should be shown
    private var showCheckoutAlerts: Boolean = false

    @Inject
    lateinit var toggles: Toggles

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the host activity, so sibling fragments of the same activity share this instance;
     * viewModelFactory must be injected before the first access, which happens in onViewCreated.
     */
    private val viewModel: HomeActivityViewModel by activityViewModels { viewModelFactory }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_screen
    }

    /**
     * Every helper called here uses requireView(), so they can only run once the view exists, as
     * it does at this point.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addCheckoutAlertFragment(savedInstanceState)
        addPostOrderNotification()
        addHeroFragment()
        addDiscoverProductsFragment()
        // Uses the modality known at creation; later changes arrive through onModalityRefreshed.
        showHideCuratedList(viewModel.activeModalityType)
        addShopAllDepartmentsFragment()
        addWaysToSaveFragment()
        addESpotFragment()
        addPharmacyFragment()
        viewModel.updateShortcutSignin(requireContext())
    }

    /**
     * Re-checked on each resume because OS notification permission or the alert state can change
     * while the screen is in the background; requestReview is skipped when the fragment has no
     * activity.
     */
    override fun onResume() {
        super.onResume()
        addAlertFragment()
        addPushEnrollmentFragment()
        activity?.let { reviewManager.requestReview(it) }
    }

    /**
     * A null modality gives a null type, which is not IN_STORE, so the curated list is shown.
     */
    override fun onModalityRefreshed(modality: Modality?) {
        super.onModalityRefreshed(modality)
        showHideCuratedList(modality?.modalityType)
    }

    /**
     * Stores the flag actually used, so on recreation addCheckoutAlertFragment takes this value
     * instead of the current toggle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(EXTRA_SHOW_CHECKOUT_ALERT, showCheckoutAlerts)
    }

    /**
     * Throws if called before onViewCreated or after the view is destroyed, because requireView()
     * does.
     */
    fun getRootView(): LinearLayout {
        return requireView().findViewById(R.id.home_fragment_layout)
    }

    private fun addShopAllDepartmentsFragment() {
        requireView().findViewById<FrameLayout>(R.id.home_shop_by_dept_container).visible()
        // Replaces when the tag is unused or holds a fragment of another type; a matching fragment
        // is left untouched.
        if (getLoadedFragmentByTag(TAG_SHOP_ALL_DEPARTMENT_FRAGMENT)
            !is ShopAllDepartmentFragment
        ) {
            replaceFragment(
                TAG_SHOP_ALL_DEPARTMENT_FRAGMENT,
                R.id.home_shop_by_dept_container,
                ShopAllDepartmentFragment.newInstance()
            )
        }
    }

    private fun addDiscoverProductsFragment() {
        requireView().findViewById<FrameLayout>(R.id.home_discover_our_products_container)
            .visible()

        if (getLoadedFragmentByTag(FRAGMENT_DISCOVER_OUR_PRODUCTS_TAG) !is
            DiscoverOurProductsFragment
        ) {
            replaceFragment(
                FRAGMENT_DISCOVER_OUR_PRODUCTS_TAG,
                R.id.home_discover_our_products_container,
                DiscoverOurProductsFragment.buildDiscoverOurProductsFragment()
            )
        }
    }

    /**
     * Unlike the other sections, this one does not force its container visible, so the container
     * keeps whatever visibility the layout gives it.
     */
    private fun addPostOrderNotification() {
        if (getLoadedFragmentByTag(FRAGMENT_POST_ORDER_NOTIFICATION) !is
            ActiveOrdersCarouselFragment
        ) {
            replaceFragment(
                FRAGMENT_POST_ORDER_NOTIFICATION,
                R.id.postOrderFragment,
                ActiveOrdersCarouselFragment.newInstance()
            )
        }
    }

    private fun addCheckoutAlertFragment(savedInstanceState: Bundle?) {
        // The toggle sets the default and saved state overrides it: with the toggle enabled but a
        // saved false, the alert is hidden; a missing key also reads as false.
        showCheckoutAlerts = toggles[Toggle.CheckoutAlert].isEnabled
        if (savedInstanceState != null) {
            showCheckoutAlerts = savedInstanceState.getBoolean(EXTRA_SHOW_CHECKOUT_ALERT, false)
        }

        if (showCheckoutAlerts) {
            // Display the checkout alert
            showCheckoutAlert()
        } else {
            // Do not show the checkout alert
            hideCheckoutAlert()
        }
    }

    private fun addWaysToSaveFragment() {
        requireView().findViewById<FrameLayout>(R.id.home_way_to_save_container).visible()
        // Returns early when a matching fragment is already present, which has the same effect as
        // the negated checks in the other add methods.
        if (getLoadedFragmentByTag(TAG_WAYS_TO_SAVE_FRAGMENT) is WaysToSaveFragment) return

        replaceFragment(
            TAG_WAYS_TO_SAVE_FRAGMENT,
            R.id.home_way_to_save_container,
            WaysToSaveFragment.newInstance()
        )
    }

    private fun addESpotFragment() {
        // Checks only for an unused tag, not the fragment type, so any fragment already under this
        // tag is kept.
        if (getLoadedFragmentByTag(TAG_ESPOT_HOME) == null) {
            replaceFragment(
                TAG_ESPOT_HOME,
                R.id.home_espot_container,
                ESpotHomeBannerFragment.build()
            )
        }
    }

    private fun addPharmacyFragment() {
        // Adds the section only when the pharmacy toggle is on and the market flag is false; when
        // the condition fails, nothing is removed.
        if (viewModel.isPharmacyFeatureToggleEnabled() && !viewModel.getInOcadoMarketOnly()) {
            if (getLoadedFragmentByTag(FRAGMENT_PHARMACY) !is HomePharmacyFragment) {
                replaceFragment(
                    FRAGMENT_PHARMACY,
                    R.id.home_pharmacy_container,
                    HomePharmacyFragment.newInstance()
                )
            }
        }
    }

    private fun addPushEnrollmentFragment() {
        // The safe cast turns a missing fragment, or one of another type, into null.
        val fragment = getLoadedFragmentByTag(FRAGMENT_TAG_PUSH_ENROLLMENT) as? PushEnrollmentFragment
        // The card is wanted only while both feature flags are on and app notifications are still
        // off in the OS; otherwise any existing card is removed.
        if (isPushNotificationEnrollmentBootstrapFeatureEnabled() &&
            isPushNotificationBootstrapFeatureEnabled() &&
            !isPushNotificationOSSettingsEnabled()
        ) {
            if (fragment == null) {
                replaceFragment(
                    FRAGMENT_TAG_PUSH_ENROLLMENT,
                    R.id.home_push_enrollment_container,
                    PushEnrollmentFragment.newInstance()
                )
            }
        } else fragment?.let { removeFragment(it) }
    }

    /**
     * Records dismissal through a companion-level call on HomeActivityViewModel rather than the
     * injected instance.
     */
    override fun onAlertMessageDismissed() {
        HomeActivityViewModel.setImportantAlertShown(true)
    }

    /**
     * Passes this fragment as the dismissal listener.
     */
    private fun addAlertFragment() {
        if (getLoadedFragmentByTag(FRAGMENT_IMPORTANT_MESSAGE) !is ImportantAlertFragment) {
            replaceFragment(
                FRAGMENT_IMPORTANT_MESSAGE,
                R.id.alertFragment,
                ImportantAlertFragment.newInstance(this)
            )
        }
    }

    private fun addHeroFragment() {
        // The nullable cast is compared with null, so the hero is added only when its tag is
        // unused.
        if (getLoadedFragmentByTag(FRAGMENT_HERO_CAROUSEL) as HomeScreenHeroFragment? == null) {
            replaceFragment(
                FRAGMENT_HERO_CAROUSEL,
                R.id.home_hero_container,
                HomeScreenHeroFragment.newInstance()
            )
        }
    }

    private fun showHideCuratedList(modalityType: ModalityType?) {
        // For in-store modality, the curated fragment is removed but its container's visibility is
        // left as it was; any other or null type adds it.
        if (modalityType == ModalityType.IN_STORE) {
            childFragmentManager
                .findFragmentByTag(TAG_CURATED_PROMOTION)
                ?.let { fragment -> removeFragment(fragment) }
        } else {
            addCuratedListFragment()
        }
    }

    private fun addCuratedListFragment() {
        requireView().findViewById<FrameLayout>(R.id.home_curated_promotion_container).visible()
        if (getLoadedFragmentByTag(TAG_CURATED_PROMOTION)
            !is CuratedPromotionFragment
        ) {
            replaceFragment(
                TAG_CURATED_PROMOTION,
                R.id.home_curated_promotion_container,
                CuratedPromotionFragment.newInstance()
            )
        }
    }

    /**
     * replace() clears whatever occupies the container before adding. commit() is asynchronous, so
     * a lookup by the same tag right after this call may still return null until the transaction
     * runs.
     */
    private fun replaceFragment(fragmentTag: String, @IdRes layoutId: Int, fragment: Fragment) {
        childFragmentManager.beginTransaction()
            .replace(layoutId, fragment, fragmentTag)
            .commit()
    }

    /**
     * Also committed asynchronously, so the fragment stays findable until the transaction
     * executes.
     */
    private fun removeFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction()
            .remove(fragment)
            .commit()
    }

    /**
     * Read from the configuration component's bootstrap features, separately from the toggle
     * checked below.
     */
    private fun isPushNotificationEnrollmentBootstrapFeatureEnabled(): Boolean {
        return configurationComponent
            .isBootstrapFeatureEnabled(BootstrapFeatureWrapper.BootstrapFeature.PUSH_NOTIFICATION_ENROLL_HOME_CARD)
    }

    private fun isPushNotificationBootstrapFeatureEnabled(): Boolean {
        return toggles[Toggle.PushNotificationsFeature].isEnabled
    }

    /**
     * Reflects the app-level OS notification setting, not the per-channel settings; needs an
     * attached activity.
     */
    private fun isPushNotificationOSSettingsEnabled(): Boolean {
        return NotificationManagerCompat.from(requireActivity()).areNotificationsEnabled()
    }

    /**
     * Show Checkout Alert
     */
    private fun showCheckoutAlert() {
        // If the Checkout Alert fragment is not being shown yet, add it to its container
        if (getLoadedFragmentByTag(TAG_CHECKOUT_ALERT) == null) {
            // Get a new Checkout Alert fragment
            val checkoutAlertFragment = CheckoutAlertFragment.checkoutAlertBuilder(true, false)

            // Show the View
            childFragmentManager.beginTransaction()
                .add(R.id.checkout_alert_fragment_home, checkoutAlertFragment, TAG_CHECKOUT_ALERT)
                .commit()
        }
        // The container is made visible whether the fragment was just added or was already
        // present.
        val v = requireView().findViewById<FrameLayout>(R.id.checkout_alert_fragment_home)
        v.visibility = View.VISIBLE
    }

    /**
     * Hide the Checkout Alert
     */
    private fun hideCheckoutAlert() {
        // Get the Checkout Fragment
        val checkoutAlert = getLoadedFragmentByTag(TAG_CHECKOUT_ALERT)

        // Removes the fragment only if one exists; the container is hidden in either case.
        if (checkoutAlert != null) {
            childFragmentManager.beginTransaction().remove(checkoutAlert).commit()
        }

        // hide the Layout
        val v = requireView().findViewById<FrameLayout>(R.id.checkout_alert_fragment_home)
        v.visibility = View.GONE
    }

    /**
     * The lookup is limited to this fragment's child manager, so tags only have to be unique among
     * its children.
     */
    private fun getLoadedFragmentByTag(fragmentTag: String): Fragment? {
        return childFragmentManager.findFragmentByTag(fragmentTag)
    }

    companion object {
        /**
         * The only public tag here; the rest are used only inside this class.
         */
        const val FRAGMENT_TAG = "HomeScreenFragment"

        private const val FRAGMENT_IMPORTANT_MESSAGE = "IMPORTANT_FRAGMENT_TAG"
        private const val FRAGMENT_HERO_CAROUSEL = "HERO_FRAGMENT_TAG"
        private const val TAG_SHOP_ALL_DEPARTMENT_FRAGMENT = "SHOP_ALL_DEPARTMENT_FRAGMENT_TAG"

        private const val FRAGMENT_DISCOVER_OUR_PRODUCTS_TAG = "DISCOVER_OUR_PRODUCTS_TAG"
        private const val FRAGMENT_POST_ORDER_NOTIFICATION = "PostOrderNotificationFragmentTag"
        private const val FRAGMENT_TAG_PUSH_ENROLLMENT = "PUSH_ENROLLMENT_FRAGMENT_TAG"

        // The key to track the checkout fragment's visibility on saved instance state
        private const val EXTRA_SHOW_CHECKOUT_ALERT = "EXTRA_SHOW_CHECKOUT_ALERT"
        /**
         * Each tag must differ from every other; a shared tag would make one section's check find
         * another section's fragment.
         */
        private const val TAG_CHECKOUT_ALERT = "CHECKOUT_ALERT_TAG"
        private const val TAG_WAYS_TO_SAVE_FRAGMENT = "Ways_to_save_fragment_tag"
        private const val TAG_ESPOT_HOME = "EspotHomeFragment"
        private const val FRAGMENT_PHARMACY = "PHARMACY_FRAGMENT_TAG"
        private const val TAG_CURATED_PROMOTION = "CURATED_PROMOTION_FRAGMENT"
    }
}
