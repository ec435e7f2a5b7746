package com.taltelin.mobile.customer.profile.contract

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The customer profile as the customer profile service sends it.
 */
data class CustomerProfileContract(
    @Expose @SerializedName("userId") val userId: String,
    @Expose @SerializedName("emailAddress") val emailAddress: String? = null,
    @Expose @SerializedName("loyaltyCardNumber") val loyaltyCardNumber: String? = null,
    @Expose @SerializedName("firstName") val firstName: String? = null,
    @Expose @SerializedName("lastName") val lastName: String? = null,
    @Expose @SerializedName("homePhoneNumber") val homePhoneNumber: String? = null,
    @Expose @SerializedName("mobilePhoneNumber") val mobilePhoneNumber: String? = null,
    @Expose @SerializedName("cardBanner") val cardBanner: String? = null,
    @Expose @SerializedName("dateLastPasswordChange") val dateLastPasswordChange: String? = null,
    @Expose @SerializedName("dateMobilePhoneVerified") val dateMobilePhoneVerified: String? = null,
    @Expose @SerializedName("dateRegistrationConfirmed") val dateRegistrationConfirmed: String? = null,
    @Expose @SerializedName("isEmailConfirmed") val isEmailConfirmed: Boolean? = null,
    @Expose @SerializedName("monthOfBirth") val monthOfBirth: String? = null,
    @Expose @SerializedName("preferredDivisionNumber") val preferredDivisionNumber: String? = null,
    @Expose @SerializedName("preferredStoreNumber") val preferredStoreNumber: String? = null,
    @Expose @SerializedName("relevantAdsOptIn") val relevantAdsOptIn: Boolean? = null,
    @Expose @SerializedName("addresses") val addresses: List<AddressContract?>? = null,
    @Expose @SerializedName("advertisingPreferences") val advertisingPreferences: List<AdvertisingPreferenceContract?>? = null,
    @Expose @SerializedName("alternateIds") val alternateIds: List<AlternateIdsContract>? = null,
    @Expose @SerializedName("bannerSpecificDetails") val bannerSpecificDetails: List<BannerSpecificDetailsContract>? = null
) {

    /**
     * A postal address of the customer.
     */
    data class AddressContract(
        @Expose @SerializedName("addressId") val addressId: String? = null,
        @Expose @SerializedName("streetAddress") val streetAddress: String? = null,
        @Expose @SerializedName("addressLine2") val addressLine2: String? = null,
        @Expose @SerializedName("county") val county: String? = null,
        @Expose @SerializedName("city") val city: String? = null,
        @Expose @SerializedName("state") val state: String? = null,
        @Expose @SerializedName("postalCode") val postalCode: String? = null,
        @Expose @SerializedName("countryCode") val countryCode: String? = null,
        @Expose @SerializedName("label") val label: String? = null,
        @Expose @SerializedName("notes") val notes: String? = null,
        @Expose @SerializedName("firstName") val firstName: String? = null,
        @Expose @SerializedName("lastName") val lastName: String? = null,
        @Expose @SerializedName("phoneNumber") val phoneNumber: String? = null,
        @Expose @SerializedName("latitude") val latitude: String? = null,
        @Expose @SerializedName("longitude") val longitude: String? = null,
        /** "HOME" or "DELIVERY" (see store.model.Address.Type). */
        @Expose @SerializedName("addressType") val addressType: String? = null
    )

    /**
     * One of the advertising choices the customer can make.
     */
    data class AdvertisingPreferenceContract(
        @Expose @SerializedName("sortOrder") val sortOrder: String? = null,
        @Expose @SerializedName("value") val value: String? = null,
        @Expose @SerializedName("webPrompt") val webPrompt: String? = null,
        @Expose @SerializedName("webPromptShort") val webPromptShort: String? = null
    )

    /**
     * An alternate id (e.g. a phone number) the customer can identify with in the store.
     */
    data class AlternateIdsContract(
        @Expose @SerializedName("alternateId") val alternateId: String? = null,
        @Expose @SerializedName("divisionNumber") val divisionNumber: String? = null,
        @Expose @SerializedName("status") val status: String? = null
    )

    /**
     * The customer's details on one banner.
     */
    data class BannerSpecificDetailsContract(
        @Expose @SerializedName("bannerKey") val bannerKey: String? = null,
        @Expose @SerializedName("communityRewardsEnabled") val communityRewardsEnabled: Boolean? = null,
        @Expose @SerializedName("preferredStoreDivisionNumber") val preferredStoreDivisionNumber: String? = null,
        @Expose @SerializedName("preferredStoreNumber") val preferredStoreNumber: String? = null,
        @Expose @SerializedName("pickupStoreDivisionNumber") val pickupStoreDivisionNumber: String? = null,
        @Expose @SerializedName("pickupStoreNumber") val pickupStoreNumber: String? = null,
        @Expose @SerializedName("userEmailPreferences") val userEmailPreferences: List<EmailPreferenceContract?>? = null
    )

    /**
     * One kind of email the customer can subscribe to on a banner.
     */
    data class EmailPreferenceContract(
        @Expose @SerializedName("longDescription") val longDescription: String? = null,
        @Expose @SerializedName("sortOrder") val sortOrder: String? = null,
        @Expose @SerializedName("banner") val banner: String? = null,
        @Expose @SerializedName("shortDescription") val shortDescription: String? = null
    )
}
