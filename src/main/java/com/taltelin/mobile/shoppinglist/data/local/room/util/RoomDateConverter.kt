package com.taltelin.mobile.shoppinglist.data.local.room.util

import androidx.room.TypeConverter
import java.util.Date

/**
 * Stores the dates of the shopping list tables as epoch milliseconds.
 */
class RoomDateConverter {

    @TypeConverter
    fun convertFromTimestamp(value: Long): Date = Date(value)

    @TypeConverter
    fun convertToTimestamp(date: Date): Long = date.time
}
