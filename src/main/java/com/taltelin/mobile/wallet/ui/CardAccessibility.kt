package com.taltelin.mobile.wallet.ui

import android.content.Context
import androidx.annotation.StringRes
import com.taltelin.mobile.wallet.util.PaymentMethod

/**
 * [res] (a text with one argument, e.g. "Selected, %1$s") about [selectableCard], named as
 * TalkBack should read it: the card's name and the last four digits of its number.
 */
fun Context.getCardAccessibilityStr(@StringRes res: Int, selectableCard: SelectablePaymentCard): String {
    val lastFourDigits = selectableCard.card.maskedCardNumber.orEmpty().takeLast(LAST_DIGITS_READ)
    return getString(res, "${selectableCard.getCardName(this)} $lastFourDigits".trim())
}

/**
 * [res] (a text with one argument) about the payment method [paymentMethod].
 */
fun Context.getOtherPaymentAccessibilityStr(@StringRes res: Int, paymentMethod: PaymentMethod): String =
    getString(res, paymentMethod.accessibilityText)

private const val LAST_DIGITS_READ = 4
