/*
 * Holds the body of a profile save as final fields set once by the constructor; with no getters,
 * only serialization reads them.
 */
package com.taltelin.mobile.pharmacy.domain.patient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.taltelin.mobile.pharmacy.domain.PhoneNumber;

/**
 * Body of a patient profile save (POST /mobilepharmacy/patient-profiles): how the pharmacy
 * contacts the patient, their e-mail address and phones and the ways they choose to hear from it.
 */
public class UpdatedPatientProfileRequest {

    /**
     * Identifies the profile the save applies to.
     */
    @Expose
    @SerializedName("patientNumber")
    private final String patientNumber;

    @Expose
    @SerializedName("email")
    private final String email;

    @Expose
    @SerializedName("mobile")
    private final PhoneNumber mobile;

    @Expose
    @SerializedName("homePhone")
    private final PhoneNumber homePhone;

    /**
     * The three flags are primitives, so each is always sent as true or false, while the object
     * fields can be null.
     */
    @Expose
    @SerializedName("notifyByEmail")
    private final boolean notifyByEmail;

    @Expose
    @SerializedName("notifyByText")
    private final boolean notifyByText;

    @Expose
    @SerializedName("notifyByVoice")
    private final boolean notifyByVoice;

    /**
     * Arguments are stored without checks; under Gson's default settings a null email or phone is
     * left out of the JSON rather than sent as null.
     */
    public UpdatedPatientProfileRequest(String patientNumber, String email, PhoneNumber mobile, PhoneNumber homePhone,
                                        boolean notifyByEmail, boolean notifyByText, boolean notifyByVoice) {
        this.patientNumber = patientNumber;
        this.email = email;
        this.mobile = mobile;
        this.homePhone = homePhone;
        this.notifyByEmail = notifyByEmail;
        this.notifyByText = notifyByText;
        this.notifyByVoice = notifyByVoice;
    }
}
