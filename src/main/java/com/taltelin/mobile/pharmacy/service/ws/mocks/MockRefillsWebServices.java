/*
 * Supplies canned prescription refill data so screens and flows can run without a live backend.
 * getRefillsForAPatient picks one of two hard-coded list builders by exact match on the patient
 * id. Both builders create each refill with generatePatientInfo and a single new PharmacyDTO per
 * call. The order summary and submit-order methods instead load named stub JSON through
 * MobileServiceSelectorAdapter and parse it with JsonHelper into response types. All members are
 * static and keep no state, so every call builds fresh objects.
 */
package com.taltelin.mobile.pharmacy.service.ws.mocks;

import android.content.Context;

import com.taltelin.mobile.mobileserviceselector.client.adapter.MobileServiceSelectorAdapter;
import com.taltelin.mobile.pharmacy.domain.easyfill.HumanReadableMessage;
import com.taltelin.mobile.pharmacy.domain.patient.PatientInfo;
import com.taltelin.mobile.pharmacy.domain.patient.PersonInfo;
import com.taltelin.mobile.pharmacy.domain.refills.PrescriptionRefill;
import com.taltelin.mobile.pharmacy.domain.refills.RefillsOrderSummaryResponse;
import com.taltelin.mobile.pharmacy.domain.refills.RefillsSubmitOrderStatusSummaryResponse;
import com.taltelin.mobile.pharmacy.domain.storepharmacy.PharmacyDTO;
import com.taltelin.mobile.util.app.ApplicationException;
import com.taltelin.mobile.util.json.JsonHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Mock Data for prescription refills.
 */
public class MockRefillsWebServices {

    /**
     * The id is compared exactly and case-sensitively with equals, so a null patientId throws
     * NullPointerException before either branch runs. Both branches pass true, so callers always
     * get the extended lists: five entries for the first id and fourteen for the second.
     */
    public static List<PrescriptionRefill> getRefillsForAPatient(String patientId) {

        // Starts as an empty list, so an unmatched id returns an empty list rather than null.
        ArrayList<PrescriptionRefill> refills = new ArrayList<PrescriptionRefill>();

        if (patientId.equals("EDBE18D4E4AD8448BB31C2941EDAB0A683E3AD331CCA58B1")) {
            refills = buildDataForBob(true);
        } else if (patientId.equals("EDBE18D4E4AD8448BB31C2941EDAB0A683E3AD331CCA58B2")) {
            refills = buildDataForSarah(true);
        }

        return refills;
    }

    /**
     * Build data for bob
     */
    private static ArrayList<PrescriptionRefill> buildDataForBob(boolean includeExtraData) {

        // One default PharmacyDTO instance is shared by every refill in this list, so changing the
        // pharmacy of one refill changes it for all of them.
        PharmacyDTO pharmacy = new PharmacyDTO();

        ArrayList<PrescriptionRefill> rxList = new ArrayList<PrescriptionRefill>();

        // Each refill stores the same patient id string that getRefillsForAPatient matched, which
        // keeps the list consistent with its lookup key.
        PrescriptionRefill vicodin =
                new PrescriptionRefill("1234567", "3485y3495y439", null, true, "REFILLABLE", "Vicodin", "EDBE18D4E4AD8448BB31C2941EDAB0A683E3AD331CCA58B1",
                        generatePatientInfo("fullname"), "Y", "Y", false, new String[] {"2014", "7", "30"}, 1.99, pharmacy, false, true, "");

        PrescriptionRefill codeine =
                new PrescriptionRefill("1234568", "3485y3495y439", null, true, "REFILLABLE", "Codeine ", "EDBE18D4E4AD8448BB31C2941EDAB0A683E3AD331CCA58B1",
                        generatePatientInfo("fullname"), "N", "Y", false, new String[] {"2014", "6", "30"}, 2.00, pharmacy, false, true, "");

        PrescriptionRefill clobex =
                new PrescriptionRefill("1234568", "3485y3495y439", null, true, "REFILLABLE", "Clobex ", "EDBE18D4E4AD8448BB31C2941EDAB0A683E3AD331CCA58B1",
                        generatePatientInfo("fullname"), "Y", "Y", false, new String[] {"2014", "5", "30"}, 3.567, pharmacy, false, true, "");

        // Insertion order is the order callers see, and the extra entries are appended after these
        // three.
        rxList.add(vicodin);
        rxList.add(codeine);
        rxList.add(clobex);

        // With the flag set, one entry in the REFILLABLE_WITH_CALL_TO_PRESCRIBER state carrying
        // two messages is added, plus one in NEVER_FILLED. That makes five entries in total.
        if (includeExtraData) {
            PrescriptionRefill viagra =
                    new PrescriptionRefill("1234568", "3485y3495y439", null, true, "REFILLABLE_WITH_CALL_TO_PRESCRIBER", "Viagra ",
                            "EDBE18D4E4AD8448BB31C2941EDAB0A683E3AD331CCA58B1", generatePatientInfo("fullname"), "Y", "Y", false, new String[] {"2014",
                                    "6", "30"}, 1.00, pharmacy, false, true, "");

            // The capacity of 2 matches the two messages added. The pair covers the "error" and
            // "alert" message types, so both renderings can be exercised.
            ArrayList<HumanReadableMessage> messages = new ArrayList<HumanReadableMessage>(2);
            messages.add(new HumanReadableMessage("Message Alert", "error"));
            messages.add(new HumanReadableMessage("Message Warning", "alert"));
            viagra.setHumanReadableMessages(messages);

            PrescriptionRefill nexium =
                    new PrescriptionRefill("1234568", "3485y3495y439", null, true, "NEVER_FILLED", "Nexium ", "EDBE18D4E4AD8448BB31C2941EDAB0A683E3AD331CCA58B1",
                            generatePatientInfo("fullname"), "N", "Y", false, new String[] {"2014", "6", "30"}, 1.00, pharmacy, false, true, "");

            rxList.add(viagra);
            rxList.add(nexium);
        }

        return rxList;
    }

