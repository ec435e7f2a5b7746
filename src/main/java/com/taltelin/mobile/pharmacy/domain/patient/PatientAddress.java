/*
 * Holds a patient's mailing address as five strings set once in the constructor and mapped to the
 * JSON keys address1, address2, city, state and zip. With no setters, a changed address means
 * building a new instance.
 */
package com.taltelin.mobile.pharmacy.domain.patient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A patient's mailing address, as the patient profile carries it and as its address update sends
 * it.
 */
public class PatientAddress implements Serializable {

    @Expose
    @SerializedName("address1")
    private final String address1;

    @Expose
    @SerializedName("address2")
    private final String address2;

    @Expose
    @SerializedName("city")
    private final String city;

    @Expose
    @SerializedName("state")
    private final String state;

    @Expose
    @SerializedName("zip")
    private final String zip;

    /**
     * Stores each argument as given, with no trimming or checks, so null or blank parts are kept
     * and passed on as they are.
     */
    public PatientAddress(String address1, String address2, String city, String state, String zip) {
        this.address1 = address1;
        this.address2 = address2;
        this.city = city;
        this.state = state;
        this.zip = zip;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getZip() {
        return zip;
    }
}
