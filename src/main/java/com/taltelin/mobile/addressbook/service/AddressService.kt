package com.taltelin.mobile.addressbook.service

import com.taltelin.mobile.addressbook.domain.AddressApiContract
import com.taltelin.mobile.addressbook.domain.AddressRequest
import com.taltelin.mobile.addressbook.util.AddressBookPreferences
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.http.error.ErrorEventUtils
import com.taltelin.mobile.store.model.Address
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A service that defines all the methods that we need in order to interact
 * with the address resource for this application.
 */
class AddressService @Inject constructor(
    private val banner: TaltelinBanner,
    private val addressBookPreferences: AddressBookPreferences,
    private val addressApi: AddressApi
) {

    /**
     * Deletes the given address associated to the user's email_address.
     *
     * @param emailAddress
     * The email address associated with the address.
     * @param address
     * The Address domain object.
     */
    fun deleteAddress(emailAddress: String, address: Address, addressCallback: AddressCallback) {
        // Unlike buildAddressRequest, the id goes out as given (an empty id is not turned into
        // null) and no nested address body is sent.
        val request = AddressRequest(emailAddress, address.addressId, null)

        val deleteAddressCall = addressApi.deleteAddress(
            bannerKey = banner.bannerKey, addressRequest = request
        )

        // Retrofit runs this off the caller's thread. Each outcome, HTTP error or transport
        // failure, reports exactly one result through addressCallback.
        deleteAddressCall.enqueue(object : Callback<Void?> {
            override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
                if (response.isSuccessful) {
                    addressCallback.onResults(AddressResult.Success)
                } else {
                    // A non-2xx reply keeps its HTTP code and message. The endpoint is passed
                    // through ErrorEventUtils.stripUrl before it goes into the result.
                    addressCallback.onResults(AddressResult.Failure(ErrorEventUtils.stripUrl(banner, call.request().url), response.code(), response.message()))
                }
            }

            override fun onFailure(call: Call<Void?>, t: Throwable) {
                // No HTTP response exists here, so only the endpoint is reported and the throwable
                // is dropped.
                addressCallback.onResults(AddressResult.Failure(ErrorEventUtils.stripUrl(banner, call.request().url)))
            }
        })
    }

    /**
     * Registers a new address.
     *
     * @param emailAddress
     * The email address associated with the address.
     * @param address
     * The Address domain object.
     */
    fun addNewAddress(emailAddress: String, address: Address, addressCallback: AddressCallback) {
        val request = buildAddressRequest(emailAddress, address)

        val addAddressCall = addressApi.addAddress(
            bannerKey = banner.bannerKey, addressRequest = request
        )

        addAddressCall.enqueue(object : Callback<Void?> {
            override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
                if (response.isSuccessful) {
                    addressCallback.onResults(AddressResult.Success)
                } else {
                    addressCallback.onResults(AddressResult.Failure(ErrorEventUtils.stripUrl(banner, call.request().url), response.code(), response.message()))
                }
            }

            override fun onFailure(call: Call<Void?>, t: Throwable) {
                addressCallback.onResults(AddressResult.Failure(ErrorEventUtils.stripUrl(banner, call.request().url)))
            }
        })
    }

    /**
     * Updates an existing address which is associated to the given email
     * address.
     *
     * @param emailAddress
     * The email address with which the address is associated.
     * @param address
     * The address data to use
     */
    fun updateAddress(emailAddress: String, address: Address, addressCallback: AddressCallback) {
        val request = buildAddressRequest(emailAddress, address)

        val updateAddressCall = addressApi.updateAddress(
            bannerKey = banner.bannerKey, addressRequest = request
        )

        updateAddressCall.enqueue(object : Callback<Void?> {
            override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
                if (response.isSuccessful) {
                    addressCallback.onResults(AddressResult.Success)
                } else {
                    addressCallback.onResults(AddressResult.Failure(ErrorEventUtils.stripUrl(banner, call.request().url), response.code(), response.message()))
                }
            }

            override fun onFailure(call: Call<Void?>, t: Throwable) {
                addressCallback.onResults(AddressResult.Failure(ErrorEventUtils.stripUrl(banner, call.request().url)))
            }
        })
    }

    /**
     * Updates an existing address which is associated to the given email
     * address. This function should only be called when it is better
     * to avoid excessive callbacks.
     *
     * @param emailAddress
     * The email address with which the address is associated.
     * @param address
     * The address data to use
     * @return AddressResult.Success or AddressResult.Failure contingent on the API response.
     */
    suspend fun updateAddressAsync(emailAddress: String, address: Address): AddressResult {
        // execute() blocks until the reply arrives, so the whole call is moved to the IO
        // dispatcher.
        return withContext(Dispatchers.IO) {
            val request = buildAddressRequest(emailAddress, address)

            val updateAddressCall = addressApi.updateAddress(
                bannerKey = banner.bannerKey, addressRequest = request
            )

            // Any exception from execute() becomes a Failure with no code, so this function
            // returns a result instead of throwing.
            try {
                val response = updateAddressCall.execute()
                if (response.isSuccessful) {
                    // Only this suspend variant records the local last-updated timestamp.
                    // updateAddress with a callback does not.
                    addressBookPreferences.updateLocalLastUpdatedTimestamp(address.addressId)
                    AddressResult.Success
                } else {
                    AddressResult.Failure(ErrorEventUtils.stripUrl(banner, updateAddressCall.request().url), response.code(), response.message())
                }
            } catch (e: Exception) {
                AddressResult.Failure(ErrorEventUtils.stripUrl(banner, updateAddressCall.request().url))
            }
        }
    }

    // An empty address id is sent as null.
    private fun buildAddressRequest(emailAddress: String, address: Address): AddressRequest {
        // addressType must be non-null, or the !! throws before any request is made. A null
        // addressLine2 is sent as "".
        val nestedAddress = AddressApiContract(
            addressId = when (address.addressId) {
                // Both null and "" become null, for example for an address not yet saved. The same
                // rule is applied to the top-level id below, so the two always agree.
                null,
                "" -> null
                else -> address.addressId
            },
            streetAddress = address.streetAddress,
            apartment = address.addressLine2 ?: "",
            addressType = address.addressType!!.typeStr,
            city = address.city,
            countryCode = address.countryCode,
            label = address.label,
            notes = address.notes,
            location = address.location,
            state = address.state,
            zipcode = address.postalCode
        )

        return AddressRequest(
            emailAddress = emailAddress,
            addressId = when (address.addressId) {
                null,
                "" -> null
                else -> address.addressId
            },
            address = nestedAddress
        )
    }

    /**
     * Contract for an AddressCallback for address API requests. This will be invoked by the
     * [.addNewAddress], [.updateAddress]
     * and [.deleteAddress] methods.
     */
    interface AddressCallback {
        /**
         * A callback to be invoked as the result of an address operation
         * network request.
         *
         * @param result
         * The result of the network call.
         */
        fun onResults(result: AddressResult)
    }

    /**
     * Enumerate the results of the interaction with the address service. This simplifies
     * the results of the network requests into ones that the presentation layer can easily
     * handle.
     */
    sealed class AddressResult {
        /**
         * The network call was successful.
         */
        object Success : AddressResult()

        /**
         * The network call failed in some way. This could be either a network
         * exception or an unsuccessful HTTP response.
         */
        data class Failure(val endpoint: String, val responseCode: Int? = null, val message: String? = null) : AddressResult()
    }
}
