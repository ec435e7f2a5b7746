/*
 * Shows the patient in use, and saves that patient's mailing address, through
 * PatientProfilesIntentService, whose replies arrive in onReply. onCreate sends away anyone not
 * signed in, builds the address form and starts the profiles load. The profiles reply binds the
 * patient switch to the repo with showPatient as its callback and fills the screen. Saving sends
 * the entered address with the patient's number; the update reply shows a message and loads the
 * profiles again.
 */
package com.taltelin.mobile.pharmacy.patientprofile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.taltelin.mobile.R;
import com.taltelin.mobile.databinding.PharmacyCommonPatientSelectorBinding;
import com.taltelin.mobile.databinding.PharmacyPatientProfileAddressEditBinding;
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity;
import com.taltelin.mobile.pharmacy.common.PatientSwitch;
import com.taltelin.mobile.pharmacy.common.ScreenReplyListener;
import com.taltelin.mobile.pharmacy.domain.patient.PatientAddress;
import com.taltelin.mobile.pharmacy.domain.patient.PatientProfile;
import com.taltelin.mobile.pharmacy.patientprofile.contacts.PatientProfileContactsActivity;
import com.taltelin.mobile.pharmacy.service.is.PatientProfilesIntentService;
import com.taltelin.mobile.ui.util.GUIUtil;

import java.util.Arrays;

/**
 * The patient profile of the signed-in pharmacy user: the patient whose profile index the repo holds.
 * It shows the patient's name and date of birth as the patient profiles answer gives them, leads
 * to the patient's contact details, and updates the patient's mailing address.
 */
public class PatientProfileActivity extends BasePharmacyFragmentActivity implements ScreenReplyListener.Screen {

    /**
     * Both the load and the update requests use this handler key; onReply tells their replies
     * apart by action.
     */
    private static final String PROFILE_HANDLER = "PROFILE_HANDLER";

    /**
     * Bound only after the signed-in check, so it stays null when onCreate returns early.
     */
    private PharmacyPatientProfileAddressEditBinding address;

    public static Intent buildPatientProfileIntent(Context context) {
        return new Intent(context, PatientProfileActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.pharmacy_home_menu_patientprofile_text);
        // Only a signed-in pharmacy user has this screen; anyone else is asked to sign in, and
        // the dialog sends them on to sign-in or home.
        if (!getPharmacyUserRepo().isUserPharmacySignedIn()) {
            pharmacySignOnNotificationAndFinish();
            return;
        }
        // The layout goes into the base activity's content container, where the address and
        // selector views are then looked up.
        getLayoutInflater().inflate(R.layout.pharmacy_patient_profile, (ViewGroup) findViewById(R.id.content_container), true);
        address = PharmacyPatientProfileAddressEditBinding.bind(findViewById(R.id.profile_address));
        address.address1.setHint(R.string.pharmacy_profile_address1);
        address.address2.setHint(R.string.pharmacy_profile_address2);
        address.city.setHint(R.string.pharmacy_profile_city);
        address.zip.setHint(R.string.pharmacy_profile_zip);
        address.stateOrProvince.setInputTitle(R.string.pharmacy_profile_state);
        address.stateOrProvince.showTitle(true);
        // showPatient matches the patient's state against this same array to pick the selection.
        address.stateOrProvince.setInputEntries(getResources().getTextArray(R.array.state_or_province_abbreviations));
        address.saveButton.setText(R.string.address_entry_add_submit);
        address.saveButton.setOnClickListener(view -> saveAddress());
        findViewById(R.id.profile_contacts).setOnClickListener(view ->
                startActivity(PatientProfileContactsActivity.buildIntent(this)));
        // Runs on every onCreate, so a recreated screen loads the profiles again.
        loadProfiles();
    }

    private void loadProfiles() {
        startService(PatientProfilesIntentService.buildPatientProfilesIntent(this,
                handlerManager.getServiceHandler(PROFILE_HANDLER, new ScreenReplyListener())));
    }

    @Override
    public void onReply(int action, @NonNull Bundle reply) {
        if (action == PatientProfilesIntentService.ACTION_UPDATE_ADDRESS) {
            GUIUtil.displayMessage(this, R.string.address_updated_success_message);
            // Reloads the profiles so the form shows the address as now stored.
            loadProfiles();
        } else if (action == PatientProfilesIntentService.ACTION_PATIENT_PROFILES) {
            // The service keeps the profiles answered in the repo, where the switch reads them.
            PatientSwitch.bind(PharmacyCommonPatientSelectorBinding.bind(findViewById(R.id.pharmacy_patient_selector)),
                    getPharmacyUserRepo(), this::showPatient);
            // Fills the screen at once for the patient the repo has in use.
            showPatient();
        }
    }

    private void showPatient() {
        final PatientProfile patient = PatientSwitch.patientInUse(getPharmacyUserRepo());
        // With no patient in use, the form keeps whatever it showed before.
        if (patient == null) {
            return;
        }
        ((TextView) findViewById(R.id.profile_name)).setText(patient.formatFullNameWithFirstCharacterCapitalized());
        ((TextView) findViewById(R.id.profile_date_of_birth)).setText(
                getString(R.string.prescription_history_patient_dob, patient.getDateOfBirth()));
        final PatientAddress current = patient.getAddress();
        // A patient without an address gets empty fields.
        address.address1.setText(current == null ? null : current.getAddress1());
        address.address2.setText(current == null ? null : current.getAddress2());
        address.city.setText(current == null ? null : current.getCity());
        address.zip.setText(current == null ? null : current.getZip());
        // indexOf gives -1 for a state that is null or missing from the array, and Math.max turns
        // that into 0. A state "ZZ" not in the list, for example, selects the first entry.
        address.stateOrProvince.setSelection(Math.max(0, Arrays.asList(
                getResources().getStringArray(R.array.state_or_province_abbreviations))
                .indexOf(current == null ? null : current.getState())));
    }

    /** Sends the address entered for the patient in use. */
    private void saveAddress() {
        final PatientProfile patient = PatientSwitch.patientInUse(getPharmacyUserRepo());
        if (patient == null) {
            return;
        }
        // Each text field is trimmed; the state is the dropdown's selected item as text.
        final PatientAddress entered = new PatientAddress(
                address.address1.getText().toString().trim(),
                address.address2.getText().toString().trim(),
                address.city.getText().toString().trim(),
                String.valueOf(address.stateOrProvince.getSelectedItem()),
                address.zip.getText().toString().trim());
        // The patient number tells the service which patient's address to update; the reply
        // arrives as ACTION_UPDATE_ADDRESS.
        startService(PatientProfilesIntentService.buildUpdateAddressIntent(this,
                handlerManager.getServiceHandler(PROFILE_HANDLER, new ScreenReplyListener()),
                patient.getPatientNumber(), entered));
    }
}
