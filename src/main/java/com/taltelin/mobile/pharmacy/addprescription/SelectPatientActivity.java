package com.taltelin.mobile.pharmacy.addprescription;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltelin.mobile.R;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.databinding.PharmacyCommonPatientSelectorBinding;
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity;
import com.taltelin.mobile.pharmacy.addprescription.contract.AddPrescriptionRequest;
import com.taltelin.mobile.pharmacy.common.PatientSwitch;
import com.taltelin.mobile.pharmacy.common.ScreenReplyListener;
import com.taltelin.mobile.pharmacy.domain.PhoneNumber;
import com.taltelin.mobile.pharmacy.domain.addprescription.RelationType;
import com.taltelin.mobile.pharmacy.domain.patient.PatientProfile;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil;
import com.taltelin.mobile.pharmacy.preferences.PharmacyPreferences;
import com.taltelin.mobile.pharmacy.service.AddPrescriptionIntentService;
import com.taltelin.mobile.ui.util.GUIUtil;

/**
 * First step of adding or transferring a prescription: choosing the patient it is for. Guests may
 * add a prescription too, so the screen does not require a pharmacy sign-in. A signed-in user
 * chooses one of their patients in the patient switch, a guest gives their name, date of birth and
 * phone; Submit sends the prescription entered for that patient.
 */
public class SelectPatientActivity extends BasePharmacyFragmentActivity implements ScreenReplyListener.Screen {

    private static final String ADD_RX_HANDLER = "ADD_RX_HANDLER";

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
        getLayoutInflater().inflate(R.layout.pharmacy_select_patient, (ViewGroup) findViewById(R.id.content_container), true);
        final boolean signedIn = getPharmacyUserRepo().isUserPharmacySignedIn();
        findViewById(R.id.pharmacy_patient_selector).setVisibility(signedIn ? View.VISIBLE : View.GONE);
        findViewById(R.id.add_rx_guest).setVisibility(signedIn ? View.GONE : View.VISIBLE);
        if (signedIn) {
            PatientSwitch.bind(PharmacyCommonPatientSelectorBinding.bind(findViewById(R.id.pharmacy_patient_selector)),
                    getPharmacyUserRepo(), () -> { });
        }
        findViewById(R.id.add_rx_submit).setOnClickListener(view -> submit(signedIn));
    }

    /** Sends the prescription entered, for the patient chosen or the guest described. */
    private void submit(boolean signedIn) {
        final PatientProfile patient = signedIn ? PatientSwitch.patientInUse(getPharmacyUserRepo()) : null;
        final AddPrescriptionRequest request = new AddPrescriptionRequest(
                patient == null ? RelationType.OTHERADULT.getServiceValue() : patient.getRelationshipType(),
                patient == null ? null : patient.getPatientNumber(),
                patient == null ? entered(R.id.add_rx_first_name) : patient.getFirstName(),
                patient == null ? entered(R.id.add_rx_last_name) : patient.getLastName(),
                patient == null ? entered(R.id.add_rx_date_of_birth) : patient.getDateOfBirth(),
                patient == null ? PhoneNumber.fromEntered(entered(R.id.add_rx_phone)) : patient.getMobile(),
                entered(R.id.add_rx_drug_name),
                entered(R.id.add_rx_prescription_number),
                PhoneNumber.fromEntered(entered(R.id.add_rx_pharmacy_phone)));
        startService(AddPrescriptionIntentService.buildAddPrescriptionIntent(this,
                handlerManager.getServiceHandler(ADD_RX_HANDLER, new ScreenReplyListener()), request));
    }

    private String entered(int inputId) {
        return ((EditText) findViewById(inputId)).getText().toString().trim();
    }

    @Override
    public void onReply(int action, @NonNull Bundle reply) {
        GUIUtil.displayMessage(this, R.string.pharmacy_add_rx_sent);
        finish();
    }
}
