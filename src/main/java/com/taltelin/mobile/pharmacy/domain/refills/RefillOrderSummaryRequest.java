package com.taltelin.mobile.pharmacy.domain.refills;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of the retail refill order summary (POST /mobilepharmacy/refills/retail/order-summary): the
 * refills of the cart, by patient, rx record and prescription number.
 */
public class RefillOrderSummaryRequest {

    @Expose
    @SerializedName("prescriptions")
    private final List<RefillsSubmitOrderPrescriptionRequest.OrderPrescription> prescriptions = new ArrayList<>();

    public RefillOrderSummaryRequest(List<PrescriptionRefill> refills) {
        for (PrescriptionRefill refill : refills) {
            prescriptions.add(new RefillsSubmitOrderPrescriptionRequest.OrderPrescription(
                    refill.getPatientNumber(), refill.getRxRecordNumber(), refill.getPrescriptionNumber()));
        }
    }

    public List<RefillsSubmitOrderPrescriptionRequest.OrderPrescription> getPrescriptions() {
        return prescriptions;
    }
}
