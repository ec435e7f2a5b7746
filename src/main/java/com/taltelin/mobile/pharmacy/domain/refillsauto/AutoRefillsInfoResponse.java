/*
 * Gson fills this reply with a list of nested entries, one for each of the patient's
 * prescriptions, each with its auto-refill flag.
 */
package com.taltelin.mobile.pharmacy.domain.refillsauto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of POST /mobilepharmacy/autorefills/info: the patient's prescriptions and whether each is
 * enrolled in auto refills.
 */
public class AutoRefillsInfoResponse {

    /**
     * Starts empty, so a reply without this key still gives a non-null list from getPrescriptions.
     */
    @Expose
    @SerializedName("prescriptions")
    private List<AutoRefillPrescription> prescriptions = new ArrayList<>();

    public List<AutoRefillPrescription> getPrescriptions() {
        return prescriptions;
    }

    /** One prescription of the patient and its auto refill enrollment. */
    public static class AutoRefillPrescription {

        @Expose
        @SerializedName("prescriptionNumber")
        private String prescriptionNumber;

        @Expose
        @SerializedName("rxRecordNumber")
        private String rxRecordNumber;

        @Expose
        @SerializedName("drugName")
        private String drugName;

        /**
         * A primitive, so an entry without this key reads as not enrolled.
         */
        @Expose
        @SerializedName("enrolled")
        private boolean enrolled;

        public String getPrescriptionNumber() {
            return prescriptionNumber;
        }

        public String getRxRecordNumber() {
            return rxRecordNumber;
        }

        public String getDrugName() {
            return drugName;
        }

        public boolean isEnrolled() {
            return enrolled;
        }
    }
}
