package com.taltelin.mobile.registration.domain

/**
 * A registration screen that wants the first say when Back is pressed.
 */
interface HandlesBackPress {

    /**
     * @return true when the screen handled the press; false lets the registration flow go back.
     */
    fun handleBackPress(): Boolean
}
