package com.taltelin.mobile.customer.profile.model

import androidx.room.Embedded
import androidx.room.Relation
import com.taltelin.mobile.store.model.Address
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A stored customer profile with everything that belongs to it: addresses, advertising choices,
 * alternate ids and email subscriptions.
 */
class ExpandedCustomerProfileEntity(
    @Embedded val customerProfile: CustomerProfileEntity
) {
    @JvmField
    @Relation(parentColumn = "id", entityColumn = "customer_profile_id")
    var addresses: List<AddressEntity> = emptyList()

    @JvmField
    @Relation(parentColumn = "id", entityColumn = "customer_profile_id")
    var advertisingPreferences: List<AdvertisingPreferencesEntity> = emptyList()

    @JvmField
    @Relation(parentColumn = "id", entityColumn = "customer_profile_id")
    var alternateIds: List<AlternateIdEntity> = emptyList()

    @JvmField
    @Relation(parentColumn = "id", entityColumn = "customer_profile_id")
    var emailPreferences: List<EmailPreferencesEntity> = emptyList()

    val userId: String? get() = customerProfile.userId
    val emailAddress: String? get() = customerProfile.emailAddress
    val loyaltyCardNumber: String? get() = customerProfile.loyaltyCardNumber
    val firstName: String? get() = customerProfile.firstName
    val lastName: String? get() = customerProfile.lastName
    val homePhoneNumber: String? get() = customerProfile.homePhoneNumber
    val mobilePhoneNumber: String? get() = customerProfile.mobilePhoneNumber
    val preferredDivisionNumber: String? get() = customerProfile.preferredDivisionNumber
    val preferredStoreNumber: String? get() = customerProfile.preferredStoreNumber
    val relevantAdsOptIn: Boolean? get() = customerProfile.relevantAdsOptIn
    val bannerSpecificDetails: BannerSpecificDetailsEntity? get() = customerProfile.bannerSpecificDetails

    /**
     * The mailing address: the address of type HOME, or null.
     */
    val homeAddress: AddressEntity?
        get() = addresses.firstOrNull { it.resolvedAddressType == Address.Type.HOME }

    /**
     * Whether the customer has a loyalty card on the profile.
     */
    val authenticatedWithShopperCard: Boolean
        get() = !customerProfile.loyaltyCardNumber.isNullOrBlank()

    /**
     * Whether the customer verified the mobile phone number.
     */
    val isMobilePhoneVerified: Boolean
        get() = mobilePhoneVerificationDate() != null

    /**
     * @return when the mobile phone number was verified; null when it was not, or the stored date
     * cannot be read.
     */
    fun mobilePhoneVerificationDate(): Date? {
        val date = customerProfile.dateMobilePhoneVerified
        if (date.isNullOrBlank()) return null
        return try {
            SimpleDateFormat(PROFILE_DATE_FORMAT, Locale.US).parse(date)
        } catch (e: ParseException) {
            null
        }
    }

    companion object {
        /**
         * The format profile dates are stored in, e.g. "03/14/2021 09:26:53.589".
         */
        const val PROFILE_DATE_FORMAT = "MM/dd/yyyy' 'HH:mm:ss.SSS"
    }
}
