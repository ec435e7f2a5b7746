package com.taltelin.mobile.pharmacy.newhome.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.taltelin.mobile.R
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper.BootstrapFeature

/**
 * An enumeration of all the different possible menu items on the Pharmacy Main Menu,
 * that could possibly be shown based on toggle list and user's permissions
 */
enum class PharmacyMenuItem(
    // the logo shown for menu item
    @DrawableRes val logoRes: Int,

    // the title shown for menu item
    @StringRes val title: Int,

    // the subheader shown for menu item
    @StringRes val subHeader: Int,

    // a flag for whether, an external logo should be shown to indicate, menu item leads outside of app
    val showExternalLogo: Boolean = false,

    // the order in which menu item should be shown in list of Pharmacy menu items
    val order: Int,

    // the authorization state that a user should have to have access to menu item
    val authorizedState: PharmacyMenuAuthorizedState,

    // the toggle that determines if this item should be shown on UI or not
    // [PharmacyMenuToggleWrapper.NoToggle] means feature should always be available and toggle-free
    val toggleWrapper: PharmacyMenuToggleWrapper = PharmacyMenuToggleWrapper.NoToggle
) {
    /**
     * Declaration order sets each ordinal, which PharmacyMenuAdapter returns as the item id.
     * Screen position comes from order instead: 0 places this entry first. Inserting or reordering
     * entries changes those ids.
     */
    PrescriptionStatus(
        logoRes = R.drawable.kds_icons_pharmacy,
        title = R.string.pharmacy_home_menu_rxtracker_text,
        subHeader = R.string.pharmacy_home_menu_rxtracker_subheader_text,
        order = prescriptionStatusOrder,
        authorizedState = PharmacyMenuAuthorizedState.AUTHORIZED,
        toggleWrapper = PharmacyMenuToggleWrapper.BootstrapToggle(BootstrapFeature.PHARMACY_RX_TRACKER_V2)
    ),
    Notifications(
        logoRes = R.drawable.kds_icons_pharmacy_notifications,
        title = R.string.pharmacy_home_menu_notifications_text,
        subHeader = R.string.pharmacy_home_menu_notifications_subheader_text,
        order = 1,
        authorizedState = PharmacyMenuAuthorizedState.AUTHORIZED,
    ),
    /**
     * Shares order 2 with GuestRefills. The two require opposite authorization states, so at most
     * one of them fills slot 2 for a given user.
     */
    Refills(
        logoRes = R.drawable.kds_icons_refill_programs,
        title = R.string.pharmacy_home_menu_refill_text,
        subHeader = R.string.pharmacy_home_menu_refill_subheader_text,
        order = refillOrder,
        authorizedState = PharmacyMenuAuthorizedState.AUTHORIZED,
    ),
    GuestRefills(
        logoRes = R.drawable.kds_icons_refill_programs,
        title = R.string.pharmacy_home_menu_easyfill_text,
        subHeader = R.string.pharmacy_home_menu_easyfill_subheader_text,
        order = refillOrder,
        authorizedState = PharmacyMenuAuthorizedState.UNAUTHORIZED,
    ),
    /**
     * Shares order 3 and the PHARMACY_NEW_HISTORY toggle with NewPrescriptionHistory. Only this
     * entry sets reverse, so the pair is meant to show one history entry at slot 3 for either
     * toggle state.
     */
    PrescriptionHistory(
        logoRes = R.drawable.kds_icons_prescription_history,
        title = R.string.pharmacy_home_menu_prescription_history_text,
        subHeader = R.string.pharmacy_home_menu_prescription_history_subheader_text,
        order = prescriptionHistoryOrder,
        authorizedState = PharmacyMenuAuthorizedState.AUTHORIZED,
        toggleWrapper = PharmacyMenuToggleWrapper.BootstrapToggle(BootstrapFeature.PHARMACY_NEW_HISTORY, reversed = true)
    ),
    NewPrescriptionHistory(
        logoRes = R.drawable.kds_icons_prescription_history,
        title = R.string.pharmacy_home_menu_prescription_history_text,
        subHeader = R.string.pharmacy_home_menu_prescription_history_subheader_text,
        order = prescriptionHistoryOrder,
        authorizedState = PharmacyMenuAuthorizedState.AUTHORIZED,
        toggleWrapper = PharmacyMenuToggleWrapper.BootstrapToggle(BootstrapFeature.PHARMACY_NEW_HISTORY)
    ),
    /**
     * ALWAYS_SHOW with no toggle, so this entry is listed whatever the user's authorization state.
     */
    AddOrTransferPrescription(
        logoRes = R.drawable.kds_icons_add_prescription,
        title = R.string.pharmacy_home_menu_add_prescription_text,
        subHeader = R.string.pharmacy_home_menu_transfer_or_new_prescription_subheader_text,
        order = 4,
        authorizedState = PharmacyMenuAuthorizedState.ALWAYS_SHOW,
    ),
    FindPharmacy(
        logoRes = R.drawable.kds_icons_location_rx,
        title = R.string.pharmacy_home_menu_locator_text,
        subHeader = R.string.pharmacy_home_menu_locator_subheader_text,
        order = 5,
        authorizedState = PharmacyMenuAuthorizedState.ALWAYS_SHOW,
    ),
    AutoRefill(
        logoRes = R.drawable.kds_icons_auto_refill,
        title = R.string.pharmacy_home_menu_auto_refill_text,
        subHeader = R.string.pharmacy_home_menu_auto_refill_subheader_text,
        order = 6,
        authorizedState = PharmacyMenuAuthorizedState.AUTHORIZED
    ),
    PatientProfile(
        logoRes = R.drawable.kds_icons_account,
        title = R.string.pharmacy_home_menu_patientprofile_text,
        subHeader = R.string.pharmacy_home_menu_patientprofile_subheader_text,
        order = 7,
        authorizedState = PharmacyMenuAuthorizedState.AUTHORIZED,
    ),
    /**
     * This is the only entry with showExternalLogo set, so it is the only row the view holder
     * marks with the external link icon.
     */
    AddPatient(
        logoRes = R.drawable.kds_icons_add_patient,
        title = R.string.pharmacy_home_menu_add_a_patient_text,
        subHeader = R.string.pharmacy_home_menu_add_a_patient_subheader_text,
        showExternalLogo = true,
        order = 8,
        authorizedState = PharmacyMenuAuthorizedState.AUTHORIZED,
    )
}

// placeholder integers for order of the current items on menu
// these placeholders control the order of items when we have dupes of the same item
// i.e. new prescription history vs old prescription history
private const val prescriptionStatusOrder = 0
/**
 * These are const, so they are inlined at compile time. That lets the enum entries above use them
 * even though they are declared later in the file.
 */
private const val prescriptionHistoryOrder = 3
private const val refillOrder = 2
