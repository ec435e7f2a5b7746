package com.taltelin.mobile.components

import android.text.Html
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.taltelin.mobile.core.R

/**
 * Wraps AlertDialog to make them make the text linkable
 *
 * Sets the custom view to a linkable Text View.
 *
 * @constructor Creates LinkableAlertDialog given an AlertDialog.Builder
 *
 * @param builder The AlertDialog Builder
 */
class LinkableAlertDialog(builder: AlertDialog.Builder) {

    /**
     * The message view of the LinkableAlertDialog.
     */
    private val messageView: TextView

    /**
     * The AlertDialog Builder holding the message view.
     */
    private val dialogBuilder: AlertDialog.Builder

    init {
        // Inflated with no parent and not attached, because setView on the builder attaches it to
        // the dialog later.
        val messageLayout = LayoutInflater.from(builder.context)
            .inflate(R.layout.dialog_linkable_text, null, false)
        messageView = messageLayout.findViewById(R.id.dialog_linkable_text)
        dialogBuilder = builder.setView(messageLayout)
    }

    /**
     * Sets the dialog message.
     *
     * @param text The message to display.
     */
    fun setMessage(text: CharSequence?): LinkableAlertDialog {
        // A null text leaves the current message in place rather than clearing it.
        if (text != null) {
            // The text goes through toString, so any spans already on it are dropped and only its
            // HTML markup is styled.
            messageView.text = Html.fromHtml(text.toString())
        }
        return this
    }

    /**
     * Set the dialog message from a resource.
     *
     * @param textResource The message to display.
     */
    fun setMessage(@StringRes textResource: Int): LinkableAlertDialog {
        // Resource text is set as is and is not run through Html.fromHtml.
        messageView.setText(textResource)
        return this
    }

    /**
     * Creates the AlertDialog.
     */
    fun create(): AlertDialog {
        return dialogBuilder.create()
    }

    /**
     * Show the AlertDialog.
     */
    fun show(): AlertDialog {
        return dialogBuilder.show()
    }
}