    /**
     * Covers more status strings than the first builder: REFILLABLE, OVERDUE and NEVER_FILLED in
     * the base list. With the flag, the extra block adds REFILLABLE_WITH_CALL_TO_PRESCRIBER,
     * IN_PROGRESS, REFILL_TOO_SOON and READY_FOR_PICKUP twice each, and NOT_REFILLABLE once.
     */
    private static ArrayList<PrescriptionRefill> buildDataForSarah(boolean includeExtraData) {

        PharmacyDTO pharmacy = new PharmacyDTO();
        // pharmacy2 to pharmacy5 are plain references to the same object, not copies, so every
        // refill in this list points at one PharmacyDTO.
        PharmacyDTO pharmacy2 = pharmacy;
        PharmacyDTO pharmacy3 = pharmacy;
        PharmacyDTO pharmacy4 = pharmacy;
        PharmacyDTO pharmacy5 = pharmacy;

        ArrayList<PrescriptionRefill> rxList = new ArrayList<PrescriptionRefill>();

        // The id matched by getRefillsForAPatient, held once and stored on every refill built
        // below.
        String patientId = "EDBE18D4E4AD8448BB31C2941EDAB0A683E3AD331CCA58B2";

        PrescriptionRefill pills1 =
                new PrescriptionRefill("1234567", "3485y3495y439", null, true, "REFILLABLE", "Pills1", patientId, generatePatientInfo("fullname"), "Y",
                        "Y", false, new String[] {"2014", "7", "30"}, 1.00, pharmacy, false, true, "");

        // Only the first refill gets messages, so the list mixes entries with and without
        // messages.
        ArrayList<HumanReadableMessage> messages1 = new ArrayList<HumanReadableMessage>(2);
        messages1.add(new HumanReadableMessage("Message Alert", "error"));
        messages1.add(new HumanReadableMessage("Message Warning", "alert"));
        pills1.setHumanReadableMessages(messages1);

        PrescriptionRefill pills2 =
                new PrescriptionRefill("1234568", "3485y3495y439", null, true, "REFILLABLE", "Pills2", patientId, generatePatientInfo("fullname"), "Y",
                        "Y", false, new String[] {"2014", "6", "30"}, 4.00, pharmacy, false, true, "");

        // Only this entry passes true in the argument after the pharmacy; every other refill in
        // this file passes false there, so this is the one case of that flag.
        PrescriptionRefill pills3 =
                new PrescriptionRefill("1234569", "3485y3495y439", null, true, "OVERDUE", "Pills3", patientId, generatePatientInfo("fullname"), "N", "Y",
                        false, new String[] {"2014", "6", "30"}, 4.45, pharmacy2, true, true, "");

        PrescriptionRefill pills4 =
                new PrescriptionRefill("1234570", "3485y3495y439", null, true, "NEVER_FILLED", "Pills4", patientId, generatePatientInfo("fullname"), "Y",
                        "Y", false, new String[] {"2014", "6", "30"}, 5.66, pharmacy3, false, true, "");

        PrescriptionRefill pills5 =
                new PrescriptionRefill("1234571", "3485y3495y439", null, true, "NEVER_FILLED", "Pills5", patientId, generatePatientInfo("fullname"), "Y",
                        "Y", false, new String[] {"2014", "6", "30"}, 3.00, pharmacy4, false, true, "");

        rxList.add(pills1);
        rxList.add(pills2);
        rxList.add(pills3);
        rxList.add(pills4);
        rxList.add(pills5);

        // Appends nine more entries, bringing the list from five to fourteen.
        if (includeExtraData) {

            // Variable names run one ahead of the display names (pills7 holds "Pills6"), so match
            // output to code by the display name.
            PrescriptionRefill pills7 =
                    new PrescriptionRefill("1234555", "3485y3495y439", null, true, "REFILLABLE_WITH_CALL_TO_PRESCRIBER", "Pills6", patientId,
                            generatePatientInfo("fullname"), "Y", "Y", false, new String[] {"2014", "6", "30"}, 1.99, pharmacy5, false, true, "");

            PrescriptionRefill pills8 =
                    new PrescriptionRefill("1234556", "3485y3495y439", null, true, "REFILLABLE_WITH_CALL_TO_PRESCRIBER", "Pills7", patientId,
                            generatePatientInfo("fullname"), "Y", "Y", false, new String[] {"2014", "6", "30"}, 10.00, pharmacy5, false, true, "");

            PrescriptionRefill pills9 =
                    new PrescriptionRefill("1234567", "3485y3495y439", null, true, "IN_PROGRESS", "Pills8", patientId, generatePatientInfo("fullname"), "Y",
                            "Y", false, new String[] {"2014", "6", "30"}, 12.00, pharmacy5, false, true, "");

            PrescriptionRefill pills10 =
                    new PrescriptionRefill("1234558", "3485y3495y439", null, true, "IN_PROGRESS", "Pills9", patientId, generatePatientInfo("fullname"), "Y",
                            "Y", false, new String[] {"2014", "6", "30"}, 1.00, pharmacy5, false, true, "");

            PrescriptionRefill pills11 =
                    new PrescriptionRefill("1234559", "3485y3495y439", null, true, "REFILL_TOO_SOON", "Pills10", patientId, generatePatientInfo("fullname"),
                            "Y", "Y", false, new String[] {"2014", "6", "30"}, 100.00, pharmacy5, false, true, "");

            PrescriptionRefill pills12 =
                    new PrescriptionRefill("1234759", "3485y3495y439", null, true, "REFILL_TOO_SOON", "Pills11", patientId, generatePatientInfo("fullname"),
                            "Y", "Y", false, new String[] {"2014", "6", "30"}, 6.00, pharmacy5, false, true, "");

            PrescriptionRefill pills13 =
                    new PrescriptionRefill("1234859", "3485y3495y439", null, true, "READY_FOR_PICKUP", "Pills12", patientId, generatePatientInfo("fullname"),
                            "Y", "Y", false, new String[] {"2014", "6", "30"}, 3.00, pharmacy5, false, true, "");

            PrescriptionRefill pills14 =
                    new PrescriptionRefill("1234959", "3485y3495y439", null, true, "READY_FOR_PICKUP", "Pills13", patientId, generatePatientInfo("fullname"),
                            "Y", "Y", false, new String[] {"2014", "6", "30"}, 1.00, pharmacy5, false, true, "");

            PrescriptionRefill pills15 =
                    new PrescriptionRefill("1234959", "3485y3495y439", null, true, "NOT_REFILLABLE", "Pills14", patientId, generatePatientInfo("fullname"),
                            "Y", "Y", false, new String[] {"2014", "6", "30"}, 2.00, pharmacy5, false, true, "");

            // Appended in declaration order, after the five base entries.
            rxList.add(pills7);
            rxList.add(pills8);
            rxList.add(pills9);
            rxList.add(pills10);
            rxList.add(pills11);
            rxList.add(pills12);
            rxList.add(pills13);
            rxList.add(pills14);
            rxList.add(pills15);

        }

        return rxList;
    }

