package com.taltelin.mobile.coupon.list.vm

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.bedrock.telemetry.recordNamed
import com.taltelin.mobile.R
import com.taltelin.mobile.analytics.firebase.FirebaseAnalyticsInterceptor
import com.taltelin.mobile.analytics.firebase.scenario.CouponAddToCardScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.commons.coupon.domains.QualifyingProductsState
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.components.carousel.ProductCarouselInteractor
import com.taltelin.mobile.components.carousel.analytics.ProductCarouselPageScope
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.context.TaltelinContextProvider
import com.taltelin.mobile.coupon.analytics.model.CouponAnalytics
import com.taltelin.mobile.coupon.analytics.model.CouponAnalyticsSearch
import com.taltelin.mobile.coupon.analytics.model.CouponAnalyticsSection
import com.taltelin.mobile.coupon.analytics.scenario.CustomerFacingServiceErrorDomainScenario
import com.taltelin.mobile.coupon.analytics.scenario.FilterItemsDomainScenario
import com.taltelin.mobile.coupon.analytics.scenario.LoadCashBackDealDomainScenario
import com.taltelin.mobile.coupon.analytics.scenario.LoadCouponDomainScenario
import com.taltelin.mobile.coupon.analytics.scenario.StartNavigateDomainScenario
import com.taltelin.mobile.coupon.common.model.CouponAnalyticsAction
import com.taltelin.mobile.coupon.common.model.CouponExpansionState
import com.taltelin.mobile.coupon.common.model.CouponState
import com.taltelin.mobile.coupon.common.util.CouponPreferences
import com.taltelin.mobile.coupon.common.util.CouponUpdateObserver
import com.taltelin.mobile.coupon.common.util.analytics.Position
import com.taltelin.mobile.coupon.common.vm.AbstractCouponViewModel
import com.taltelin.mobile.coupon.list.CouponDailyCacheWorker
import com.taltelin.mobile.coupon.list.interactor.CouponNavigationInteractor
import com.taltelin.mobile.coupon.list.interactor.CouponQualifyingProductInteractor
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithCoupons
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithCustomerFacingServiceError
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithFilterItems
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithLoadCashBackDeal
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithLoadCoupon
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithProducts
import com.taltelin.mobile.coupon.list.model.CouponError
import com.taltelin.mobile.coupon.list.model.CouponNavigationDestination
import com.taltelin.mobile.coupon.list.model.OpenQualifyingProductsData
import com.taltelin.mobile.coupon.list.model.QualifyingProductSupport
import com.taltelin.mobile.coupon.list.model.QualifyingProductType
import com.taltelin.mobile.coupon.reformation.db.PendingCoupon
import com.taltelin.mobile.couponsreformation.interactor.CouponUpcInteractor
import com.taltelin.mobile.couponsreformation.repository.CouponRepository
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.digitalcoupons.domain.BaseCoupon
import com.taltelin.mobile.digitalcoupons.domain.Coupon
import com.taltelin.mobile.digitalcoupons.domain.CouponType
import com.taltelin.mobile.digitalcoupons.model.state.CouponList
import com.taltelin.mobile.digitalcoupons.model.state.StatefulCoupon
import com.taltelin.mobile.digitalcoupons.service.exceptions.AlreadyAddedException
import com.taltelin.mobile.digitalcoupons.util.toCoupon
import com.taltelin.mobile.http.error.NetworkFailureException
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.onboarding.features.push.PushNotificationsOnboardingHelper
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.shoppinglist.interactor.ShoppingListInteractor
import com.taltelin.mobile.toggle.Toggle
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.util.app.ApplicationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Base view model for coupon lists.
 */
