package com.taltelin.mobile.addressbook.util

/**
 * A fragment that wants the first say when Back is pressed in its activity.
 */
interface OnBackPressListener {

    /**
     * @return true when the fragment consumed the press; false lets the activity handle it.
     */
    fun onBackPressed(): Boolean
}
