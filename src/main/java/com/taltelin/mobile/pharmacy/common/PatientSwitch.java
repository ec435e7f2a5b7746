package com.taltelin.mobile.pharmacy.common;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltelin.mobile.databinding.PharmacyCommonPatientSelectorBinding;
import com.taltelin.mobile.pharmacy.domain.patient.PatientProfile;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo;

import java.util.ArrayList;
import java.util.List;

/**
 * The patient switch of the pharmacy screens that show one patient's data: the spinner of
 * pharmacy_common_patient_selector lists the signed-in user's patient profiles with the one in use
 * chosen; choosing another makes it the one in use.
 */
public final class PatientSwitch {

    private PatientSwitch() {
    }

    /**
     * Lists the patient profiles of repo in the selector; onSwitched runs after another patient
     * was chosen.
     */
    public static void bind(@NonNull PharmacyCommonPatientSelectorBinding selector,
                            @NonNull final PharmacyUserRepo repo,
                            @NonNull final Runnable onSwitched) {
        final List<String> names = new ArrayList<>();
        for (PatientProfile profile : repo.getPatientProfiles()) {
            names.add(profile.formatFullNameWithFirstCharacterCapitalized());
        }
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(selector.getRoot().getContext(),
                android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        selector.spinnerPharmacyPatientFilter.setAdapter(adapter);
        selector.spinnerPharmacyPatientFilter.setSelection(repo.getPatientProfileIndexBeingUsed(), false);
        selector.spinnerPharmacyPatientFilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != repo.getPatientProfileIndexBeingUsed()) {
                    repo.setPatientProfileIndexBeingUsed(position);
                    onSwitched.run();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * The patient profile in use, or null when the user has none.
     */
    @Nullable
    public static PatientProfile patientInUse(@NonNull PharmacyUserRepo repo) {
        final List<PatientProfile> profiles = repo.getPatientProfiles();
        final int index = repo.getPatientProfileIndexBeingUsed();
        return index >= 0 && index < profiles.size() ? profiles.get(index) : null;
    }
}
