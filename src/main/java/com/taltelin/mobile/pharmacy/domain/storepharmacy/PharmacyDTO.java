/*
 * Gson maps the backend's pharmacy JSON into these fields. Address and schedule start as empty
 * objects, so a reply without those keys still yields non-null values.
 * createPharmacyPickupLocation turns the pharmacy into a PharmacyPickupLocation and swaps each
 * null value it checks for an empty one.
 */
package com.taltelin.mobile.pharmacy.domain.storepharmacy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.taltelin.mobile.pharmacy.domain.PhoneNumber;
import com.taltelin.mobile.store.model.Address;


/**
 * A pharmacy as the pharmacy backend describes it, e.g. the fill location of a refill.
 */
public class PharmacyDTO {

    @Expose
    @SerializedName("facilityId")
    private String facilityId;

    @Expose
    @SerializedName("facilityNumber")
    private String facilityNumber;

    @Expose
    @SerializedName("phoneNumber")
    private PhoneNumber phoneNumber;

    /**
     * A primitive, so a missing key reads as false.
     */
    @Expose
    @SerializedName("onlinePayEnabled")
    private boolean onlinePayEnabled;

    @Expose
    @SerializedName("pharmacyLegalName")
    private String pharmacyLegalName;

    /**
     * The default covers only a missing key. setAddress(null) can still leave this null, which is
     * why createPharmacyPickupLocation checks it.
     */
    @Expose
    @SerializedName("address")
    private PharmacyDTOAddress address = new PharmacyDTOAddress();

    @Expose
    @SerializedName("pharmacySchedule")
    private PharmacySchedule pharmacySchedule = new PharmacySchedule();

    public String getFacilityId() {
        return facilityId;
    }

    public void setFacilityId(String facilityId) {
        this.facilityId = facilityId;
    }

    public String getPharmacyLegalName() {
        return pharmacyLegalName;
    }

    public void setPharmacyLegalName(String pharmacyLegalName) {
        this.pharmacyLegalName = pharmacyLegalName;
    }

    public PharmacyDTOAddress getAddress() {
        return address;
    }

    public void setAddress(PharmacyDTOAddress address) {
        this.address = address;
    }

    public PharmacySchedule getPharmacySchedule() {
        return pharmacySchedule;
    }

    public void setPharmacySchedule(PharmacySchedule pharmacySchedule) {
        this.pharmacySchedule = pharmacySchedule;
    }

    public String getFacilityNumber() {
        return facilityNumber;
    }

    public PhoneNumber getPhoneNumber() {
        return phoneNumber;
    }

    public boolean isOnlinePayEnabled() {
        return onlinePayEnabled;
    }

    /**
     * This pharmacy as the pickup location of a refill order.
     */
    public PharmacyPickupLocation createPharmacyPickupLocation() {
        // A null address becomes an empty one, so the getters below can be called without a null
        // check.
        PharmacyDTOAddress dtoAddress = address == null ? new PharmacyDTOAddress() : address;
        // Only a null street address is replaced, with "". City, state and postal code pass
        // through as they are, and the second Address argument is always null.
        Address pickupAddress = new Address(dtoAddress.getStreetAddress() == null ? "" : dtoAddress.getStreetAddress(),
                null, dtoAddress.getCity(), dtoAddress.getState(), dtoAddress.getPostalCode());
        // Each null string becomes "", and a null phone becomes PhoneNumber(null, null). For
        // example, facilityId "12" with a null legal name gives a location with id "12" and name
        // "".
        return new PharmacyPickupLocation(
                facilityId == null ? "" : facilityId,
                facilityNumber == null ? "" : facilityNumber,
                pharmacyLegalName == null ? "" : pharmacyLegalName,
                phoneNumber == null ? new PhoneNumber(null, null) : phoneNumber,
                pickupAddress,
                onlinePayEnabled);
    }
}
