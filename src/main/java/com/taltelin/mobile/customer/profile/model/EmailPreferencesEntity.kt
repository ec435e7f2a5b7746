/*
 * Room row for one email subscription choice of a customer profile, tied to the customer_profile
 * row whose id is in customer_profile_id. The foreign key deletes these rows along with their
 * profile, and the index serves lookups by profile. ExpandedCustomerProfileEntity collects them
 * per profile, and CustomerProfile.from nests them under the banner details.
 */
package com.taltelin.mobile.customer.profile.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.taltelin.mobile.customer.profile.contract.CustomerProfileContract

/**
 * A stored email subscription choice of a customer profile.
 */
@Entity(
    tableName = "email_preferences",
    foreignKeys = [ForeignKey(
        entity = CustomerProfileEntity::class,
        parentColumns = ["id"],
        childColumns = ["customer_profile_id"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("customer_profile_id")]
)
/**
 * Room generates id on insert when it is 0; customerProfileId must be the id of a customer_profile
 * row.
 */
data class EmailPreferencesEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val id: Int,
    @ColumnInfo(name = "customer_profile_id") override val customerProfileId: Int,
    @ColumnInfo(name = "long_description") val longDescription: String?,
    @ColumnInfo(name = "sort_order") val sortOrder: String?,
    @ColumnInfo(name = "banner") val banner: String?,
    @ColumnInfo(name = "short_description") val shortDescription: String?
) : CustomerProfileRelatedEntityContract {

    /**
     * Passes 0 as id so Room assigns one; profileKey is the parent profile's database id.
     */
    constructor(profileKey: Int, contract: CustomerProfileContract.EmailPreferenceContract) : this(
        0, profileKey, contract.longDescription, contract.sortOrder, contract.banner, contract.shortDescription
    )

    /**
     * Empty so ProfileModelMappers can add EmailPreferencesEntity.from to it.
     */
    companion object
}
