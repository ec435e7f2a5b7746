/*
 * Service error carrying the endpoint and status code; a null code is passed on as an empty
 * string.
 */
package com.taltelin.mobile.giftcard.balance

import com.taltelin.mobile.util.app.ApplicationException

class GiftCardsServiceException(message: String?, endpoint: String?, responseCode: Int?) :
        ApplicationException(message, endpoint, responseCode?.toString() ?: "")
