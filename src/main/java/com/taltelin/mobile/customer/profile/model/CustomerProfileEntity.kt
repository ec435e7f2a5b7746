/*
 * Room row of the customer_profile table, the parent of the advertising preference, alternate id
 * and email preference rows. Those rows point to its id with a cascading delete, so removing a
 * profile row removes its children. The banner details are flattened into columns of this same row
 * with the "banner_" prefix, so a null bannerSpecificDetails leaves all of them null. Rows come
 * from the service contract through the secondary constructor or from a CustomerProfile through
 * CustomerProfileEntity.from, and are read back wrapped in ExpandedCustomerProfileEntity. Only
 * emailAddress, firstName and lastName are var and can be changed in place.
 */
package com.taltelin.mobile.customer.profile.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.taltelin.mobile.customer.profile.contract.CustomerProfileContract

/**
 * A stored customer profile. Only one profile is active at a time: the signed-in customer's.
 *
 * @property databaseId the row id; 0 for a profile not stored yet.
 */
@Entity(tableName = "customer_profile")
data class CustomerProfileEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val databaseId: Int,
    @ColumnInfo(name = "is_active") val isActive: Boolean,
    @ColumnInfo(name = "email_address") var emailAddress: String?,
    @ColumnInfo(name = "user_id") val userId: String?,
    @ColumnInfo(name = "loyalty_card_number") val loyaltyCardNumber: String?,
    @ColumnInfo(name = "first_name") var firstName: String?,
    @ColumnInfo(name = "last_name") var lastName: String?,
    @ColumnInfo(name = "home_phone_number") val homePhoneNumber: String?,
    @ColumnInfo(name = "mobile_phone_number") val mobilePhoneNumber: String?,
    @ColumnInfo(name = "card_banner") val cardBanner: String?,
    @ColumnInfo(name = "date_last_password_changed") val dateLastPasswordChange: String?,
    @ColumnInfo(name = "date_mobile_phone_verified") val dateMobilePhoneVerified: String?,
    @ColumnInfo(name = "date_registration_confirmed") val dateRegistrationConfirmed: String?,
    @ColumnInfo(name = "is_email_confirmed") val isEmailConfirmed: Boolean?,
    @ColumnInfo(name = "month_of_birth") val monthOfBirth: String?,
    @ColumnInfo(name = "preferred_division_number") val preferredDivisionNumber: String?,
    @ColumnInfo(name = "preferred_store_number") val preferredStoreNumber: String?,
    @ColumnInfo(name = "relevant_ads_opt_in") val relevantAdsOptIn: Boolean?,
    @Embedded(prefix = "banner_") val bannerSpecificDetails: BannerSpecificDetailsEntity?
) {

    /**
     * The profile the service sent, stored under [databaseId]. Of the banner details only the
     * first banner's are kept.
     */
    constructor(contract: CustomerProfileContract, isActive: Boolean, databaseId: Int) : this(
        databaseId,
        isActive,
        contract.emailAddress,
        contract.userId,
        contract.loyaltyCardNumber,
        contract.firstName,
        contract.lastName,
        contract.homePhoneNumber,
        contract.mobilePhoneNumber,
        contract.cardBanner,
        contract.dateLastPasswordChange,
        contract.dateMobilePhoneVerified,
        contract.dateRegistrationConfirmed,
        contract.isEmailConfirmed,
        contract.monthOfBirth,
        contract.preferredDivisionNumber,
        contract.preferredStoreNumber,
        contract.relevantAdsOptIn,
        contract.bannerSpecificDetails?.firstOrNull()?.let { BannerSpecificDetailsEntity(it) }
    )

    // Empty so ProfileModelMappers can add CustomerProfileEntity.from to it.
    companion object
}
