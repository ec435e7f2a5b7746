package com.taltelin.mobile.pharmacy.domain.refills;

/**
 * One shipping method of GET /mobilepharmacy/shipping-methods. Nothing in the app reads its fields, so it maps none.
 */
public class ShippingMethod {
}
