/*
 * Plain profile data with no Room annotations, where every field but userId defaults to null so
 * callers can name only what they have. The nested types mirror the child rows without their row
 * ids and profile keys. CustomerProfile.from fills one from a stored
 * ExpandedCustomerProfileEntity, and the from functions in ProfileModelMappers turn it back into
 * rows.
 */
package com.taltelin.mobile.customer.profile.model

import com.taltelin.mobile.store.model.Address

/**
 * The customer profile in the form the older, Java parts of the app use. Stored profiles are
 * read into it with [from] and written from it with the profile repository.
 */
data class CustomerProfile(
    val userId: String,
    val emailAddress: String? = null,
    val loyaltyCardNumber: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val homePhoneNumber: String? = null,
    val mobilePhoneNumber: String? = null,
    val cardBanner: String? = null,
    val dateLastPasswordChange: String? = null,
    val dateMobilePhoneVerified: String? = null,
    val dateRegistrationConfirmed: String? = null,
    val isEmailConfirmed: Boolean? = null,
    val monthOfBirth: String? = null,
    val preferredDivisionNumber: String? = null,
    val preferredStoreNumber: String? = null,
    val relevantAdsOptIn: Boolean? = null,
    val addresses: List<Address>? = null,
    val advertisingPreferences: List<AdvertisingPreference>? = null,
    val alternateIds: List<AlternateId>? = null,
    val bannerSpecificDetails: BannerSpecificDetails? = null
) {

    /**
     * One AdvertisingPreferencesEntity row, with neither its id nor its profile key.
     */
    data class AdvertisingPreference(
        val sortOrder: String?,
        val value: String?,
        val webPrompt: String?,
        val webPromptShort: String?
    )

    /**
     * One AlternateIdEntity row, with neither its id nor its profile key.
     */
    data class AlternateId(
        val alternateId: String?,
        val divisionNumber: String?,
        val status: String?
    )

    /**
     * Unlike BannerSpecificDetailsEntity it holds no preferred store, but it carries the email
     * preferences, which are stored in their own table rather than in the profile row.
     */
    data class BannerSpecificDetails(
        val bannerKey: String?,
        val communityRewardsEnabled: Boolean?,
        val preferredStoreDivisionNumber: String?,
        val preferredStoreNumber: String?,
        val pickupStoreDivisionNumber: String?,
        val pickupStoreNumber: String?,
        val userEmailPreferences: List<EmailPreference>?
    )

    /**
     * One EmailPreferencesEntity row, with neither its id nor its profile key.
     */
    data class EmailPreference(
        val longDescription: String?,
        val sortOrder: String?,
        val banner: String?,
        val shortDescription: String?
    )

    /**
     * Empty so ProfileModelMappers can add CustomerProfile.from to it.
     */
    companion object
}
