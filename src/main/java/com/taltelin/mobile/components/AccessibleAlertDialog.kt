package com.taltelin.mobile.components

import android.text.Html
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.taltelin.mobile.core.R

/**
 * Wraps AlertDialog.
 *
 * Sets the custom view to an accessible Text View so font settings on the system are respected.
 *
 * @constructor Creates AccessibleAlertDialog given an AlertDialog.Builder
 *
 * @param builder The AlertDialog Builder
 */
class AccessibleAlertDialog(builder: AlertDialog.Builder) {

    /**
     * The message view of the AccessibleAlertDialog.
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
            .inflate(R.layout.dialog_accessible, null, false)
        messageView = messageLayout.findViewById(R.id.dialog_accessible_text)
        // The inflated view is kept in messageView, so setMessage calls after construction still
        // change the dialog's text.
        dialogBuilder = builder.setView(messageLayout)
    }

    /**
     * Sets the modal's message.
     *
     * @param text The message to display.
     * @param contentDescription The message to describe the text (for accessibility purposes)
     */
    fun setMessage(text: CharSequence, contentDescription: String): AccessibleAlertDialog {
        messageView.text = text
        messageView.contentDescription = contentDescription
        return this
    }

    /**
     * Set the dialog message from a resource.
     *
     * @param textResource The message to display.
     * @param contentDescription The message to describe the text (for accessibility purposes)
     */
    fun setMessage(@StringRes textResource: Int, contentDescription: String): AccessibleAlertDialog {
        messageView.setText(textResource)
        messageView.contentDescription = contentDescription
        return this
    }

    /**
     * Sets the dialog message from an html string.
     *
     * @param htmlString The message to display.
     */
    fun setHtmlMessage(htmlString: String): AccessibleAlertDialog {
        messageView.text = Html.fromHtml(htmlString)
        // The parsed text, not the raw HTML, is used as the description so screen readers do not
        // read out tags.
        messageView.contentDescription = Html.fromHtml(htmlString)
        return this
    }

    /**
     * Creates the AlertDialog.
     */
    fun create(): AlertDialog {
        // Each call builds a new dialog from the same builder and its one inflated message view.
        return dialogBuilder.create()
    }

    /**
     * Show the AlertDialog.
     */
    fun show(): AlertDialog {
        return dialogBuilder.show()
    }
}
