package com.taltelin.mobile.commons.domains

import com.google.gson.annotations.Expose

/**
 * Substitutions listing object
 *
 * @property upc the base upc to have substitutions for
 * @property associatedItems the list of items that are similar to the given upc
 */
data class Substitutions(
    @Expose
    val upc: String,

    @Expose
    val associatedItems: List<EnrichedProduct>?
)
