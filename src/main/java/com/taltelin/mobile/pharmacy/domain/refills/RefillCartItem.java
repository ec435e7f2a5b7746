/*
 * Holds one refill of the cart. Nine values fixed at construction describe the refill and its
 * patient. Four checkout choices can change later: the retail flag, the account number, the
 * profile index and the fill location. Until they are set they read false, null, 0 and null. The
 * static helpers work on the repo's live cart list, so their changes show up in the session cart
 * itself. Two items are the same refill when they match on patient number, rx record number and
 * prescription number. Facility, status and the other values play no part in that match.
 */
package com.taltelin.mobile.pharmacy.domain.refills;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.taltelin.mobile.R;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo;
import com.taltelin.mobile.pharmacy.domain.storepharmacy.PharmacyDTO;

import java.util.Iterator;

/**
 * One refill in the pharmacy user's refill cart, with the patient it was added for. The cart
 * itself is the list the {@link PharmacyUserRepo} holds.
 */
public class RefillCartItem {

    /**
     * Tag for the Log.d line written by logCartInformation.
     */
    private static final String LOG_TAG = "RefillCartItem";

    private final String patientNumber;
    private final String rxRecordNumber;
    private final String prescriptionNumber;
    private final String facilityId;
    private final String relationshipType;
    private final String patientName;
    private final String refillStatus;
    /** Last fill date as {@link PrescriptionRefill#getLastFilledDateSortValue(String[])} gives it. */
    private final String lastFilledSortValue;
    private final String drugName;

    /**
     * Only this field and the three below can change after construction; each keeps its Java
     * default until its setter runs.
     */
    private boolean retail;
    private String eprnAccountNumber;
    private int patientProfileListIndex;
    /**
     * The setter stores the given PharmacyDTO reference as it is, so later changes to that object
     * show through here.
     */
    private PharmacyDTO fillLocation;

    public RefillCartItem(String patientNumber, String rxRecordNumber, String prescriptionNumber,
                          String facilityId, String relationshipType, String patientName,
                          String refillStatus, String lastFilledSortValue, String drugName) {
        this.patientNumber = patientNumber;
        this.rxRecordNumber = rxRecordNumber;
        this.prescriptionNumber = prescriptionNumber;
        this.facilityId = facilityId;
        this.relationshipType = relationshipType;
        this.patientName = patientName;
        this.refillStatus = refillStatus;
        this.lastFilledSortValue = lastFilledSortValue;
        this.drugName = drugName;
    }

    /**
     * Removes every cart entry that stands for the same refill of the same patient as item.
     */
    public static void removeItemFromCart(@NonNull PharmacyUserRepo pharmacyUserRepo, @NonNull RefillCartItem item) {
        // An explicit Iterator lets matches be removed during the loop; calling remove on the list
        // inside a for-each loop would throw ConcurrentModificationException. The loop runs to the
        // end, so every matching entry goes, not just the first. For example, two entries with the
        // same patient, rx record and prescription numbers but different facilities are both
        // removed.
        final Iterator<RefillCartItem> iterator = pharmacyUserRepo.getRefillCartItems().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isSameRefill(item)) {
                iterator.remove();
            }
        }
    }

    /**
     * Logs what was added to or removed from the cart, and the cart's size afterwards.
     */
    public static void logCartInformation(@NonNull RefillCartItem item, boolean added,
                                          @NonNull PharmacyUserRepo pharmacyUserRepo) {
        // The size is read at call time, so call this after the add or remove to log the new
        // count. Null fields print as "null" through string concatenation.
        Log.d(LOG_TAG, (added ? "added " : "removed ") + item.drugName + " (rx " + item.prescriptionNumber
                + ", facility " + item.facilityId + ") for patient " + item.patientNumber
                + "; items in cart: " + pharmacyUserRepo.getRefillCartItems().size());
    }

    /**
     * @return the "n item(s) in cart" message for count items.
     */
    @NonNull
    public static String constructItemsInCartMsg(@NonNull Context context, int count) {
        // The first count picks the plural form for the device locale; the second fills that
        // form's format argument.
        return context.getResources().getQuantityString(R.plurals.cart_quantity_description, count, count);
    }

    /**
     * @return true when other stands for the same prescription refill of the same patient.
     */
    public boolean isSameRefill(@NonNull RefillCartItem other) {
        // A matching facility, status or drug name is not needed. The same prescription refill
        // taken from two facilities still counts as the same refill.
        return equal(patientNumber, other.patientNumber)
                && equal(rxRecordNumber, other.rxRecordNumber)
                && equal(prescriptionNumber, other.prescriptionNumber);
    }

    /**
     * Null-safe equality: two nulls match, and null never matches a non-null value.
     */
    private static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public String getPatientNumber() {
        return patientNumber;
    }

    public String getRxRecordNumber() {
        return rxRecordNumber;
    }

    public String getPrescriptionNumber() {
        return prescriptionNumber;
    }

    public String getFacilityId() {
        return facilityId;
    }

    public String getRelationshipType() {
        return relationshipType;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getRefillStatus() {
        return refillStatus;
    }

    public String getLastFilledSortValue() {
        return lastFilledSortValue;
    }

    public String getDrugName() {
        return drugName;
    }

    public boolean getRetail() {
        return retail;
    }

    public void setRetail(boolean retail) {
        this.retail = retail;
    }

    public String getEprnAccountNumber() {
        return eprnAccountNumber;
    }

    public void setEprnAccountNumber(String eprnAccountNumber) {
        this.eprnAccountNumber = eprnAccountNumber;
    }

    public int getPatientProfileListIndex() {
        return patientProfileListIndex;
    }

    public void setPatientProfileListIndex(int patientProfileListIndex) {
        this.patientProfileListIndex = patientProfileListIndex;
    }

    public PharmacyDTO getFillLocation() {
        return fillLocation;
    }

    public void setFillLocation(PharmacyDTO fillLocation) {
        this.fillLocation = fillLocation;
    }
}
