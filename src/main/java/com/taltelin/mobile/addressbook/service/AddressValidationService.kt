/*
 * Checks an address against a remote validation API, either in general or for one modality, and
 * returns data from the response or null. Each public suspend method switches to the IO dispatcher
 * and delegates to a private blocking call. That call wraps the contract in AddressNested,
 * executes the request synchronously, and turns any unsuccessful response or IOException into
 * null.
 */
package com.taltelin.mobile.addressbook.service

import com.taltelin.mobile.addressbook.domain.AddressEligibilityRequest
import com.taltelin.mobile.addressbook.domain.AddressNested
import com.taltelin.mobile.addressbook.domain.AddressValidForModality
import com.taltelin.mobile.addressbook.domain.AddressValidationData
import com.taltelin.mobile.addressdomain.AddressContract
import com.taltelin.mobile.modality.ModalityType
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Validates addresses, optionally for a given modality.
 */
class AddressValidationService @Inject constructor(
  private val addressValidationApi: AddressValidationApi
) {

  suspend fun validateAddressForActiveModality(addressContract: AddressContract, modalityType: ModalityType): AddressValidForModality? {
    return withContext(Dispatchers.IO) { validateAddressForActiveModalityServiceCall(addressContract, modalityType) }
  }

  suspend fun validateAddress(addressContract: AddressContract): AddressValidationData? {
    return withContext(Dispatchers.IO) { validateAddressServiceCall(addressContract) }
  }

  private fun validateAddressForActiveModalityServiceCall(addressContract: AddressContract, modalityType: ModalityType): AddressValidForModality? {
    // The modality is sent as its aLayerSerializedName string, not as the enum value.
    val aLayerSerializedName = modalityType.aLayerSerializedName
    val request = AddressEligibilityRequest(
      data = AddressNested(addressContract),
      modality = aLayerSerializedName
    )

    return try {
      // execute() blocks the thread; it runs off the main thread only because the public wrapper
      // switches to Dispatchers.IO first.
      val response = addressValidationApi.isAddressValidForModality(request).execute()
      if (response.isSuccessful) {
        // A missing body or data also gives null, so callers cannot tell it apart from an HTTP
        // error.
        response.body()?.data?.addressValidForModality
      } else {
        null
      }
    } catch (e: IOException) {
      null
    }
  }

  private fun validateAddressServiceCall(addressContract: AddressContract): AddressValidationData? {
    return try {
      val response = addressValidationApi.isAddressValid(AddressNested(addressContract)).execute()
      if (response.isSuccessful) {
        // This returns the whole data object, while the modality check takes only the
        // addressValidForModality field.
        response.body()?.data
      } else {
        null
      }
    } catch (e: IOException) {
      null
    }
  }
}
