package com.taltelin.mobile.ui.extensions

import android.app.Activity
import android.content.DialogInterface
import androidx.annotation.StringRes
import com.taltelin.mobile.ui.R

/**
 * Shows an alert dialog from an activity, its buttons named first (positive) and second
 * (negative). Every argument goes to the Context overload: [titleId] null shows no title, and the
 * second button is added only when [secondBtnTextId] is given.
 */
fun Activity.openAlertDialog(
    @StringRes titleId: Int? = R.string.common_alert,
    @StringRes messageId: Int,
    @StringRes firstBtnTextId: Int = R.string.common_ok,
    firstBtnOnClickListener: (dialog: DialogInterface, which: Int) -> Unit = { _: DialogInterface, _: Int -> },
    @StringRes secondBtnTextId: Int? = null,
    secondBtnOnClickListener: (dialog: DialogInterface, which: Int) -> Unit = { _: DialogInterface, _: Int -> },
    cancelable: Boolean = true
) = (this as android.content.Context).openAlertDialog(
    titleID = titleId,
    messageID = messageId,
    positiveTextID = firstBtnTextId,
    positiveAction = firstBtnOnClickListener,
    negativeTextID = secondBtnTextId,
    negativeAction = secondBtnOnClickListener,
    cancelable = cancelable
)

/**
 * Shows a confirmation dialog from an activity: [negativeButtonText] only closes it, and
 * [positiveButtonText] confirms with [positiveClickListener]. A destructive negative button
 * ([isNegativeButtonDestructive]) is drawn in the negative ink.
 */
fun Activity.openAlertDialog(
    @StringRes titleId: Int,
    @StringRes messageId: Int,
    @StringRes negativeButtonText: Int,
    @StringRes positiveButtonText: Int,
    positiveClickListener: (dialog: DialogInterface, which: Int) -> Unit,
    isNegativeButtonDestructive: Boolean
) {
    val alertDialog = androidx.appcompat.app.AlertDialog.Builder(this)
        .setTitle(titleId)
        .setMessage(messageId)
        .setPositiveButton(positiveButtonText) { dialog, which -> positiveClickListener(dialog, which) }
        .setNegativeButton(negativeButtonText) { dialog, _ -> dialog.dismiss() }
        .create()
    alertDialog.show()
    if (isNegativeButtonDestructive) {
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(
            com.taltelin.design.extensions.resolveColorAttribute(this, R.attr.inkNegative)
        )
    }
}
