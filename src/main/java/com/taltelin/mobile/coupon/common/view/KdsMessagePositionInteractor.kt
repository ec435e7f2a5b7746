/*
 * Gives stacked positions to whichever of the given messages are visible, in the order they are
 * passed. Hidden messages are skipped and keep whatever position they had before.
 */
package com.taltelin.mobile.coupon.common.view

import androidx.core.view.isVisible
import com.taltelin.design.components.KdsMessage
import com.taltelin.design.util.KdsMessagePosition

internal object KdsMessagePositionInteractor {
    // A single visible message keeps the default position; several are stacked as top, body and bottom.
    fun updateMessagePositions(vararg messages: KdsMessage) {
        // An empty visible list becomes null, so run is skipped and no message is reconfigured.
        messages.filter { view -> view.isVisible }
            .ifEmpty { null }
            ?.run {
                when (size) {
                    1 -> first().configureMessage(
                        messagePosition = KdsMessagePosition.DEFAULT
                    )

                    else -> {
                        first().configureMessage(
                            messagePosition = KdsMessagePosition.TOP
                        )
                        // The range excludes the first and last items: with two visible messages
                        // it is empty, and with three only index 1 becomes BODY.
                        for (i: Int in 1 until lastIndex) {
                            get(i).configureMessage(
                                messagePosition = KdsMessagePosition.BODY
                            )
                        }
                        last().configureMessage(
                            messagePosition = KdsMessagePosition.BOTTOM
                        )
                    }
                }
            }
    }
}
