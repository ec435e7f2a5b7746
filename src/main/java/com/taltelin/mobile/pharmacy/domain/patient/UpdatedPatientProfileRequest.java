package com.taltelin.mobile.pharmacy.domain.patient;

/**
 * Body of a patient profile save (POST /mobilepharmacy/patient-profiles). Nothing in the app builds its fields, so it carries none.
 */
public class UpdatedPatientProfileRequest {
}
