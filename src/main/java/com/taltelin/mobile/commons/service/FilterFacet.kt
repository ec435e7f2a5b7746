package com.taltelin.mobile.commons.service

/**
 * One value a search can be narrowed by (a brand, a nutrition claim, a way to shop), as the
 * filter screen lists it.
 */
interface FilterFacet {
    /** The value's name as shown and sent back in a filtered search. */
    val facetName: String

    /** How many results carry the value, as shown beside it ("" when not counted). */
    val displayCount: String
}
