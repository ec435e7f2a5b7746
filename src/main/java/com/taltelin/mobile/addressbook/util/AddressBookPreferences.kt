package com.taltelin.mobile.addressbook.util

import androidx.annotation.WorkerThread

import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.customer.profile.model.toLegacyAddress
import com.taltelin.mobile.customer.profile.repo.CustomerAddressRepository
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.modality.domain.contract.ModalityResult
import com.taltelin.mobile.store.model.Address

import javax.inject.Inject

class AddressBookPreferences @Inject constructor(
    private val userModalityManager: UserModalityManager,
    private val preferencesManager: TaltelinPreferencesManager,
    private val customerProfileRepository: CustomerProfileRepository,
    private val customerAddressRepository: CustomerAddressRepository
) {

    companion object {
        const val ADDRESS_BOOK_ONBOARDING_SEEN = "address_book_onboarding_seen"
    }

    /**
     * The flag defaults to false, so the screen keeps showing until
     * markAddressBookWelcomeScreenSeen stores true.
     */
    fun shouldShowAddressBookWelcomeScreen(): Boolean =
        !preferencesManager.getBoolean(ADDRESS_BOOK_ONBOARDING_SEEN, false)

    fun markAddressBookWelcomeScreenSeen() {
        preferencesManager.setBoolean(ADDRESS_BOOK_ONBOARDING_SEEN, true)
    }

    /**
     * Newest dateLastUpdated wins. The empty check keeps first() from throwing on an empty list;
     * no profile or no addresses gives null.
     */
    fun lastUsedAddress(): com.taltelin.mobile.store.model.Address? =
        customerProfileRepository.activeProfile?.addresses?.takeUnless { it.isNullOrEmpty() }
            ?.asSequence()?.sortedByDescending { it.dateLastUpdated }?.first()
            ?.toLegacyAddress()

    @WorkerThread
    fun updateLocalLastUpdatedTimestamp(addressId: String?) {
        // Sets the dateLastUpdated field that lastUsedAddress sorts on.
        customerAddressRepository.updateDateLastUpdated(System.currentTimeMillis(), addressId)
    }

    // This will return the last used address along with its first modality result,
    // or the address with no modality if none were returned for it.
    // Returns NULL if there is no last used address or the modality lookup failed.
    suspend fun lastAddressWithModalityOptions(modalityType: ModalityType): Pair<Address, Modality?>? =
        lastUsedAddress()?.let { lastUsedAddress ->
            when (val result = userModalityManager.getModalityOptionsByZipCode(lastUsedAddress.postalCode, modalityType)) {
                is ModalityResult.Modalities ->
                    // Verify the options exist and take the first one.
                    result.modalities.takeUnless { it.isNullOrEmpty() }?.get(0)?.also {
                        // Choosing the first option also makes it the active modality as a side
                        // effect.
                        userModalityManager.setActiveModality(it, false)
                    }.let {
                        // Address with or without a valid modality
                        lastUsedAddress to it
                    }
                // Modality lookup failed
                is ModalityResult.Failure -> null
            }
        }
}
