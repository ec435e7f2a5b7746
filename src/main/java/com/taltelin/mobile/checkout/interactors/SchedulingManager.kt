package com.taltelin.mobile.checkout.interactors

import com.taltelin.mobile.checkout.domain.SchedulingSlot
import com.taltelin.mobile.checkout.domain.TimeSlotReservationRequest
import com.taltelin.mobile.checkout.domain.TimeSlotReservationResponse
import com.taltelin.mobile.checkout.service.api.FulfillmentService
import com.taltelin.mobile.communications.domain.OptInRequest
import com.taltelin.mobile.communications.domain.TriggerType
import com.taltelin.mobile.communications.service.MobileCommunicationsService
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.customer.profile.contract.PersonalInformationContract
import com.taltelin.mobile.customer.profile.model.PersonalInformation
import com.taltelin.mobile.customer.profile.model.toLegacyAddress
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.customerprofile.service.CustomerProfileApi
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Handles scheduling operations for the Clicklist scheduling use case.
 */
class SchedulingManager @Inject constructor(
    private val fulfillmentApi: FulfillmentService,
    private val customerProfileApi: CustomerProfileApi,
    private val customerProfileRepository: CustomerProfileRepository,
    private val mobileCommunicationsService: MobileCommunicationsService,
    private val banner: TaltelinBanner
) {

    /**
     * Reserves a time slot.
     *
     * @param schedulingSlot The [SchedulingSlot] representing the time slot to be reserved.
     * @return A [TimeSlotReservationResponse] object representing the response from reserving a
     *         time slot if the reservation is successful. If the reservation fails, then
     *         null is returned.
     */
    suspend fun reserveTimeSlot(schedulingSlot: SchedulingSlot): TimeSlotReservationResponse? = withContext(Dispatchers.IO) {
        reserveTimeSlotServiceCall(schedulingSlot)
    }

    /**
     * Opts in for mobile communication updates.
     *
     * @param phoneNumber The user's phone number to receive mobile communication updates.
     * @return True if the user was opted in successfully. False otherwise.
     */
    suspend fun optInUser(phoneNumber: String): Boolean {
        return optInUserServiceCall(phoneNumber)
    }

    /**
     * Updates existing customer profile with new first/last names.
     *
     * @param firstName The user's first name.
     * @param lastName The user's last name.
     * @return True if the user's profile was updated successfully. False otherwise.
     */
    suspend fun updateCustomerProfile(firstName: String, lastName: String): Boolean = withContext(Dispatchers.IO) {
        updateCustomerProfileServiceCall(firstName, lastName)
    }

    private fun reserveTimeSlotServiceCall(schedulingSlot: SchedulingSlot): TimeSlotReservationResponse? {
        // Built outside the try, so a null field that buildTimeSlotRequest asserts with !! throws
        // NullPointerException to the caller instead of returning null.
        val request = buildTimeSlotRequest(schedulingSlot)
        try {
            // execute() blocks the thread, which is why reserveTimeSlot runs this on
            // Dispatchers.IO.
            val response = fulfillmentApi.reserveTimeSlot(request).execute()

            if (response.isSuccessful) {
                // A successful response with no body also yields null.
                return response.body()
            } else {
                return null
            }
        } catch (exception: IOException) {
            return null
        }
    }

    private suspend fun optInUserServiceCall(phoneNumber: String): Boolean {
        val request = OptInRequest(
            phoneNumber = phoneNumber,
            optedIn = true,
            triggerType = TriggerType.CLICKLIST.value
        )
        return try {
            // Exhaustive over the two OptInResult types, so a new result type will not compile
            // here until handled.
            when (mobileCommunicationsService.optIn(request)) {
                is MobileCommunicationsService.OptInResult.Success -> true
                is MobileCommunicationsService.OptInResult.Failure -> false
            }
        } catch (exception: IOException) {
            false
        }
    }

    private fun updateCustomerProfileServiceCall(firstName: String, lastName: String): Boolean {
        // Phone numbers and home address are copied from the active profile so they are sent along
        // with the new names.
        val personalInfo = customerProfileRepository.activeProfile?.let {
            PersonalInformation.Builder()
                .setFirstName(firstName)
                .setLastName(lastName)
                .setHomePhoneNumber(it.homePhoneNumber)
                .setMobilePhoneNumber(it.mobilePhoneNumber)
                .setHomeAddress(it.homeAddress?.toLegacyAddress())
                .build()
        }
        // Stays false when there is no active profile (no request is sent), the response is
        // unsuccessful, or an IOException occurs.
        var hasSuccessfullyUpdated = false
        if (personalInfo != null) {
            val request = PersonalInformationContract.fromModel(personalInfo)
            try {
                val response = customerProfileApi.updatePersonalInformation(
                    clientId = banner.bannerKey,
                    personalInformationContract = request
                ).execute()

                hasSuccessfullyUpdated = response.isSuccessful
            } catch (exception: IOException) {}
        }
        return hasSuccessfullyUpdated
    }

    private fun buildTimeSlotRequest(schedulingSlot: SchedulingSlot): TimeSlotReservationRequest {
        // Throws NullPointerException if division, store, slotType, pickupBeginTime or
        // pickupEndTime is null; fulfillmentType and pickupDate are passed without that check.
        return TimeSlotReservationRequest(
            clientId = banner.bannerKey,
            division = schedulingSlot.division!!,
            store = schedulingSlot.store!!,
            slotType = schedulingSlot.slotType!!,
            fulfillmentType = schedulingSlot.fulfillmentType.toString(),
            pickupDate = schedulingSlot.pickupDate,
            pickupBeginTime = schedulingSlot.pickupBeginTime!!,
            pickupEndTime = schedulingSlot.pickupEndTime!!
        )
    }
}
