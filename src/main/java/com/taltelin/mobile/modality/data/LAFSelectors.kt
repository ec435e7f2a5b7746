package com.taltelin.mobile.modality.data

import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.utils.ModalityPrefsParser
import com.taltelin.mobile.store.model.StoreId
import com.taltelin.mobile.toggle.Toggle
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.util.log.Log
import dagger.Reusable
import javax.inject.Inject

/**
 * Selectors to easily retrieve properties from the JSON file.
 */
@Reusable
class LAFSelectors @Inject constructor(
    private val modalityPrefsParser: ModalityPrefsParser,
    private val taltelinBanner: TaltelinBanner,
    private val toggles: Toggles
) {

    /**
     * Get the current active modality type
     */
    fun activeModalityType(): ModalityType? {
        return modalityPrefsParser.retrieveActiveModalityType()
    }

    /**
     * get the ModalityType by modality id
     */
    fun modalityTypeById(modalityId: String? = null): ModalityType? {
        return modalityPrefsParser.retrieveModalityTypeById(selectedModalityId = modalityId)
    }

    /**
     * Get the Division Number of the given type, or active type
     *
     * @param modalityType Default to active modality depending on the laf file
     */
    fun divNumber(modalityType: ModalityType? = null): String? {
        // Types are identified to the parser by aLayerSerializedName; a null type passes a null
        // name, leaving the parser to pick the entry.
        return modalityPrefsParser.retrieveStoreDivisionNumber(
            modalityALayerString = modalityType?.aLayerSerializedName
        )
    }

    /**
     * get store number of the given type, or active type
     */
    fun storeNumber(modalityType: ModalityType? = null): String? {
        return modalityPrefsParser.retrieveStoreNumber(modalityALayerString = modalityType?.aLayerSerializedName)
    }

    /**
     * get store id object of the given type (div# and store#), or active type
     */
    fun storeId(modalityType: ModalityType? = null): StoreId? {
        return modalityPrefsParser.retrieveStoreId(modalityALayerString = modalityType?.aLayerSerializedName)
    }

    /**
     * get division and store number as a string (e.g. "{divNumberStr}|{storeNumberStr}") of the given type, or active type
     */
    fun divStore(modalityType: ModalityType? = null): String? {
        return modalityPrefsParser.retrieveDivStore(modalityALayerString = modalityType?.aLayerSerializedName)
    }

    /**
     * get division and store number as a string (e.g. "{divNumberStr}|{storeNumberStr}") by modality id
     */
    fun divStoreById(modalityId: String? = null): String? {
        // Looks up by modality id rather than by type, so a null id is forwarded as-is to the
        // parser.
        return modalityPrefsParser.retrieveDivStoreById(selectedModalityId = modalityId)
    }

    /**
     * get location id of the given type, or active type
     */
    fun locationId(modalityType: ModalityType? = null): String? {
        return modalityPrefsParser.retrieveLocationId(
            modalityALayerString = modalityType?.aLayerSerializedName
        )
    }

    /**
     * get city of the given type, or active type
     */
    fun city(modalityType: ModalityType? = null): String? {
        return modalityPrefsParser.retrieveCity(modalityALayerString = modalityType?.aLayerSerializedName)
    }

    /**
     * get state code of the given type, or active type
     */
    fun stateCode(modalityType: ModalityType? = null): String? {
        return modalityPrefsParser.retrieveState(modalityALayerString = modalityType?.aLayerSerializedName)
    }

    /**
     * get postal code of the given type, or active type
     */
    fun postalCode(modalityType: ModalityType? = null): String? {
        return modalityPrefsParser.retrievePostalCode(
            modalityALayerString = modalityType?.aLayerSerializedName
        )
    }

    /**
     * get postal code of the given modality id
     */
    fun postalCodeById(modalityId: String? = null): String? {
        // This by-id variant reads the destination postal code, a different parser lookup from
        // postalCode's type-based one.
        return modalityPrefsParser.retrieveDestinationPostalCodeById(
            selectedModalityId = modalityId
        )
    }

    /**
     * get street address or postal code of the given type, or active type
     */
    fun streetAddressOrPostalCode(modalityType: ModalityType? = null): String? {
        // A single nullable string; callers cannot tell whether they got a street address or a
        // postal code.
        return modalityPrefsParser.retrieveStreetAddressOrPostalCode(
            modalityALayerString = modalityType?.aLayerSerializedName
        )
    }

    /**
     * get vanity name of the given type, or active type
     */
    fun vanityName(modalityType: ModalityType? = null): String? {
        return modalityPrefsParser.retrieveVanityName(
            modalityALayerString = modalityType?.aLayerSerializedName
        )
    }

    /**
     * get customer display string of the given type, or active type
     */
    fun customerDisplayString(modalityType: ModalityType? = null): String? {
        return modalityPrefsParser.retrieveCustomerDisplayString(
            modalityALayerString = modalityType?.aLayerSerializedName
        )
    }

    /**
     * get store type name of the given type, or active type
     */
    fun storeType(modalityType: ModalityType? = null): String? {
        return modalityPrefsParser.retrieveStoreType(
            modalityALayerString = modalityType?.aLayerSerializedName
        )
    }

    /**
     * get store lat lng combined value, e.g. "{lat},{lng}", by modality id
     */
    fun latLngById(modalityId: String? = null): String? {
        return modalityPrefsParser.retrieveLatLngById(selectedModalityId = modalityId)
    }

    /**
     * return if the given modality type is cart enabled
     */
    fun isCartEnabled(modalityType: ModalityType? = null): Boolean {
        // Unlike the other selectors, this passes the ModalityType itself, not its
        // aLayerSerializedName, and returns a non-null Boolean.
        return modalityPrefsParser.retrieveIsCartEnabled(modalityType = modalityType)
    }

    /**
     * return if modality type is trusted or not
     */
    fun isModalityTrusted(modalityType: ModalityType? = null): Boolean {
        // Always yields a Boolean, so a missing entry cannot be told apart from an untrusted one
        // here.
        return modalityPrefsParser.retrieveIsModalityTrusted(
            modalityALayerString = modalityType?.aLayerSerializedName
        )
    }

    /**
     * Check if zipcode is in an Ocado Market available zip codes, this is only for Taltelin banners
     */
    fun inOcadoMarketOnly(): Boolean {
        // Both checks must hold: any banner other than Taltelin returns false whatever the toggle
        // says, and && skips the toggle read then.
        return taltelinBanner.bannerKey == Banners.TALTELIN.bannerKey &&
                toggles[Toggle.InOcadoMarket].isEnabled
    }

    /**
     * Check if zipcode is in an Ocado Delivery available zip codes, this is only for Taltelin banners
     */
    fun inOcadoDeliveryZone(): Boolean {
        // Same banner gate as inOcadoMarketOnly, but reads the separate delivery-zone toggle.
        return taltelinBanner.bannerKey == Banners.TALTELIN.bannerKey &&
                toggles[Toggle.InOcadoDeliveryZone].isEnabled
    }

    /**
     * Get Ocado Market name from the toggle
     */
    fun ocadoMarketName(): String? {
        // Not gated by banner like the checks above; returns the toggle's value even when the
        // Ocado checks are false, and it may be null.
        return toggles.get(Toggle.OcadoMarketName).value
    }

    /**
     * Beta and staging builds call this at start-up so testers can see in the log which location
     * (LAF) the app starts with: the active modality type, its store or postal code, and the LAF
     * header the requests will carry.
     */
    fun setupModality() {
        Log.d(
            LOG_TAG,
            "Active modality: ${activeModalityType()}, location: ${divStore() ?: postalCode()}, " +
                "LAF header: ${modalityPrefsParser.getLafHeader()}"
        )
    }

    private companion object {
        const val LOG_TAG = "LAFSelectors"
    }
}
