package com.taltelin.mobile.esbg.ui.presenter

import android.view.View

/**
 * The screen hosting the Scan, Bag, Go product card and bag sheets: the scrims the sheets dim it
 * with while they are open.
 */
interface SbgProductBottomSheetListener {

    /**
     * The scrim behind the product card.
     */
    fun getScrim(): View?

    /**
     * The scrim behind the bag.
     */
    fun getBagScrim(): View?
}
