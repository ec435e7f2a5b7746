package com.taltelin.mobile.pharmacy.newhome.ui

/**
 * Which users a pharmacy menu item is shown to.
 */
enum class PharmacyMenuAuthorizedState {
    /** Shown only to a signed-in pharmacy patient. */
    AUTHORIZED,

    /** Shown only to a guest. */
    UNAUTHORIZED,

    /** Shown to every user. */
    ALWAYS_SHOW;

    /**
     * @return true when an item with this state is shown to a user who is (or is not) signed in.
     */
    fun isShownTo(authorized: Boolean): Boolean = when (this) {
        AUTHORIZED -> authorized
        UNAUTHORIZED -> !authorized
        ALWAYS_SHOW -> true
    }
}
