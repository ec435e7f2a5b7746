package com.taltelin.mobile.newcart.ui.tabs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.newcart.CartAnalyticManager
import com.taltelin.mobile.newcart.CartState
import com.taltelin.mobile.toggle.Toggle
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.util.BootstrapNotifier
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate
import javax.inject.Inject

/**
 * View model of the cart's tab container: whether the shopper is signed in (a guest sees the
 * sign-in prompt instead of the tabs), one tab a fulfillment type with the number of items in it,
 * and the pull-to-refresh that syncs the cart with the service.
 */
class CartTabViewModel @Inject constructor(
    private val cartLiveData: CartLiveData,
    private val configurationComponent: ConfigurationComponent,
    private val userModalityManager: UserModalityManager,
    private val cartHelper: CartHelper,
    private val cartState: CartState,
    private val userManagerComponent: TaltelinUserManagerComponent,
    customerProfileRepository: CustomerProfileRepository,
    private val cartAnalyticManager: CartAnalyticManager,
    private val bootstrapNotifier: BootstrapNotifier,
    private val exceptionLogger: CrashlyticsLoggerDelegate
) : ViewModel(), BootstrapNotifier.BootstrapRefreshListener {

    /** A cart tab: its fulfillment type and how many units of items it holds. */
    data class CartTab(val modalityType: ModalityType, val itemCount: Int)

    private val _tabs = MediatorLiveData<List<CartTab>>()

    /** The tabs to show, in order; rebuilt when the cart's items or the bootstrap change. */
    val tabs: LiveData<List<CartTab>> = _tabs

    private val _isSignedIn = MediatorLiveData<Boolean>()

    /**
     * Whether the shopper is signed in. Checked again whenever the active customer profile changes,
     * which happens on sign-in and sign-out.
     */
    val isSignedIn: LiveData<Boolean> = _isSignedIn

    private val _isRefreshing = MutableLiveData(false)

    /** True from a pull-to-refresh until the cart's items are loaded again. */
    val isRefreshing: LiveData<Boolean> = _isRefreshing

    /** The fulfillment type whose tab is shown. */
    val selectedModalityType: LiveData<ModalityType> = cartState.selectedModalityType

    /** Whether the checkout alert banner is switched on for this app. */
    val isCheckoutAlertEnabled: Boolean
        get() = Toggles(configurationComponent)[Toggle.CheckoutAlert].enabled

    private val itemsObserver = Observer<List<CartItem>> { items ->
        _isRefreshing.value = false
        cartState.setSyncing(false)
        _tabs.value = buildTabs(items)
    }

    init {
        _isSignedIn.value = userManagerComponent.isAuthenticated
        _isSignedIn.addSource(customerProfileRepository.activeProfileLiveData()) {
            _isSignedIn.value = userManagerComponent.isAuthenticated
        }
        _tabs.addSource(cartLiveData, itemsObserver)
        bootstrapNotifier.addListener(this)
    }

    /** The shopper pulled to refresh: get the cart again from the service. */
    fun onRefresh() {
        _isRefreshing.value = true
        cartState.setSyncing(true)
        try {
            cartHelper.getCartBasket()
        } catch (e: RuntimeException) {
            // A failed request leaves the stored cart as it is; stop the spinner.
            exceptionLogger.log(e)
            _isRefreshing.value = false
            cartState.setSyncing(false)
        }
        cartLiveData.reload()
    }

    /**
     * The shopper pulled to refresh the tab of [modalityType]: reported as a new view of its page,
     * then the cart is got again.
     */
    fun onRefresh(modalityType: ModalityType) {
        cartAnalyticManager.sendCartPageViewed(modalityType)
        onRefresh()
    }

    /** The enabled fulfillment types may change with the bootstrap: rebuild the tabs. */
    override fun onBootstrapRefreshed(status: BootstrapNotifier.STATUS?) {
        if (status == BootstrapNotifier.STATUS.SUCCESS) {
            _tabs.postValue(buildTabs(cartLiveData.value.orEmpty()))
        }
    }

    private fun buildTabs(items: List<CartItem>): List<CartTab> =
        userModalityManager.getEnabledECommModalityTypes().map { type ->
            CartTab(
                type,
                items.filter { it.itemFulfillmentToModalityType() == type }.sumOf { it.getCartQuantity(type) }
            )
        }

    override fun onCleared() {
        bootstrapNotifier.removeListener(this)
        super.onCleared()
    }
}
