package com.taltelin.mobile.pharmacy.addprescription.contract;

/**
 * Body of the anonymous add-prescription call (POST /mobilepharmacy/prescription/add). Nothing in the app builds its fields, so it carries none.
 */
public class AddPrescriptionRequest {
}
