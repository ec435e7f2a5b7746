package com.taltelin.mobile.checkout.ui.itemwarningsandreview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.checkout.domain.ClickListCheckout
import com.taltelin.mobile.checkout.utils.EBTUtil
import com.taltelin.mobile.checkout.utils.QuoteItemHelper
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.modality.ModalityType
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The ViewModel returns the item warning and review data for the UI to interact with
 */
class ItemWarningAndReviewViewModel @Inject constructor(
    private val clickListCheckout: ClickListCheckout,
    private val cartHelper: CartHelper,
    private val banner: TaltelinBanner,
    private val ebtUtil: EBTUtil,
    private val quoteItemHelper: QuoteItemHelper
) : ViewModel() {
    private val mutableStateLiveData: MutableLiveData<STATE> = MutableLiveData()

    enum class STATE {
        LOADING, ITEMS_RETRIEVED, ERROR
    }

    internal val stateLiveData: LiveData<STATE>
        get() {
            return mutableStateLiveData
        }
    private var mutableItemWarningAndReviewWrapper:
            MutableLiveData<ItemWarningAndReviewWrapper> =
        MutableLiveData()

    internal val itemWarningAndReviewWrapper: LiveData<ItemWarningAndReviewWrapper>
        get() {
            return mutableItemWarningAndReviewWrapper
        }

    /**
     * To start the retrieval of the warnings data, make call to [start]
     *
     * It retrieves the cart items for the checkout
     * modality and then posts either loading, item retrieved, or error as the state
     *
     * Then posts the gathered information about the items to
     * [mutableItemWarningAndReviewWrapper]
     */
    fun start() {
        // Each call launches a separate coroutine, so overlapping calls can post out of order and
        // the last to finish wins.
        viewModelScope.launch {
            mutableStateLiveData.postValue(STATE.LOADING)

            val displayCartItemList = if (clickListCheckout.modalityType == ModalityType.SHIP) {
                // Ship orders merge the items of every shipping option into one list rather than
                // using a single selected option.
                val shoppingOptions =
                    clickListCheckout.shippingOptions.map { it.items }
                quoteItemHelper.getIncludedResolvedMultiQuoteCartItems(
                    quoteItemLists = shoppingOptions,
                    modality = clickListCheckout.checkoutModality,
                    modalityType = clickListCheckout.modalityType
                )
            } else {
                val selectedOption = clickListCheckout.selectedEnrichedQuoteOption
                // PICKUP or DELIVERY with no selected quote option, and any other non-ship
                // modality, falls back to the fulfillable cart basket.
                if ((
                        clickListCheckout.modalityType == ModalityType.PICKUP ||
                            clickListCheckout.modalityType == ModalityType.DELIVERY
                        ) &&
                    selectedOption != null
                ) {
                    quoteItemHelper.getIncludedResolvedQuoteCartItems(
                        items = selectedOption.items,
                        modality = clickListCheckout.checkoutModality,
                        modalityType = clickListCheckout.modalityType
                    )
                } else {
                    cartHelper.getCartItemList(
                        modality = clickListCheckout.checkoutModality,
                        basketType = BasketType.FULFILLABLE,
                        modalityType = clickListCheckout.modalityType
                    )
                }
            }
            // An empty list is reported as ERROR and no wrapper is posted, so any wrapper from an
            // earlier start() stays in place.
            if (displayCartItemList.isEmpty()) {
                mutableStateLiveData.postValue(STATE.ERROR)
                return@launch
            }
            // This is evaluated once per start() and reused for every item, because it suspends.
            val ebtOnAndSelected = isEBTOnAndSelected()

            val itemWarningAndReviewCartItemWrapperList = arrayListOf<ItemWarningAndReviewCartItemWrapper>()

            // This is null when prop65Items is null, which leaves every item without a warning. If
            // two entries share a UPC, associate keeps the last one.
            val warningMap = clickListCheckout.prop65Items
                ?.associate { prop65Item -> prop65Item.upc to prop65Item.warning }

            for (cartItem in displayCartItemList) {
                itemWarningAndReviewCartItemWrapperList.add(
                    ItemWarningAndReviewCartItemWrapper(
                        cartItem,
                        warningMap?.get(cartItem.upc),
                        ebtOnAndSelected && cartItem.isEbtItem
                    )
                )
            }
            // The state is posted before the wrapper, so an observer reacting to ITEMS_RETRIEVED
            // runs before this run's wrapper is delivered and may still read the previous list.
            mutableStateLiveData.postValue(STATE.ITEMS_RETRIEVED)
            mutableItemWarningAndReviewWrapper.postValue(
                ItemWarningAndReviewWrapper(
                    itemWarningAndReviewCartItemWrapperList,
                    clickListCheckout.modalityType == ModalityType.SHIP,
                    banner.displayText
                )
            )
        }
    }

    /**
     * @return true if the EBT card is the selected payment card and EBT is eligible
     * for the checkout modality
     */
    private suspend fun isEBTOnAndSelected() =
        clickListCheckout.selectedCardId == "EBT_CARD_ID" &&
            ebtUtil.isEBTEligible(clickListCheckout.checkoutModality)

    /**
     * Each cart Item contained on this page is wrapped including the warnings and
     * [showEBTItem] properties. Read [showEBTItem] as if an item is EBT eligible and the user
     * previously selected EBT as their payment method
     */
    data class ItemWarningAndReviewCartItemWrapper(
        val cartItem: CartItem,
        val warning: String?,
        val showEBTItem: Boolean = false
    )

    /**
     * Wrapper for all the particular characteristics the UI is expecting
     */
    data class ItemWarningAndReviewWrapper(
        val products: List<ItemWarningAndReviewCartItemWrapper>,
        val isShipOrder: Boolean,
        val bannerName: String
    )
}
