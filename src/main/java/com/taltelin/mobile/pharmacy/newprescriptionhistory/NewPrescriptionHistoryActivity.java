package com.taltelin.mobile.pharmacy.newprescriptionhistory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltelin.mobile.R;
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity;

/**
 * The prescription history screen used while the PHARMACY_NEW_HISTORY feature is off; signed-in users only.
 */
public class NewPrescriptionHistoryActivity extends BasePharmacyFragmentActivity {

    public static Intent buildIntent(Context context) {
        return new Intent(context, NewPrescriptionHistoryActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.pharmacy_home_menu_prescription_history_text);
        // Only a signed-in pharmacy user has this screen; anyone else is asked to sign in, and
        // the dialog sends them on to sign-in or home.
        if (!getPharmacyUserRepo().isUserPharmacySignedIn()) {
            pharmacySignOnNotificationAndFinish();
        }
    }
}
