package com.taltelin.mobile.pharmacy.domain.patient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Patient block of a refill: wraps the person the prescription was written for.
 */
public class PatientInfo implements Serializable {

    @Expose
    @SerializedName("personInfo")
    private PersonInfo personInfo;

    public PersonInfo getPersonInfo() {
        return personInfo;
    }

    public void setPersonInfo(PersonInfo personInfo) {
        this.personInfo = personInfo;
    }
}
