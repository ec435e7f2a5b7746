package com.taltelin.mobile.pharmacy.addprescription;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltelin.mobile.R;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil;
import com.taltelin.mobile.pharmacy.preferences.PharmacyPreferences;

/**
 * First step of adding or transferring a prescription: choosing the patient it is for. Guests may
 * add a prescription too, so the screen does not require a pharmacy sign-in.
 */
public class SelectPatientActivity extends BasePharmacyFragmentActivity {

    public static Intent buildIntent(Context context) {
        return new Intent(context, SelectPatientActivity.class);
    }

    /**
     * The app home's transfer shortcut: marks the pharmacy session as started from app home (the
     * pharmacy menu marks it false before it opens this screen) and starts with the first
     * patient profile.
     */
    public static Intent buildIntentFromHomePage(@Nullable Context context, @NonNull TaltelinContext taltelinContext) {
        PharmacyPreferences.setPharmacyIsSessionFromAppHome(taltelinContext, true);
        PharmacyUserUtil.getPharmacyUserRepo(taltelinContext)
                .setPatientProfileIndexBeingUsed(0);
        return new Intent(context, SelectPatientActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.pharmacy_home_menu_add_prescription_text);
    }
}
