package com.taltelin.mobile.pharmacy.domain

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * A phone number as the pharmacy backend sends it: the area code apart from the seven-digit
 * number.
 */
@Parcelize
data class PhoneNumber(
    @Expose
    @SerializedName("areaCode")
    val areaCode: String? = null,
    @Expose
    @SerializedName("phoneNumber")
    val phoneNumber: String? = null
) : Parcelable {

    /** The number as pickup screens show it; the same form as [getPhoneNumberForNotifications]. */
    val formattedPhoneNumber: String
        get() = getPhoneNumberForNotifications()

    /**
     * The number as notification messages show it, e.g. "(513) 555-1234". A number of other than
     * seven digits is shown as given after the area code.
     */
    fun getPhoneNumberForNotifications(): String {
        val number = phoneNumber.orEmpty().filter { it.isDigit() }
        val local = if (number.length == 7) "${number.substring(0, 3)}-${number.substring(3)}" else phoneNumber.orEmpty()
        return if (areaCode.isNullOrBlank()) local else "($areaCode) $local"
    }

    companion object {
        /**
         * The phone number typed into an input: ten digits as the area code and the number, any
         * other count of digits as the number alone; none when no digit was typed.
         */
        @JvmStatic
        fun fromEntered(text: String): PhoneNumber? {
            val digits = text.filter { it.isDigit() }
            return when {
                digits.isEmpty() -> null
                digits.length == 10 -> PhoneNumber(digits.substring(0, 3), digits.substring(3))
                else -> PhoneNumber(null, digits)
            }
        }
    }
}
