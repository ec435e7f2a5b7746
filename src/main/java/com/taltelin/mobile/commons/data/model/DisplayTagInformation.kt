/*
 * Display settings for a tag: text, style, optional icon and three flags that default to false,
 * mapped to same-named columns.
 */
package com.taltelin.mobile.commons.data.model

import androidx.room.ColumnInfo

data class DisplayTagInformation(
    @ColumnInfo(name = "text") val text: String,
    @ColumnInfo(name = "style") val style: String,
    @ColumnInfo(name = "icon") val icon: String? = null,
    @ColumnInfo(name = "pc") val pc: Boolean = false,
    @ColumnInfo(name = "cc") val cc: Boolean = false,
    @ColumnInfo(name = "pdp") val pdp: Boolean = false
)
