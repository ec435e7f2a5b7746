package com.taltelin.design.listeners

import android.view.View
import com.taltelin.design.components.KdsStatefulButton

/**
 * Click listener of a [KdsStatefulButton]'s inner view: it passes a click on to [listener] as a
 * click on the [button] itself, and drops clicks while the button is disabled or loading.
 */
class KdsButtonClickListener(
    private val listener: View.OnClickListener?,
    private val button: KdsStatefulButton
) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (!button.isEnabled || button.isLoading) return
        listener?.onClick(button)
    }
}
