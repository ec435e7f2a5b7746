package com.taltelin.mobile.loyalty.ui

import com.taltelin.mobile.store.model.Address

/**
 * What the loyalty card details screen shows of the customer's profile.
 *
 * @property alternateID the alternate ids, comma-separated; null when there is none.
 * @property loyaltyCardHolderAddress the holder's mailing address, for its spoken form.
 * @property loyaltyCardHolderAddressString the same address on one line, for display.
 */
data class LoyaltyCardProfileData(
    val loyaltyCardNumber: String?,
    val alternateID: String?,
    val loyaltyCardHolderName: String?,
    val loyaltyCardHolderAddress: Address?,
    val loyaltyCardHolderAddressString: String?
)
