package com.taltelin.mobile.rewards.domain

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import java.util.Locale

/**
 * One fuel points transaction of the customer: the points a purchase earned or a fill-up
 * redeemed, and the balance after it.
 *
 * @property transactionDateTime when it happened, ISO local date-time ("2021-03-04T17:25:00").
 * @property pointsAdded the points earned; 0 for a redemption.
 * @property pointsDeducted the points redeemed.
 * @property pointsBalance the fuel points balance after the transaction.
 * @property storeVanityName the store's name as customers know it; may be blank.
 * @property locationDescriptiveNumber the store's number, shown when it has no vanity name.
 */
@Parcelize
data class RewardsProgramTransaction(
    @SerializedName("transactionDateTime") val transactionDateTime: String = "",
    @SerializedName("pointsAdded") val pointsAdded: Int = 0,
    @SerializedName("pointsDeducted") val pointsDeducted: Int = 0,
    @SerializedName("pointsBalance") val pointsBalance: Int = 0,
    @SerializedName("storeVanityName") val storeVanityName: String = "",
    @SerializedName("locationDescriptiveNumber") val locationDescriptiveNumber: String = ""
) : Parcelable {

    /**
     * [transactionDateTime] parsed; null when it is missing or malformed.
     */
    val dateTime: LocalDateTime?
        get() = try {
            LocalDateTime.parse(transactionDateTime)
        } catch (e: DateTimeParseException) {
            null
        }
}

private val DISPLAY_DATE: DateTimeFormatter = DateTimeFormatter.ofPattern("MMM d", Locale.US)
private val DISPLAY_DATE_AND_TIME: DateTimeFormatter =
    DateTimeFormatter.ofPattern("MMM d, yyyy 'at' h:mm a", Locale.US)

/**
 * The transaction's date for a list row, e.g. "Mar 4"; the raw text when it can't be read.
 */
fun RewardsProgramTransaction.displayDate(): String =
    dateTime?.format(DISPLAY_DATE) ?: transactionDateTime

/**
 * The transaction's date and time for its details, e.g. "Mar 4, 2021 at 5:25 PM"; the raw text
 * when it can't be read.
 */
fun displayDateAndTime(transaction: RewardsProgramTransaction): String =
    transaction.dateTime?.format(DISPLAY_DATE_AND_TIME) ?: transaction.transactionDateTime
