/*
 * Provides Fragment helpers for an alert dialog and a single progress dialog. The alert wrapper
 * passes every argument on to a Context extension through the fragment's context. The two progress
 * helpers share the tag "ProgressDialog" in the child fragment manager, so hideProgressDialog
 * finds and dismisses the dialog that showProgressDialog added.
 */
package com.taltelin.mobile.ui.extensions

import android.content.DialogInterface
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.taltelin.mobile.ui.R
import com.taltelin.mobile.ui.dialog.ProgressDialogFragment

/**
 * Because of the safe call on context, nothing is shown and the result is null when the fragment
 * has no context.
 */
fun Fragment.openAlertDialog(
    @StringRes titleID: Int = R.string.common_alert,
    @StringRes messageID: Int,
    @StringRes positiveTextID: Int = R.string.common_ok,
    positiveAction: (dialog: DialogInterface, which: Int) -> Unit = { _: DialogInterface, _: Int -> },
    @StringRes negativeTextID: Int? = null,
    negativeAction: (dialog: DialogInterface, which: Int) -> Unit = { _: DialogInterface, _: Int -> },
    @DrawableRes iconID: Int? = null,
    @AttrRes iconTintAttributeID: Int = R.attr.inkDefault,
    cancelable: Boolean = true
) = context?.openAlertDialog(titleID, messageID, positiveTextID, positiveAction, negativeTextID, negativeAction, iconID, iconTintAttributeID, cancelable)

/**
 * Creates and shows the progress dialog
 */
fun Fragment.showProgressDialog(@StringRes title: Int, @StringRes message: Int) {
    // The tag lookup skips building a second dialog while one is registered, so repeated calls
    // leave one dialog open.
    if (childFragmentManager.findFragmentByTag("ProgressDialog") == null) {
        val fragment = ProgressDialogFragment.buildProgressDialogFragment(getString(title), getString(message), false)
        fragment.show(childFragmentManager, "ProgressDialog")
    }
}

/**
 * Dismisses an open progress dialog fragment
 */
fun Fragment.hideProgressDialog() {
    (childFragmentManager.findFragmentByTag("ProgressDialog") as? ProgressDialogFragment)?.dismiss()
}
