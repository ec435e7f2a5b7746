/*
 * Holds the person behind a refill as Gson reads it, with a setter on every field so later code
 * can change them, such as the relationship taken from a matching patient profile.
 */
package com.taltelin.mobile.pharmacy.domain.patient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The person a prescription belongs to: name, relationship to the account holder and whether the
 * person is the account's primary patient.
 */
public class PersonInfo implements Serializable {

    @Expose
    @SerializedName("firstName")
    private String firstName;

    @Expose
    @SerializedName("lastName")
    private String lastName;

    /**
     * Stored apart from firstName and lastName, so setting either does not change it; refills sort
     * by this value, with null treated as empty.
     */
    @Expose
    @SerializedName("fullName")
    private String fullName;

    /**
     * Refills whose relationship is null sort as Unknown.
     */
    @Expose
    @SerializedName("relationship")
    private PersonInfoRelationship relationship;

    /**
     * False when the key is missing.
     */
    @Expose
    @SerializedName("primary")
    private boolean primary;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public PersonInfoRelationship getRelationship() {
        return relationship;
    }

    public void setRelationship(PersonInfoRelationship relationship) {
        this.relationship = relationship;
    }

    public boolean isPrimary() {
        return primary;
    }

    public void setPrimary(boolean primary) {
        this.primary = primary;
    }
}
