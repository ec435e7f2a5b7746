package com.taltelin.mobile.pharmacy.patientprofile.contacts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltelin.mobile.R;
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity;
import com.taltelin.mobile.pharmacy.common.PatientSwitch;
import com.taltelin.mobile.pharmacy.common.ScreenReplyListener;
import com.taltelin.mobile.pharmacy.domain.PhoneNumber;
import com.taltelin.mobile.pharmacy.domain.patient.PatientProfile;
import com.taltelin.mobile.pharmacy.domain.patient.UpdatedPatientProfileRequest;
import com.taltelin.mobile.pharmacy.service.is.PatientProfilesIntentService;
import com.taltelin.mobile.ui.util.GUIUtil;

/**
 * How the pharmacy contacts the patient of the order just placed: the contact details and
 * notification choices of the patient profile in use, as the patient profiles answer gives them.
 * Opened from the order confirmation to verify the notification settings, and from the patient
 * profile; Save sends the details entered.
 */
public class PatientProfileContactsActivity extends BasePharmacyFragmentActivity implements ScreenReplyListener.Screen {

    private static final String CONTACTS_HANDLER = "CONTACTS_HANDLER";

    public static Intent buildIntent(Context context) {
        return new Intent(context, PatientProfileContactsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.pharmacy_home_menu_notifications_subheader_text);
        replaceDrawerIconWithBackButton();
        // Contact details belong to a signed-in pharmacy user; anyone else is asked to sign in,
        // and the dialog sends them on to sign-in or home.
        if (!getPharmacyUserRepo().isUserPharmacySignedIn()) {
            pharmacySignOnNotificationAndFinish();
            return;
        }
        getLayoutInflater().inflate(R.layout.pharmacy_patient_profile_contacts,
                (ViewGroup) findViewById(R.id.content_container), true);
        findViewById(R.id.contacts_save).setOnClickListener(view -> saveContacts());
        startService(PatientProfilesIntentService.buildPatientProfilesIntent(this,
                handlerManager.getServiceHandler(CONTACTS_HANDLER, new ScreenReplyListener())));
    }

    @Override
    public void onReply(int action, @NonNull Bundle reply) {
        if (action == PatientProfilesIntentService.ACTION_SAVE_PATIENT_PROFILE) {
            GUIUtil.displayMessage(this, R.string.pharmacy_contacts_saved);
            return;
        }
        // The service keeps the profiles answered in the repo.
        final PatientProfile patient = PatientSwitch.patientInUse(getPharmacyUserRepo());
        if (patient == null) {
            return;
        }
        ((TextView) findViewById(R.id.contacts_patient_name)).setText(patient.formatFullNameWithFirstCharacterCapitalized());
        ((EditText) findViewById(R.id.contacts_email)).setText(patient.getEmail());
        ((EditText) findViewById(R.id.contacts_mobile)).setText(
                patient.getMobile() == null ? null : patient.getMobile().getPhoneNumberForNotifications());
        ((EditText) findViewById(R.id.contacts_home_phone)).setText(
                patient.getHomePhone() == null ? null : patient.getHomePhone().getPhoneNumberForNotifications());
        ((CheckBox) findViewById(R.id.contacts_notify_by_email)).setChecked(patient.getNotifyByEmail());
        ((CheckBox) findViewById(R.id.contacts_notify_by_text)).setChecked(patient.getNotifyByText());
        ((CheckBox) findViewById(R.id.contacts_notify_by_voice)).setChecked(patient.getNotifyByVoice());
    }

    /** Sends the contact details and choices entered for the patient in use. */
    private void saveContacts() {
        final PatientProfile patient = PatientSwitch.patientInUse(getPharmacyUserRepo());
        if (patient == null) {
            return;
        }
        final UpdatedPatientProfileRequest request = new UpdatedPatientProfileRequest(
                patient.getPatientNumber(),
                ((EditText) findViewById(R.id.contacts_email)).getText().toString().trim(),
                phoneNumber(R.id.contacts_mobile),
                phoneNumber(R.id.contacts_home_phone),
                ((CheckBox) findViewById(R.id.contacts_notify_by_email)).isChecked(),
                ((CheckBox) findViewById(R.id.contacts_notify_by_text)).isChecked(),
                ((CheckBox) findViewById(R.id.contacts_notify_by_voice)).isChecked());
        startService(PatientProfilesIntentService.buildSavePatientProfileIntent(this,
                handlerManager.getServiceHandler(CONTACTS_HANDLER, new ScreenReplyListener()), request));
    }

    @Nullable
    private PhoneNumber phoneNumber(int inputId) {
        return PhoneNumber.fromEntered(((EditText) findViewById(inputId)).getText().toString());
    }
}
