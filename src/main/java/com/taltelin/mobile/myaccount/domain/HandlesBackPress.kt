package com.taltelin.mobile.myaccount.domain

/**
 * A my account screen that keeps the customer from losing edits: the activity asks it before
 * going back.
 */
interface HandlesBackPress {

    /**
     * @return true while the screen holds changes not saved yet.
     */
    fun hasUnsavedChanges(): Boolean
}
