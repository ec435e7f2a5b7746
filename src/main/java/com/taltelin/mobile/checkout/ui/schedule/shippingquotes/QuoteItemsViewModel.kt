package com.taltelin.mobile.checkout.ui.schedule.shippingquotes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.checkout.domain.ClickListCheckout
import com.taltelin.mobile.modality.ModalityType
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Loads the cart items a quote leaves out, for the sheet that lists them.
 */
class QuoteItemsViewModel @Inject constructor(
    private val clickListCheckout: ClickListCheckout,
    private val cartHelper: CartHelper
) : ViewModel() {

    /**
     * Loading of the items.
     */
    sealed class QuoteItemState {
        object Loading : QuoteItemState()

        data class Items(val items: List<CartItem>) : QuoteItemState()
    }

    /**
     * A cart item of the sheet; [quantityToBeExcluded] is how many of it the quote cannot take,
     * null when it takes none.
     */
    data class QuoteAdapterItem(
        val quantityToBeExcluded: Int?,
        val cartItem: CartItem
    )

    private val state = MutableLiveData<QuoteItemState>()
    val stateLiveData: LiveData<QuoteItemState>
        get() = state

    /**
     * Loads the cart items with [upcs] of the checkout's cart for [modalityType].
     */
    fun start(upcs: List<String>, modalityType: ModalityType) {
        state.value = QuoteItemState.Loading
        viewModelScope.launch {
            val items = cartHelper.getCartItemsByUpc(
                upcs,
                clickListCheckout.checkoutModality,
                BasketType.FULFILLABLE,
                modalityType
            )
            state.value = QuoteItemState.Items(items)
        }
    }
}
