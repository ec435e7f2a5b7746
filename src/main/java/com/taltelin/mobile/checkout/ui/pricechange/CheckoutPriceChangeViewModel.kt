package com.taltelin.mobile.checkout.ui.pricechange

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.Content
import com.taltelin.mobile.Error
import com.taltelin.mobile.Lce
import com.taltelin.mobile.Loading
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.checkout.controller.CheckoutHost
import com.taltelin.mobile.checkout.controller.CheckoutStep
import com.taltelin.mobile.checkout.controller.CheckoutTotal
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The price change step of checkout: lists the cart items whose price changed while the order was
 * created, lets the customer remove them, and moves on when the customer continues.
 */
class CheckoutPriceChangeViewModel @Inject constructor(
    private val checkoutPriceChangeManager: CheckoutPriceChangeManager,
    private val checkoutHost: CheckoutHost
) : ViewModel() {

    /**
     * A cart item and how much its unit price changed (negative when it went down).
     */
    data class CheckoutPriceChangeItem(
        val cartItem: CartItem,
        val priceDelta: Double,
        val upc: String
    )

    private val priceChangeItemListLiveData = MutableLiveData<Lce<ArrayList<CheckoutPriceChangeItem>>>()
    val priceChangeItemListLD: LiveData<Lce<ArrayList<CheckoutPriceChangeItem>>>
        get() = priceChangeItemListLiveData

    private val priceChangeItems = ArrayList<CheckoutPriceChangeItem>()

    /** Whether the customer removed items, so the draft order no longer matches the cart. */
    private var itemsRemoved = false

    private val checkoutButtonObserver = Observer<CheckoutStep> { step ->
        if (step == CheckoutStep.PRICE_CHANGE) {
            onProceed(true)
        }
    }

    fun initViewModel() {
        checkoutHost.checkoutButtonClickedLD.observeForever(checkoutButtonObserver)
        checkoutHost.total = CheckoutTotal.HideTotal
        checkoutHost.enableCheckoutButton(false)
        priceChangeItemListLiveData.value = Loading
        viewModelScope.launch {
            try {
                val items = checkoutPriceChangeManager.getPriceChangeItemsList()
                priceChangeItems.clear()
                priceChangeItems.addAll(items)
                priceChangeItemListLiveData.value = Content(ArrayList(priceChangeItems))
                checkoutHost.enableCheckoutButton(true)
            } catch (e: Exception) {
                priceChangeItemListLiveData.value = Error(e)
            }
        }
    }

    /**
     * Removes the item from the cart.
     */
    fun removeCartItem(item: CheckoutPriceChangeItem, adapterPos: Int) {
        itemsRemoved = true
        if (adapterPos in priceChangeItems.indices && priceChangeItems[adapterPos] == item) {
            priceChangeItems.removeAt(adapterPos)
        } else {
            priceChangeItems.remove(item)
        }
        viewModelScope.launch {
            checkoutPriceChangeManager.removeCartItem(item.cartItem)
        }
    }

    /**
     * Leaves the step. With the changed items accepted as they are, checkout goes on to placing
     * the order; when the list could not be shown, or items were removed, the order is reviewed
     * again so it matches the cart.
     */
    fun onProceed(accepted: Boolean) {
        checkoutHost.moveToStep(
            if (accepted && !itemsRemoved) CheckoutStep.PLACE_ORDER else CheckoutStep.CART_REVIEW
        )
    }

    override fun onCleared() {
        super.onCleared()
        checkoutHost.checkoutButtonClickedLD.removeObserver(checkoutButtonObserver)
    }
}
