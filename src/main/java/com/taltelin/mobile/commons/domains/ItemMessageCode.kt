package com.taltelin.mobile.commons.domains

import com.google.gson.annotations.Expose

/**
 * A note the order service attaches to an item of an order (e.g. why it was not filled): its
 * code and the text to show.
 */
data class ItemMessageCode(
    @Expose val code: String? = null,
    @Expose val message: String? = null
)
