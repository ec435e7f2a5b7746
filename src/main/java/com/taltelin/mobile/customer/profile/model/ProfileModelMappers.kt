/*
 * Converts between the stored profile rows and CustomerProfile in both directions. Reading
 * flattens one ExpandedCustomerProfileEntity, the profile row and its child lists, into a single
 * CustomerProfile. Writing splits a CustomerProfile into a profile row and separate child rows.
 * Each child row gets id 0 so Room assigns one, and profileKey must be the database id of the
 * stored profile row. The round trip does not keep everything: the preferred store is written as
 * null, and two address values are passed as null when an address row is built.
 */
package com.taltelin.mobile.customer.profile.model

import com.taltelin.mobile.store.model.Address

/**
 * @return the stored profile [entity] with all that belongs to it, as a [CustomerProfile].
 */
fun CustomerProfile.Companion.from(entity: ExpandedCustomerProfileEntity): CustomerProfile {
    // The row that holds the scalar fields and the embedded banner details.
    val profile = entity.customerProfile
    // A null user_id becomes "" because CustomerProfile.userId cannot be null. The child lists
    // default to empty, so a profile with no child rows gets empty lists here, never null.
    return CustomerProfile(
        userId = profile.userId.orEmpty(),
        emailAddress = profile.emailAddress,
        loyaltyCardNumber = profile.loyaltyCardNumber,
        firstName = profile.firstName,
        lastName = profile.lastName,
        homePhoneNumber = profile.homePhoneNumber,
        mobilePhoneNumber = profile.mobilePhoneNumber,
        cardBanner = profile.cardBanner,
        dateLastPasswordChange = profile.dateLastPasswordChange,
        dateMobilePhoneVerified = profile.dateMobilePhoneVerified,
        dateRegistrationConfirmed = profile.dateRegistrationConfirmed,
        isEmailConfirmed = profile.isEmailConfirmed,
        monthOfBirth = profile.monthOfBirth,
        preferredDivisionNumber = profile.preferredDivisionNumber,
        preferredStoreNumber = profile.preferredStoreNumber,
        relevantAdsOptIn = profile.relevantAdsOptIn,
        addresses = entity.addresses.map { it.toLegacyAddress() },
        advertisingPreferences = entity.advertisingPreferences.map {
            // Each list keeps the order Room returned, and the row ids and profile keys are
            // dropped.
            CustomerProfile.AdvertisingPreference(it.sortOrder, it.value, it.webPrompt, it.webPromptShort)
        },
        alternateIds = entity.alternateIds.map { CustomerProfile.AlternateId(it.alternateId, it.divisionNumber, it.status) },
        bannerSpecificDetails = profile.bannerSpecificDetails?.let { banner ->
            CustomerProfile.BannerSpecificDetails(
                banner.bannerKey,
                banner.communityRewardsEnabled,
                banner.preferredStoreDivisionNumber,
                banner.preferredStoreNumber,
                banner.pickupStoreDivisionNumber,
                banner.pickupStoreNumber,
                entity.emailPreferences.map {
                    // This runs only inside the banner let, so when the profile row has no banner
                    // details the email rows are not read and CustomerProfile gets no email
                    // preferences, even when such rows exist.
                    CustomerProfile.EmailPreference(it.longDescription, it.sortOrder, it.banner, it.shortDescription)
                }
            )
        }
    )
}

/**
 * @return [profile] as the profile row stored under [databaseId].
 */
fun CustomerProfileEntity.Companion.from(databaseId: Int, isActive: Boolean, profile: CustomerProfile) =
    CustomerProfileEntity(
        databaseId,
        isActive,
        profile.emailAddress,
        profile.userId,
        profile.loyaltyCardNumber,
        profile.firstName,
        profile.lastName,
        profile.homePhoneNumber,
        profile.mobilePhoneNumber,
        profile.cardBanner,
        profile.dateLastPasswordChange,
        profile.dateMobilePhoneVerified,
        profile.dateRegistrationConfirmed,
        profile.isEmailConfirmed,
        profile.monthOfBirth,
        profile.preferredDivisionNumber,
        profile.preferredStoreNumber,
        profile.relevantAdsOptIn,
        profile.bannerSpecificDetails?.let {
            // The store is passed as null because CustomerProfile.BannerSpecificDetails has none;
            // its userEmailPreferences are not written here and need EmailPreferencesEntity.from.
            BannerSpecificDetailsEntity(
                it.bannerKey,
                it.communityRewardsEnabled,
                it.preferredStoreDivisionNumber,
                it.preferredStoreNumber,
                null,
                it.pickupStoreDivisionNumber,
                it.pickupStoreNumber
            )
        }
    )

/**
 * @return [address] as an address row of the profile stored under [profileKey].
 */
fun AddressEntity.Companion.from(profileKey: Int, address: Address) = AddressEntity(
    0, profileKey, address.streetAddress, address.addressLine2, address.county, address.city, address.state,
    address.postalCode, address.countryCode, address.label, address.notes, address.firstName, address.lastName,
    null, address.location?.latitude, address.location?.longitude, address.addressType?.name, null,
    address.addressId
)

/**
 * Id 0 lets Room assign the key; the four text values are copied as they are, nulls included.
 */
fun AdvertisingPreferencesEntity.Companion.from(profileKey: Int, preference: CustomerProfile.AdvertisingPreference) =
    AdvertisingPreferencesEntity(0, profileKey, preference.sortOrder, preference.value, preference.webPrompt, preference.webPromptShort)

/**
 * Id 0 lets Room assign the key; value, division and status are copied unchanged.
 */
fun AlternateIdEntity.Companion.from(profileKey: Int, alternateId: CustomerProfile.AlternateId) =
    AlternateIdEntity(0, profileKey, alternateId.alternateId, alternateId.divisionNumber, alternateId.status)

/**
 * The preference comes from the banner details of a CustomerProfile but is stored in its own row,
 * keyed only by the profile.
 */
fun EmailPreferencesEntity.Companion.from(profileKey: Int, preference: CustomerProfile.EmailPreference) =
    EmailPreferencesEntity(0, profileKey, preference.longDescription, preference.sortOrder, preference.banner, preference.shortDescription)
