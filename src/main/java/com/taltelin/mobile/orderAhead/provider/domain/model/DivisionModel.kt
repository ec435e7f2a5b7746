/*
 * A division's code and name; the mapper fills an empty name when none was sent.
 */
package com.taltelin.mobile.orderAhead.provider.domain.model

data class DivisionModel(
    var code: String = "",
    var name: String = ""
)
