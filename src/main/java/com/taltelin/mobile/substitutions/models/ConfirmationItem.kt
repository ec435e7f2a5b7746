package com.taltelin.mobile.substitutions.models

/**
 * A row of the confirmation list: a [ConfirmationHeader] or a [ConfirmationProductRow].
 */
sealed class ConfirmationItem
