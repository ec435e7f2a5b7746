package com.taltelin.mobile.checkout.ui.schedule

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.taltelin.mobile.addressdomain.AddressContract
import com.taltelin.mobile.addressdomain.Location
import com.taltelin.mobile.checkout.createorder.CheckoutContactInfo
import com.taltelin.mobile.checkout.domain.SchedulingSlot
import com.taltelin.mobile.checkout.domain.ShipQuoteOptionWrapper
import com.taltelin.mobile.checkout.ui.schedule.pickupfee.QuoteFeeInfoSealed
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject
import javax.inject.Singleton

/**
 * What the customer has chosen so far on the scheduling step, shared by its screens (pickup,
 * delivery and ship quotes, contact info, fees): each screen sets its part and the scheduling view
 * model checks the whole [SchedulingObject] before checkout may go on. Also carries the address
 * eligibility, the fee shown for the chosen window and the quote errors.
 */
@Singleton
class SchedulingLiveData @Inject constructor() {

    /**
     * The scheduling choices; a field stays null until its screen sets it.
     */
    data class SchedulingObject(
        var schedulingSlot: SchedulingSlot? = null,
        var fees: Double? = null,
        var contactInformation: CheckoutContactInfo? = null,
        var alreadyOptIn: Boolean = false,
        var termsAndConditionChecked: Boolean? = null,
        var contactlessDelivery: Boolean? = null,
        var checkoutAddress: AddressContract? = null,
        var location: Location? = null,
        var shippingVendorOptions: MutableMap<String, ShipQuoteOptionWrapper> = linkedMapOf(),
        var orderSpecialInstructions: String? = null
    )

    /**
     * Where the delivery or ship address stands.
     */
    sealed class AddressState {
        object Loading : AddressState()

        object HasNoAddress : AddressState()

        /** The address could not be validated. */
        object AddressUnvalidated : AddressState()

        object Error : AddressState()

        /** Quotes for the address are being requested. */
        data class WaitForEligibility(val addressContract: AddressContract) : AddressState()

        data class AddressIneligible(val addressContract: AddressContract) : AddressState()

        /**
         * The address can be served, from [location] when known; [corrected] when the address
         * validation changed the address the customer entered.
         */
        data class AddressEligible(
            val addressContract: AddressContract,
            val location: Location? = null,
            val corrected: Boolean = false
        ) : AddressState()
    }

    /**
     * Failures of the quote requests.
     */
    sealed class SchedulingError {
        /** The quote service could not be reached; [isTaltelin] when the store itself failed. */
        data class QuotesCommunicationError(val isTaltelin: Boolean) : SchedulingError()

        /** No window can take these items ([upcs]). */
        data class QuoteGlobalFalloutError(val upcs: List<String>) : SchedulingError()

        /** The quotes should be requested again. */
        object Retry : SchedulingError()
    }

    private val schedulingObject = SchedulingObject()

    private val scheduleMutableLiveData = MutableLiveData<SchedulingObject>()
    val scheduleLiveData: LiveData<SchedulingObject>
        get() = scheduleMutableLiveData

    private val addressStateMutableLiveData = MutableLiveData<AddressState>()
    val addressStateLD: LiveData<AddressState>
        get() = addressStateMutableLiveData

    private val schedulingErrorMutableLiveData = SingleLiveEvent<SchedulingError>()
    val schedulingErrorLD: LiveData<SchedulingError>
        get() = schedulingErrorMutableLiveData

    private val isInstacartOrderMutableLiveData = MutableLiveData<Boolean>()
    /** Whether the chosen delivery is fulfilled by the partner. */
    val isInstacartOrderLD: LiveData<Boolean>
        get() = isInstacartOrderMutableLiveData

    private val deliveryInfoSetNotifierMutableLiveData = SingleLiveEvent<Boolean>()
    /** Emits when the delivery details changed, so the total is calculated again. */
    val deliveryInfoSetNotifierLD: LiveData<Boolean>
        get() = deliveryInfoSetNotifierMutableLiveData

