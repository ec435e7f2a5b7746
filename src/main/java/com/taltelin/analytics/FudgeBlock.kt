package com.taltelin.analytics

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

/**
 * Analytics fudge block.
 *
 * @property validationErrors Validation errors encountered, if any.
 * @property stackTrace Stack trace of the exception that caused the error to occur.
 */
@Serializable
@Parcelize
public data class FudgeBlock(
    public val validationErrors: List<ValidationError>? = null,
    public val stackTrace: List<String>? = null
) : Parcelable
