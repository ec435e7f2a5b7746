/*
 * Maps each coupon-screen destination to a lambda that takes the screen's fragment, activity and
 * context, and records start-navigate analytics for destinations that leave the page.
 * buildLauncherAndFireAnalytics is the entry point: it looks up the usage context, records the
 * event when there is one, then returns the lambda built by launcherFor. Activities are started
 * through startActivity and snackbars through showMessage. Every action does nothing when the
 * context or view it needs is missing.
 */
package com.taltelin.mobile.coupon.list.interactor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.authentication.ui.AuthenticationActivity
import com.taltelin.mobile.chooseDestiny.ui.ChooseDestinyActivity
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.coupon.analytics.model.CouponAnalytics
import com.taltelin.mobile.coupon.analytics.scenario.StartNavigateDomainScenario
import com.taltelin.mobile.coupon.cashback.savings.view.CashBackCashOutActivity
import com.taltelin.mobile.coupon.common.model.AnalyticsAction
import com.taltelin.mobile.coupon.common.model.CouponTabType
import com.taltelin.mobile.coupon.common.tab.view.CouponTabFragment
import com.taltelin.mobile.coupon.common.util.analytics.Position
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithCoupons
import com.taltelin.mobile.coupon.list.model.CouponNavigationDestination
import com.taltelin.mobile.coupon.onboarding.FeatureOnboarding
import com.taltelin.mobile.coupon.view.CouponActivity
import com.taltelin.mobile.deeplink.DeepLinkLauncher
import com.taltelin.mobile.digitalcoupons.domain.CouponType
import com.taltelin.mobile.digitalcoupons.domain.ServiceCouponId
import com.taltelin.mobile.digitalcoupons.refinement.view.CouponFilterAndSortActivity
import com.taltelin.mobile.digitalcoupons.ui.SpecialOffer
import com.taltelin.mobile.espot.util.EspotUtils
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.onboarding.features.push.PushNotificationsOnboardingActivity
import com.taltelin.mobile.productcatalog.productdetails.ui.ProductDetailFragmentActivity
import com.taltelin.mobile.savings.education.view.SavingsCenterEducationActivity
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

/**
 * Turns a [CouponNavigationDestination] a coupon screen asks for into the action that carries it
 * out, and reports the navigations that leave the screen.
 *
 * The action is run by the screen (see the coupon list fragments' navigation collectors) with
 * itself, its activity and its context; without an activity or context it does nothing.
 */
