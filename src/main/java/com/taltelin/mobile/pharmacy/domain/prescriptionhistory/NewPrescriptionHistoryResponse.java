package com.taltelin.mobile.pharmacy.domain.prescriptionhistory;

/**
 * Reply of GET /mobilepharmacy/transaction-history/{patientNumber} as the legacy pharmacy API reads it. Nothing in the app reads its fields, so it maps none.
 */
public class NewPrescriptionHistoryResponse {
}
