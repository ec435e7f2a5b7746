package com.taltelin.mobile.digitalcoupons.service.exceptions

import com.taltelin.mobile.util.app.ApplicationException

/**
 * The coupon service refused to add a coupon because it is already on the card.
 *
 * @param message the service's error text, fit to show.
 */
class AlreadyAddedException(message: String?) : ApplicationException(message, message)
