/*
 * Shows the chosen patient's auto refill enrollments as checkboxes built in code, and saves the
 * changed ones through AutoRefillsViewModel. onCreate returns early for a user not signed in to
 * the pharmacy and leaves viewModel null; onCreateOptionsMenu checks for that before adding Save.
 * Each load result replaces every row. Each row carries its AutoRefillPrescription as its tag, so
 * saveEnrollments can compare the checkbox with the enrollment as loaded and send only the
 * differences. Changing the patient in the patient switch reloads the list.
 */
package com.taltelin.mobile.pharmacy.refillsauto;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.Content;
import com.taltelin.mobile.Error;
import com.taltelin.mobile.R;
import com.taltelin.mobile.databinding.PharmacyAutorefillMenuLayoutBinding;
import com.taltelin.mobile.databinding.PharmacyCommonPatientSelectorBinding;
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity;
import com.taltelin.mobile.pharmacy.common.PatientSwitch;
import com.taltelin.mobile.pharmacy.domain.refillsauto.AutoRefillsInfoResponse.AutoRefillPrescription;
import com.taltelin.mobile.ui.util.GUIUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * The auto refills screen of the signed-in pharmacy user: the prescriptions of the patient chosen
 * in the patient switch, each checked while enrolled in auto refills; Save sends the ones changed.
 */
public class AutoRefillsActivity extends BasePharmacyFragmentActivity {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Stays null when onCreate returns early for a signed-out user; onCreateOptionsMenu relies on
     * that to leave out Save.
     */
    private AutoRefillsViewModel viewModel;

    public static Intent buildIntent(Context context) {
        return new Intent(context, AutoRefillsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.pharmacy_home_menu_auto_refill_text);
        // Only a signed-in pharmacy user has this screen; anyone else is asked to sign in, and
        // the dialog sends them on to sign-in or home.
        if (!getPharmacyUserRepo().isUserPharmacySignedIn()) {
            pharmacySignOnNotificationAndFinish();
            return;
        }
        // Attaches the screen layout to the base activity's content container straight away, so
        // the finds below can reach its views.
        getLayoutInflater().inflate(R.layout.pharmacy_auto_refills, (ViewGroup) findViewById(R.id.content_container), true);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(AutoRefillsViewModel.class);
        // Loading matches neither branch, so the previous rows stay on screen while a load or save
        // runs. An error shows a message and keeps them as well.
        viewModel.getAutoRefills().observe(this, result -> {
            if (result instanceof Content) {
                showPrescriptions(((Content<List<AutoRefillPrescription>>) result).getData());
            } else if (result instanceof Error) {
                GUIUtil.displayMessage(this, R.string.generic_error_message);
            }
        });
        // Each patient change calls loadAutoRefills, which reads the patient number of whichever
        // profile the repo marks as in use at that moment.
        PatientSwitch.bind(PharmacyCommonPatientSelectorBinding.bind(findViewById(R.id.pharmacy_patient_selector)),
                getPharmacyUserRepo(), viewModel::loadAutoRefills);
        viewModel.loadAutoRefills();
    }

    private void showPrescriptions(List<AutoRefillPrescription> prescriptions) {
        final ViewGroup list = findViewById(R.id.auto_refills_list);
        // All rows are dropped and rebuilt, so any unsaved checks are lost on each load result,
        // including the reload that follows a save.
        list.removeAllViews();
        for (AutoRefillPrescription prescription : prescriptions) {
            final CheckBox row = new CheckBox(this);
            row.setText(prescription.getDrugName() + "\n"
                    + getString(R.string.prescription_history_item_number, prescription.getPrescriptionNumber()));
            // The text size is taken in sp, while the padding on the next line is in raw pixels.
            row.setTextSize(16);
            row.setPadding(0, 16, 0, 16);
            row.setChecked(prescription.isEnrolled());
            // saveEnrollments uses the tag to map a row back to its prescription and to its
            // enrollment at load time.
            row.setTag(prescription);
            list.addView(row);
        }
        // The empty message shows only when the patient has no prescriptions to list.
        findViewById(R.id.auto_refills_empty).setVisibility(prescriptions.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // A null view model means onCreate took the signed-out path, so no Save action is added.
        if (viewModel == null) {
            return true;
        }
        // Save is a custom action view, so its click is handled by the listener on its root and
        // not by onOptionsItemSelected.
        final PharmacyAutorefillMenuLayoutBinding save = PharmacyAutorefillMenuLayoutBinding.inflate(getLayoutInflater());
        save.layoutItemPharmacyAutorefillSaveId.setText(R.string.common_save);
        final int padding = getResources().getDimensionPixelSize(R.dimen.kds_size_16);
        save.layoutItemPharmacyAutorefillSaveId.setPadding(padding, padding, padding, padding);
        save.getRoot().setOnClickListener(view -> saveEnrollments());
        final MenuItem item = menu.add(Menu.NONE, Menu.NONE, Menu.NONE, R.string.common_save);
        item.setActionView(save.getRoot());
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    /** Sends the enrollment of each prescription whose check was changed. */
    private void saveEnrollments() {
        final ViewGroup list = findViewById(R.id.auto_refills_list);
        final Map<String, Boolean> changes = new HashMap<>();
        // Every child of the list is a CheckBox tagged by showPrescriptions, which the casts below
        // depend on.
        for (int i = 0; i < list.getChildCount(); i++) {
            final CheckBox row = (CheckBox) list.getChildAt(i);
            final AutoRefillPrescription prescription = (AutoRefillPrescription) row.getTag();
            // For example, a row loaded as enrolled and now unchecked maps its record number to
            // false. A row whose check matches its loaded enrollment is not sent.
            if (row.isChecked() != prescription.isEnrolled()) {
                changes.put(prescription.getRxRecordNumber(), row.isChecked());
            }
        }
        // With no changes, nothing is sent and the screen never enters Loading.
        if (!changes.isEmpty()) {
            viewModel.saveEnrollments(changes);
        }
    }
}
