package com.taltelin.mobile.customer.profile.util

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.taltelin.mobile.store.model.Store
import java.util.Date

/**
 * Room type converters of the profile tables (and of other tables storing dates).
 */
class RoomConverters {

    private val gson = Gson()

    /**
     * @return the date of [value], epoch milliseconds; null for null.
     */
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

    /**
     * @return [date] as epoch milliseconds; null for null.
     */
    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? = date?.time

    /**
     * @return the store stored as JSON in [value]; null for null or text that is not a store.
     */
    @TypeConverter
    fun fromStore(value: String?): Store? =
        value?.let {
            try {
                gson.fromJson(it, Store::class.java)
            } catch (e: JsonParseException) {
                null
            }
        }

    /**
     * @return [store] as JSON; null for null.
     */
    @TypeConverter
    fun storeToString(store: Store?): String? = store?.let { gson.toJson(it) }
}