@OptIn(ExperimentalCoroutinesApi::class)
abstract class AbstractCouponListViewModel<
    PageScope : AnalyticsScopeWithCoupons>() : AbstractCouponViewModel<PageScope>() {

    /**
     * Holds at most one coupon's qualifying products at a time; applyState matches it by coupon
     * id.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal var openQualifyingProductsData: OpenQualifyingProductsData? = null

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal open val isPickupAndDeliveryToggleEnabled = false

    var promotionCategoryName: String? = null

    /**
     * Reported in the coupons-section analytics.
     */
    internal var spanCount: Int = 1

    // Coupon Id to CouponError mapping for Errors
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal val couponErrors: MutableMap<String, CouponError> = mutableMapOf()

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalyticsInterceptor

    /**
     * Null when the page scope lacks this capability; callers then record a skipped-analytics
     * note.
     */
    private val filterItemsScope get() = scope as? AnalyticsScopeWithFilterItems
    private val productsScope get() = scope as? AnalyticsScopeWithProducts

    /**
     * section is set only for the coupons section. An existing searchData is kept; otherwise it is
     * built from queryText, which is null when the query is blank.
     */
    override val analytics: CouponAnalytics
        get() = super.analytics.copy(
            section = if (super.analytics.isFromCouponsSection) CouponAnalyticsSection(
                isPickupAndDeliveryToggleEnabled,
                spanCount
            ) else null,
            searchData = super.analytics.searchData ?: queryText?.let(::CouponAnalyticsSearch)
        )

    /**
     * The [CouponUpdateObserver] instance.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal abstract val couponUpdateObserver: CouponUpdateObserver

    /**
     * The [CouponPreferences] instance.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal abstract val couponPreferences: CouponPreferences

    /**
     * The [CustomerProfileRepository] instance.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal abstract val customerProfileRepository: CustomerProfileRepository

    /**
     * The [UserModalityManager] instance.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal abstract val userModalityManager: UserModalityManager

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal abstract val couponUpcInteractor: CouponUpcInteractor

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal abstract val productCarouselInteractor: ProductCarouselInteractor

    /**
     * The [ShoppingListInteractor] instance.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal abstract val shoppingListInteractor: ShoppingListInteractor

    /**
     * The application [Context].
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal abstract val applicationContext: Context

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal abstract val couponQualifyingProductInteractor: CouponQualifyingProductInteractor

    /**
     * The [CouponRepository] instance.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal abstract val couponRepository: CouponRepository

    /**
     * The [CouponNavigationInteractor] instance.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal abstract val couponNavigationInteractor: CouponNavigationInteractor

    /**
     * Builds the flow of coupons for the given query.
     * @param queryText The search query to use to filter the list.
     * @param pendingCoupons All the current coupons that are pending processing.
     * @return The [Flow] of [CouponList]s.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal abstract fun getCoupons(
        queryText: String?,
        pendingCoupons: Map<String, PendingCoupon>
    ): Flow<CouponList>

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    abstract val taltelinBanner: TaltelinBanner

    abstract val toggles: Toggles

    /**
     * The trigger of coupon load operations.
     */
    private val updateTrigger = BroadcastChannel<Unit>(1)

    /**
     * The trigger of coupon load operations as a [Flow].
     */
    private val updateTriggerFlow = updateTrigger.asFlow().onStart { emit(Unit) }

    /**
     * The channel of navigation events to send out.
     */
    private val navigationEventChannel =
        BroadcastChannel<Pair<CouponNavigationDestination, (Fragment, Activity?, Context?) -> Unit>>(1)

    /**
     * A [BroadcastChannel] used to provide emissions on a Flow which are intended to be used for
     * accessibility announcements.
     */
    private val accessibilityAnnouncementChannel = BroadcastChannel<String>(1)

    /**
     * The [Flow] of navigation events to send out.
     */
    val navigationEventFlow: Flow<Pair<CouponNavigationDestination, (Fragment, Activity?, Context?) -> Unit>>
        get() = navigationEventChannel.openSubscription().consumeAsFlow()

    /**
     * The [Flow] of accessibility announcements.
     */
    val accessibilityAnnouncementFlow: Flow<String>
        get() = accessibilityAnnouncementChannel.openSubscription().consumeAsFlow()

    /**
     * The search query text.
     */
    private val queryTextChannel = ConflatedBroadcastChannel<String?>(null)

    /**
     * The search query text as a [Flow].
     */
    private val queryTextFlow: Flow<String?>
        get() = queryTextChannel.openSubscription().consumeAsFlow().onStart { emit(queryText) }

    /**
     * The search query text.
     */
    val queryText: String?
        get() = queryTextChannel.valueOrNull?.takeIf(String::isNotBlank)

    /**
     * True if the filter items analytics have fired.
     */
    var filterItemsEventFired: Boolean
        get() = filterItemsEventUpdateChannel.value
        set(value) {
            // A conflated channel keeps only the latest value, so offer does not wait for
            // collectors.
            filterItemsEventUpdateChannel.trySend(value)
        }

    /**
     * Value used to indicate if the filter items event has
     * been updated.
     */
    private val filterItemsEventUpdateChannel = ConflatedBroadcastChannel(false)

    /**
     * The update status of filter items event as a [Flow]
     */
    val filterItemsEventUpdateFlow: Flow<Boolean> = filterItemsEventUpdateChannel
        .asFlow()
        .distinctUntilChanged()

    /**
     * The [Flow] of coupons to display.
     */
    val coupons: Flow<CouponList>
        get() = updateTriggerFlow
            .combine(couponUpdateObserver.updateFlow) { _, _ -> Unit }
            .combine(pendingCouponFlow) { _, pendingCoupons -> pendingCoupons }
            .combine(couponRepository.isProcessingFlow) { pendingCoupons, _ -> pendingCoupons }
            .combine(queryTextFlow) { pendingCoupons, queryText -> queryText to pendingCoupons }
            .flatMapLatest { (queryText, pendingCoupons) -> getCoupons(queryText, pendingCoupons) }
            .onStart {
                // The refresh runs before Loading is emitted, so Loading appears only after
                // refreshCoupons returns. A failed refresh is swallowed here and the combined
                // sources still drive the list. combine waits for each source's first value;
                // updateTriggerFlow gets one from its own onStart, and flatMapLatest cancels the
                // previous getCoupons when any input changes.
                runCatching { couponRepository.refreshCoupons() }
                emit(CouponList.Loading)
            }

    /**
     * A flow of the coupons that are still pending, keyed by coupon id.
     */
    private val pendingCouponFlow: Flow<Map<String, PendingCoupon>> by lazy {
        // Lazy so the abstract couponRepository is read only on first use, after the subclass has
        // set it up; during base-class construction it would not be ready yet. The list is keyed
        // by couponId, so a duplicate id keeps only the last entry.
        couponRepository.pendingCouponFlow.map { pendingCoupons ->
            pendingCoupons.associateBy { it.couponId }
        }
    }

    /**
     * True if we can attempt to apply promotion filtering on the resulting Coupons list.
     * Defaulted to true. Only specify false if deriving functionality does not support promotion filtering
     */
    open val applyPromotionFiltering = true

    /**
     * The modality type of the active modality, or the default one.
     */
    protected val activeModalityType: ModalityType
        get() = userModalityManager.activeModality?.modalityType ?: ModalityType.defaultModalityType

    /**
     * How qualifying products are supported for the active modality.
     */
    open val qualifyingProductSupport: QualifyingProductSupport
        get() = QualifyingProductSupport.Supported(
            activeModalityType,
            null,
            null,
            QualifyingProductType.CAROUSEL
        )

    /**
     * Refreshes the coupons and schedules the daily cache refresh when it is enabled.
     */
    open fun refresh(position: Int? = null, forceLoadingState: Boolean = false) = viewModelScope.launch {
        // Failures are swallowed. The daily cache refresh is scheduled only after refreshCoupons
        // returns without throwing and the toggle is on.
        runCatching {
            couponRepository.refreshCoupons(true)
            if (toggles.get(Toggle.CouponsDailyCacheRefresh).isEnabled) {
                CouponDailyCacheWorker.scheduleRefresh(applicationContext, couponRepository)
            }
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal suspend fun updateCoupons() {
        // The broadcast channel drops values sent while nothing is collecting coupons; the first
        // load comes from the onStart emission on updateTriggerFlow, not from here.
        updateTrigger.send(Unit)
    }

    /**
     * Sets the search query.
     * @param query The query to filter on.
     * @param displayNoResults True when the customer submitted the search, so the (possibly
     * empty) results count as filtered and the filter event fires.
     * @param overridePausedState True when the query arrives while the list is not shown (a
     * paused screen); the filter event then counts as already fired, so the list does not report
     * a search the customer made elsewhere.
     */
    suspend fun setQueryText(query: String?, displayNoResults: Boolean = false, overridePausedState: Boolean = false) {
        // Sent before fireFilterEvent so queryText already holds the new value when it is checked.
        queryTextChannel.send(query)
        // A new query lets the filter event fire again, unless the list is paused.
        filterItemsEventFired = overridePausedState
        if (displayNoResults) {
            fireFilterEvent()
        }
    }

    /**
     * The name of the promotion category the list is for (see [promotionCategoryName]).
     */
    @JvmName("updatePromotionCategoryName")
    fun setPromotionCategoryName(categoryName: String?) {
        promotionCategoryName = categoryName
    }

    /**
     * The number of coupon columns the screen shows, reported in the coupons-section analytics.
     */
    fun setSpanCount(spanCount: Int) {
        this.spanCount = spanCount
    }

    /**
     * Runs only when the application context provides a Taltelin context.
     */
    private fun conditionallyDisplayPushOnboarding() {
        (applicationContext as? TaltelinContextProvider)?.taltelinContext?.also { context ->
            if (PushNotificationsOnboardingHelper.shouldShowPushOnboarding(context)) {
                requestNavigation(CouponNavigationDestination.PushOnboarding)
            }
        }
    }

    /**
     * Announces for accessibility.
     * @param message The message to announce.
     */
    private fun makeAccessibilityAnnouncement(message: String) = accessibilityAnnouncementChannel.trySend(message)

    /**
     * Adds a coupon from the API, removes a coupon from the API, or displays the sign in prompt,
     * depending on the state of the clipped status of the coupon.
     * @param coupon The coupon to be added, removed, or left alone.
     * @param state The state of the coupon.
     */
    fun couponActionClicked(
        coupon: BaseCoupon,
        state: CouponState,
        position: Position,
        anchorView: View? = null
    ) = viewModelScope.launch {
        // SignedOut and NoCard are matched by equality, the other states by type. Pending, Adding,
        // Removing, Redeemed and None do nothing. join makes this job finish only after the add or
        // remove has finished.
        if (state == CouponState.SignedOut) {
            requestNavigation(CouponNavigationDestination.SignIn, position)
        } else if (state is CouponState.Removed) {
            addCouponToCard(coupon, position, anchorView).join()
        } else if (state is CouponState.Added) {
            removeCouponFromCard(coupon, position, anchorView).join()
        } else if (state is CouponState.Special) {
            requestNavigation(
                CouponNavigationDestination.SpecialCouponDialog(coupon.type == CouponType.CASH_BACK),
                position
            )
        } else if (state == CouponState.NoCard) {
            requestNavigation(CouponNavigationDestination.RegisterCard, position)
        }
    }

    /**
     * Adds a coupon to the card and fires the load analytics.
     * @param coupon The coupon to add.
     * @param position The position of the coupon.
     * @param anchorView The view to anchor an error message to.
     */
    fun addCouponToCard(coupon: BaseCoupon, position: Position, anchorView: View?) = viewModelScope.launch {
        // Fired first so the filter analytics are recorded before the load analytics.
        fireFilterEvent()
        try {
            // Cleared before the retry so an earlier failure message is not shown while the new
            // attempt runs.
            couponErrors.remove(coupon.id)
            couponRepository.addCouponToCard(coupon.toCoupon())

            val pageScope = scope as AnalyticsScopeWithCoupons
            // The scenario depends on both the coupon type and what the page scope supports. A
            // mismatch records a skipped-analytics note instead.
            val scenario = when {
                coupon.type == CouponType.STANDARD && pageScope is AnalyticsScopeWithLoadCoupon ->
                    LoadCouponDomainScenario(pageScope, coupon, analytics, position, activeModalityType)
                coupon.type == CouponType.CASH_BACK && pageScope is AnalyticsScopeWithLoadCashBackDeal ->
                    LoadCashBackDealDomainScenario(pageScope, coupon, analytics, position)
                else -> null
            }
            scenario?.let { telemeter.record(it) } ?: recordAnalyticsSkipped(
                telemeter,
                "load-coupon/load-cash-back-deal"
            )

            // Logged to Firebase in addition to the telemeter scenario above.
            firebaseAnalytics.logEvent(
                CouponAddToCardScenario(),
                applicationContext
            )
            requestNavigation(CouponNavigationDestination.CouponAdded(coupon))
            // Checked after the added confirmation has been requested.
            conditionallyDisplayPushOnboarding()
        } catch (e: ApplicationException) {
            // A network failure is shown as pending. The check at the end then skips error
            // analytics and the couponErrors entry, so the row is not marked as failed.
            val networkError = e is NetworkFailureException
            val errorMessage = when {
                networkError -> {
                    when (coupon.type) {
                        CouponType.STANDARD -> applicationContext.getString(R.string.coupon_pending_message)
                        CouponType.CASH_BACK -> applicationContext.getString(R.string.coupon_cash_back_pending_message)
                    }
                }
                // Already-added failures get their own message and are recorded in couponErrors.
                e is AlreadyAddedException -> {
                    when (coupon.type) {
                        CouponType.STANDARD -> applicationContext.getString(R.string.coupon_already_clipped)
                        CouponType.CASH_BACK -> applicationContext.getString(R.string.coupon_cash_back_already_loaded)
                    }
                }
                else -> {
                    when (coupon.type) {
                        CouponType.STANDARD -> applicationContext.getString(R.string.coupon_didnt_clip_try_again)
                        CouponType.CASH_BACK -> applicationContext.getString(R.string.coupon_cash_back_load_failed)
                    }
                }
            }
            if (!networkError) {
                fireCustomerFacingErrorAnalytics(errorMessage, e.endpoint, e.httpStatus)
                // Stored under the coupon id so applyState can show the message on that row.
                couponErrors[coupon.id] = CouponError(false, e is AlreadyAddedException, errorMessage, e)
            }
            requestNavigation(
                CouponNavigationDestination.CouponAddRemoveError(errorMessage, anchorView),
                position
            )
            // Re-runs the list so applyState picks up the new couponErrors entry.
            updateCoupons()
        }
    }

    /**
     * Removes a coupon from the card.
     * @param coupon The coupon to remove.
     * @param position The position of the coupon.
     * @param anchorView The view to anchor an error message to.
     */
    fun removeCouponFromCard(coupon: BaseCoupon, position: Position, anchorView: View? = null) =
        viewModelScope.launch {
            fireFilterEvent()
            try {
                couponErrors.remove(coupon.id)
                couponRepository.removeCouponFromCard(coupon.toCoupon())
            } catch (e: ApplicationException) {
                val errorMessage = e.message.orEmpty()
                fireCustomerFacingErrorAnalytics(errorMessage, e.endpoint, e.httpStatus)
                couponErrors[coupon.id] = CouponError(true, false, errorMessage, e)
                requestNavigation(
                    CouponNavigationDestination.CouponAddRemoveError(errorMessage, anchorView),
                    position
                )
                // Only the failure path re-triggers the list here, to show the stored error.
                updateCoupons()
            }
        }

    /**
     * Loads the qualifying products of a coupon and stores them as the open qualifying products.
     * @param couponType The type of the coupon.
     * @param couponId The id of the coupon.
     * @param taltelinCouponNumber The coupon number used to look up the products.
     * @param qualifyingProductUpcs The UPCs of the products to load.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal suspend fun loadQualifyingProducts(
        couponType: CouponType,
        couponId: String,
        taltelinCouponNumber: String,
        qualifyingProductUpcs: List<String>?
    ) {
        // Resolved up front because both the signed-out path and the result path need it.
        val noProductsMessage = when (couponType) {
            CouponType.STANDARD -> R.string.coupon_details_no_cfic_items
            CouponType.CASH_BACK -> R.string.coupon_cash_back_no_qualifying_products
        }
        // The modality is used only when the user is signed in. Otherwise no lookup is made and an
        // empty Expanded state carrying the no-products message is shown.
        val modality = userModalityManager.activeModality?.takeIf {
            userManagerComponent.isAuthenticated
        }

        val qualifyingProductsState = if (modality != null) {
            val result = couponUpcInteractor.execute(
                modality.divisionNumber,
                modality.storeNumber,
                taltelinCouponNumber,
                BasketType.FULFILLABLE,
                qualifyingProductUpcs
            )

            val products = result.products
            // limit caps how many products are shown, not how many are requested. For example, a
            // limit of 10 with 25 products returned shows the first 10.
            val limit = (qualifyingProductSupport as? QualifyingProductSupport.Supported)?.limit
            // The error state is used only when nothing came back. A partial result that also
            // reports an error is still shown as Expanded.
            if (products.isEmpty() && result.hasError) {
                // Announce the error
                val errorMessageResId = R.string.items_didnt_load_try_again
                val errorMessage = applicationContext.getString(errorMessageResId)
                makeAccessibilityAnnouncement(errorMessage)
                // Signal Analytics
                fireCustomerFacingErrorAnalytics(errorMessage)
                // Store Error in Map
                couponErrors[couponId] = CouponError(isPositive = false, displayMessage = errorMessage)
                // The error message is also announced and stored in couponErrors.
                QualifyingProductsState.Error(errorMessage)
            } else {
                QualifyingProductsState.Expanded(
                    limit?.let { products.take(it) } ?: products,
                    noProductsMessage
                )
            }
        } else {
            QualifyingProductsState.Expanded(emptyList(), noProductsMessage)
        }

        openQualifyingProductsData = OpenQualifyingProductsData(
            couponType,
            couponId,
            taltelinCouponNumber,
            qualifyingProductUpcs,
            qualifyingProductsState
        )
        // trigger update
        updateCoupons()
    }

    /**
     * Reload the list of coupons.
     */
    fun reInitialize() =
        viewModelScope.launch {
            // A coupon whose products are still Loading is not reloaded; the list is only
            // re-triggered. apply returns a non-null receiver, so the elvis runs only when nothing
            // is open or it is still loading. loadQualifyingProducts triggers its own update.
            openQualifyingProductsData?.takeIf { it.qualifyingProductsState !is QualifyingProductsState.Loading }?.apply {
                loadQualifyingProducts(couponType, couponId, taltelinCouponNumber, qualifyingProductUpcs)
            } ?: updateCoupons()
        }

    /**
     * Performs the action to take when the user expands or collapses a coupon in the list.
     * @param coupon The coupon to expand or collapse.
     * @param qualifyingProductsState The current products state of the coupon.
     */
    fun qualifyingProductExpandCollapse(
        coupon: BaseCoupon,
        qualifyingProductsState: QualifyingProductsState,
        position: Position
    ) = viewModelScope.launch {
        // Only a Closed coupon of type Coupon expands. Any other state, or a BaseCoupon that is
        // not a Coupon, collapses.
        if (qualifyingProductsState is QualifyingProductsState.Closed && coupon is Coupon) {
            showQualifyingProducts(coupon, position).join()
        } else {
            hideQualifyingProducts(coupon, position).join()
        }
    }

    /**
     * Expands the qualifying products.
     * @param coupon The coupon whose qualifying products to show
     * @param position The ViewModel's understanding of the shopper's current position.
     * @return The request [Job].
     */
    fun showQualifyingProducts(coupon: Coupon, position: Position) = viewModelScope.launch {
        fireFilterEvent()
        // Recorded before the products start loading.
        telemeter.record(StartNavigateDomainScenario(scope, CouponAnalyticsAction.ExpandShopAllItems, position))
        showQualifyingProducts(coupon).join()
    }

    fun showQualifyingProducts(coupon: Coupon) = viewModelScope.launch {
        // Loading is stored and published before the request so the row shows progress, and so
        // reInitialize does not start a second load meanwhile.
        openQualifyingProductsData = OpenQualifyingProductsData(
            coupon.type,
            coupon.id,
            coupon.taltelinId,
            coupon.upcs,
            QualifyingProductsState.Loading
        )
        // trigger update
        updateCoupons()

        // requestQuantity caps the UPCs sent in the lookup. For example, 20 with 50 UPCs sends the
        // first 20. A null value sends all of them, and null UPCs stay null.
        val limit = (qualifyingProductSupport as? QualifyingProductSupport.Supported)?.requestQuantity
        val upcsToRequest = if (limit == null) coupon.upcs else coupon.upcs?.take(limit)

        loadQualifyingProducts(coupon.type, coupon.id, coupon.taltelinId, upcsToRequest)
    }

    /**
     * Collapses the qualifying products.
     * @param coupon The coupon that contains the clicked qualifying product
     * @return The request [Job].
     */
    fun hideQualifyingProducts(coupon: BaseCoupon, position: Position) = viewModelScope.launch {
        // Only the currently open coupon is cleared; collapsing any other coupon leaves it open.
        // The list is still re-triggered.
        if (openQualifyingProductsData?.couponId == coupon.id) {
            openQualifyingProductsData = null
        }
        // trigger update
        updateCoupons()
    }

    /**
     * Handles the add-to-Cart button click on a qualifying product.
     * @param coupon The coupon that contains the clicked qualifying product
     * @param couponPosition The clicked coupon's position
     * @param product the product to add to the cart
     * @param productPosition The product's position
     * @param itemAction The desired action
     */
    fun handleQualifyingProductAction(
        coupon: BaseCoupon,
        couponPosition: Position,
        product: CartProduct,
        productPosition: Position,
        itemAction: ItemAction,
        quantity: Int
    ) = viewModelScope.launch {
        // Despite its name, limit holds the display type. The carousel path hands the product to
        // the carousel interactor with a zero-based product position.
        val limit = (qualifyingProductSupport as? QualifyingProductSupport.Supported)?.type
        if (limit == QualifyingProductType.CAROUSEL) {
            productCarouselInteractor.updateProductData(
                product,
                productPosition.zeroBasedPosition,
                itemAction,
                quantity,
                getQualifyingProductScope(coupon, couponPosition)
            )
        } else {
            fireFilterEvent()
            // Without a products-capable scope, no cart action is taken and a skipped note is
            // recorded.
            val action = productsScope?.let {
                couponQualifyingProductInteractor.handleQualifyingProductAction(
                    it,
                    analytics,
                    coupon,
                    couponPosition,
                    product,
                    productPosition,
                    itemAction,
                    quantity
                )
            } ?: CouponQualifyingProductInteractor.QualifyingProductHandledAction.NoAction.also {
                recordAnalyticsSkipped(telemeter, "handle qualifying product action")
            }
            // Nothing to do if the cart wasn't updated.
            action == CouponQualifyingProductInteractor.QualifyingProductHandledAction.NoAction
        }
    }

    private fun getQualifyingProductScope(
        coupon: BaseCoupon,
        couponPosition: Position
    ): ProductCarouselPageScope.CouponQualifyingProductItemsScope {
        // The coupon position is one-based here, while the product position passed to
        // updateProductData is zero-based.
        return ProductCarouselPageScope.CouponQualifyingProductItemsScope(
            analytics,
            coupon,
            couponPosition.oneBasedPosition,
            productCarouselInteractor.getBasketIdFulfillable(),
            (scope as AnalyticsScopeWithCoupons).pageName,
            activeModalityType
        )
    }

    /**
     * Checks the condition for creating list.
     */
    fun shouldListBeCreated(action: ItemAction) = shoppingListInteractor.shouldCreateNewList() &&
        action === ItemAction.LIST_INCREMENT

    /**
     * Sends a [Pair] consisting of the desired [CouponNavigationDestination] and the
     * launcher that can launch the described fragment.
     */
    fun requestNavigation(destination: CouponNavigationDestination, position: Position? = null) =
        viewModelScope.launch {
            // Leaving for a detail page counts as acting on the filtered results.
            if (destination is CouponNavigationDestination.CouponDetailPage ||
                destination is CouponNavigationDestination.ProductDetailPage
            ) {
                fireFilterEvent()
            }
            val launcher = couponNavigationInteractor
                .buildLauncherAndFireAnalytics(
                    viewModelScope,
                    destination,
                    scope as AnalyticsScopeWithCoupons,
                    analytics,
                    activeModalityType,
                    position
                )
            // navigationEventFlow opens a new subscription on each access, so a collector receives
            // only events sent after it subscribed. Events sent with no subscriber are dropped.
            navigationEventChannel.send(destination to launcher)
        }

    /**
     * Sends the analytics for reaching the maximum quantity in the coupon carousel.
     */
    fun sendMaxQuantityReachedAnalytics() {
        productCarouselInteractor.sendMaxQuantityReachedAnalytics(
            ComponentName.CouponCarousel,
            (scope as AnalyticsScopeWithCoupons).pageName
        )
    }

    /**
     * Publishes an event to that filter items analytics are to be fired.
     */
    internal fun fireFilterEvent() {
        val currentScope = filterItemsScope
        // Fires at most once per query and only for a non-blank one; setQueryText resets the flag.
        // The flag is set even when the scope lacks support, so the skipped note is also recorded
        // once.
        if (!filterItemsEventFired && queryText?.isNotBlank() == true) {
            filterItemsEventFired = true
            currentScope?.let {
                telemeter.record(FilterItemsDomainScenario(it, analytics))
            } ?: recordAnalyticsSkipped(telemeter, "filter-items")
        }
    }

    /**
     * Fires a customer facing error with the provided information.
     * @param errorDescription The error that occurred.
     * @param endpoint The endpoint that was accessed.
     * @param responseCode The response code from the endpoint.
     */
    internal fun fireCustomerFacingErrorAnalytics(
        errorDescription: String,
        endpoint: String? = null,
        responseCode: String? = null
    ) {
        // When the scope does not support this, nothing is recorded at all, unlike the other
        // analytics paths, which log a skipped note.
        val currentScope = scope as? AnalyticsScopeWithCustomerFacingServiceError
        currentScope?.let {
            telemeter.record(
                CustomerFacingServiceErrorDomainScenario(
                    it,
                    errorDescription,
                    endpoint,
                    responseCode
                )
            )
        }
    }

    /**
     * simpleName is null for anonymous classes, hence the fallback name.
     */
    private fun recordAnalyticsSkipped(telemeter: Telemeter, scenarioDescriptor: String) =
        telemeter.recordNamed(
            this::class.simpleName ?: "AbstractCouponListViewModel",
            "Skipped $scenarioDescriptor analytics because the provided analytics scope " +
                "doesn't support $scenarioDescriptor: $scope"
        )

    /**
     * Maps the receiving [Coupon]s to [StatefulCoupon]s.
     * @param pendingCoupons All the current coupons that are pending processing.
     * @param expansionInfo The expansion state of the coupons, by coupon id.
     * @return The corresponding [List] of [StatefulCoupon]s, whose order corresponds to the coupons.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal suspend fun List<Coupon>.applyState(
        pendingCoupons: Map<String, PendingCoupon>,
        expansionInfo: Map<String, CouponExpansionState> = emptyMap()
    ): List<StatefulCoupon> = withContext(Dispatchers.IO) {
        // Auth and card status are read once, so every coupon in one pass gets the same values.
        val authenticated = authenticated
        val hasCard = hasShopperCard()
        this@applyState.map { coupon ->
            val qualifyingProductState =
                openQualifyingProductsData?.takeIf {
                    it.couponId == coupon.id
                }?.qualifyingProductsState
                    ?: coupon.upcs?.takeIf { it.isNullOrEmpty() }?.let {
                        when (coupon.type) {
                            CouponType.STANDARD -> QualifyingProductsState.Closed.NoUpcs(
                                R.string.coupon_details_no_cfic_items
                            )

                            CouponType.CASH_BACK -> QualifyingProductsState.Closed.NoUpcs(
                                R.string.coupon_cash_back_no_qualifying_products
                            )
                        }
                    } ?: QualifyingProductsState.Closed.NotLoaded

            // Order matters: pending beats sign-in and card checks, an in-flight add or remove
            // beats the card status, and Redeemed is checked before the Special, Added and Removed
            // states. Special means added to the card but not removable.
            val stateEnum = when {
                pendingCoupons.isPending(coupon) -> when (coupon.type) {
                    CouponType.STANDARD -> CouponState.Pending.Standard
                    CouponType.CASH_BACK -> CouponState.Pending.CashBack
                }
                authenticated.not() -> CouponState.SignedOut
                hasCard.not() -> CouponState.NoCard
                coupon.isProcessing -> when {
                    coupon.isAddedToCard -> when (coupon.type) {
                        CouponType.STANDARD -> CouponState.Removing.Standard
                        CouponType.CASH_BACK -> CouponState.Removing.CashBack
                    }
                    else -> when (coupon.type) {
                        CouponType.STANDARD -> CouponState.Adding.Standard
                        CouponType.CASH_BACK -> CouponState.Adding.CashBack
                    }
                }
                coupon.couponStatus == REDEEMED -> CouponState.Redeemed
                coupon.isAddedToCard && coupon.isCanBeRemoved.not() &&
                    coupon.couponStatus != REDEEMED -> when (coupon.type) {
                    CouponType.STANDARD -> CouponState.Special.Standard
                    CouponType.CASH_BACK -> CouponState.Special.CashBack
                }
                coupon.isAddedToCard -> when (coupon.type) {
                    CouponType.STANDARD -> CouponState.Added.Standard
                    CouponType.CASH_BACK -> CouponState.Added.CashBack
                }
                coupon.isAddedToCard.not() -> when (coupon.type) {
                    CouponType.STANDARD -> CouponState.Removed.Standard
                    CouponType.CASH_BACK -> CouponState.Removed.CashBack
                }
                else -> CouponState.None
            }

            // A stored error is shown when it is not tied to a card state, when the card state
            // matches what the error recorded, when it has no exception, or when it is an
            // already-added failure. Otherwise it stays in the map but is hidden.
            val couponErrorToShow = couponErrors[coupon.id]?.takeIf {
                it.isLoadedToCard == null ||
                    it.isLoadedToCard == coupon.isAddedToCard ||
                    it.exception == null ||
                    it.exception is AlreadyAddedException
            }

            val defaultLegalText = when (coupon.type) {
                CouponType.STANDARD ->
                    applicationContext.getString((R.string.coupon_default_legal_text))
                CouponType.CASH_BACK ->
                    applicationContext.getString((R.string.coupon_cash_back_default_legal_code))
            }
            // For example, a clipped standard coupon reads as the clipped text, a space, then the
            // title; a coupon not on the card reads as the title alone.
            val couponContentDescription = buildString {
                if (coupon.isAddedToCard) {
                    val loadedText = when (coupon.type) {
                        CouponType.STANDARD -> applicationContext.getString(R.string.coupon_clipped)
                        CouponType.CASH_BACK -> applicationContext.getString(R.string.coupon_cash_back_loaded_ada)
                    }
                    append(loadedText).append(" ")
                }
                append(coupon.title)
            }

            StatefulCoupon(
                coupon,
                qualifyingProductState,
                stateEnum,
                couponRepository.isProcessing(),
                couponContentDescription,
                couponErrorToShow?.displayMessage,
                couponErrorToShow?.isPositive == true,
                expansionInfo[coupon.id],
                defaultLegalText
            )
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal suspend fun List<Coupon>.mapState(
        pendingCoupons: Map<String, PendingCoupon>,
        queryText: String?,
        filtersApplied: Boolean = false,
        expansionInfo: Map<String, CouponExpansionState> = emptyMap()
    ): CouponList = applyState(pendingCoupons, expansionInfo)
        .let<List<StatefulCoupon>, CouponList> {
            // Error is shown only for an empty, unfiltered, unsearched list after a failed
            // refresh. An empty search or filter result stays Content.
            if (it.isEmpty() && !filtersApplied && queryText.isNullOrBlank() &&
                couponPreferences.lastCouponRefreshFailed
            ) {
                CouponList.Error(couponRepository.isProcessing())
            } else {
                CouponList.Content(it, filtersApplied, queryText)
            }
        }

    /**
     * The profile lookup runs off the main thread.
     */
    protected suspend fun hasShopperCard(): Boolean = withContext(Dispatchers.IO) {
        // A missing profile counts as having no card, which yields NoCard for signed-in users.
        customerProfileRepository.activeProfile?.authenticatedWithShopperCard ?: false
    }

    /**
     * Pending means the id is present in the map, whatever the stored value holds.
     */
    private fun Map<String, PendingCoupon>.isPending(coupon: Coupon): Boolean =
        get(coupon.id) != null

    companion object {
        /**
         * Compared to couponStatus with exact, case-sensitive equality.
         */
        private const val REDEEMED = "Redeemed"
    }
}
