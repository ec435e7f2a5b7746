package com.taltelin.mobile.pharmacy.domain.addprescription;

/**
 * Reply of the anonymous add-prescription call. Nothing in the app reads its fields, so it maps none.
 */
public class AddRxResponse {
}
