package com.taltelin.mobile.pharmacy.domain.refills;

/**
 * Body of the retail refill order summary (POST /mobilepharmacy/refills/retail/order-summary). Nothing in the app builds its fields, so it carries none.
 */
public class RefillOrderSummaryRequest {
}
