package com.taltelin.mobile.pharmacy.domain.refills;

/**
 * Body of the refill visibility update (POST /mobilepharmacy/refills/visibility-update). Nothing in the app builds its fields, so it carries none.
 */
public class RefillVisibilityRequest {
}
