package com.taltelin.mobile.validation

/**
 * The form a field's [Validator] belongs to, told to check all its fields again when the field
 * changed.
 */
interface ValidatorCallback {
    fun validateAllFields()
}
