package com.taltelin.mobile.loyalty.ui

/**
 * The screens of the loyalty card flow (see [BannerLoyaltyCardActivity]).
 */
enum class BannerLoyaltyCardView {
    /** The card with its barcode and the "how it works" page. */
    Card,

    /** The card's details: number, alternate ids, holder name and address. */
    Details,

    /** Editing the alternate ids. */
    EditAltId,

    /** Adding an alternate id. */
    AddAltId,

    /** The card holder's name. */
    Name,

    /** The card holder's address. */
    Address
}
