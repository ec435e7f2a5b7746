package com.taltelin.mobile.customerfeedback.domain

import android.os.Build
import android.os.Parcelable
import com.taltelin.mobile.BuildConfig
import kotlinx.android.parcel.Parcelize

/**
 * Defaults read the running device's OS release and model, and the build's version name.
 */
@Parcelize
data class CustomerFeedbackDeviceInformation(
        var platform: String = "Android",
        var osVersion: String = Build.VERSION.RELEASE,
        var model: String = Build.MODEL,
        var appVersion: String = BuildConfig.VERSION_NAME
) : Parcelable
