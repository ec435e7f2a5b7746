package com.taltelin.mobile.esbg.ui.presenter

/**
 * The screen behind the Scan, Bag, Go introduction modal, told how the user left it.
 */
interface SbgModalityListener {

    /**
     * The user closed the introduction.
     */
    fun onClose()

    /**
     * The user went through the introduction and chose to get started.
     */
    fun onGetStarted()
}
