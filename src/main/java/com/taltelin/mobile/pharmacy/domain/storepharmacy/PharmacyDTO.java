package com.taltelin.mobile.pharmacy.domain.storepharmacy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;


/**
 * A pharmacy as the pharmacy backend describes it, e.g. the fill location of a refill.
 */
public class PharmacyDTO {

    @Expose
    @SerializedName("facilityId")
    private String facilityId;

    @Expose
    @SerializedName("pharmacyLegalName")
    private String pharmacyLegalName;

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
}
