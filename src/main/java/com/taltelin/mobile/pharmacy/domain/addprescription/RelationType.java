package com.taltelin.mobile.pharmacy.domain.addprescription;

/**
 * Whom a prescription being added or transferred is for, with the relationship type string the
 * pharmacy service uses for patient profiles ("SELF", "CHILD", "PET", "OTHER_ADULT").
 */
public enum RelationType {
    SELF("SELF"),
    CHILD("CHILD"),
    PET("PET"),
    OTHERADULT("OTHER_ADULT");

    private final String serviceValue;

    RelationType(String serviceValue) {
        this.serviceValue = serviceValue;
    }

    public String getServiceValue() {
        return serviceValue;
    }
}
