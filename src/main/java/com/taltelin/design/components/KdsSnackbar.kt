package com.taltelin.design.components

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.snackbar.Snackbar
import com.taltelin.design.R
import com.taltelin.design.extensions.isAccessibilityEnabled
import com.taltelin.design.extensions.resolveColorAttribute

/**
 * A snackbar in the KDS colors, showing [message] at the bottom of the screen that holds [view].
 * It is shown by [noAction] or [withAction], and dismissed when [lifecycleOwner] is destroyed.
 * While accessibility is on it stays up long enough to be read out.
 *
 * @param duration [Snackbar.LENGTH_SHORT], [Snackbar.LENGTH_LONG], [Snackbar.LENGTH_INDEFINITE]
 * or a time in milliseconds.
 */
class KdsSnackbar @JvmOverloads constructor(
    lifecycleOwner: LifecycleOwner?,
    view: View,
    message: CharSequence,
    duration: Int = Snackbar.LENGTH_SHORT
) {

    private val snackbar: Snackbar = Snackbar.make(view, message, duration).apply {
        val context = view.context
        setBackgroundTint(context.resolveColorAttribute(R.attr.inkDefault))
        setTextColor(context.resolveColorAttribute(R.attr.inkInverse))
        setActionTextColor(context.resolveColorAttribute(R.attr.inkInverse))
        if (context.isAccessibilityEnabled()) {
            this.duration = DURATION_IN_ACCESSIBILITY_MODE_MS
        }
    }

    init {
        lifecycleOwner?.lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.lifecycle.removeObserver(this)
                    snackbar.dismiss()
                }
            }
        })
    }

    /**
     * Shows the message alone.
     */
    fun noAction(): Snackbar = snackbar.apply { show() }

    /**
     * Shows the message with a button labelled [actionText] that runs [action] and dismisses the
     * snackbar.
     */
    fun withAction(actionText: CharSequence, action: (View) -> Unit): Snackbar =
        snackbar.apply {
            setAction(actionText) { view -> action(view) }
            show()
        }

    private companion object {
        const val DURATION_IN_ACCESSIBILITY_MODE_MS = 10000
    }
}
