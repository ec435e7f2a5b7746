package com.taltelin.mobile.ui.dialog

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.taltelin.mobile.ui.R

/**
 * Builds the app's simple modal alerts.
 */
object AlertModal {

    /**
     * An alert with a title, a message and one positive button that runs [onPositive].
     *
     * @param context the host; the alert needs one, a null context throws
     */
    @JvmStatic
    fun buildAlertDialogWithPositiveCallback(
        context: Context?,
        @StringRes title: Int,
        @StringRes message: Int,
        @StringRes positiveButton: Int,
        onPositive: DialogInterface.OnClickListener
    ): AlertDialog.Builder =
        AlertDialog.Builder(requireNotNull(context) { "An alert needs a context" })
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveButton, onPositive)

    /**
     * The alert that explains why prices are estimated; its button only closes it.
     */
    @JvmStatic
    fun buildPriceDisclaimerAlertDialog(context: Context): AlertDialog =
        buildAlertDialogWithPositiveCallback(
            context,
            R.string.common_estimated_price_disclaimer_title,
            R.string.common_estimated_price_disclaimer_text,
            R.string.common_ok_got_it
        ) { dialog, _ -> dialog.dismiss() }
            .create()
}
