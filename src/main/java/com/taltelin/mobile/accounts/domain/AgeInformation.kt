/*
 * Holds a day and month, with age-threshold flags that default to false.
 */
package com.taltelin.mobile.accounts.domain

data class AgeInformation(
    val day: Int,
    val month: Int,
    val isAbove21: Boolean = false,
    val isAbove65: Boolean = false
)
