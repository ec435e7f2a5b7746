/*
 * Mutable bean for a contact's first name, last name and phone number, any of which may be null.
 * Equality, hash code and text form all come from the three fields together.
 */
package com.taltelin.mobile.checkout.domain;

import java.util.Objects;

/**
 * Who the store contacts about an order; kept between checkouts (stored as JSON by
 * CheckoutPreferences). A plain bean, so Kotlin callers see its fields as platform types.
 */
public class ContactInformation {

    private String firstName;
    private String lastName;
    private String phoneNumber;

    /**
     * Leaves all three fields null, for readers that create the object first and set the fields
     * afterwards.
     */
    public ContactInformation() {
    }

    public ContactInformation(String firstName, String lastName, String phoneNumber) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.phoneNumber = phoneNumber;
    }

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

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * Objects.equals counts two nulls as equal, so two empty instances match. The instanceof check
     * also accepts subclasses.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ContactInformation)) {
            return false;
        }
        ContactInformation that = (ContactInformation) o;
        return Objects.equals(firstName, that.firstName)
                && Objects.equals(lastName, that.lastName)
                && Objects.equals(phoneNumber, that.phoneNumber);
    }

    @Override
    public int hashCode() {
        // Objects.hash maps null to 0, so an instance with all fields null hashes to 29791 (31
        // cubed). The hash changes whenever a setter runs.
        return Objects.hash(firstName, lastName, phoneNumber);
    }

    @Override
    public String toString() {
        return "ContactInformation(firstName=" + firstName + ", lastName=" + lastName
                + ", phoneNumber=" + phoneNumber + ")";
    }
}
