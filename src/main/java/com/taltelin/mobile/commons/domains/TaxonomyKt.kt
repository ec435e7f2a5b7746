/*
 * JSON key names used by SubCommodity when reading and writing.
 */
@file:JvmName("TaxonomyKt")

package com.taltelin.mobile.commons.domains

internal const val CODE_JSON_KEY = "CODE"

internal const val NAME_JSON_KEY = "NAME"
