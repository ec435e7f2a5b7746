package com.taltelin.mobile.pharmacy.domain.refillsauto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of an auto-refill enrollment of one prescription (POST /mobilepharmacy/autorefills/prescription/):
 * the patient's prescription and whether it is to be enrolled (false leaves auto refills).
 */
public class AutoRefillEnrollRequest {

    @Expose
    @SerializedName("patientNumber")
    private final String patientNumber;

    @Expose
    @SerializedName("rxRecordNumber")
    private final String rxRecordNumber;

    @Expose
    @SerializedName("enroll")
    private final boolean enroll;

    public AutoRefillEnrollRequest(String patientNumber, String rxRecordNumber, boolean enroll) {
        this.patientNumber = patientNumber;
        this.rxRecordNumber = rxRecordNumber;
        this.enroll = enroll;
    }
}
