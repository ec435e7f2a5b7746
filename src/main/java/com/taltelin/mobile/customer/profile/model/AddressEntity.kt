package com.taltelin.mobile.customer.profile.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.taltelin.mobile.customer.profile.contract.CustomerProfileContract
import com.taltelin.mobile.store.model.Address
import com.taltelin.mobile.store.model.GpsCoordinates
import java.util.Date

/**
 * A stored address of a customer profile.
 *
 * @property addressType "HOME" for the mailing address, "DELIVERY" for the others.
 * @property dateAddressUpdated when the customer last used the address in the app.
 */
@Entity(
    tableName = "address",
    foreignKeys = [ForeignKey(
        entity = CustomerProfileEntity::class,
        parentColumns = ["id"],
        childColumns = ["customer_profile_id"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("customer_profile_id")]
)
data class AddressEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val id: Int,
    @ColumnInfo(name = "customer_profile_id") override val customerProfileId: Int,
    @ColumnInfo(name = "street_address") val streetAddress: String?,
    @ColumnInfo(name = "address_line_2") val addressLine2: String?,
    @ColumnInfo(name = "county") val county: String?,
    @ColumnInfo(name = "city") val city: String?,
    @ColumnInfo(name = "state") val state: String?,
    @ColumnInfo(name = "postal_code") val postalCode: String?,
    @ColumnInfo(name = "country_code") val countryCode: String?,
    @ColumnInfo(name = "label") val label: String?,
    @ColumnInfo(name = "notes") val notes: String?,
    @ColumnInfo(name = "first_name") val firstName: String?,
    @ColumnInfo(name = "last_name") val lastName: String?,
    @ColumnInfo(name = "phone_number") val phoneNumber: String?,
    @ColumnInfo(name = "latitude") val latitude: String?,
    @ColumnInfo(name = "longitude") val longitude: String?,
    @ColumnInfo(name = "address_type") val addressType: String?,
    @ColumnInfo(name = "date_address_updated") val dateAddressUpdated: Date?,
    @ColumnInfo(name = "address_id") val addressId: String?
) : CustomerProfileRelatedEntityContract {

    /**
     * An address the service sent for the profile stored under [profileKey].
     */
    constructor(profileKey: Int, contract: CustomerProfileContract.AddressContract) : this(
        0, profileKey, contract.streetAddress, contract.addressLine2, contract.county, contract.city,
        contract.state, contract.postalCode, contract.countryCode, contract.label, contract.notes,
        contract.firstName, contract.lastName, contract.phoneNumber, contract.latitude, contract.longitude,
        contract.addressType, null, contract.addressId
    )

    /**
     * The address type as an [Address.Type]; null when it is missing or unknown.
     */
    val resolvedAddressType: Address.Type?
        get() = Address.Type.values().firstOrNull { it.name.equals(addressType, ignoreCase = true) }

    /**
     * When the address was last used, the key addresses are sorted by.
     */
    val dateLastUpdated: Date?
        get() = dateAddressUpdated

    /**
     * @return the address on two lines, e.g. "12 Main St Apt 4\nSpringfield, OH 45501".
     */
    fun formattedAddress(): String =
        "${streetLine()}\n" + listOf(city, listOf(state, postalCode).filterNot { it.isNullOrBlank() }.joinToString(" "))
            .filterNot { it.isNullOrBlank() }.joinToString(", ")

    /**
     * @return the address as one sentence for screen readers, e.g.
     * "12 Main St Apt 4, Springfield, OH 45501".
     */
    fun addressAccessibilityText(): String =
        listOf(streetLine(), city, state, postalCode)
            .filterNot { it.isNullOrBlank() }
            .joinToString(", ")

    private fun streetLine(): String =
        listOf(streetAddress, addressLine2).filterNot { it.isNullOrBlank() }.joinToString(" ")

    companion object
}

/**
 * @return the screen reader text of [address] (see [AddressEntity.addressAccessibilityText]).
 */
fun addressAccessibilityTextFromAddressEntity(address: AddressEntity): String = address.addressAccessibilityText()

/**
 * @return the address in the app's address model.
 */
fun AddressEntity.toLegacyAddress(): Address = Address.Builder()
    .setAddressId(addressId)
    .setStreetAddress(streetAddress)
    .setAddressLine2(addressLine2)
    .setCity(city)
    .setState(state)
    .setPostalCode(postalCode)
    .setCountryCode(countryCode)
    .setCounty(county)
    .setNotes(notes)
    .setLabel(label)
    .setFirstName(firstName)
    .setLastName(lastName)
    .setAddressType(resolvedAddressType)
    .setLocation(if (latitude != null || longitude != null) GpsCoordinates(latitude, longitude) else null)
    .build()
