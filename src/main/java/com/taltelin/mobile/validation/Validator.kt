package com.taltelin.mobile.validation

/**
 * Checks one field of a form.
 */
interface Validator {
    /**
     * @return true when the field's current input is acceptable
     */
    fun isValid(): Boolean
}
