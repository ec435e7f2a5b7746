/*
 * Room type converters that store enums as their names or values, and string lists as one
 * delimited string. Each write converter pairs with a read converter.
 */
package com.taltelin.mobile.modality.room

import androidx.room.TypeConverter

import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.store.model.FacilityType

class ModalityRoomConverters {

    companion object {

        private const val CONVERTER_DELIMETER = ";"

        @TypeConverter
        @JvmStatic
        fun modalityTypeToString(type: ModalityType): String = type.name

        @TypeConverter
        @JvmStatic
        fun stringToModalityType(string: String): ModalityType = ModalityType.valueOf(string)

        /**
         * Example: ["a", "b"] is stored as "a;b"; a null list stays null.
         */
        @TypeConverter
        @JvmStatic
        fun stringArrayToString(strings: List<String>?): String? =
            strings?.joinToString(CONVERTER_DELIMETER)

        @TypeConverter
        @JvmStatic
        fun stringToStringArray(string: String?): List<String>? = if (string?.isBlank() != false) {
            null
        } else {
            string.split(CONVERTER_DELIMETER)
        }

        @TypeConverter
        @JvmStatic
        fun facilityTypeToString(facilityType: FacilityType): String = facilityType.value

        @TypeConverter
        @JvmStatic
        fun stringToFacilityType(string: String): FacilityType = try {
            FacilityType.valueOf(string)
        } catch (e: Exception) {
            FacilityType.UNKNOWN
        }
    }
}
