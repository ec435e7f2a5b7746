package com.taltelin.mobile.pharmacy.domain.prescriptionhistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.taltelin.mobile.pharmacy.domain.refills.PrescriptionRefill;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of GET /mobilepharmacy/transaction-history/{patientNumber} as the legacy pharmacy API reads it: the
 * patient's filled prescriptions.
 */
public class NewPrescriptionHistoryResponse {

    @Expose
    @SerializedName("prescriptions")
    private List<PrescriptionRefill> prescriptions = new ArrayList<>();

    public List<PrescriptionRefill> getPrescriptions() {
        return prescriptions;
    }
}
