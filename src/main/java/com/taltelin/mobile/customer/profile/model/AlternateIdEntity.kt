package com.taltelin.mobile.customer.profile.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.taltelin.mobile.customer.profile.contract.CustomerProfileContract

/**
 * A stored alternate id of a customer profile: another number (e.g. a phone number) the customer
 * can identify with in the store instead of the loyalty card.
 *
 * @property divisionNumber the division the id applies to; null when it applies everywhere.
 * @property status e.g. "ACTIVE".
 */
@Entity(
    tableName = "alternate_id",
    foreignKeys = [ForeignKey(
        entity = CustomerProfileEntity::class,
        parentColumns = ["id"],
        childColumns = ["customer_profile_id"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("customer_profile_id")]
)
data class AlternateIdEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val id: Int,
    @ColumnInfo(name = "customer_profile_id") override val customerProfileId: Int,
    @ColumnInfo(name = "alternate_id") val alternateId: String?,
    @ColumnInfo(name = "division_number") val divisionNumber: String?,
    @ColumnInfo(name = "status") val status: String?
) : CustomerProfileRelatedEntityContract {

    /**
     * A new alternate id of the profile stored under [profileId].
     *
     * @param identifierValue the id itself.
     * @param identifierType what qualifies the id: its division, or null.
     * @param identifierStatus e.g. "ACTIVE".
     */
    constructor(profileId: Int, identifierValue: String?, identifierType: String?, identifierStatus: String?) :
        this(0, profileId, identifierValue, identifierType, identifierStatus)

    /**
     * An alternate id the service sent for the profile stored under [profileKey].
     */
    constructor(profileKey: Int, contract: CustomerProfileContract.AlternateIdsContract) :
        this(0, profileKey, contract.alternateId, contract.divisionNumber, contract.status)

    companion object
}
