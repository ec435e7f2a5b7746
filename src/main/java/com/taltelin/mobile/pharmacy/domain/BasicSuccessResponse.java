package com.taltelin.mobile.pharmacy.domain;

/**
 * Reply of the refill visibility update (POST /mobilepharmacy/refills/visibility-update). Nothing in the app reads its fields, so it maps none.
 */
public class BasicSuccessResponse {
}
