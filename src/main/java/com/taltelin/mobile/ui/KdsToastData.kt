/*
 * Carries a toast's state, its message and an optional title that is empty by default.
 */
package com.taltelin.mobile.ui

import com.taltelin.design.components.ToastState

data class KdsToastData(
    val toastState: ToastState,
    val message: String,
    val title: String = "",
)
