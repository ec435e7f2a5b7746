package com.taltelin.mobile.shoppinglist.data.local.room.util

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

/**
 * Stores a list of strings (e.g. a weekly ad item's UPCs) in one text column, as a JSON array.
 */
class RoomStringToListOfStringConverter {

    private val gson = Gson()
    private val listType = object : TypeToken<List<String>>() {}.type

    /**
     * @return the list stored in [value]; empty for null or text that is not a list of strings
     */
    @TypeConverter
    fun covertToListOfString(value: String?): List<String> =
        value?.let {
            try {
                gson.fromJson<List<String>>(it, listType)
            } catch (e: JsonParseException) {
                null
            }
        } ?: emptyList()

    @TypeConverter
    fun convertFromListOfString(list: List<String>?): String? = list?.let { gson.toJson(it) }
}
