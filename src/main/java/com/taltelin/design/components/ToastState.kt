package com.taltelin.design.components

/**
 * State of a [KdsToast]; each shows its message in the matching [ValidationMessageState].
 */
enum class ToastState {
    INFO,
    SUCCESS,
    WARNING,
    ERROR
}
