package com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems

import android.os.Parcel
import android.os.Parcelable
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.KeyValue
import kotlinx.android.parcel.Parcelize

/**
 * Each subtype passes its own fixed lowercase label, which is not derived from the type name:
 * DiscoverProducts, for example, passes "discover our products". The name parameter is not kept as
 * a property here.
 */
sealed class ComponentName(name: String) : KeyValue,
    Parcelable {

    @Parcelize
    object CurbsideArrive : ComponentName("curbside arrive") {
        /**
         * Returns 0 because no file descriptors are written.
         */
        override fun describeContents(): Int = 0
        /**
         * A singleton has no state, so only one Int marker is written. Whatever reads it back must
         * consume exactly that one Int.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int): Unit = parcel.run { writeInt(1) }
    }

    @Parcelize
    object CustomerService : ComponentName("customer service") {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int): Unit = parcel.run { writeInt(1) }
    }

    @Parcelize
    object Dashboard : ComponentName("dashboard") {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int): Unit = parcel.run { writeInt(1) }
    }

    @Parcelize
    object DeliveryAddress : ComponentName("delivery addresses") {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int): Unit = parcel.run { writeInt(1) }
    }

    @Parcelize
    object DeliveryCart : ComponentName("delivery cart") {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int): Unit = parcel.run { writeInt(1) }
    }

    @Parcelize
    object DeliveryFeedback : ComponentName("delivery feedback") {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int): Unit = parcel.run { writeInt(1) }
    }

    @Parcelize
    object DeliveryOrderComplete : ComponentName("delivery order complete") {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int): Unit = parcel.run { writeInt(1) }
    }

    @Parcelize
    object DigitalCoupons : ComponentName("digital coupons") {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int): Unit = parcel.run { writeInt(1) }
    }

    @Parcelize
    object DiscoverProducts : ComponentName("discover our products") {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int): Unit = parcel.run { writeInt(1) }
    }

    /**
     * The label is the title lowercased, so "Weekly Deals" becomes "weekly deals".
     */
    @Parcelize
    class DynamicGridTitle constructor(private val gridTitle: String) :
        ComponentName(gridTitle.lowercase()) {
        override fun describeContents(): Int = 0
        /**
         * Unlike the objects, this writes a String and no Int marker. It writes the title as
         * given, not lowercased, so an instance rebuilt through the constructor lowercases it
         * again.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(gridTitle)
    }

    @Parcelize
    object DobLockedOut : ComponentName("dob locked out") {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int): Unit = parcel.run { writeInt(1) }
    }

    @Parcelize
    object Easyfill : ComponentName("easyfill") {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int): Unit = parcel.run { writeInt(1) }
    }

    @Parcelize
    object EditAddress : ComponentName("edit address") {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int): Unit = parcel.run { writeInt(1) }
    }

    @Parcelize
    object EducationModal : ComponentName("education modal") {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int): Unit = parcel.run { writeInt(1) }
    }

    @Parcelize
    object EmailCaptureModal : ComponentName("email capture modal") {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int): Unit = parcel.run { writeInt(1) }
    }

    @Parcelize
    object EnableLocationDialog : ComponentName("enable location dialog") {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int): Unit = parcel.run { writeInt(1) }
    }

    @Parcelize
    object Espot : ComponentName("espot") {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int): Unit = parcel.run { writeInt(1) }
    }

    @Parcelize
    object ExchangeDetails : ComponentName("exchange details") {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int): Unit = parcel.run { writeInt(1) }
    }

    @Parcelize
    object ExitStoreModal : ComponentName("exit store modal") {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int): Unit = parcel.run { writeInt(1) }
    }

    @Parcelize
    object ExpiredLink : ComponentName("expired link") {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int): Unit = parcel.run { writeInt(1) }
    }

    @Parcelize
    object FAQ : ComponentName("faq") {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int): Unit = parcel.run { writeInt(1) }
    }
}
