package com.taltelin.mobile.pharmacy.domain.refills;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of a retail refill order submit (POST /mobilepharmacy/orders/submit-retail-order): the refills
 * ordered, the pharmacy they are picked up at, and how the order is paid (at the pharmacy, or with
 * a card of the pharmacy wallet).
 */
public class RefillsSubmitOrderPrescriptionRequest {

    @Expose
    @SerializedName("prescriptions")
    private final List<OrderPrescription> prescriptions;

    @Expose
    @SerializedName("facilityId")
    private final String facilityId;

    @Expose
    @SerializedName("payAtStore")
    private final boolean payAtStore;

    /** Null for an order paid at the pharmacy. */
    @Expose
    @SerializedName("cardId")
    private final String cardId;

    public RefillsSubmitOrderPrescriptionRequest(List<PrescriptionRefill> refills, String facilityId,
                                                 boolean payAtStore, String cardId) {
        this.prescriptions = new ArrayList<>();
        for (PrescriptionRefill refill : refills) {
            prescriptions.add(new OrderPrescription(refill.getPatientNumber(), refill.getRxRecordNumber(),
                    refill.getPrescriptionNumber()));
        }
        this.facilityId = facilityId;
        this.payAtStore = payAtStore;
        this.cardId = payAtStore ? null : cardId;
    }

    public List<OrderPrescription> getPrescriptions() {
        return prescriptions;
    }

    public String getFacilityId() {
        return facilityId;
    }

    public boolean isPayAtStore() {
        return payAtStore;
    }

    public String getCardId() {
        return cardId;
    }

    /**
     * One refill of the order: whose prescription, and which.
     */
    public static class OrderPrescription {

        @Expose
        @SerializedName("patientNumber")
        private final String patientNumber;

        @Expose
        @SerializedName("rxRecordNumber")
        private final String rxRecordNumber;

        @Expose
        @SerializedName("prescriptionNumber")
        private final String prescriptionNumber;

        public OrderPrescription(String patientNumber, String rxRecordNumber, String prescriptionNumber) {
            this.patientNumber = patientNumber;
            this.rxRecordNumber = rxRecordNumber;
            this.prescriptionNumber = prescriptionNumber;
        }

        public String getPatientNumber() {
            return patientNumber;
        }

        public String getRxRecordNumber() {
            return rxRecordNumber;
        }

        public String getPrescriptionNumber() {
            return prescriptionNumber;
        }
    }
}
