package com.taltelin.mobile.pharmacy.domain.refillsauto;

/**
 * Body of the auto-refill program enrollment (POST /mobilepharmacy/autorefills/enroll). Nothing in the app builds its fields, so it carries none.
 */
public class AutoRefillsProgramEnrollmentRequest {
}
