/*
 * Room row for one score period of a loyalty member, stored in the table the score DAO reads and
 * writes. Only loyaltyId, overallScore, receiptCount and startDate are required; the rest may be
 * null.
 */
package com.taltelin.mobile.optup.domain.room.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.TypeConverters
import com.taltelin.mobile.customer.profile.util.RoomConverters
import java.util.Date

/**
 * The key pairs loyalty id with start date, so one id holds a row per period, and a REPLACE insert
 * matching both overwrites the old row.
 */
@Entity(
    tableName = OptUPScoreEntity.TABLE_NAME,
    primaryKeys = ["loyalty_id", "start_date"]
)
/**
 * Date fields pass through these converters to and from a storable column value.
 */
@TypeConverters(RoomConverters::class)
data class OptUPScoreEntity(

    @ColumnInfo(name = "loyalty_id")
    val loyaltyId: String,

    @ColumnInfo(name = "date_range_type")
    val dateRangeType: String?,

    @ColumnInfo(name = "goal_score")
    val goalScore: Int?,

    @ColumnInfo(name = "average_score")
    val averageScore: Int?,

    @ColumnInfo(name = "recent_change")
    val recentChange: Int?,

    @ColumnInfo(name = "last_receipt_date")
    val lastReceiptDate: Date?,

    @ColumnInfo(name = "overall_score")
    val overallScore: Int,

    @ColumnInfo(name = "overall_maintain_percentage")
    val overallMaintainPercent: Int?,

    @ColumnInfo(name = "overall_moderate_percentage")
    val overallModeratePercent: Int?,

    @ColumnInfo(name = "overall_minimize_percentage")
    val overallMinimizePercent: Int?,

    @ColumnInfo(name = "receipt_count")
    val receiptCount: Int,

    @ColumnInfo(name = "product_count")
    val productCount: Int?,

    @ColumnInfo(name = "start_date")
    val startDate: Date,

    @ColumnInfo(name = "end_date")
    val endDate: Date?
) {
    companion object {
        const val TABLE_NAME = "optup_score"
    }
}
