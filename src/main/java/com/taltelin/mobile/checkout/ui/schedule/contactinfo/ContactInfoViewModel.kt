/*
 * Fills the contact form from saved or default contact info, writes the entered contact details
 * into the shared scheduling state, and decides how the SMS opt-in area is shown.
 * checkToShowSmsOptIn first posts LOADING, then either posts SHIPPING_ORDER for ship orders or
 * launches a lookup with the communications service. That lookup ends in SHOW_CHECKBOX or
 * SHOW_ALREADY_OPT_IN and records the matching already-opted-in flag in schedulingLiveData. The
 * form reads contactInfoLiveData, smsOptInStatusLiveData and smsOptInInfoLiveData, while every
 * write to the checkout goes through schedulingLiveData.
 */
package com.taltelin.mobile.checkout.ui.schedule.contactinfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.taltelin.mobile.checkout.createorder.CheckoutContactInfo
import com.taltelin.mobile.checkout.domain.ClickListCheckout
import com.taltelin.mobile.checkout.domain.ContactInformation
import com.taltelin.mobile.checkout.ui.schedule.SchedulingLiveData
import com.taltelin.mobile.checkout.utils.CheckoutPreferences
import com.taltelin.mobile.communications.domain.OptInStatusRequest
import com.taltelin.mobile.communications.domain.TriggerType
import com.taltelin.mobile.communications.service.MobileCommunicationsService
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.viewmodel.SingleLiveEvent

import javax.inject.Inject

import kotlinx.coroutines.launch

class ContactInfoViewModel @Inject constructor(
    private val taltelinContext: TaltelinContext,
    private val schedulingLiveData: SchedulingLiveData,
    private val checkoutPreferences: CheckoutPreferences,
    private val clickListCheckout: ClickListCheckout,
    private val mobileCommunicationsService: MobileCommunicationsService
) : ViewModel() {

    /**
     * Filled only by setContactInformationFields; views see it through the read-only
     * contactInfoLiveData below.
     */
    private val contactInfoLD: SingleLiveEvent<ContactInformation> = SingleLiveEvent()
    internal val contactInfoLiveData: LiveData<ContactInformation>
        get() = contactInfoLD

    /**
     * Holds the latest opt-in status. Every write uses postValue, so LOADING followed quickly by a
     * final status may reach an observer as only the final value.
     */
    private val smsOptInStatusLD = MutableLiveData<STATUS>()
    internal val smsOptInStatusLiveData: LiveData<STATUS> get() = smsOptInStatusLD

    /**
     * Gets a value only when the service reports the customer as already opted in, and then
     * carries the phone number from that response.
     */
    private val smsOptInInfoLD = SingleLiveEvent<String?>()
    internal val smsOptInInfoLiveData: LiveData<String?> get() = smsOptInInfoLD

    fun setContactInfo(
        firstName: String,
        lastName: String,
        phoneNumber: String,
        smsOptIn: Boolean
    ) {
        // The UI fields are wrapped into a CheckoutContactInfo and stored in the shared scheduling
        // state rather than in this view model.
        schedulingLiveData.setContactInfo(
            buildContactInfo(
                firstName = firstName,
                lastName = lastName,
                phoneNumber = phoneNumber,
                isOptedInForSms = smsOptIn
            )
        )
    }

    fun clearContactInfo() {
        schedulingLiveData.clearContactInfo()
    }

    fun setContactInformationFields() {
        // The getter runs at each call, so the posted value reflects the preferences at that
        // moment.
        contactInfoLD.postValue(contactInformation)
    }

    /**
     * Saved checkout contact info wins; the defaults from taltelinContext are used only when none is
     * saved.
     */
    private val contactInformation: ContactInformation
        get() = checkoutPreferences.existingCheckoutContactInformation
            ?: checkoutPreferences.getDefaultContactInformation(taltelinContext)

    fun checkToShowSmsOptIn(phoneNumber: String?) {
        smsOptInStatusLD.postValue(STATUS.LOADING)
        // Ship orders never reach the service lookup, so they set no already-opted-in flag.
        if (clickListCheckout.modalityType == ModalityType.SHIP) {
            smsOptInStatusLD.postValue(STATUS.SHIPPING_ORDER)
        } else {
            checkSmsOptInStatus(phoneNumber)
        }
    }

    private fun checkSmsOptInStatus(phoneNumber: String?) {
        viewModelScope.launch {
            when {
                // A null, empty or whitespace-only number skips the network call; for example, "
                // " shows the checkbox and records false.
                phoneNumber.isNullOrBlank() -> {
                    smsOptInStatusLD.postValue(STATUS.SHOW_CHECKBOX)
                    setAlreadyOptIn(false)
                }
                else -> {
                    // Runs in viewModelScope, so the lookup is cancelled if the view model is
                    // cleared before it returns.
                    val optInResult: MobileCommunicationsService.OptInStatusResult = mobileCommunicationsService.getOptInStatus(
                        OptInStatusRequest(
                            phoneNumber = phoneNumber,
                            triggerType = TriggerType.CLICKLIST.value
                        )
                    )
                    when (optInResult) {
                        is MobileCommunicationsService.OptInStatusResult.Success -> {
                            when {
                                // For example, customerOptedIn = true posts the response's phone
                                // number and SHOW_ALREADY_OPT_IN, then records true; false falls
                                // through to the checkbox.
                                optInResult.optInStatusResponse.customerOptedIn -> {
                                    smsOptInInfoLD.postValue(optInResult.optInStatusResponse.phoneNumber)
                                    smsOptInStatusLD.postValue(STATUS.SHOW_ALREADY_OPT_IN)
                                    setAlreadyOptIn(true)
                                }
                                else -> {
                                    smsOptInStatusLD.postValue(STATUS.SHOW_CHECKBOX)
                                    setAlreadyOptIn(false)
                                }
                            }
                        }
                        // the sms optIn status could not be checked, so show the check box anyway
                        is MobileCommunicationsService.OptInStatusResult.Failure -> {
                            smsOptInStatusLD.postValue(STATUS.SHOW_CHECKBOX)
                            setAlreadyOptIn(false)
                        }
                    }
                }
            }
        }
    }

    private fun buildContactInfo(
        firstName: String,
        lastName: String,
        phoneNumber: String,
        isOptedInForSms: Boolean
    ) = CheckoutContactInfo(
        firstName = firstName,
        lastName = lastName,
        phoneNumber = phoneNumber,
        isOptedInForSms = isOptedInForSms
    )

    /**
     * LOADING is set first by checkToShowSmsOptIn, and one of the other three values is posted
     * after it.
     */
    enum class STATUS {
        LOADING, SHOW_CHECKBOX, SHOW_ALREADY_OPT_IN, SHIPPING_ORDER
    }

    fun setOptInCheckBox(checked: Boolean) {
        schedulingLiveData.setOptInIsChecked(checked)
    }

    /**
     * Also called by each outcome of checkSmsOptInStatus, so the stored flag follows the latest
     * lookup.
     */
    fun setAlreadyOptIn(alreadyOptIn: Boolean) {
        schedulingLiveData.setAlreadyOptIn(alreadyOptIn)
    }
}
