package com.taltelin.mobile.pharmacy.domain.refills;

/**
 * Body of a mail-order refill submit (POST /mobilepharmacy/refills/mail-order/orders). Nothing in the app builds its fields, so it carries none.
 */
public class RefillsFromListMailOrderSubmitRequest {
}
