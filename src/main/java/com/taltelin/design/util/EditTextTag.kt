package com.taltelin.design.util

/**
 * Tags the input components set on their edit texts, so that screens can find the edit text
 * inside a component with `findViewWithTag`.
 */
object EditTextTag {
    const val GENERIC_INPUT: String = "kds_generic_input"
    const val EMAIL_INPUT: String = "kds_email_input"
    const val NAME_INPUT: String = "kds_name_input"
    const val PASSWORD_INPUT: String = "kds_password_input"
    const val PHONE_INPUT: String = "kds_phone_input"
}
