package com.taltelin.mobile.myaccount.domain

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat

/**
 * Extend the SwitchCompat view to prevent it from losing its listener on state restoration
 */
class StateRestoreSwitchCompat : SwitchCompat {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Kept because SwitchCompat gives no getter for its listener, and without this copy the
     * listener could not be put back after restoring state.
     */
    private var onCheckedChangeListener: CompoundButton.OnCheckedChangeListener? = null

    override fun onRestoreInstanceState(parcelable: Parcelable) {
        // We unregister the listener, then restore the state, and finally reapply the listener
        // this prevents an infinite loop when the state is restored and the listener notified the result
        setOnCheckedChangeListener(null)
        super.onRestoreInstanceState(parcelable)
        setOnCheckedChangeListener(onCheckedChangeListener)
    }

    /**
     * Use this instead of setOnCheckedChangeListener, or the listener is not remembered and is
     * lost after state restoration.
     */
    fun setListener(onCheckedChangeListener: CompoundButton.OnCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener
        setOnCheckedChangeListener(onCheckedChangeListener)
    }

    /**
     * Clears the listener and removes it from the switch
     */
    fun clearListener() {
        this.onCheckedChangeListener = null
        setOnCheckedChangeListener(null)
    }
}
