package com.taltelin.mobile.checkout.extensions

import com.taltelin.mobile.modality.domain.StoreDetails

/**
 * The store's address over several lines, with its name first when [includeName].
 */
fun StoreDetails.toMultiLineFormat(includeName: Boolean): String = this.toMultiLineFormat(includeName)