    /**
     * Only the full name is set on a new PersonInfo wrapped in a new PatientInfo. Every caller
     * here passes the literal "fullname", so all mock refills show the same name.
     */
    private static PatientInfo generatePatientInfo(String fullname) {
        PatientInfo patInfo = new PatientInfo();
        PersonInfo pInfo = new PersonInfo();
        pInfo.setFullName(fullname);
        patInfo.setPersonInfo(pInfo);
        return patInfo;
    }

    /**
     * Loads the stub named "pharmacyrefillsordersummaryresponse" through the adapter and parses it
     * into the response type. The name must match a stub the adapter can resolve. Nothing is
     * caught here, so any exception from loading or parsing reaches the caller.
     */
    public static RefillsOrderSummaryResponse getRefillsOrderSummary(Context context) throws ApplicationException {
        final String jsonResponse =
                new MobileServiceSelectorAdapter(context).getStubDataByName("pharmacyrefillsordersummaryresponse");

        return JsonHelper.parse(jsonResponse, RefillsOrderSummaryResponse.class);
    }

    /**
     * No order data is sent: the context is used only to load the fixed stub
     * "pharmacyrefillsorderstatussummaryresponse". The returned status summary therefore depends
     * only on that stub's contents, not on what was ordered.
     */
    public static RefillsSubmitOrderStatusSummaryResponse submitRefillsOrder(Context context) throws ApplicationException {

        final String jsonResponse =
                new MobileServiceSelectorAdapter(context).getStubDataByName("pharmacyrefillsorderstatussummaryresponse");

        return JsonHelper.parse(jsonResponse, RefillsSubmitOrderStatusSummaryResponse.class);
    }
}
