/*
 * Holds the personal details for an update request to the profile service. fromModel copies names
 * and phones from PersonalInformation and turns the optional home address into the address list.
 * clearAddresses can later drop that list, so it must run before the object is serialized.
 */
package com.taltelin.mobile.customer.profile.contract

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.customer.profile.model.PersonalInformation

/**
 * The personal details sent to the customer profile service to update them.
 */
data class PersonalInformationContract(
    @Expose @SerializedName("firstName") val firstName: String?,
    @Expose @SerializedName("lastName") val lastName: String?,
    @Expose @SerializedName("homePhoneNumber") val homePhoneNumber: String?,
    @Expose @SerializedName("mobilePhoneNumber") val mobilePhoneNumber: String?,
    @Expose @SerializedName("addresses") var addresses: List<CustomerProfileContract.AddressContract>?
) {

    /**
     * Leaves the addresses out of the request, for calls that update the other details only.
     */
    fun clearAddresses() {
        // This changes the instance in place, so every holder of this object loses the addresses,
        // and they cannot be restored afterwards.
        addresses = null
    }

    /**
     * fromModel leaves addresses null, not empty, when there is no home address. Latitude and
     * longitude are null when the address has no location. The type is always written as HOME.
     */
    companion object {
        /**
         * @return the contract of [personalInformation]; its home address, if any, becomes the one
         * address, of type HOME.
         */
        @JvmStatic
        fun fromModel(personalInformation: PersonalInformation) = PersonalInformationContract(
            firstName = personalInformation.firstName,
            lastName = personalInformation.lastName,
            homePhoneNumber = personalInformation.homePhoneNumber,
            mobilePhoneNumber = personalInformation.mobilePhoneNumber,
            addresses = personalInformation.homeAddress?.let { address ->
                listOf(
                    CustomerProfileContract.AddressContract(
                        addressId = address.addressId,
                        streetAddress = address.streetAddress,
                        addressLine2 = address.addressLine2,
                        county = address.county,
                        city = address.city,
                        state = address.state,
                        postalCode = address.postalCode,
                        countryCode = address.countryCode,
                        label = address.label,
                        notes = address.notes,
                        firstName = address.firstName,
                        lastName = address.lastName,
                        latitude = address.location?.latitude,
                        longitude = address.location?.longitude,
                        addressType = com.taltelin.mobile.store.model.Address.Type.HOME.name
                    )
                )
            }
        )
    }
}
