/*
 * Failed validation result holding the message state and the string resource shown as the field's
 * message.
 */
package com.taltelin.mobile.giftcard.balance

import androidx.annotation.StringRes
import com.taltelin.design.components.ValidationMessageState

class Invalid(val state: ValidationMessageState, @get:StringRes @param:StringRes val label: Int) :
    Validation()
