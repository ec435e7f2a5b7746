package com.taltelin.mobile.pharmacy.domain.repos;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.pharmacy.domain.authentication.PharmacyUser;
import com.taltelin.mobile.pharmacy.domain.patient.PatientProfile;
import com.taltelin.mobile.pharmacy.domain.refills.RefillCartItem;
import com.taltelin.mobile.pharmacy.preferences.PharmacyPreferences;
import com.taltelin.mobile.pharmacy.refillslist.model.RefillsOrderModel;

import java.util.ArrayList;
import java.util.List;

/**
 * In-memory state of the pharmacy session: the signed-in pharmacy user, the patient profiles of the
 * account, which profile the screens work on, the refill cart and the refill order being checked
 * out. The patient selection and the last menu option are also written to
 * {@link PharmacyPreferences}, so they can be read back with
 * {@link #setPharmacyCacheValuesFromPreferenceValues()}. One repo serves the app; get it through
 * {@link PharmacyUserUtil#getPharmacyUserRepo(TaltelinContext)}.
 */
public class PharmacyUserRepo {

    @Nullable
    private TaltelinContext taltelinContext;

    @Nullable
    private PharmacyUser pharmacyUser;

    @NonNull
    private List<PatientProfile> patientProfiles = new ArrayList<>();

    private int patientProfileIndexBeingUsed;

    private boolean patientSelectorInCustomerTypeMode;

    private boolean patientSelectorCustomerIsRetail = true;

    @Nullable
    private String preferenceMenuOptionSelected;

    @NonNull
    private List<RefillCartItem> refillCartItems = new ArrayList<>();

    @NonNull
    private RefillsOrderModel refillsOrderModel = new RefillsOrderModel();

    public PharmacyUserRepo(@Nullable TaltelinContext taltelinContext) {
        this.taltelinContext = taltelinContext;
    }

    /**
     * Gives a repo created without a context the context to reach the preferences through.
     */
    void attachContextIfMissing(@Nullable TaltelinContext context) {
        if (taltelinContext == null) {
            taltelinContext = context;
        }
    }

    @Nullable
    public PharmacyUser getPharmacyUser() {
        return pharmacyUser;
    }

    /**
     * Starts a pharmacy session for user.
     */
    public void setPharmacyUser(@Nullable PharmacyUser pharmacyUser) {
        this.pharmacyUser = pharmacyUser;
    }

    /**
     * @return true while a pharmacy user with a session token is held.
     */
    public boolean isUserPharmacySignedIn() {
        return pharmacyUser != null && pharmacyUser.getSessionToken() != null;
    }

    /**
     * Ends the pharmacy session: drops the user, the profiles, the refill cart and the order, and
     * resets the patient selection.
     */
    public void signOutOfPharmacy() {
        pharmacyUser = null;
        patientProfiles = new ArrayList<>();
        refillCartItems = new ArrayList<>();
        refillsOrderModel = new RefillsOrderModel();
        patientSelectorInCustomerTypeMode = false;
        setPatientProfileIndexBeingUsed(0);
        setPatientSelectorCustomerIsRetail(true);
    }

    /**
     * @return the account's patient profiles; empty when none are loaded.
     */
    @NonNull
    public List<PatientProfile> getPatientProfiles() {
        return patientProfiles;
    }

    public void setPatientProfiles(@Nullable List<PatientProfile> patientProfiles) {
        this.patientProfiles = patientProfiles == null
                ? new ArrayList<PatientProfile>()
                : new ArrayList<>(patientProfiles);
    }

    /**
     * @return the account holder's own (SELF) profile, else the first profile, or null when no
     * profile is loaded.
     */
    @Nullable
    public PatientProfile getDefaultProfile() {
        final int index = getDefaultProfileIndex();
        return index < 0 ? null : patientProfiles.get(index);
    }

    private int getDefaultProfileIndex() {
        for (int i = 0; i < patientProfiles.size(); i++) {
            if (patientProfiles.get(i).isSelf()) {
                return i;
            }
        }
        return patientProfiles.isEmpty() ? -1 : 0;
    }

    /**
     * Makes the default profile the one the screens work on.
     */
    public void setDefaultAsPatientProfileIndexBeingUsed() {
        setPatientProfileIndexBeingUsed(Math.max(getDefaultProfileIndex(), 0));
    }

    public int getPatientProfileIndexBeingUsed() {
        return patientProfileIndexBeingUsed;
    }

    public void setPatientProfileIndexBeingUsed(int index) {
        patientProfileIndexBeingUsed = index;
        PharmacyPreferences.setPharmacyPatientSelected(taltelinContext, index);
    }

    public boolean getPatientSelectorInCustomerTypeMode() {
        return patientSelectorInCustomerTypeMode;
    }

    /**
     * @param customerTypeMode true when the patient selector also asks for the order type (retail
     *                         pick-up or mail order).
     */
    public void setPatientSelectorInCustomerTypeMode(boolean customerTypeMode) {
        patientSelectorInCustomerTypeMode = customerTypeMode;
    }

    public boolean getPatientSelectorCustomerIsRetail() {
        return patientSelectorCustomerIsRetail;
    }

    public void setPatientSelectorCustomerIsRetail(boolean retail) {
        patientSelectorCustomerIsRetail = retail;
        PharmacyPreferences.setPharmacyPatientOrderTypeSelected(taltelinContext,
                retail ? PharmacyPreferences.ORDER_TYPE_RETAIL : PharmacyPreferences.ORDER_TYPE_MAIL);
    }

    @Nullable
    public String getPreferenceMenuOptionSelected() {
        return preferenceMenuOptionSelected;
    }

    /**
     * Remembers which pharmacy menu option the user opened last.
     */
    public void setPreferenceMenuOptionSelected(@Nullable String option) {
        preferenceMenuOptionSelected = option;
        PharmacyPreferences.setPharmacyMenuOptionSelected(taltelinContext, option);
    }

    /**
     * Reloads the patient selection and the last menu option from the preferences. A stored
     * patient index outside the loaded profiles falls back to 0.
     */
    public void setPharmacyCacheValuesFromPreferenceValues() {
        final int index = PharmacyPreferences.getPharmacyPatientSelected(taltelinContext);
        patientProfileIndexBeingUsed = index >= 0 && index < patientProfiles.size() ? index : 0;
        patientSelectorCustomerIsRetail = PharmacyPreferences.getPharmacyPatientOrderTypeSelected(taltelinContext)
                == PharmacyPreferences.ORDER_TYPE_RETAIL;
        preferenceMenuOptionSelected = PharmacyPreferences.getPharmacyMenuOptionSelected(taltelinContext);
    }

    /**
     * @return true when the default profile carries a loyalty card.
     */
    public boolean defaultUserHasLoyaltyCard() {
        final PatientProfile profile = getDefaultProfile();
        return profile != null && profile.hasLoyaltyCard();
    }

    /**
     * The refill cart. The list is live: callers add and remove items on it.
     */
    @NonNull
    public List<RefillCartItem> getRefillCartItems() {
        return refillCartItems;
    }

    /**
     * Starts an empty refill cart.
     */
    public void initializeRefillCart() {
        refillCartItems = new ArrayList<>();
    }

    @NonNull
    public RefillsOrderModel getRefillsOrderModel() {
        return refillsOrderModel;
    }

    /**
     * Drops the refill order being checked out and starts a new, empty one.
     */
    public void clearRefillsOrderModel() {
        refillsOrderModel = new RefillsOrderModel();
    }
}
