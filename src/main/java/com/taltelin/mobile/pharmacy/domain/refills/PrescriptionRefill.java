package com.taltelin.mobile.pharmacy.domain.refills;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.taltelin.mobile.pharmacy.domain.easyfill.HumanReadableMessage;
import com.taltelin.mobile.pharmacy.domain.patient.PatientInfo;
import com.taltelin.mobile.pharmacy.domain.patient.PatientProfile;
import com.taltelin.mobile.pharmacy.domain.patient.PersonInfo;
import com.taltelin.mobile.pharmacy.domain.patient.PersonInfoRelationship;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo;
import com.taltelin.mobile.pharmacy.domain.storepharmacy.PharmacyDTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * One refillable prescription of a patient, as the refills and rx tracker endpoints return it.
 * The refill status is one of the backend's values (REFILLABLE, READY_FOR_PICKUP, IN_PROGRESS,
 * ...). Whether the refill sits in the refill cart is kept on the refill itself.
 */
public class PrescriptionRefill {

    @Expose
    @SerializedName("prescriptionNumber")
    private String prescriptionNumber;

    @Expose
    @SerializedName("rxRecordNumber")
    private String rxRecordNumber;

    @Expose
    @SerializedName("promiseDateTime")
    private String promiseDateTime;

    @Expose
    @SerializedName("refillable")
    private boolean refillable;

    @Expose
    @SerializedName("refillStatus")
    private String refillStatus;

    @Expose
    @SerializedName("drugName")
    private String drugName;

    @Expose
    @SerializedName("patientNumber")
    private String patientNumber;

    @Expose
    @SerializedName("patientInfo")
    private PatientInfo patientInfo;

    /** "Y" or "N". */
    @Expose
    @SerializedName("autoRefillEligible")
    private String autoRefillEligible;

    /** "Y" or "N": whether the refill is shown in the refill list. */
    @Expose
    @SerializedName("visible")
    private String visible;

    /** Kept on the client only: set while the refill is in the refill cart. */
    private boolean addedToCart;

    /** Year, month and day of the last fill. */
    @Expose
    @SerializedName("lastFilled")
    private String[] lastFilled;

    @Expose
    @SerializedName("patientPay")
    private double patientPay;

    @Expose
    @SerializedName("fillLocation")
    private PharmacyDTO fillLocation;

    @Expose
    @SerializedName("callDoctor")
    private boolean callDoctor;

    @Expose
    @SerializedName("retail")
    private boolean retail;

    @Expose
    @SerializedName("facilityId")
    private String facilityId;

    @Expose
    @SerializedName("humanReadableMessages")
    private List<HumanReadableMessage> humanReadableMessages = new ArrayList<>();

    public PrescriptionRefill() {
    }

    public PrescriptionRefill(String prescriptionNumber, String rxRecordNumber, String promiseDateTime,
                              boolean refillable, String refillStatus, String drugName,
                              String patientNumber, PatientInfo patientInfo, String autoRefillEligible,
                              String visible, boolean addedToCart, String[] lastFilled, double patientPay,
                              PharmacyDTO fillLocation, boolean callDoctor, boolean retail,
                              String facilityId) {
        this.prescriptionNumber = prescriptionNumber;
        this.rxRecordNumber = rxRecordNumber;
        this.promiseDateTime = promiseDateTime;
        this.refillable = refillable;
        this.refillStatus = refillStatus;
        this.drugName = drugName;
        this.patientNumber = patientNumber;
        this.patientInfo = patientInfo;
        this.autoRefillEligible = autoRefillEligible;
        this.visible = visible;
        this.addedToCart = addedToCart;
        this.lastFilled = lastFilled;
        this.patientPay = patientPay;
        this.fillLocation = fillLocation;
        this.callDoctor = callDoctor;
        this.retail = retail;
        this.facilityId = facilityId;
    }

    /**
     * Sort value of a last-fill date given as year, month and day: "yyyyMMdd" with month and day
     * padded to two digits, so later fills compare greater as text. Missing or short parts give an
     * empty string, which sorts first.
     */
    public static String getLastFilledDateSortValue(String[] lastFilled) {
        if (lastFilled == null || lastFilled.length < 3) {
            return "";
        }
        final StringBuilder value = new StringBuilder(lastFilled[0].trim());
        for (int i = 1; i < 3; i++) {
            final String part = lastFilled[i].trim();
            if (part.length() < 2) {
                value.append('0');
            }
            value.append(part);
        }
        return value.toString();
    }

