package com.taltelin.mobile.pharmacy.pharmacysettings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.taltelin.mobile.R;
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity;
import com.taltelin.mobile.pharmacy.common.ScreenReplyListener;
import com.taltelin.mobile.pharmacy.domain.patient.PatientProfile;
import com.taltelin.mobile.pharmacy.patientnotifications.PatientNotificationsActivity;
import com.taltelin.mobile.pharmacy.service.is.PatientNotificationsIntentService;
import com.taltelin.mobile.pharmacy.service.is.PatientProfilesIntentService;
import com.taltelin.mobile.ui.util.GUIUtil;

/**
 * The pharmacy settings screen (the pharmacy home menu keeps its entry hidden): the notification
 * settings of the account holder's own profile, as the patient profiles answer gives them; Save
 * sends the choices made.
 */
public class PharmacySettingsActivity extends BasePharmacyFragmentActivity implements ScreenReplyListener.Screen {

    private static final String SETTINGS_HANDLER = "SETTINGS_HANDLER";

    public static Intent buildIntent(Context context) {
        return new Intent(context, PharmacySettingsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.action_bar_pharmacy_home_screen);
        // Only a signed-in pharmacy user has this screen; anyone else is asked to sign in, and
        // the dialog sends them on to sign-in or home.
        if (!getPharmacyUserRepo().isUserPharmacySignedIn()) {
            pharmacySignOnNotificationAndFinish();
            return;
        }
        getLayoutInflater().inflate(R.layout.pharmacy_notification_settings, (ViewGroup) findViewById(R.id.content_container), true);
        findViewById(R.id.notification_settings_save).setOnClickListener(view ->
                startService(PatientNotificationsIntentService.buildSaveNotificationSettingsIntent(this,
                        handlerManager.getServiceHandler(SETTINGS_HANDLER, new ScreenReplyListener()),
                        PatientNotificationsActivity.enteredSettings(this))));
        startService(PatientProfilesIntentService.buildPatientProfilesIntent(this,
                handlerManager.getServiceHandler(SETTINGS_HANDLER, new ScreenReplyListener())));
    }

    @Override
    public void onReply(int action, @NonNull Bundle reply) {
        if (action == PatientNotificationsIntentService.ACTION_SAVE_SETTINGS) {
            GUIUtil.displayMessage(this, R.string.pharmacy_notification_settings_saved);
            return;
        }
        // The service keeps the profiles answered in the repo.
        final PatientProfile self = getPharmacyUserRepo().getDefaultProfile();
        if (self != null) {
            PatientNotificationsActivity.showSettings(this, self.getNotificationSettings());
        }
    }
}
