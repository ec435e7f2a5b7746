/*
 * Gson maps the pharmacy's opening hours into a list that starts empty, so a reply without the key
 * still gives a non-null list. The setter stores whatever list it is given, including null.
 */
package com.taltelin.mobile.pharmacy.domain.storepharmacy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.taltelin.mobile.store.model.pharmacy.PharmacyOperationalHoursDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Opening hours of a pharmacy, one entry a day of the week.
 */
public class PharmacySchedule {

    @Expose
    @SerializedName("pharmacyOperationHours")
    private List<PharmacyOperationalHoursDTO> pharmacyOperationHours = new ArrayList<>();

    public List<PharmacyOperationalHoursDTO> getPharmacyOperationHours() {
        return pharmacyOperationHours;
    }

    public void setPharmacyOperationHours(List<PharmacyOperationalHoursDTO> pharmacyOperationHours) {
        this.pharmacyOperationHours = pharmacyOperationHours;
    }
}
