package com.taltelin.mobile.pharmacy.domain.prescriptiondetail;

/**
 * Reply of GET /mobilepharmacy/prescription/detail/{patientNumber}/{prescriptionNumber} as the legacy pharmacy API reads it. Nothing in the app reads its fields, so it maps none.
 */
public class PrescriptionDetailResponse {
}
