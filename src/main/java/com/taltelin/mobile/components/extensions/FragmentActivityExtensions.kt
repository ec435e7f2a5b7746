/*
 * Shows and hides a single progress dialog on the activity's support fragment manager, keyed by
 * the tag "ProgressDialog". Each show overload first looks for a fragment with that tag and does
 * nothing if one is found, so repeated calls never stack dialogs. hideProgressDialog dismisses the
 * fragment only if it is a ProgressDialogFragment.
 */
package com.taltelin.mobile.components.extensions

import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity

import com.taltelin.mobile.ui.dialog.ProgressDialogFragment

public inline fun FragmentActivity.showProgressDialog(message: String) {
    if (supportFragmentManager.findFragmentByTag("ProgressDialog") == null) {
        ProgressDialogFragment.buildProgressDialogFragment(message, true)
            .show(supportFragmentManager, "ProgressDialog")
    }
}

public inline fun FragmentActivity.showProgressDialog(titleId: Int, messageId: Int, cancelable: Boolean) {
    if (supportFragmentManager.findFragmentByTag("ProgressDialog") == null) {
        ProgressDialogFragment.buildProgressDialogFragment(getString(titleId), getString(messageId), cancelable)
            .show(supportFragmentManager, "ProgressDialog")
    }
}

/**
 * Resolves the string resource and delegates to the message overload, so this dialog is also
 * cancelable.
 */
public inline fun FragmentActivity.showProgressDialog(@StringRes messageId: Int) {
    showProgressDialog(getString(messageId))
}

public inline fun FragmentActivity.hideProgressDialog() {
    supportFragmentManager.findFragmentByTag("ProgressDialog")
        ?.takeIf { it is ProgressDialogFragment }
        ?.let { it as ProgressDialogFragment }
        ?.dismiss()
}
