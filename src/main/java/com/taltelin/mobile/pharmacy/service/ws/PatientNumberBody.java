package com.taltelin.mobile.pharmacy.service.ws;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the auto-refill calls that take the patient number in the body rather than the path:
 * {"patientNumber": "..."}.
 */
public class PatientNumberBody {

    @Expose
    @SerializedName("patientNumber")
    private final String patientNumber;

    public PatientNumberBody(String patientNumber) {
        this.patientNumber = patientNumber;
    }

    public String getPatientNumber() {
        return patientNumber;
    }
}
