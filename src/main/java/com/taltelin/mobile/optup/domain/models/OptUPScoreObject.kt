/*
 * Describes one loyalty ID's score summary for a date range type: overall score, three percent
 * splits, receipt and product counts, and a list of history entries, with each field bound to its
 * JSON key.
 */
package com.taltelin.mobile.optup.domain.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key loyaltyId maps to the property loyaltyID, so renaming either side breaks the
 * binding; lastReceiptDate stays a raw string and is not parsed here.
 */
data class OptUPScoreObject(
    @SerializedName("loyaltyId")
    @Expose
    val loyaltyID: String,
    @SerializedName("dateRangeType")
    @Expose
    val dateRangeType: String,
    @SerializedName("goalScore")
    @Expose
    val goalScore: Int,
    @SerializedName("averageScore")
    @Expose
    val averageScore: Int,
    @SerializedName("recentChange")
    @Expose
    val recentChange: Int,
    @SerializedName("lastReceiptDate")
    @Expose
    val lastReceiptDate: String,
    @SerializedName("overallScore")
    @Expose
    val overallScore: Int,
    @SerializedName("overallMaintainPercent")
    @Expose
    val overallMaintainPercent: Int,
    @SerializedName("overallModeratePercent")
    @Expose
    val overallModeratePercent: Int,
    @SerializedName("overallMinimizePercent")
    @Expose
    val overallMinimizePercent: Int,
    @SerializedName("receiptCount")
    @Expose
    val receiptCount: Int,
    @SerializedName("productCount")
    @Expose
    val productCount: Int,
    @SerializedName("history")
    @Expose
    val history: List<ScoreHistory>
)
