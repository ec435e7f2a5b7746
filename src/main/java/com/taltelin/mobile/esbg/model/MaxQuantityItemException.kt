package com.taltelin.mobile.esbg.model

import com.taltelin.mobile.util.app.ApplicationException

/**
 * The bag holds more of an item than the store allows in one visit.
 *
 * @property title the alert's title.
 * @property errorMessage what the user has to change, shown under the title.
 */
class MaxQuantityItemException(
    val title: String,
    val errorMessage: String
) : ApplicationException(title, errorMessage)
