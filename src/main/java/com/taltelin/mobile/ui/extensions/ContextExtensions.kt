package com.taltelin.mobile.ui.extensions

import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.appcompat.app.AlertDialog
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.core.R

/**
 * Check if the application has telephony capabilities.
 *
 * @return true if the application has telephony capabilities.
 */
fun Context.hasTelephony(): Boolean {
    val packageManager = this.packageManager
    // A null package manager is treated as no telephony.
    return if (packageManager != null) {
        packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)
    } else {
        false
    }
}

/**
 * Creates a customizable alert dialog.
 *
 * @param titleID The ID of the Alert dialog title Strings resource.
 * @param messageID The ID of the Alert dialog message Strings resource.
 * @param positiveTextID The ID of the string resource for default positive button text.
 * @param positiveAction This action will be performed when user taps on positive button.
 * @param negativeTextID The ID of the string resource for the default negative button text.
 * @param negativeAction This action will be performed when user taps on negative button.
 * @param iconID The ID of the icon drawable resource.
 * @param iconTintAttributeID The attribute ID of the icon color resource. Defaults to inkDefault.
 * @param cancelable Indicate whether user can cancel the dialog by pressing Back key
 */
fun Context.openAlertDialog(
    titleID: Int? = R.string.common_alert,
    messageID: Int,
    positiveTextID: Int = R.string.common_ok,
    positiveAction: (DialogInterface, Int) -> Unit = { _, _ -> },
    negativeTextID: Int? = null,
    negativeAction: (DialogInterface, Int) -> Unit = { _, _ -> },
    iconID: Int? = null,
    @AttrRes iconTintAttributeID: Int = R.attr.inkDefault,
    cancelable: Boolean = true
) {
    val alertDialogBuilder = AlertDialog.Builder(this)

    // A null titleID shows no title. The default shows the common alert title.
    titleID?.let {
        alertDialogBuilder.setTitle(it)
    }

    alertDialogBuilder.setMessage(messageID)
    iconID?.let { alertDialogBuilder.setIcon(it) }

    // AlertDialog closes after positiveAction runs.
    alertDialogBuilder.setPositiveButton(positiveTextID) { dialog, which ->
        positiveAction(dialog, which)
    }

    // The negative button is added only when negativeTextID is given. Without it, negativeAction
    // is never used.
    negativeTextID?.let {
        alertDialogBuilder.setNegativeButton(it) { dialog, which -> negativeAction(dialog, which) }
    }

    alertDialogBuilder.setCancelable(cancelable)

    val alertDialog = alertDialogBuilder.create()
    // The dialog's views exist only after show(), so the icon lookup below must come after it.
    alertDialog.show()

    // Null when the dialog has no icon view, and tinting is then skipped.
    val alertDialogIcon = alertDialog.findViewById<ImageView>(android.R.id.icon)
    alertDialogIcon?.let {
        // Resolved against the dialog's own themed context, so the tint follows the dialog theme.
        val color = alertDialog.context.resolveColorAttribute(iconTintAttributeID)
        it.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }
}

/**
 * Retrieves the resource ID for an attribute.
 *
 * @param attribute The attribute to look up.
 * @return The resource ID for the specified attribute.
 */
fun Context.resourceIdFromAttribute(@AttrRes attribute: Int): Int {
    // The TypedArray must be recycled after reading. getResourceId returns 0 when the attribute is
    // missing or is not a resource reference.
    val attr = obtainStyledAttributes(intArrayOf(attribute))
    val resId = attr.getResourceId(0, 0)
    attr.recycle()

    return resId
}
