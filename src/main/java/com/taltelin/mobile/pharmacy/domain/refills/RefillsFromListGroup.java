package com.taltelin.mobile.pharmacy.domain.refills;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of refills as the refills and rx tracker endpoints return them.
 */
public class RefillsFromListGroup {

    @Expose
    @SerializedName("refills")
    private List<PrescriptionRefill> refills = new ArrayList<>();

    public List<PrescriptionRefill> getRefills() {
        return refills;
    }
}
