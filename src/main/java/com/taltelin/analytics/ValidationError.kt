package com.taltelin.analytics

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

/**
 * Contains data about an Analytics validation error.
 *
 * @property path JSON-path to the invalid field.
 * @property error Reason for invalidation.
 */
@Serializable
@Parcelize
public data class ValidationError(
    public val path: String,
    public val error: String
): Parcelable
