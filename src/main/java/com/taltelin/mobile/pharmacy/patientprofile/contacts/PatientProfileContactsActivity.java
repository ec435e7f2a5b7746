package com.taltelin.mobile.pharmacy.patientprofile.contacts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltelin.mobile.R;
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity;

/**
 * How the pharmacy contacts the patient of the order just placed: the contact details and
 * notification choices of the patient profile in use. Opened from the order confirmation to
 * verify the notification settings.
 */
public class PatientProfileContactsActivity extends BasePharmacyFragmentActivity {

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
        }
    }
}
