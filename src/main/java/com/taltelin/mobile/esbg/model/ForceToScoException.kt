package com.taltelin.mobile.esbg.model

import com.taltelin.mobile.util.app.ApplicationException

/**
 * The store's point of sale will not let this bag be paid on the phone (an age-restricted item, a
 * random audit, ...): the user has to finish at a self-checkout lane. [message] is the title the
 * store gives, [userFacingMessage] the explanation.
 */
class ForceToScoException(
    message: String?,
    userFacingMessage: String?
) : ApplicationException(message, userFacingMessage)
