package com.taltelin.mobile.weeklyads.entity

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.weeklyads.room.WeeklyAdConverters
import java.util.Date
import kotlinx.android.parcel.Parcelize

/**
 * One weekly ad (circular) of a store.
 *
 * @property circularId the ad's id.
 * @property flyerId the id of the ad's flyer in the flyer service, used for its print view.
 * @property flyerBanner the banner and [flyerDivision] the division the flyer service files the
 *   flyer under; the print view needs both.
 * @property imageFile the picture of the ad's cover, shown in the carousel of ads.
 */
@Parcelize
@Entity(tableName = "weekly_ad")
@TypeConverters(WeeklyAdConverters::class)
data class WeeklyAd(
    @PrimaryKey
    @SerializedName("id")
    val circularId: Long,
    @SerializedName("flyerId")
    val flyerId: Long,
    @SerializedName("title")
    val title: String,
    @SerializedName("startDate")
    val startDate: Date,
    @SerializedName("endDate")
    val endDate: Date,
    @SerializedName("divisionNumber")
    val divisionNumber: String?,
    @SerializedName("storeNumber")
    val storeNumber: String?,
    @SerializedName("flyerBanner")
    val flyerBanner: String?,
    @SerializedName("flyerDivision")
    val flyerDivision: String?,
    @SerializedName("imageFile")
    val imageFile: String? = null
) : Parcelable
