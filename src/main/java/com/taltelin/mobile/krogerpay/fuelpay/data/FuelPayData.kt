package com.taltelin.mobile.krogerpay.fuelpay.data

import com.google.gson.annotations.Expose
import com.taltelin.mobile.store.model.StoreId

/**
 * Values collected for a FuelPay session.
 */
data class FuelPayData(
    /**
     * The current store id
     */
    @Expose
    val storeId: StoreId? = null,

    /**
     * The pump id initially accepted or sent from calling application
     */
    @Expose
    val initialPumpId: String? = null,

    /**
     * Users current pump ID
     */
    @Expose
    val pumpId: String? = null,

    /**
     * Whether the user has used NFC to initialize FuelPay
     */
    @Expose
    val enteredViaNfc: Boolean = false,

    /**
     * Pump ID read via NFC
     */
    @Expose
    val nfcScannedPump: String? = null,

    /**
     * Selected store's vanity name
     */
    @Expose
    val storeVanityName: String? = null,

    /**
     * Customers selected card id
     */
    @Expose
    val selectedCardId: String? = null,

    /**
     * Customers selected card last 4 digits
     */
    @Expose
    val selectedCardLast4Digits: String? = null,

    /**
     * Authorized Pump
     */
    @Expose
    val authorizedPump: String? = null,

    /**
     * The monetary value of the rewards redeemed by this users authorization
     */
    @Expose
    val authorizedReward: Int? = null,

    /**
     * The authorized amount when redeeming without loyalty
     */
    @Expose
    val authorizedAmount: Int? = null,

    /**
     * The Authorization token used for a fuel transaction
     */
    @Expose
    val authorizeToken: String? = null,

    /**
     * The flag that allows/prevents fuel pay from being used right now
     */
    @Expose
    val enabledNow: Boolean? = null,

    /**
     * The title to be shown to the user for the current screen
     */
    @Expose
    val userFacingTitle: String? = null,

    /**
     * The message to be shown to the user for the current screen
     */
    @Expose
    val userFacingMessage: String? = null
)
