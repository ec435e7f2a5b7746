package com.taltelin.mobile.pharmacy.domain.refillsauto;

/**
 * Reply of POST /mobilepharmacy/autorefills/info. Nothing in the app reads its fields, so it maps none.
 */
public class AutoRefillsInfoResponse {
}
