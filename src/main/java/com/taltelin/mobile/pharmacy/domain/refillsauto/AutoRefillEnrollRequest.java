package com.taltelin.mobile.pharmacy.domain.refillsauto;

/**
 * Body of an auto-refill enrollment of one prescription (POST /mobilepharmacy/autorefills/prescription/). Nothing in the app builds its fields, so it carries none.
 */
public class AutoRefillEnrollRequest {
}
