/*
 * Room row for one advertising choice of a customer profile, tied to the customer_profile row
 * whose id is in customer_profile_id. Deleting that profile row deletes its choices through the
 * cascading foreign key, and the index serves lookups by profile. Rows are built from the service
 * contract with the secondary constructor, or from a CustomerProfile with
 * AdvertisingPreferencesEntity.from.
 */
package com.taltelin.mobile.customer.profile.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.taltelin.mobile.customer.profile.contract.CustomerProfileContract

/**
 * A stored advertising choice of a customer profile.
 */
@Entity(
    tableName = "advertising_preferences",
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
 * row, as the foreign key declares.
 */
data class AdvertisingPreferencesEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val id: Int,
    @ColumnInfo(name = "customer_profile_id") override val customerProfileId: Int,
    @ColumnInfo(name = "sort_order") val sortOrder: String?,
    @ColumnInfo(name = "value") val value: String?,
    @ColumnInfo(name = "web_prompt") val webPrompt: String?,
    @ColumnInfo(name = "web_prompt_short") val webPromptShort: String?
) : CustomerProfileRelatedEntityContract {

    /**
     * Passes 0 as id so Room assigns a new one; profileKey is the parent profile's database id.
     */
    constructor(profileKey: Int, contract: CustomerProfileContract.AdvertisingPreferenceContract) : this(
        0, profileKey, contract.sortOrder, contract.value, contract.webPrompt, contract.webPromptShort
    )

    /**
     * Empty so ProfileModelMappers can add AdvertisingPreferencesEntity.from to it.
     */
    companion object
}
