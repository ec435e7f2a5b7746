package com.taltelin.mobile.pharmacy.domain.refillsauto;

/**
 * Reply of the auto-refill program enrollment. Nothing in the app reads its fields, so it maps none.
 */
public class AutoRefillsProgramEnrollmentResponse {
}
