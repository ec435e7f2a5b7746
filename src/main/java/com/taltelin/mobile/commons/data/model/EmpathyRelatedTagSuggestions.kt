/*
 * Holds a mutable list of related tags, which is empty when no list is given.
 */
package com.taltelin.mobile.commons.data.model

data class EmpathyRelatedTagSuggestions(
    var relatedTags: MutableList<EmpathyRelatedTag> = ArrayList()
)
