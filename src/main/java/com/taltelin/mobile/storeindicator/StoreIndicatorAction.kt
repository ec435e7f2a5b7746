package com.taltelin.mobile.storeindicator

import android.content.Context
import com.taltelin.mobile.modality.ModalityType

/**
 * What a tap on the store indicator does: lets the customer change the store or address of the
 * way of shopping shown.
 */
interface StoreIndicatorAction {

    /**
     * The indicator showing [modalityType] was tapped.
     */
    fun onClick(modalityType: ModalityType, context: Context)
}
