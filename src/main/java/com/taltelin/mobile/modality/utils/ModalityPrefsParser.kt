/*
 * Stores the server's modality preferences in app preferences and answers questions about them by
 * walking the stored JSON with Gson. setModalityPrefsObject saves the modalityPreferences object
 * under one key and stores a filtered header array derived from it under a second key.
 * setTempInStoreLAFHeader writes a one-element header under a third key, and getLafHeader prefers
 * that header while it is non-empty. Each retrieve method takes an optional parsed object and
 * otherwise re-reads and parses the stored string, so a caller asking several questions can parse
 * once and pass the object in. Modalities are found by type among the header-filtered list or by
 * id among all modalities, and store details are then matched by the store id taken from that
 * modality.
 */
package com.taltelin.mobile.modality.utils

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.store.model.StoreId
import dagger.Reusable
import javax.inject.Inject

/**
 * Class for parsing ModalityPreferences object
 */
@Reusable
public class ModalityPrefsParser @Inject constructor(
    private val taltelinPreferencesManager: TaltelinPreferencesManager
) {

    /**
     * Clears saved Modality Prefs Json Object string
     */
    public fun clearStoredModalityPrefs() {
        // All three keys are removed, including the temporary in-store header, so getLafHeader
        // returns null and lookups find no stored object until setModalityPrefsObject runs again.
        taltelinPreferencesManager.remove(MODALITY_PREFS_JSON_OBJECT)
        taltelinPreferencesManager.remove(LAF_HEADER_ARRAY)
        clearTempInStoreLafHeader()
    }

    /**
     * Returns saved modality prefs json string
     *
     * @return Saved modality prefs json string
     */
    public fun getModalityPrefsJsonString(): String? {
        // A key that was never written gives null, while a stored value that reads back as null
        // gives an empty string. getModalityPrefsObject passes either result to Gson inside
        // runCatching.
        return if (taltelinPreferencesManager.exists(MODALITY_PREFS_JSON_OBJECT)) {
            taltelinPreferencesManager.getString(MODALITY_PREFS_JSON_OBJECT) ?: ""
        } else {
            null
        }
    }

    /**
     * Sets modality prefs json string
     */
    @JvmName("setModalityPrefsObject")
    public fun setModalityPrefsObject(responseObject: JsonObject) {
        // Both data and data.modalityPreferences must be present. If either is missing nothing is
        // written, and the earlier prefs and headers stay in place.
        responseObject.getAsJsonObject(MEMBER_NAME_DATA)?.let { data: JsonObject ->
            data.getAsJsonObject("modalityPreferences")?.let { modalityPrefsObject ->
                taltelinPreferencesManager.setString(MODALITY_PREFS_JSON_OBJECT, modalityPrefsObject.toString())
                // The temporary header is cleared before the new array is stored, so getLafHeader
                // afterwards returns the array derived from these preferences and not a stale
                // in-store value.
                clearTempInStoreLafHeader()
                setLafHeader(modalityPrefsObject)
            }
        }
    }

    /**
     * Gets the LAF Header - Temp In Store if active, else the LAF Header based on the Preferences object
     *
     * @return String for updating the LAF Header if found, else null
     */
    @JvmName("getLafHeader")
    public fun getLafHeader(): String? {
        // Example: after setTempInStoreLAFHeader, that one-element header is returned until
        // clearTempInStoreLafHeader or a later setModalityPrefsObject removes it. Only then does
        // the stored array come back.
        val headerVal = when {
            taltelinPreferencesManager.getString(IN_STORE_MODE_LAF_HEADER).isNullOrEmpty() ->
                if (taltelinPreferencesManager.exists(LAF_HEADER_ARRAY)) {
                    taltelinPreferencesManager.getString(LAF_HEADER_ARRAY) ?: ""
                } else {
                    null
                }
            else -> {
                taltelinPreferencesManager.getString(IN_STORE_MODE_LAF_HEADER) ?: ""
            }
        }
        return headerVal
    }

    /**
     * Sets the LAF Header based on the Modality Prefs parsed object
     */
    @JvmName("setLafHeader")
    private fun setLafHeader(modalityPreferencesObject: JsonObject) {
        // The stored array is the filtered list, not the full modalities list. Only modalities
        // whose id is referenced from primaryModality reach the header.
        val lafHeaderString: JsonArray = generateLAFHeaderFromPrefsObject(modalityPreferencesObject)
        taltelinPreferencesManager.setString(LAF_HEADER_ARRAY, lafHeaderString.toString())
    }

    /**
     * Clear the in-store temp LAF Header from preferences
     */
    @JvmName("clearTempInStoreLafHeader")
    public fun clearTempInStoreLafHeader() {
        // With this key gone, getLafHeader falls back to the array built from the stored
        // preferences.
        taltelinPreferencesManager.remove(IN_STORE_MODE_LAF_HEADER)
    }

    /**
     * Sets the In-Store LAF Header string
     */
    @JvmName("setTempInStoreLAFHeader")
    public fun setTempInStoreLAFHeader(modality: Modality) {
        // This overwrites any earlier temporary header. The stored preferences and the stored
        // array are left untouched.
        val modalityString: String = generateLAFHeaderFromModality(modality)
        taltelinPreferencesManager.setString(IN_STORE_MODE_LAF_HEADER, modalityString)
    }

    /**
     * A one-element list holding a copy of the modality with storeDetails set to null is
     * serialized. The header therefore has the same array shape as the stored one but carries no
     * store details.
     */
    @JvmSynthetic
    internal fun generateLAFHeaderFromModality(modality: Modality): String =
        Gson().toJson(listOf(modality.copy(storeDetails = null)))

    /**
     * Keeps each modalities element whose id equals one of the values that primaryModality holds
     * under the SHIP, PICKUP, DELIVERY or IN_STORE names, in array order. An element is added once
     * even if its id appears under several names, because the when takes the first matching
     * branch, while two elements with the same id are both kept. With no primaryModality or no
     * modalities the result is empty. Elements that are not objects or that throw while being read
     * are skipped by runCatching.
     */
    @JvmSynthetic
    internal fun generateLAFHeaderFromPrefsObject(modalityPreferencesObject: JsonObject): JsonArray {
        val primaryModalityObject: JsonObject? = modalityPreferencesObject.getAsJsonObject(MEMBER_NAME_PRIMARY_ARRAY)
        val modalitiesArray: JsonArray? = modalityPreferencesObject.getAsJsonArray(MEMBER_NAME_MODALITIES)
        val entitledModalities = JsonArray()
        modalitiesArray?.forEach {
            runCatching {
                val modalityObject: JsonObject? = it as? JsonObject
                var destinationId: String? = modalityObject?.getAsJsonPrimitive(MEMBER_NAME_ID)?.asString
                when (destinationId) {
                    // An element without a readable id ends its iteration here. Without this
                    // check, a null id would equal a name missing from primaryModality in the
                    // branches below and be added.
                    null -> return@runCatching
                }
                when (destinationId) {
                    primaryModalityObject?.getAsJsonPrimitive(ModalityType.SHIP.aLayerSerializedName)?.asString ->
                        entitledModalities.add(modalityObject)
                    primaryModalityObject?.getAsJsonPrimitive(ModalityType.PICKUP.aLayerSerializedName)?.asString ->
                        entitledModalities.add(modalityObject)
                    primaryModalityObject?.getAsJsonPrimitive(ModalityType.DELIVERY.aLayerSerializedName)?.asString ->
                        entitledModalities.add(modalityObject)
                    primaryModalityObject?.getAsJsonPrimitive(ModalityType.IN_STORE.aLayerSerializedName)?.asString ->
                        entitledModalities.add(modalityObject)
                }
            }
        }
        return entitledModalities
    }

    /**
     * The stored string is parsed again on every call. A missing key, an unparsable string or any
     * Gson failure gives null, because runCatching discards the exception.
     */
    @JvmSynthetic
    private fun getModalityPrefsObject(): JsonObject? {
        return runCatching {
            val jsonString: String? = getModalityPrefsJsonString()
            Gson().fromJson(jsonString, JsonObject::class.java)
        }.getOrNull()
    }

    /**
     * The wanted type comes from modalityALayerString, or from activeModality when the string is
     * null or empty. Only the header-filtered modalities are searched for a matching modalityType.
     * Returns null when no type can be resolved, no parsed object exists or nothing matches.
     */
    @JvmSynthetic
    private fun getModalityObject(
        jsonObject: JsonObject? = null,
        modalityALayerString: String? = null
    ): JsonObject? {
        var modalityObject: JsonObject? = null
        (jsonObject ?: getModalityPrefsObject())?.let { jsonObj ->
            val modalityType = when {
                modalityALayerString.isNullOrEmpty() -> retrieveActiveModalityType(jsonObj)?.aLayerSerializedName
                else -> modalityALayerString
            } ?: return@let
            val modalitiesArray = generateLAFHeaderFromPrefsObject(jsonObj)
            if (modalitiesArray.size() > 0) {
                // An exception while reading an element ends the whole scan, but a match found
                // before it is kept.
                runCatching {
                    modalitiesArray.forEach {
                        var potentialModalityObject: JsonObject? = it as? JsonObject
                        // The loop does not stop at the first hit, so when two entitled modalities
                        // share a type, the later one in the array is returned.
                        if (potentialModalityObject?.getAsJsonPrimitive(MEMBER_NAME_MODALITY_TYPE)?.asString == modalityType) {
                            modalityObject = potentialModalityObject
                        }
                    }
                }
            }
        }
        return modalityObject
    }

    /**
     * Unlike getModalityObject, this searches the full modalities array, so a modality not
     * referenced by primaryModality can still be found by id. When ids repeat, the last element
     * wins. Callers in this class only call it with a non-null id.
     */
    @JvmSynthetic
    private fun getModalityObjectById(
        jsonObject: JsonObject? = null,
        modalityId: String?
    ): JsonObject? {
        var modalityObject: JsonObject? = null
        (jsonObject ?: getModalityPrefsObject())?.let { jsonObj ->
            val modalitiesArray = jsonObj.getAsJsonArray(MEMBER_NAME_MODALITIES)
            // A missing modalities member counts as size zero, so the forEach below is only
            // reached with an array.
            if ((modalitiesArray?.size() ?: 0) > 0) {
                runCatching {
                    modalitiesArray.forEach {
                        var potentialModalityObject: JsonObject? = it as? JsonObject
                        if (modalityId == potentialModalityObject?.getAsJsonPrimitive(MEMBER_NAME_ID)?.asString) {
                            modalityObject = potentialModalityObject
                        }
                    }
                }
            }
        }
        return modalityObject
    }

    /**
     * Returns the storeDetails entry whose locationId equals the store id from retrieveDivStore
     * for the resolved type. When several entries match, the last one is taken.
     */
    @JvmSynthetic
    private fun getModalityStoreDetails(
        jsonObject: JsonObject? = null,
        modalityALayerString: String? = null
    ): JsonObject? {
        var modalityStoreDetailsObject: JsonObject? = null
        (jsonObject ?: getModalityPrefsObject())?.let { jsonObj ->
            val divStore = retrieveDivStore(jsonObj, modalityALayerString)
            val modalityStoreDetailsArray: JsonArray? = jsonObj.getAsJsonArray(MEMBER_NAME_STORE_DETAILS)
            modalityStoreDetailsArray?.forEach {
                runCatching {
                    val potentialStoreDetailsObject = it as? JsonObject
                    val locationIdString: String =
                        potentialStoreDetailsObject?.getAsJsonPrimitive(MEMBER_NAME_LOCATION_ID)?.asString
                            ?: return@runCatching
                    // If retrieveDivStore gave null, nothing can match, because entries without a
                    // locationId have already left their iteration.
                    if (locationIdString == divStore) {
                        modalityStoreDetailsObject = potentialStoreDetailsObject
                    }
                }
            }
        }
        return modalityStoreDetailsObject
    }

    /**
     * Matching works as in getModalityStoreDetails, but the store id comes from
     * retrieveDivStoreById. That method falls back to the active modality when the given id finds
     * nothing.
     */
    @JvmSynthetic
    private fun getModalityStoreDetailsById(
        jsonObject: JsonObject? = null,
        modalityId: String? = null
    ): JsonObject? {
        var modalityStoreDetailsObject: JsonObject? = null
        (jsonObject ?: getModalityPrefsObject())?.let { jsonObj ->
            val divStore = retrieveDivStoreById(jsonObj, modalityId)
            val modalityStoreDetailsArray: JsonArray? = jsonObj.getAsJsonArray(MEMBER_NAME_STORE_DETAILS)
            modalityStoreDetailsArray?.forEach {
                runCatching {
                    val potentialStoreDetailsObject = it as? JsonObject
                    val locationIdString: String =
                        potentialStoreDetailsObject?.getAsJsonPrimitive(MEMBER_NAME_LOCATION_ID)?.asString
                            ?: return@runCatching
                    if (locationIdString == divStore) {
                        modalityStoreDetailsObject = potentialStoreDetailsObject
                    }
                }
            }
        }
        return modalityStoreDetailsObject
    }

    /**
     * Reads address.address.cityTown of the matched store details entry. The address member is
     * nested twice here, and any missing level gives null.
     */
    @JvmSynthetic
    private fun getCityFromStoreDetails(
        jsonObject: JsonObject? = null,
        modalityALayerString: String? = null
    ): String? {
        var city: String? = null
        val modalityStoreDetailsObject =
            getModalityStoreDetails(jsonObject ?: getModalityPrefsObject(), modalityALayerString)
        modalityStoreDetailsObject?.let {
            city = it.getAsJsonObject(MEMBER_NAME_ADDRESS)?.getAsJsonObject(MEMBER_NAME_ADDRESS)
                ?.getAsJsonPrimitive(MEMBER_NAME_CITY)?.asString
        }
        return city
    }

    /**
     * Follows the same path as the store city lookup, ending at stateProvince.
     */
    @JvmSynthetic
    private fun getStateFromStoreDetails(
        jsonObject: JsonObject? = null,
        modalityALayerString: String? = null
    ): String? {
        var state: String? = null
        val modalityStoreDetailsObject =
            getModalityStoreDetails(jsonObject ?: getModalityPrefsObject(), modalityALayerString)
        modalityStoreDetailsObject?.let {
            state = it.getAsJsonObject(MEMBER_NAME_ADDRESS)?.getAsJsonObject(MEMBER_NAME_ADDRESS)
                ?.getAsJsonPrimitive(MEMBER_NAME_STATE)?.asString
        }
        return state
    }

    /**
     * Returns the store postal code for the entry chosen through a modality id, read from
     * address.address.postalCode.
     */
    @JvmSynthetic
    private fun getPostalCodeFromStoreDetailsById(
        jsonObject: JsonObject? = null,
        modalityId: String? = null
    ): String? {
        var postalCode: String? = null
        val modalityStoreDetailsObject =
            getModalityStoreDetailsById(jsonObject ?: getModalityPrefsObject(), modalityId)
        modalityStoreDetailsObject?.let {
            postalCode = it.getAsJsonObject(MEMBER_NAME_ADDRESS)?.getAsJsonObject(MEMBER_NAME_ADDRESS)
                ?.getAsJsonPrimitive(MEMBER_NAME_POSTAL_CODE)?.asString
        }
        return postalCode
    }

    /**
     * Returns the store postal code for the entry chosen through a modality type.
     * retrievePostalCode uses it for IN_STORE and PICKUP.
     */
    @JvmSynthetic
    private fun getPostalCodeFromStoreDetails(
        jsonObject: JsonObject? = null,
        modalityALayerString: String? = null
    ): String? {
        var code: String? = null
        val modalityStoreDetailsObject =
            getModalityStoreDetails(jsonObject ?: getModalityPrefsObject(), modalityALayerString)
        modalityStoreDetailsObject?.let {
            code = it.getAsJsonObject(MEMBER_NAME_ADDRESS)?.getAsJsonObject(MEMBER_NAME_ADDRESS)
                ?.getAsJsonPrimitive(MEMBER_NAME_POSTAL_CODE)?.asString
        }
        return code
    }

    /**
     * The last element of address.address.addressLines is taken as the street line: lines ["A",
     * "B"] give "B", and an empty or missing array gives null.
     */
    @JvmSynthetic
    private fun getStreetAddressFromStoreDetails(
        jsonObject: JsonObject? = null,
        modalityALayerString: String? = null
    ): String? {
        var addressLine: String? = null
        val modalityStoreDetailsObject =
            getModalityStoreDetails(jsonObject ?: getModalityPrefsObject(), modalityALayerString)
        modalityStoreDetailsObject?.let {
            addressLine = it.getAsJsonObject(MEMBER_NAME_ADDRESS)?.getAsJsonObject(MEMBER_NAME_ADDRESS)
                ?.getAsJsonArray(MEMBER_NAME_ADDRESS_LINES)?.let { addressLines ->
                    addressLines.lastOrNull()?.asString
                }
        }
        return addressLine
    }

    /**
     * Reads the city from the modality's own destination.address rather than from storeDetails.
     * retrieveCity uses this for DELIVERY and SHIP.
     */
    @JvmSynthetic
    private fun getDestinationCity(
        jsonObject: JsonObject? = null,
        modalityALayerString: String? = null
    ): String? {
        var city: String? = null
        val modalityObject = getModalityObject(jsonObject ?: getModalityPrefsObject(), modalityALayerString)
        modalityObject?.let {
            city = it.getAsJsonObject(MEMBER_NAME_DESTINATION)?.getAsJsonObject(MEMBER_NAME_ADDRESS)
                ?.getAsJsonPrimitive(MEMBER_NAME_CITY)?.asString
        }
        return city
    }

    /**
     * Destination counterpart of the store state lookup, used by retrieveState for DELIVERY and
     * SHIP.
     */
    @JvmSynthetic
    private fun getDestinationState(
        jsonObject: JsonObject? = null,
        modalityALayerString: String? = null
    ): String? {
        var state: String? = null
        getModalityObject(jsonObject ?: getModalityPrefsObject(), modalityALayerString)?.let {
            state = it.getAsJsonObject(MEMBER_NAME_DESTINATION)?.getAsJsonObject(MEMBER_NAME_ADDRESS)
                ?.getAsJsonPrimitive(MEMBER_NAME_STATE)?.asString
        }
        return state
    }

    /**
     * Takes a modality that was already chosen, by id or by type, so all callers share one reader.
     * A null modality or a missing destination.address gives null.
     */
    @JvmSynthetic
    private fun getDestinationPostalCodeByObject(
        modalityObject: JsonObject? = null
    ): String? {
        var code: String? = null
        modalityObject?.let {
            code = it.getAsJsonObject(MEMBER_NAME_DESTINATION)?.getAsJsonObject(MEMBER_NAME_ADDRESS)
                ?.getAsJsonPrimitive(MEMBER_NAME_POSTAL_CODE)?.asString
        }
        return code
    }

    /**
     * Reads from destination.location of the given modality. retrieveLatLngById requires both lat
     * and lng to be non-empty before using them.
     */
    @JvmSynthetic
    private fun getDestinationLatByObject(
        modalityObject: JsonObject?
    ): String? {
        return modalityObject?.getAsJsonObject(MEMBER_NAME_DESTINATION)?.getAsJsonObject(MEMBER_NAME_LOCATION)
            ?.getAsJsonPrimitive(MEMBER_NAME_LAT)?.asString
    }

    @JvmSynthetic
    private fun getDestinationLngByObject(
        modalityObject: JsonObject?
    ): String? {
        return modalityObject?.getAsJsonObject(MEMBER_NAME_DESTINATION)?.getAsJsonObject(MEMBER_NAME_LOCATION)
            ?.getAsJsonPrimitive(MEMBER_NAME_LNG)?.asString
    }

    /**
     * Null and unrecognized strings both map to PICKUP, so any readable activeModality value
     * yields a non-null type.
     */
    @JvmSynthetic
    private fun getModalityTypeFromALayerString(modalityTypeString: String?): ModalityType {
        return when (modalityTypeString) {
            ModalityType.IN_STORE.aLayerSerializedName -> ModalityType.IN_STORE
            ModalityType.PICKUP.aLayerSerializedName -> ModalityType.PICKUP
            ModalityType.DELIVERY.aLayerSerializedName -> ModalityType.DELIVERY
            ModalityType.SHIP.aLayerSerializedName -> ModalityType.SHIP
            else -> ModalityType.PICKUP
        }
    }

    /**
     * Supplies the default type for the lookups that are called without a modality string or with
     * an empty one.
     */
    @JvmSynthetic
    internal fun retrieveActiveModalityType(
        jsonObject: JsonObject? = null
    ): ModalityType? {
        return (jsonObject ?: getModalityPrefsObject())?.getAsJsonPrimitive(MEMBER_NAME_ACTIVE)?.asString
            ?.let { activeModalityString ->
                getModalityTypeFromALayerString(activeModalityString)
            }
    }

    /**
     * The modality is looked up by id when one is given. A null id or an id that is not found
     * falls back to the modality of the active type. The result is read from that modality's
     * modalityType, not from activeModality.
     */
    @JvmSynthetic
    internal fun retrieveModalityTypeById(
        jsonObject: JsonObject? = null,
        selectedModalityId: String? = null
    ): ModalityType? {
        val prefsObject = jsonObject ?: getModalityPrefsObject()
        var modalityObject = selectedModalityId?.let {
            getModalityObjectById(prefsObject, selectedModalityId)
        }
        if (modalityObject == null) {
            modalityObject = getModalityObject(prefsObject, null)
        }
        return modalityObject?.getAsJsonPrimitive(MEMBER_NAME_MODALITY_TYPE)?.asString?.let { modalityTypeString ->
            getModalityTypeFromALayerString(modalityTypeString)
        }
    }

    /**
     * Splits the store id after its third character: "1234567" gives "123" here and "4567" from
     * retrieveStoreNumber. The id must be at least three characters long, or substring throws.
     */
    @JvmSynthetic
    internal fun retrieveStoreDivisionNumber(
        jsonObject: JsonObject? = null,
        modalityALayerString: String? = null
    ): String? = retrieveDivStore(jsonObject ?: getModalityPrefsObject(), modalityALayerString)?.substring(0, 3)

    /**
     * A three-character id gives an empty store number, which retrieveStoreId turns into null.
     */
    @JvmSynthetic
    internal fun retrieveStoreNumber(
        jsonObject: JsonObject? = null,
        modalityALayerString: String? = null
    ): String? = retrieveDivStore(jsonObject ?: getModalityPrefsObject(), modalityALayerString)?.substring(3)

    /**
     * The object is parsed once and passed to both halves, so they read the same id. The result is
     * null if either half is null or empty.
     */
    @JvmSynthetic
    internal fun retrieveStoreId(
        jsonObject: JsonObject? = null,
        modalityALayerString: String? = null
    ): StoreId? {
        val prefsObject = jsonObject ?: getModalityPrefsObject()
        val divisionNo = retrieveStoreDivisionNumber(prefsObject, modalityALayerString)
        val storeNo = retrieveStoreNumber(prefsObject, modalityALayerString)
        return if (divisionNo.isNullOrEmpty() || storeNo.isNullOrEmpty()) {
            null
        } else {
            StoreId(divisionNo, storeNo)
        }
    }

    /**
     * Picks the store id from the modality chosen by type. IN_STORE and PICKUP use
     * destination.locationId, SHIP uses fallbackDestination, and any other type uses
     * fallbackFulfillment.
     */
    @JvmSynthetic
    internal fun retrieveDivStore(
        jsonObject: JsonObject? = null,
        modalityALayerString: String? = null
    ): String? {
        var divStore: String? = null
        getModalityObject(jsonObject ?: getModalityPrefsObject(), modalityALayerString)?.let { modality: JsonObject ->
            val modalityTypeString = modality.getAsJsonPrimitive(MEMBER_NAME_MODALITY_TYPE)?.asString
            val fallbackFulfillmentIdString = modality.getAsJsonPrimitive(MEMBER_NAME_FALLBACK_FULFILLMENT)?.asString
            val fallbackDestinationIdString = modality.getAsJsonPrimitive(MEMBER_NAME_FALLBACK_DESTINATION)?.asString
            val fallbackString =
                if (modalityTypeString == ModalityType.IN_STORE.aLayerSerializedName ||
                    modalityTypeString == ModalityType.PICKUP.aLayerSerializedName
                ) {
                    // fallbackFulfillment is used here only when destination exists but lacks
                    // locationId. With no destination object the let is skipped and the result is
                    // null.
                    modality.getAsJsonObject(MEMBER_NAME_DESTINATION)?.let { destinationObject ->
                        destinationObject.getAsJsonPrimitive(MEMBER_NAME_LOCATION_ID)?.asString
                            ?: fallbackFulfillmentIdString
                    }
                } else if (modalityTypeString == ModalityType.SHIP.aLayerSerializedName) {
                    fallbackDestinationIdString
                } else {
                    // Delivery and unknown types use the fulfillment fallback
                    fallbackFulfillmentIdString
                }
            divStore = fallbackString
        }
        return divStore
    }

    /**
     * Applies the same branch rules as retrieveDivStore to the modality with the given id. When
     * the id is null or not found, or the modality yields no store id, the result of
     * retrieveDivStore is returned instead.
     */
    @JvmSynthetic
    internal fun retrieveDivStoreById(
        jsonObject: JsonObject? = null,
        selectedModalityId: String? = null
    ): String? {
        val prefsObject = jsonObject ?: getModalityPrefsObject()
        var divStore: String? = null
        selectedModalityId?.let {
            getModalityObjectById(prefsObject, selectedModalityId)?.let { modality: JsonObject ->
                val modalityTypeString = modality.getAsJsonPrimitive(MEMBER_NAME_MODALITY_TYPE)?.asString
                val fallbackFulfillmentIdString =
                    modality.getAsJsonPrimitive(MEMBER_NAME_FALLBACK_FULFILLMENT)?.asString
                val fallbackDestinationIdString =
                    modality.getAsJsonPrimitive(MEMBER_NAME_FALLBACK_DESTINATION)?.asString
                val fallbackString =
                    if (modalityTypeString == ModalityType.IN_STORE.aLayerSerializedName ||
                        modalityTypeString == ModalityType.PICKUP.aLayerSerializedName
                    ) {
                        modality.getAsJsonObject(MEMBER_NAME_DESTINATION)?.let { destinationObject ->
                            destinationObject.getAsJsonPrimitive(MEMBER_NAME_LOCATION_ID)?.asString
                                ?: fallbackFulfillmentIdString
                        }
                    } else if (modalityTypeString == ModalityType.SHIP.aLayerSerializedName) {
                        fallbackDestinationIdString
                    } else {
                        // Delivery and unknown types use the fulfillment fallback
                        fallbackFulfillmentIdString
                    }
                divStore = fallbackString
            }
        }
        // The fallback passes no modality string, so it always resolves through activeModality.
        return divStore ?: retrieveDivStore(prefsObject)
    }

    /**
     * Store types resolve as in retrieveDivStore. DELIVERY and SHIP give "lat,lng" from
     * destination.location when that object exists: lat 40.5 and lng -74.25 give "40.5,-74.25".
     * Otherwise they give destination.address.postalCode, or null without a destination. Other
     * types use fallbackFulfillment.
     */
    @JvmSynthetic
    internal fun retrieveLocationId(
        jsonObject: JsonObject? = null,
        modalityALayerString: String? = null
    ): String? {
        var locationId: String? = null
        getModalityObject(jsonObject ?: getModalityPrefsObject(), modalityALayerString)?.let { modality: JsonObject ->
            val modalityTypeString = modality.getAsJsonPrimitive(MEMBER_NAME_MODALITY_TYPE)?.asString
            val fallbackFulfillmentIdString = modality.getAsJsonPrimitive(MEMBER_NAME_FALLBACK_FULFILLMENT)?.asString
            val fallbackString =
                if (modalityTypeString == ModalityType.IN_STORE.aLayerSerializedName ||
                    modalityTypeString == ModalityType.PICKUP.aLayerSerializedName
                ) {
                    modality.getAsJsonObject(MEMBER_NAME_DESTINATION)?.let { destinationObject ->
                        destinationObject.getAsJsonPrimitive(MEMBER_NAME_LOCATION_ID)?.asString
                            ?: fallbackFulfillmentIdString
                    }
                } else if (modalityTypeString == ModalityType.DELIVERY.aLayerSerializedName ||
                    modalityTypeString == ModalityType.SHIP.aLayerSerializedName
                ) {
                    var fallbackDestinationIdString: String? = null
                    modality.getAsJsonObject(MEMBER_NAME_DESTINATION)?.let { destinationObject ->
                        // Lat/lng pair when a location is present, otherwise the postal code
                        fallbackDestinationIdString =
                            destinationObject.getAsJsonObject(MEMBER_NAME_LOCATION)?.let { locationObject ->
                                val latString: String? = locationObject.getAsJsonPrimitive(MEMBER_NAME_LAT)?.asString
                                // The pair is built with a string template, so a missing lat or
                                // lng appears as the text null inside the value instead of making
                                // the whole value null.
                                val lngString: String? = locationObject.getAsJsonPrimitive(MEMBER_NAME_LNG)?.asString
                                "$latString,$lngString"
                            } ?: destinationObject.getAsJsonObject(MEMBER_NAME_ADDRESS)
                                ?.getAsJsonPrimitive(MEMBER_NAME_POSTAL_CODE)?.asString
                    }
                    fallbackDestinationIdString
                } else {
                    fallbackFulfillmentIdString
                }
            locationId = fallbackString
        }
        return locationId
    }

    /**
     * Routes by type: IN_STORE and PICKUP read the matched store details, DELIVERY and SHIP read
     * the modality destination, and any other resolved string, or none, returns null.
     */
    @JvmSynthetic
    internal fun retrieveCity(
        jsonObject: JsonObject? = null,
        modalityALayerString: String? = null
    ): String? {
        val prefsObject = jsonObject ?: getModalityPrefsObject()
        var cityString: String? = null
        val modalityString = when {
            modalityALayerString.isNullOrEmpty() -> retrieveActiveModalityType(prefsObject)?.aLayerSerializedName
            else -> modalityALayerString
        }
        if (modalityString == ModalityType.IN_STORE.aLayerSerializedName ||
            modalityString == ModalityType.PICKUP.aLayerSerializedName
        ) {
            // The resolved string is passed down, so the helper does not look up activeModality a
            // second time.
            cityString = getCityFromStoreDetails(prefsObject, modalityString)
        } else if (modalityString == ModalityType.DELIVERY.aLayerSerializedName ||
            modalityString == ModalityType.SHIP.aLayerSerializedName
        ) {
            cityString = getDestinationCity(prefsObject, modalityString)
        }
        return cityString
    }

    /**
     * Routes by type in the same way as retrieveCity, returning stateProvince instead of cityTown.
     */
    @JvmSynthetic
    internal fun retrieveState(
        jsonObject: JsonObject? = null,
        modalityALayerString: String? = null
    ): String? {
        val prefsObject = jsonObject ?: getModalityPrefsObject()
        var stateString: String? = null
        val modalityString = when {
            modalityALayerString.isNullOrEmpty() -> retrieveActiveModalityType(prefsObject)?.aLayerSerializedName
            else -> modalityALayerString
        }
        if (modalityString == ModalityType.IN_STORE.aLayerSerializedName ||
            modalityString == ModalityType.PICKUP.aLayerSerializedName
        ) {
            stateString = getStateFromStoreDetails(prefsObject, modalityString)
        } else if (modalityString == ModalityType.DELIVERY.aLayerSerializedName ||
            modalityString == ModalityType.SHIP.aLayerSerializedName
        ) {
            stateString = getDestinationState(prefsObject, modalityString)
        }
        return stateString
    }

    /**
     * Store types read the store postal code, while DELIVERY and SHIP read the destination postal
     * code. Any other type returns null.
     */
    @JvmSynthetic
    internal fun retrievePostalCode(
        jsonObject: JsonObject? = null,
        modalityALayerString: String? = null
    ): String? {
        val prefsObject = jsonObject ?: getModalityPrefsObject()
        var postalCodeString: String? = null
        val modalityString = when {
            modalityALayerString.isNullOrEmpty() -> retrieveActiveModalityType(prefsObject)?.aLayerSerializedName
            else -> modalityALayerString
        }
        if (modalityString == ModalityType.IN_STORE.aLayerSerializedName ||
            modalityString == ModalityType.PICKUP.aLayerSerializedName
        ) {
            postalCodeString = getPostalCodeFromStoreDetails(prefsObject, modalityString)
        } else if (modalityString == ModalityType.DELIVERY.aLayerSerializedName ||
            modalityString == ModalityType.SHIP.aLayerSerializedName
        ) {
            // The caller's original string is passed here, not the resolved one. When it was null
            // or empty, getModalityObject resolves activeModality itself and reaches the same
            // type.
            val modalityObject: JsonObject? = getModalityObject(prefsObject, modalityALayerString)
            postalCodeString = getDestinationPostalCodeByObject(modalityObject)
        }
        return postalCodeString
    }

    /**
     * Returns the destination postal code only for a DELIVERY or SHIP modality whose
     * isTrustedSource is true. The modality is found by id, or by active type when the id is null
     * or unknown. A modality found by id but of another type gives null without trying the active
     * one.
     */
    @JvmSynthetic
    internal fun retrieveDestinationPostalCodeById(
        jsonObject: JsonObject? = null,
        selectedModalityId: String? = null
    ): String? {
        val prefsObject = jsonObject ?: getModalityPrefsObject()
        var postalCodeString: String? = null
        val modality =
            (selectedModalityId?.let { getModalityObjectById(prefsObject, selectedModalityId) }
                ?: getModalityObject(prefsObject, null))
        val modalityString = modality?.getAsJsonPrimitive(MEMBER_NAME_MODALITY_TYPE)?.asString
        if ((
                modalityString == ModalityType.DELIVERY.aLayerSerializedName ||
                    modalityString == ModalityType.SHIP.aLayerSerializedName
                ) &&
            (modality?.getAsJsonPrimitive(MEMBER_NAME_IS_TRUSTED)?.asBoolean == true)
        ) {
            postalCodeString = getDestinationPostalCodeByObject(modality)
        }
        return postalCodeString
    }

    /**
     * Store types give the last address line of the matched store, and DELIVERY and SHIP give the
     * destination postal code. This branch does not check isTrustedSource, unlike
     * retrieveDestinationPostalCodeById.
     */
    @JvmSynthetic
    internal fun retrieveStreetAddressOrPostalCode(
        jsonObject: JsonObject? = null,
        modalityALayerString: String? = null
    ): String? {
        val prefsObject = jsonObject ?: getModalityPrefsObject()
        var addressOrPostal: String? = null
        val modalityString = when {
            modalityALayerString.isNullOrEmpty() -> retrieveActiveModalityType(prefsObject)?.aLayerSerializedName
            else -> modalityALayerString
        }
        if (modalityString == ModalityType.IN_STORE.aLayerSerializedName ||
            modalityString == ModalityType.PICKUP.aLayerSerializedName
        ) {
            addressOrPostal = getStreetAddressFromStoreDetails(prefsObject, modalityString)
        } else if (modalityString == ModalityType.DELIVERY.aLayerSerializedName ||
            modalityString == ModalityType.SHIP.aLayerSerializedName
        ) {
            val modalityObject: JsonObject? = getModalityObject(prefsObject, modalityALayerString)
            addressOrPostal = getDestinationPostalCodeByObject(modalityObject)
        }
        return addressOrPostal
    }

    /**
     * Only IN_STORE and PICKUP can yield a vanity name. The DELIVERY and SHIP branches are empty,
     * so they and unknown types return null.
     */
    @JvmSynthetic
    internal fun retrieveVanityName(
        jsonObject: JsonObject? = null,
        modalityALayerString: String? = null
    ): String? {
        val prefsObject = jsonObject ?: getModalityPrefsObject()
        var vanityName: String? = null
        val modalityString = when {
            modalityALayerString.isNullOrEmpty() -> retrieveActiveModalityType(prefsObject)?.aLayerSerializedName
            else -> modalityALayerString
        }
        if (modalityString == ModalityType.IN_STORE.aLayerSerializedName ||
            modalityString == ModalityType.PICKUP.aLayerSerializedName
        ) {
            // The caller's original string is passed, so a null or empty one is resolved again
            // through activeModality inside the store details lookup.
            val modalityStoreDetailsObject: JsonObject? = getModalityStoreDetails(prefsObject, modalityALayerString)
            modalityStoreDetailsObject?.let {
                vanityName = it.getAsJsonPrimitive(MEMBER_NAME_STORE_VANITY_NAME)?.asString
            }
        } else if (modalityString == ModalityType.DELIVERY.aLayerSerializedName) {
            // No vanity name for delivery
        } else if (modalityString == ModalityType.SHIP.aLayerSerializedName) {
            // No vanity name for ship
        }
        return vanityName
    }

    /**
     * Uses the store vanity name when one is found. Otherwise it falls back to the destination
     * postal code of the modality chosen by type, so DELIVERY and SHIP show the postal code, and a
     * store type without a vanity name also tries its destination.
     */
    @JvmSynthetic
    internal fun retrieveCustomerDisplayString(
        jsonObject: JsonObject? = null,
        modalityALayerString: String? = null
    ): String? {
        val prefsObject = jsonObject ?: getModalityPrefsObject()
        var customerDisplayString: String? = retrieveVanityName(prefsObject, modalityALayerString)
        if (customerDisplayString == null) {
            val modalityObject: JsonObject? = getModalityObject(prefsObject, modalityALayerString)
            customerDisplayString = getDestinationPostalCodeByObject(modalityObject)
        }
        return customerDisplayString
    }

    /**
     * Reads storeType from whichever storeDetails entry matches retrieveDivStore, without checking
     * the modality type. For SHIP or DELIVERY, the entry that matches the fallback id is used.
     */
    @JvmSynthetic
    internal fun retrieveStoreType(
        jsonObject: JsonObject? = null,
        modalityALayerString: String? = null
    ): String? {
        var storeType: String? = null
        val modalityStoreDetailsObject: JsonObject? =
            getModalityStoreDetails(jsonObject ?: getModalityPrefsObject(), modalityALayerString)
        modalityStoreDetailsObject?.let {
            storeType = it.getAsJsonPrimitive(MEMBER_NAME_STORE_TYPE)?.asString
        }
        return storeType
    }

    /**
     * Returns the latitude and longitude from prefs
     */
    @JvmSynthetic
    internal fun retrieveLatLngById(
        jsonObject: JsonObject? = null,
        selectedModalityId: String? = null
    ): String? {
        // The modality is found by id, or by active type when the id is null or unknown. A result
        // is given only for DELIVERY or SHIP, when both values are non-empty and isTrustedSource
        // is true.
        val prefsObject = jsonObject ?: getModalityPrefsObject()
        var latLngUpdateString: String? = null
        val modality =
            (selectedModalityId?.let { getModalityObjectById(prefsObject, selectedModalityId) }
                ?: getModalityObject(prefsObject, null))
        val modalityString = modality?.getAsJsonPrimitive(MEMBER_NAME_MODALITY_TYPE)?.asString

        if ((
                modalityString == ModalityType.DELIVERY.aLayerSerializedName ||
                    modalityString == ModalityType.SHIP.aLayerSerializedName
                )
        ) {
            val latString: String? = getDestinationLatByObject(modality)
            val longString: String? = getDestinationLngByObject(modality)
            val isTrustedSource = modality?.getAsJsonPrimitive(MEMBER_NAME_IS_TRUSTED)?.asBoolean ?: false

            if (latString.isNullOrEmpty() || longString.isNullOrEmpty() || isTrustedSource == false) {
                latLngUpdateString = null
            } else {
                // The values are joined with a pipe, unlike the comma in retrieveLocationId: lat
                // 40.5 and lng -74.25 give "40.5|-74.25".
                latLngUpdateString = "$latString|$longString"
            }
        }

        return latLngUpdateString
    }

    /**
     * Returns if cart can be enabled from prefs. It is disabled only for In-Store modality
     */
    @JvmSynthetic
    internal fun retrieveIsCartEnabled(
        jsonObject: JsonObject? = null,
        modalityType: ModalityType? = null
    ): Boolean {
        // A given type takes precedence over activeModality. With no type and no stored prefs, the
        // comparison is null against IN_STORE, so the cart counts as enabled.
        val prefsObject = jsonObject ?: getModalityPrefsObject()
        return (modalityType ?: retrieveActiveModalityType(prefsObject)) != ModalityType.IN_STORE
    }

    /**
     * Returns if the modality is trusted
     */
    @JvmSynthetic
    internal fun retrieveIsModalityTrusted(
        jsonObject: JsonObject? = null,
        modalityALayerString: String? = null
    ): Boolean {
        // Returns false when no modality of the resolved type is found or when that modality has
        // no isTrustedSource member.
        var isTrusted = false
        val modality = (getModalityObject(jsonObject ?: getModalityPrefsObject(), modalityALayerString))

        if (modality != null) {
            isTrusted = modality.getAsJsonPrimitive(MEMBER_NAME_IS_TRUSTED)?.asBoolean ?: false
        }

        return isTrusted
    }

    public companion object {
        /**
         * Top-level member of the response passed to setModalityPrefsObject.
         */
        private const val MEMBER_NAME_DATA: String = "data"
        /**
         * This key and the next two are preference keys for TaltelinPreferencesManager: the stored
         * preferences object, the derived header array and the temporary in-store header.
         */
        private const val MODALITY_PREFS_JSON_OBJECT: String = "MODALITY_PREFS_JSON_OBJECT"
        private const val LAF_HEADER_ARRAY: String = "LAF_HEADER_ARRAY"
        private const val IN_STORE_MODE_LAF_HEADER: String = "IN_STORE_MODE_LAF_HEADER"

        /**
         * The remaining constants are JSON member names read inside the stored modalityPreferences
         * object.
         */
        private const val MEMBER_NAME_ACTIVE = "activeModality"
        private const val MEMBER_NAME_MODALITIES = "modalities"
        private const val MEMBER_NAME_DESTINATION = "destination"
        /**
         * Read with getAsJsonObject. Its members are keyed by ModalityType aLayerSerializedName,
         * and their values are compared with modality ids.
         */
        private const val MEMBER_NAME_PRIMARY_ARRAY = "primaryModality"
        private const val MEMBER_NAME_STORE_TYPE = "storeType"

        private const val MEMBER_NAME_MODALITY_TYPE = "modalityType"
        private const val MEMBER_NAME_LOCATION_ID = "locationId"

        private const val MEMBER_NAME_FALLBACK_FULFILLMENT = "fallbackFulfillment"
        private const val MEMBER_NAME_FALLBACK_DESTINATION = "fallbackDestination"

        private const val MEMBER_NAME_LOCATION = "location"
        private const val MEMBER_NAME_LAT = "lat"
        private const val MEMBER_NAME_LNG = "lng"

        /**
         * Store details paths use this name twice, as address.address. Destination paths use it
         * once, under destination.
         */
        private const val MEMBER_NAME_ADDRESS = "address"
        private const val MEMBER_NAME_CITY = "cityTown"
        private const val MEMBER_NAME_STATE = "stateProvince"
        private const val MEMBER_NAME_ADDRESS_LINES = "addressLines"

        private const val MEMBER_NAME_IS_TRUSTED = "isTrustedSource"
        private const val MEMBER_NAME_POSTAL_CODE = "postalCode"

        private const val MEMBER_NAME_STORE_DETAILS = "storeDetails"
        private const val MEMBER_NAME_STORE_VANITY_NAME = "vanityName"

        private const val MEMBER_NAME_ID = "id"
    }
}
