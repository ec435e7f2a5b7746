/*
 * Builds the pharmacy home screen and resets pharmacy state each time it is created. onCreate
 * reads an optional intent extra to pick the source activity, clears saved pharmacy preferences,
 * and signs out of pharmacy when the in-memory repository holds no patient profiles. On first
 * creation it adds a phone or tablet menu fragment, chosen by device size, under the tag
 * "Primary". The injected inStoreComponentUtils takes part in create, state saving and back
 * handling. Each lifecycle override calls Callback before delegating to super.
 */
package com.taltelin.mobile.pharmacy.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dynatrace.android.callback.Callback;
import com.taltelin.mobile.R;
import com.taltelin.mobile.banner.Banners;
import com.taltelin.mobile.fragments.common.FragmentHelper;
import com.taltelin.mobile.home.HomeActivity;
import com.taltelin.mobile.instore.utils.InStoreComponentUtils;
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity;
import com.taltelin.mobile.pharmacy.common.SourceActivity;
import com.taltelin.mobile.pharmacy.domain.patient.PatientProfile;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil;
import com.taltelin.mobile.pharmacy.preferences.PharmacyPreferences;
import com.taltelin.mobile.util.LayoutTypeSpecifications;
import com.taltelin.mobile.util.log.Log;

import java.util.List;

import javax.inject.Inject;

/**
 * The pharmacy home screen. The user can select the kind of pharmacy task they want to perform.
 */
public class PharmacyHomeActivity extends BasePharmacyFragmentActivity {
    /**
     * Default source, replaced in onCreate only when the intent carries a true
     * INTENT_FROM_HOME_PAGE extra.
     */
    private SourceActivity sourceActivity = SourceActivity.PharmacyHomePage.INSTANCE;

    /**
     * Extra key written by buildPharmacyHomeActivityFromHome and read in onCreate; a missing extra
     * reads as false.
     */
    private static final String INTENT_FROM_HOME_PAGE = "INTENT_FROM_HOME_PAGE";

    private static final String LOG_TAG = "PharmacyHomeActivity";

    private Boolean sourceActivityIsHome;
    /**
     * Assigned only when savedInstanceState is null, so after recreation this field stays null
     * even though the restored "Primary" fragment is on screen.
     */
    private AbstractPharmacyHomeFragment fragment;

    /**
     * Assigned by PharmacyHomeActivity_MembersInjector; onCreate, onSaveInstanceState and
     * onBackPressed all call it.
     */
    @Inject
    InStoreComponentUtils inStoreComponentUtils;

    /**
     * Carries no extra, so onCreate keeps sourceActivity as PharmacyHomePage.
     */
    public static Intent buildPharmacyHomeActivity(Context context) {
        return new Intent(context, PharmacyHomeActivity.class);
    }

    /**
     * Adds the extra as true, which makes onCreate switch sourceActivity to ApplicationHomeWidget.
     */
    public static Intent buildPharmacyHomeActivityFromHome(Context context) {
        Intent intent = new Intent(context, PharmacyHomeActivity.class);
        intent.putExtra(INTENT_FROM_HOME_PAGE, true);

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);

        // getBooleanExtra returns false when the extra is absent, so the boxed field is never null
        // when the next line unboxes it.
        sourceActivityIsHome = getIntent().getBooleanExtra(INTENT_FROM_HOME_PAGE, false);

        if (sourceActivityIsHome) {
            sourceActivity = SourceActivity.ApplicationHomeWidget.INSTANCE;
        }

        setTitle(R.string.action_bar_pharmacy_home_screen);
        // These resets run on every creation, including recreation with saved state, so earlier
        // hidden-checked, guest, billing and shipping choices are dropped and the patient and
        // order type selections go back to 0.
        PharmacyPreferences
                .clearPharmacyHiddenCheckedSharedPreference(getTaltelinContext());
        PharmacyPreferences
                .clearPharmacyIsGuestPatientDetails(getTaltelinContext());
        PharmacyPreferences.clearPatientBillingAndShippingDetails(getTaltelinContext());
        PharmacyPreferences.setPharmacyPatientSelected(getTaltelinContext(), 0);
        PharmacyPreferences.setPharmacyPatientOrderTypeSelected(getTaltelinContext(), 0);

        // sign out of pharmacy when no patient profiles are held in memory
        List<PatientProfile> patientProfiles = PharmacyUserUtil
                .getPharmacyUserRepo(getTaltelinContext()).getPatientProfiles();

        // Null and empty lists both trigger sign-out; onCreate still goes on to build the screen
        // afterwards.
        if (patientProfiles == null || patientProfiles.size() == 0) {
            Log.v(LOG_TAG, "onCreate invoked with empty inMemory PatientProfiles: need to signOut");
            PharmacyUserUtil.getPharmacyUserRepo(getTaltelinContext()).signOutOfPharmacy();
        }

        // On recreation the framework restores the fragment tagged "Primary", so adding one again
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            // Both branches pass the banner looked up from the context's banner key; only the
            // fragment class differs.
            if (LayoutTypeSpecifications.isThisDeviceSmall(this)) {
                fragment = PharmacyMenuPhoneFragment.buildHomeFragment(
                        Banners.fromKey(getTaltelinContext().getBanner().getBannerKey()));
                FragmentHelper.addFragmentToActivity(this,
                        fragment,
                        "Primary");
            } else {
                fragment = PharmacyMenuTabletFragment.buildHomeFragment(
                        Banners.fromKey(getTaltelinContext().getBanner().getBannerKey()));
                FragmentHelper.addFragmentToActivity(this, fragment, "Primary");
            }
        }
        // Receives savedInstanceState so it can read back what onSaveInstanceState wrote through
        // saveTo.
        inStoreComponentUtils.handleOnCreate(this, savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the base class's isInStoreMode flag into outState after super has written its own
        // state.
        inStoreComponentUtils.saveTo(isInStoreMode, outState);
    }

    @Override
    public void onBackPressed() {
        // With the drawer open only the default back handling runs; otherwise the home activity is
        // started and this one finishes. handleBackPressed runs after either branch, including
        // after finish().
        if (isNavigationDrawerOpen()) {
            super.onBackPressed();
        } else {
            // navigate to appropriate home screen
            startActivity(HomeActivity.Companion
                .buildHomeActivityIntent(getApplicationContext()));
            finish();
        }
        inStoreComponentUtils.handleBackPressed(isInStoreMode, this);
    }

    @Override
    protected void onDestroy() {
        // Like every lifecycle override below, Callback is notified before the superclass method
        // runs.
        Callback.onDestroy(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        Callback.onPause(this);
        super.onPause();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        Callback.onPostCreate(this);
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onPostResume() {
        Callback.onPostResume(this);
        super.onPostResume();
    }

    @Override
    protected void onRestart() {
        Callback.onRestart(this);
        super.onRestart();
    }

    @Override
    protected void onResume() {
        Callback.onResume(this);
        super.onResume();
    }

    @Override
    protected void onStart() {
        Callback.onStart(this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        Callback.onStop(this);
        super.onStop();
    }
}
