package com.taltelin.mobile.newcart.ui.didyouforget

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.productmanager.ProductManager
import com.taltelin.mobile.productrecommendations.util.DidYouForgetItem
import com.taltelin.mobile.productrecommendations.util.DidYouForgetWrapper
import com.taltelin.mobile.productrecommendations.util.RecommendationsUtil
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * View model of the cart's "did you forget" card: products the shopper often buys that are not in
 * the cart of the active modality, which the shopper can add from the card.
 */
class DidYouForgetViewModel @Inject constructor(
    private val recommendationsUtil: RecommendationsUtil,
    private val userModalityManager: UserModalityManager,
    private val productManager: ProductManager,
    private val exceptionLogger: CrashlyticsLoggerDelegate
) : ViewModel() {

    /** What the card shows. */
    sealed class DidYouForgetState {
        object Loading : DidYouForgetState()
        data class Items(val items: List<DidYouForgetItem>) : DidYouForgetState()
        object Empty : DidYouForgetState()
        object Error : DidYouForgetState()
    }

    private val _state = MutableLiveData<DidYouForgetState>()
    val state: LiveData<DidYouForgetState> = _state

    private val _isExpanded = MutableLiveData(true)

    /** Whether the card's list is open; the shopper folds it with the header's button. */
    val isExpanded: LiveData<Boolean> = _isExpanded

    /**
     * Asks for the recommendations for the active modality. Without an active modality there is
     * no cart to complete, and the card stays empty.
     */
    fun load() {
        val modality = userModalityManager.activeModality
        if (modality == null) {
            _state.value = DidYouForgetState.Empty
            return
        }
        _state.value = DidYouForgetState.Loading
        viewModelScope.launch {
            _state.value = when (val result = recommendationsUtil.getDidYouForget(modality)) {
                is DidYouForgetWrapper.Items -> DidYouForgetState.Items(result.items.sortedBy { it.position ?: Int.MAX_VALUE })
                DidYouForgetWrapper.Empty -> DidYouForgetState.Empty
                is DidYouForgetWrapper.Error -> DidYouForgetState.Error
            }
        }
    }

    fun onExpandToggled() {
        _isExpanded.value = _isExpanded.value != true
    }

    /** The shopper stepped the quantity of a recommended product: it goes into the cart. */
    fun onItemAction(item: DidYouForgetItem, quantity: Int, itemAction: ItemAction) {
        val product = item.cartProduct
        productManager.adjustQuantityOnAction(quantity, itemAction, product)
        viewModelScope.launch {
            try {
                productManager.addProduct(
                    product = product,
                    itemAction = itemAction,
                    basketType = BasketType.FULFILLABLE,
                    modality = userModalityManager.activeModality
                )
            } catch (e: RuntimeException) {
                exceptionLogger.log(e)
            }
        }
    }
}
