package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import android.os.Parcelable

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

import kotlinx.android.parcel.Parcelize

/**
 * Sorting List & Container Items
 * The following components are used when a shopper interacts with sorting options.
 *
 * @property value Defined [ComponentName] for the [SortItemComponentName].
 */
sealed class SortItemComponentName(val value: ComponentName) : Parcelable {
    /** Cart Page */
    @Parcelize
    object Cart : SortItemComponentName(ComponentName.Cart)

    /** Shopping Lists Page */
    @Parcelize
    object ListDetails : SortItemComponentName(ComponentName.ListDetails)

    /** Coupons Page */
    @Parcelize
    object Coupons : SortItemComponentName(ComponentName.Coupons)

    /** Weekly Ad Page */
    @Parcelize
    object WeeklyAd : SortItemComponentName(ComponentName.WeeklyAd)

    /**
     * Shopping Lists Page
     * Wayfinder List Page
     */
    @Parcelize
    object WayfinderListDetails : SortItemComponentName(ComponentName.WayfinderListDetails)
}
