package com.taltelin.mobile.pharmacy.domain.addprescription;

/**
 * What the user has entered so far for a prescription to add or transfer. The pharmacy menu starts
 * one with the relationship: SELF for a signed-in patient, OTHERADULT for a guest.
 */
public class AddPrescriptionModel {
    private RelationType relationshipType;

    public RelationType getRelationshipType() {
        return relationshipType;
    }

    public void setRelationshipType(RelationType relationshipType) {
        this.relationshipType = relationshipType;
    }
}
