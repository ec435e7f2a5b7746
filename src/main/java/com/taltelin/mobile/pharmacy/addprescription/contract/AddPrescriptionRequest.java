package com.taltelin.mobile.pharmacy.addprescription.contract;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.taltelin.mobile.pharmacy.domain.PhoneNumber;

/**
 * Body of the anonymous add-prescription call (POST /mobilepharmacy/prescription/add): whom the
 * prescription is for (a signed-in user's patient by number, a guest by name, date of birth and
 * phone, with the relationship type the pharmacy uses) and the prescription (the drug, its number,
 * and the phone of the pharmacy that holds it for a transfer).
 */
public class AddPrescriptionRequest {

    @Expose
    @SerializedName("relationshipType")
    private final String relationshipType;

    @Expose
    @SerializedName("patientNumber")
    private final String patientNumber;

    @Expose
    @SerializedName("firstName")
    private final String firstName;

    @Expose
    @SerializedName("lastName")
    private final String lastName;

    @Expose
    @SerializedName("dateOfBirth")
    private final String dateOfBirth;

    @Expose
    @SerializedName("phone")
    private final PhoneNumber phone;

    @Expose
    @SerializedName("drugName")
    private final String drugName;

    @Expose
    @SerializedName("prescriptionNumber")
    private final String prescriptionNumber;

    @Expose
    @SerializedName("pharmacyPhone")
    private final PhoneNumber pharmacyPhone;

    public AddPrescriptionRequest(String relationshipType, String patientNumber, String firstName, String lastName,
                                  String dateOfBirth, PhoneNumber phone, String drugName, String prescriptionNumber,
                                  PhoneNumber pharmacyPhone) {
        this.relationshipType = relationshipType;
        this.patientNumber = patientNumber;
        this.firstName = firstName;
        this.lastName = lastName;
        this.dateOfBirth = dateOfBirth;
        this.phone = phone;
        this.drugName = drugName;
        this.prescriptionNumber = prescriptionNumber;
        this.pharmacyPhone = pharmacyPhone;
    }
}
