package com.taltelin.mobile.modifyorder.datamodel

/**
 * Fixed preferred substitution choices for a cart item.
 */
object PreferredSub {
    /**
     * Fixed text values, so any comparison against them must match spelling and case exactly.
     */
    const val default_ = "Best Match"
    const val noSub = "Do Not Substitute"
}
