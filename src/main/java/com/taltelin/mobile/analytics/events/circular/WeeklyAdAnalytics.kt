package com.taltelin.mobile.analytics.events.circular

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Marks that a weekly ad item's details were opened from a weekly ad view, so the details screens
 * report their analytics as weekly ad analytics. Handed to those screens in their Intent or
 * arguments.
 */
@Parcelize
class WeeklyAdAnalytics : Parcelable