    public String getPrescriptionNumber() {
        return prescriptionNumber;
    }

    public String getRxRecordNumber() {
        return rxRecordNumber;
    }

    public String getPromiseDateTime() {
        return promiseDateTime;
    }

    public boolean isRefillable() {
        return refillable;
    }

    public String getRefillStatus() {
        return refillStatus;
    }

    public String getDrugName() {
        return drugName;
    }

    public String getPatientNumber() {
        return patientNumber;
    }

    public PatientInfo getPatientInfo() {
        return patientInfo;
    }

    public String getAutoRefillEligible() {
        return autoRefillEligible;
    }

    public String getVisible() {
        return visible;
    }

    public boolean isAddedToCart() {
        return addedToCart;
    }

    public void setAddedToCart(boolean addedToCart) {
        this.addedToCart = addedToCart;
    }

    public String[] getLastFilled() {
        return lastFilled;
    }

    public double getPatientPay() {
        return patientPay;
    }

    public PharmacyDTO getFillLocation() {
        return fillLocation;
    }

    public boolean isCallDoctor() {
        return callDoctor;
    }

    public boolean isRetail() {
        return retail;
    }

    /**
     * The refill's own facility id, or the fill location's when the refill carries none.
     */
    public String getFacilityId() {
        if ((facilityId == null || facilityId.isEmpty()) && fillLocation != null) {
            return fillLocation.getFacilityId();
        }
        return facilityId;
    }

    public List<HumanReadableMessage> getHumanReadableMessages() {
        return humanReadableMessages;
    }

    public void setHumanReadableMessages(List<HumanReadableMessage> humanReadableMessages) {
        this.humanReadableMessages = humanReadableMessages;
    }

    /**
     * Copies refills into a new list, each refill's patient marked with the relationship that the
     * signed-in user's matching patient profile (same patient number) gives. Refills without a
     * matching profile keep the relationship they came with.
     */
    public static List<PrescriptionRefill> getUpdateRelationshipType(List<PrescriptionRefill> refills,
                                                                     PharmacyUserRepo pharmacyUserRepo) {
        List<PrescriptionRefill> updated = new ArrayList<>(refills);
        List<PatientProfile> profiles = pharmacyUserRepo.getPatientProfiles();
        if (profiles == null) {
            return updated;
        }
        for (PrescriptionRefill refill : updated) {
            PersonInfo personInfo = refill.getPatientInfo() == null ? null : refill.getPatientInfo().getPersonInfo();
            if (personInfo == null || refill.getPatientNumber() == null) {
                continue;
            }
            for (PatientProfile profile : profiles) {
                if (refill.getPatientNumber().equals(profile.getPatientNumber())) {
                    personInfo.setRelationship(PersonInfoRelationship.fromTypeString(profile.getRelationshipType()));
                    break;
                }
            }
        }
        return updated;
    }

    /**
     * Sorts refills in place so each patient's refills sit together: by relationship (self first,
     * then children, other adults, pets, unknown), then patient name, then drug name.
     *
     * @return the same list, sorted
     */
    public static List<PrescriptionRefill> sortTheRefills(List<PrescriptionRefill> refills) {
        Collections.sort(refills, new Comparator<PrescriptionRefill>() {
            @Override
            public int compare(PrescriptionRefill first, PrescriptionRefill second) {
                int byRelationship = Integer.compare(relationshipOrder(first), relationshipOrder(second));
                if (byRelationship != 0) {
                    return byRelationship;
                }
                int byPatient = String.CASE_INSENSITIVE_ORDER.compare(patientFullName(first), patientFullName(second));
                if (byPatient != 0) {
                    return byPatient;
                }
                return String.CASE_INSENSITIVE_ORDER.compare(
                        first.getDrugName() == null ? "" : first.getDrugName(),
                        second.getDrugName() == null ? "" : second.getDrugName());
            }
        });
        return refills;
    }

    private static int relationshipOrder(PrescriptionRefill refill) {
        PersonInfo personInfo = refill.getPatientInfo() == null ? null : refill.getPatientInfo().getPersonInfo();
        PersonInfoRelationship relationship = personInfo == null ? null : personInfo.getRelationship();
        return (relationship == null ? PersonInfoRelationship.Unknown : relationship).getOrder();
    }

    private static String patientFullName(PrescriptionRefill refill) {
        PersonInfo personInfo = refill.getPatientInfo() == null ? null : refill.getPatientInfo().getPersonInfo();
        return personInfo == null || personInfo.getFullName() == null ? "" : personInfo.getFullName();
    }
}
