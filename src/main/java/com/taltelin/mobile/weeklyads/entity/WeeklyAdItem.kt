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
 * One offer of a weekly ad.
 *
 * @property circularItemId the offer's id.
 * @property circularId the id of the weekly ad ([WeeklyAd.circularId]) it belongs to.
 * @property priceString the price as the ad prints it, e.g. "2/$5".
 * @property upcs the products the offer applies to.
 * @property canBeAddedToList whether the offer can be put on a shopping list.
 */
@Parcelize
@Entity(tableName = "weekly_ad_item")
@TypeConverters(WeeklyAdConverters::class)
data class WeeklyAdItem(
    @PrimaryKey
    @SerializedName("id")
    val circularItemId: Long,
    @SerializedName("categoryId")
    val categoryId: Long,
    @SerializedName("categoryName")
    val categoryName: String,
    @SerializedName("description")
    val description: String?,
    @SerializedName("endDate")
    val endDate: Date,
    @SerializedName("startDate")
    val startDate: Date,
    @SerializedName("imageFile")
    val imageFile: String?,
    @SerializedName("thumbnailFile")
    val thumbnailFile: String?,
    @SerializedName("title")
    val title: String,
    @SerializedName("priceString")
    val priceString: String?,
    @SerializedName("upcs")
    val upcs: List<String>,
    @SerializedName("relevanceScore")
    val relevanceScore: String?,
    @SerializedName("canBeAddedToList")
    val canBeAddedToList: Boolean,
    @SerializedName("divisionNumber")
    val divisionNumber: String?,
    @SerializedName("storeNumber")
    val storeNumber: String?,
    @SerializedName("circularId")
    val circularId: Long
) : Parcelable
