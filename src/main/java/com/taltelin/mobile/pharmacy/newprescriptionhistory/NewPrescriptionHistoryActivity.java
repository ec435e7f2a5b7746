/*
 * Lists the prescriptions filled for the patient chosen in the patient switch, one two-line row
 * each. onCreate turns away users who are not signed in to pharmacy. Otherwise it inflates the
 * layout, binds the switch so that choosing a patient calls loadHistory, and loads once.
 * loadHistory starts an intent service whose reply comes back through a handler to onReply, which
 * rebuilds the list and the empty view.
 */
package com.taltelin.mobile.pharmacy.newprescriptionhistory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.taltelin.mobile.R;
import com.taltelin.mobile.databinding.PharmacyCommonPatientSelectorBinding;
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity;
import com.taltelin.mobile.pharmacy.common.PatientSwitch;
import com.taltelin.mobile.pharmacy.common.ScreenReplyListener;
import com.taltelin.mobile.pharmacy.domain.patient.PatientProfile;
import com.taltelin.mobile.pharmacy.domain.prescriptionhistory.NewPrescriptionHistoryResponse;
import com.taltelin.mobile.pharmacy.domain.refills.PrescriptionRefill;
import com.taltelin.mobile.pharmacy.service.PharmacyIntentService;
import com.taltelin.mobile.pharmacy.service.is.PrescriptionHistoryIntentService;

/**
 * The prescription history screen used while the PHARMACY_NEW_HISTORY feature is off; signed-in users only:
 * the prescriptions filled for the patient chosen in the patient switch.
 */
public class NewPrescriptionHistoryActivity extends BasePharmacyFragmentActivity implements ScreenReplyListener.Screen {

    /**
     * The key under which handlerManager keeps the reply handler of the history request.
     */
    private static final String HISTORY_HANDLER = "HISTORY_HANDLER";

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
            // Returning stops the layout and the patient switch from being set up on an activity
            // that is finishing.
            return;
        }
        getLayoutInflater().inflate(R.layout.pharmacy_new_prescription_history,
                (ViewGroup) findViewById(R.id.content_container), true);
        // this::loadHistory runs whenever the user switches patient, so each switch sends a new
        // request.
        PatientSwitch.bind(PharmacyCommonPatientSelectorBinding.bind(findViewById(R.id.pharmacy_patient_selector)),
                getPharmacyUserRepo(), this::loadHistory);
        loadHistory();
    }

    private void loadHistory() {
        final PatientProfile patient = PatientSwitch.patientInUse(getPharmacyUserRepo());
        // With no patient in use no request is sent, and the list keeps whatever it already shows.
        if (patient == null) {
            return;
        }
        startService(PrescriptionHistoryIntentService.buildPrescriptionHistoryIntent(this,
                handlerManager.getServiceHandler(HISTORY_HANDLER, new ScreenReplyListener()),
                patient.getPatientNumber()));
    }

    @Override
    public void onReply(int action, @NonNull Bundle reply) {
        // action is not read. A reply that cannot be read gives null, and the screen then shows
        // the empty view.
        final NewPrescriptionHistoryResponse history =
                PharmacyIntentService.readResponse(reply, NewPrescriptionHistoryResponse.class);
        final ViewGroup list = findViewById(R.id.history_list);
        // Rows are removed first, so each reply replaces the list instead of adding to it.
        list.removeAllViews();
        if (history != null) {
            for (PrescriptionRefill prescription : history.getPrescriptions()) {
                final View row = getLayoutInflater().inflate(android.R.layout.simple_list_item_2, list, false);
                ((TextView) row.findViewById(android.R.id.text1)).setText(prescription.getDrugName());
                String details = getString(R.string.prescription_history_item_number, prescription.getPrescriptionNumber());
                final String[] lastFilled = prescription.getLastFilled();
                // Only a three-part value is shown, reordered: parts [a, b, c] become "b/c/a".
                // With any other length, or null, the row shows just the prescription number.
                if (lastFilled != null && lastFilled.length == 3) {
                    details += "  ·  " + getString(R.string.pharmacy_history_last_filled,
                            lastFilled[1] + "/" + lastFilled[2] + "/" + lastFilled[0]);
                }
                ((TextView) row.findViewById(android.R.id.text2)).setText(details);
                list.addView(row);
            }
        }
        // The child count covers both a null reply and an empty prescription list.
        findViewById(R.id.history_empty).setVisibility(list.getChildCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
