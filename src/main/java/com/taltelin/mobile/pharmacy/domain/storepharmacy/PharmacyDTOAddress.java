/*
 * Gson maps the pharmacy's address JSON into four strings that start empty, so missing keys read
 * as "". A value set to null still reaches the getters as null.
 */
package com.taltelin.mobile.pharmacy.domain.storepharmacy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Street address of a {@link PharmacyDTO}, as the pharmacy backend sends it.
 */
public class PharmacyDTOAddress {

    @Expose
    @SerializedName("streetAddress")
    private String streetAddress = "";

    @Expose
    @SerializedName("city")
    private String city = "";

    @Expose
    @SerializedName("state")
    private String state = "";

    @Expose
    @SerializedName("postalCode")
    private String postalCode = "";

    public String getStreetAddress() {
        return streetAddress;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getPostalCode() {
        return postalCode;
    }
}