    private val quoteFeeMutableLiveData = MutableLiveData<QuoteFeeInfoSealed>(QuoteFeeInfoSealed.EmptyState)
    val quoteFeeLiveData: LiveData<QuoteFeeInfoSealed>
        get() = quoteFeeMutableLiveData

    /** The chosen shipping option of each ship vendor, by vendor id. */
    val shippingVendorOptions: Map<String, ShipQuoteOptionWrapper>
        get() = schedulingObject.shippingVendorOptions

    private fun publish() {
        scheduleMutableLiveData.postValue(schedulingObject)
    }

    fun setSchedulingSlots(schedulingSlot: SchedulingSlot) {
        schedulingObject.schedulingSlot = schedulingSlot
        publish()
    }

    /**
     * The window choice failed; the slot and its fee no longer hold.
     */
    fun setTimeSlotsError() {
        schedulingObject.schedulingSlot = null
        schedulingObject.fees = null
        publish()
    }

    fun setFeesValue(fees: Double) {
        schedulingObject.fees = fees
        publish()
    }

    fun setQuoteFee(originalFee: Double, finalFee: Double) {
        quoteFeeMutableLiveData.postValue(QuoteFeeInfoSealed.QuoteFeeWrapper(originalFee, finalFee))
    }

    fun setQuoteFeeLoading() {
        quoteFeeMutableLiveData.postValue(QuoteFeeInfoSealed.LoadingState)
    }

    fun setQuoteFeeErrorState() {
        quoteFeeMutableLiveData.postValue(QuoteFeeInfoSealed.ErrorState)
    }

    fun setContactInfo(contactInfo: CheckoutContactInfo) {
        schedulingObject.contactInformation = contactInfo
        publish()
    }

    fun clearContactInfo() {
        schedulingObject.contactInformation = null
        publish()
    }

    fun setOptInIsChecked(checked: Boolean) {
        schedulingObject.contactInformation?.smsOptIn = checked
        publish()
    }

    fun setAlreadyOptIn(alreadyOptIn: Boolean) {
        schedulingObject.alreadyOptIn = alreadyOptIn
        publish()
    }

    fun setTermsAndConditionsCheck(checked: Boolean) {
        schedulingObject.termsAndConditionChecked = checked
        publish()
    }

    fun setTouchlessDeliveryCheck(checked: Boolean) {
        schedulingObject.contactlessDelivery = checked
        publish()
    }

    /**
     * Records where the address stands; an eligible address becomes the checkout address, any
     * other state clears it.
     */
    fun postAddressState(addressState: AddressState) {
        if (addressState is AddressState.AddressEligible) {
            schedulingObject.checkoutAddress = addressState.addressContract
            addressState.location?.let { schedulingObject.location = it }
        } else {
            schedulingObject.checkoutAddress = null
        }
        addressStateMutableLiveData.postValue(addressState)
        publish()
    }

    fun updateShippingVendorOption(vendorId: String, option: ShipQuoteOptionWrapper) {
        schedulingObject.shippingVendorOptions[vendorId] = option
        publish()
    }

    fun clearShippingVendorOptions() {
        schedulingObject.shippingVendorOptions.clear()
        publish()
    }

    /**
     * The shipping options could not be loaded; none stays chosen.
     */
    fun setShippingOptionError() {
        schedulingObject.shippingVendorOptions.clear()
        publish()
    }

    fun postInstacartOrder(isInstacartOrder: Boolean) {
        isInstacartOrderMutableLiveData.postValue(isInstacartOrder)
    }

    fun postSetDeliveryInfoNotifier() {
        deliveryInfoSetNotifierMutableLiveData.postValue(true)
    }

    fun postQuoteCommunicationError(isTaltelin: Boolean) {
        schedulingErrorMutableLiveData.postValue(SchedulingError.QuotesCommunicationError(isTaltelin))
    }

    fun postQuoteGlobalFalloutError(error: SchedulingError.QuoteGlobalFalloutError) {
        schedulingErrorMutableLiveData.postValue(error)
    }

    fun retryQuotes() {
        schedulingErrorMutableLiveData.postValue(SchedulingError.Retry)
    }
}
