package com.taltelin.mobile.pharmacy.domain.patient;

/**
 * Reply of a patient profile save (POST /mobilepharmacy/patient-profiles). Nothing in the app reads its fields, so it maps none.
 */
public class UpdatePatientProfileResponse {
}
