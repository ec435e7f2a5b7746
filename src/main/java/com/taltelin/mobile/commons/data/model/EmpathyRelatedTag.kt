/*
 * A related tag, the query it stands for, and a mutable selection flag.
 */
package com.taltelin.mobile.commons.data.model

data class EmpathyRelatedTag(
    val tag: String = "",
    var query: String = "",
    var isSelected: Boolean = false
)
