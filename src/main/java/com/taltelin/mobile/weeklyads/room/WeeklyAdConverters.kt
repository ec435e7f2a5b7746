package com.taltelin.mobile.weeklyads.room

import androidx.room.TypeConverter
import java.util.Date

/**
 * Room conversions of the weekly ad columns: dates as epoch milliseconds, UPC lists as
 * comma-separated text.
 */
class WeeklyAdConverters {

    @TypeConverter
    fun fromDate(date: Date?): Long? = date?.time

    @TypeConverter
    fun toDate(time: Long?): Date? = time?.let { Date(it) }

    @TypeConverter
    fun fromUpcs(upcs: List<String>?): String? = upcs?.joinToString(SEPARATOR)

    @TypeConverter
    fun toUpcs(joined: String?): List<String>? =
        joined?.let { text -> if (text.isEmpty()) emptyList() else text.split(SEPARATOR) }

    private companion object {
        const val SEPARATOR = ","
    }
}
