package com.taltelin.mobile.esbg.model

import com.taltelin.mobile.util.app.ApplicationException

/**
 * The card payment was refused by the fraud check: trying the same payment again would not help,
 * so the checkout only offers to go back.
 */
class PaymentAuthFraudException(
    message: String?,
    userFacingMessage: String?
) : ApplicationException(message, userFacingMessage)
