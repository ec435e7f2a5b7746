/*
 * Wraps the related-tag suggestions under a single non-null data property.
 */
package com.taltelin.mobile.commons.data.model

data class EmpathyRelatedTagsResult(
    val data: EmpathyRelatedTagSuggestions
)
