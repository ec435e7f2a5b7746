package com.taltelin.mobile.pharmacy.patientnotifications;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.taltelin.mobile.R;
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity;
import com.taltelin.mobile.pharmacy.common.ScreenReplyListener;
import com.taltelin.mobile.pharmacy.domain.notification.NotificationsResponse;
import com.taltelin.mobile.pharmacy.domain.patient.NotificationSettings;
import com.taltelin.mobile.pharmacy.service.PharmacyIntentService;
import com.taltelin.mobile.pharmacy.service.is.PatientNotificationsIntentService;
import com.taltelin.mobile.ui.util.GUIUtil;

/**
 * The pharmacy notification settings of the signed-in user's patients: how the notifications
 * answer says the patient hears that a prescription is ready (a text or a call to the mobile, a
 * call to the home phone); Save sends the choices made.
 */
public class PatientNotificationsActivity extends BasePharmacyFragmentActivity implements ScreenReplyListener.Screen {

    private static final String NOTIFICATIONS_HANDLER = "NOTIFICATIONS_HANDLER";

    public static Intent buildIntent(Context context) {
        return new Intent(context, PatientNotificationsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.pharmacy_home_menu_notifications_text);
        // Only a signed-in pharmacy user has this screen; anyone else is asked to sign in, and
        // the dialog sends them on to sign-in or home.
        if (!getPharmacyUserRepo().isUserPharmacySignedIn()) {
            pharmacySignOnNotificationAndFinish();
            return;
        }
        getLayoutInflater().inflate(R.layout.pharmacy_notification_settings, (ViewGroup) findViewById(R.id.content_container), true);
        findViewById(R.id.notification_settings_save).setOnClickListener(view ->
                startService(PatientNotificationsIntentService.buildSaveNotificationSettingsIntent(this,
                        handlerManager.getServiceHandler(NOTIFICATIONS_HANDLER, new ScreenReplyListener()),
                        enteredSettings(this))));
        startService(PatientNotificationsIntentService.buildNotificationsIntent(this,
                handlerManager.getServiceHandler(NOTIFICATIONS_HANDLER, new ScreenReplyListener())));
    }

    @Override
    public void onReply(int action, @NonNull Bundle reply) {
        if (action == PatientNotificationsIntentService.ACTION_SAVE_SETTINGS) {
            GUIUtil.displayMessage(this, R.string.pharmacy_notification_settings_saved);
        } else {
            final NotificationsResponse notifications = PharmacyIntentService.readResponse(reply, NotificationsResponse.class);
            if (notifications != null) {
                showSettings(this, notifications.getNotificationSettings());
            }
        }
    }

    /** Checks the choices of settings in the pharmacy_notification_settings views of activity. */
    public static void showSettings(@NonNull Activity activity, @NonNull NotificationSettings settings) {
        ((CheckBox) activity.findViewById(R.id.notify_by_mobile_text)).setChecked(settings.isNotifyByMobileText());
        ((CheckBox) activity.findViewById(R.id.notify_by_mobile_voice)).setChecked(settings.isNotifyByMobileVoice());
        ((CheckBox) activity.findViewById(R.id.notify_by_home_voice)).setChecked(settings.isNotifyByHomeVoice());
    }

    /** The choices checked in the pharmacy_notification_settings views of activity. */
    @NonNull
    public static NotificationSettings enteredSettings(@NonNull Activity activity) {
        final NotificationSettings settings = new NotificationSettings();
        settings.setNotifyByMobileText(((CheckBox) activity.findViewById(R.id.notify_by_mobile_text)).isChecked());
        settings.setNotifyByMobileVoice(((CheckBox) activity.findViewById(R.id.notify_by_mobile_voice)).isChecked());
        settings.setNotifyByHomeVoice(((CheckBox) activity.findViewById(R.id.notify_by_home_voice)).isChecked());
        return settings;
    }
}
