package com.taltelin.mobile.pharmacy.domain.refillsauto;

/**
 * Reply of an auto-refill enrollment of one prescription. Nothing in the app reads its fields, so it maps none.
 */
public class AutoRefillsEnrollResponse {
}
