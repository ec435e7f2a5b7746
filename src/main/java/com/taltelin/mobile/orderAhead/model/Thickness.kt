/*
 * Names three cut thicknesses, each with the string resource that labels it; being Parcelable, a
 * chosen value can travel in fragment arguments.
 */
package com.taltelin.mobile.orderAhead.model

import android.os.Parcelable
import androidx.annotation.StringRes
import com.taltelin.mobile.R
import kotlinx.android.parcel.Parcelize

/**
 * How thick a sliced deli product is cut.
 */
@Parcelize
enum class Thickness(@StringRes val labelRes: Int) : Parcelable {
    THIN(R.string.order_ahead_thickness_thin),
    REGULAR(R.string.order_ahead_thickness_regular),
    THICK(R.string.order_ahead_thickness_thick)
}