class CouponNavigationInteractor @Inject constructor(
    private val taltelinBanner: TaltelinBanner,
    private val telemeter: Telemeter,
    /** The coupon feature introductions, kept for the screens this interactor opens. */
    internal val featureOnboarding: FeatureOnboarding
) {

    /**
     * Records the start-navigate analytics of [destination] from [pageScope] (for destinations
     * that leave the page) and returns the action that opens it.
     *
     * @param coroutineScope the scope of the screen's view model.
     * @param analytics where the coupons of the page were opened from, handed on to the coupon
     * screens opened.
     * @param modalityType the customer's active modality.
     * @param position the place of the coupon the navigation started from.
     */
    @Suppress("UNUSED_PARAMETER", "LongParameterList")
    fun buildLauncherAndFireAnalytics(
        coroutineScope: CoroutineScope,
        destination: CouponNavigationDestination,
        pageScope: AnalyticsScopeWithCoupons,
        analytics: CouponAnalytics?,
        modalityType: ModalityType?,
        position: Position?
    ): (Fragment, Activity?, Context?) -> Unit {
        // Analytics are recorded here, when the action is built. A navigation is therefore
        // reported even if the screen later has no context to carry it out.
        usageContextOf(destination)?.let { usageContext ->
            telemeter.record(
                StartNavigateDomainScenario(pageScope, NavigationAction(usageContext), position)
            )
        }
        // The returned lambda captures the destination, the page scope and the analytics. Calling
        // it again repeats the navigation but records no new event.
        return launcherFor(destination, pageScope, analytics)
    }

    /**
     * This when is an expression with no else branch, so it must stay exhaustive. A new
     * destination needs a branch here and one in usageContextOf.
     */
    @Suppress("ComplexMethod", "LongMethod")
    private fun launcherFor(
        destination: CouponNavigationDestination,
        pageScope: AnalyticsScopeWithCoupons,
        analytics: CouponAnalytics?
    ): (Fragment, Activity?, Context?) -> Unit = when (destination) {
        is CouponNavigationDestination.SpecialCouponDialog -> { _, _, context ->
            context?.let { SpecialOffer.buildSpecialOfferDialog(it, taltelinBanner, destination.isCashback).show() }
        }
        // The sign-in screen is told to return to the calling activity's class by name; with no
        // activity that name is null.
        CouponNavigationDestination.SignIn -> startActivity { context, activity ->
            AuthenticationActivity.buildIntent(
                context,
                postAuthRedirectClass = activity?.javaClass?.name,
                pageName = pageScope.pageName
            )
        }
        // Card registration opens the choose-destiny screen built from the context alone.
        CouponNavigationDestination.RegisterCard -> startActivity { context, _ ->
            ChooseDestinyActivity.buildChooseDestinyActivity(context)
        }
        is CouponNavigationDestination.CouponAddRemoveError -> { fragment, _, _ ->
            showMessage(fragment, destination.anchorView, destination.errorMessage)
        }
        is CouponNavigationDestination.CouponAdded -> { fragment, _, context ->
            context?.let {
                // Cash back coupons get the loaded message and every other type gets the clipped
                // message. This message has no anchor, so it shows over the fragment's view.
                val message = if (destination.coupon.type == CouponType.CASH_BACK) {
                    R.string.coupon_cash_back_loaded_ada
                } else {
                    R.string.coupon_clipped
                }
                showMessage(fragment, null, it.getString(message))
            }
        }
        is CouponNavigationDestination.CouponRemoved -> { fragment, _, context ->
            context?.let {
                val message = if (destination.coupon.type == CouponType.CASH_BACK) {
                    R.string.coupon_cash_back_removed
                } else {
                    R.string.coupon_removed
                }
                // The removed message offers undo, which calls the destination's own undo. It is
                // anchored to the destination's view when one is given.
                showMessage(fragment, destination.anchorView, it.getString(message)) { snackbar ->
                    snackbar.setAction(R.string.coupon_undo) { destination.undo() }
                }
            }
        }
        is CouponNavigationDestination.CouponDetailPage -> startActivity { context, _ ->
            CouponActivity.buildForCoupon(context, ServiceCouponId(destination.coupon.id), analytics)
        }
        is CouponNavigationDestination.ProductDetailPage -> { _, _, context ->
            context?.let { ProductDetailFragmentActivity.launchForProduct(it, destination.product.upc, null) }
        }
        is CouponNavigationDestination.CouponEspot -> { _, _, context ->
            context?.let { DeepLinkLauncher.launch(it, EspotUtils.getDeepLinkUrl(destination.espot)) }
        }
        CouponNavigationDestination.CouponFilterAndSort -> { fragment, _, context ->
            context?.let {
                // Only the clipped My Coupons page opens the my-coupons filter; every other page
                // gets the all-coupons filter.
                val intent = if (pageScope.pageName == AnalyticsPageName.Coupons.MyCouponsClipped) {
                    CouponFilterAndSortActivity.buildIntentForMyCoupons(it)
                } else {
                    CouponFilterAndSortActivity.buildIntentForAllCoupons(it)
                }
                // The activity is started from the fragment, so its result comes back to that
                // fragment under the filter-and-sort request code.
                @Suppress("DEPRECATION")
                fragment.startActivityForResult(
                    intent,
                    CouponNavigationDestination.CouponFilterAndSort.REQUEST_CODE_FILTER_AND_SORT
                )
            }
        }
        // This launch is never reported, since usageContextOf returns null for PushOnboarding.
        CouponNavigationDestination.PushOnboarding -> startActivity { context, _ ->
            PushNotificationsOnboardingActivity.create(context)
        }
        is CouponNavigationDestination.AvailableCoupons -> startActivity { context, _ ->
            CouponActivity.buildForCoupons(context, destination.couponIds, analytics)
        }
        is CouponNavigationDestination.CouponsSection -> startActivity { context, _ ->
            val tabs = if (destination.tab in CouponTabFragment.CASH_BACK_TABS) {
                // A tab from the cash back set opens among the cash back tabs; any other tab opens
                // among the coupon tabs.
                CouponTabFragment.CASH_BACK_TABS
            } else {
                CouponTabFragment.COUPON_TABS
            }
            // clearTop follows isFromToast. The analytics copy marks the opening as coming from
            // the coupons section, and null analytics stay null.
            CouponActivity.build(
                context,
                tabs = tabs,
                tabType = destination.tab,
                clearTop = destination.isFromToast,
                analytics = analytics?.copy(isFromCouponsSection = true)
            )
        }
        // A dialog with one OK button, which only dismisses it.
        CouponNavigationDestination.CouponUnavailable -> { _, _, context ->
            context?.let {
                AlertDialog.Builder(it)
                    .setMessage(R.string.coupon_unavailable)
                    .setPositiveButton(R.string.ok, null)
                    .show()
            }
        }
        is CouponNavigationDestination.CashOutUrl -> { _, _, context ->
            destination.cashOutUrl?.takeIf { it.isNotBlank() }?.let { url ->
                context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }
        // Opens the in-app cash out screen. CashOutUrl instead opens a non-blank URL with
        // ACTION_VIEW and does nothing when the URL is null or blank.
        CouponNavigationDestination.CashOut -> startActivity { context, _ ->
            Intent(context, CashBackCashOutActivity::class.java)
        }
        // Always opens the cash back deals tab among the cash back tabs, with the analytics passed
        // on unchanged.
        CouponNavigationDestination.CashBackSection -> startActivity { context, _ ->
            CouponActivity.build(
                context,
                tabs = CouponTabFragment.CASH_BACK_TABS,
                tabType = CouponTabType.CashBackDeals,
                analytics = analytics
            )
        }
        // Reported as ViewInfo by usageContextOf, unlike the other cash back destinations.
        CouponNavigationDestination.CashBackOnboarding -> startActivity { context, _ ->
            SavingsCenterEducationActivity.newInstance(context)
        }
    }

    /**
     * The usage context reported for leaving the page for [destination]; null for what stays on
     * the page (messages and dialogs).
     */
    private fun usageContextOf(destination: CouponNavigationDestination): UsageContext? = when (destination) {
        // Each non-null result here becomes one start-navigate event in
        // buildLauncherAndFireAnalytics.
        CouponNavigationDestination.SignIn -> UsageContext.SignIn
        CouponNavigationDestination.RegisterCard -> UsageContext.AddCard
        is CouponNavigationDestination.CouponDetailPage -> UsageContext.ViewCoupon
        is CouponNavigationDestination.ProductDetailPage -> UsageContext.ViewProduct
        is CouponNavigationDestination.CouponEspot -> UsageContext.EspotClick
        CouponNavigationDestination.CouponFilterAndSort -> UsageContext.FilterAndSort
        is CouponNavigationDestination.AvailableCoupons -> UsageContext.ViewList
        is CouponNavigationDestination.CouponsSection -> UsageContext.ViewList
        // All three listing navigations (available coupons, a coupons section and the cash back
        // section) report ViewList, so their usage context alone does not tell them apart.
        CouponNavigationDestination.CashBackSection -> UsageContext.ViewList
        // Both cash out paths share one custom usage context built from CASH_OUT.
        CouponNavigationDestination.CashOut,
        is CouponNavigationDestination.CashOutUrl -> UsageContext.Custom(CASH_OUT)
        CouponNavigationDestination.CashBackOnboarding -> UsageContext.ViewInfo
        is CouponNavigationDestination.SpecialCouponDialog,
        is CouponNavigationDestination.CouponAddRemoveError,
        is CouponNavigationDestination.CouponAdded,
        is CouponNavigationDestination.CouponRemoved,
        CouponNavigationDestination.PushOnboarding,
        CouponNavigationDestination.CouponUnavailable -> null
    }

    /**
     * An action starting the activity [intentOf] builds from the screen's context and activity.
     */
    private fun startActivity(
        intentOf: (Context, Activity?) -> Intent
    ): (Fragment, Activity?, Context?) -> Unit = { _, activity, context ->
        context?.let { it.startActivity(intentOf(it, activity)) }
    }

    /**
     * Shows [message] in a snackbar over [anchorView], or over the screen's view without one.
     */
    private fun showMessage(
        fragment: Fragment,
        anchorView: View?,
        message: String,
        configure: (Snackbar) -> Unit = {}
    ) {
        // An anchor view takes precedence, then the fragment's view. With neither, for example
        // when the fragment has no view, nothing is shown.
        val view = anchorView ?: fragment.view ?: return
        // configure runs on the snackbar before show; this is how the removed message adds its
        // undo action.
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).also(configure).show()
    }

    /**
     * A navigation reported with [usageContext].
     */
    private data class NavigationAction(override val usageContext: UsageContext) : AnalyticsAction

    /**
     * CASH_OUT is the label of the custom usage context shared by both cash out destinations.
     */
    private companion object {
        const val CASH_OUT = "cash out"
    }
}
