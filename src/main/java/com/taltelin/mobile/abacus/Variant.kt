/*
 * Four experiment variants, A through D; @JsonClass turns off Moshi adapter generation.
 */
package com.taltelin.mobile.abacus

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class Variant{
    A,
    B,
    C,
    D
}
