package com.taltelin.mobile.mypurchases.common.model

import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject

/**
 * An enum used to hold order statuses.
 *
 * @param displayText The text to display for the order status
 * @param apiKey     The value provided by the API to represent the order status
 * @param analyticsPageName The analytics page name for the order details of this status
 * @param analyticsValue The analytics value for this status
 */
enum class OrderStatus(
    val displayText: String,
    val apiKey: String,
    val analyticsPageName: AnalyticsPageName.OrderHistory,
    val analyticsValue: AnalyticsObject.OrderStatus
) {
    /**
     * Gson reads both "In Progress" and the API key "Pending" into this constant; any other
     * unmatched enum string is mapped to null.
     */
    @SerializedName(value = "In Progress", alternate = ["Pending"])
    IN_PROGRESS(
        "In Progress",
        "Pending",
        AnalyticsPageName.OrderHistory.OrderDetailsWithinPending,
        AnalyticsObject.OrderStatus.Pending
    ),

    /**
     * Both spellings deserialize here, but the display text and API key use different spellings.
     */
    @SerializedName(value = "Canceled", alternate = ["Cancelled"])
    CANCELED(
        "Canceled",
        "Cancelled",
        AnalyticsPageName.OrderHistory.OrderDetailsWithinCancelled,
        AnalyticsObject.OrderStatus.Cancelled
    ),

    /**
     * Serialized names accept "Complete" or "Completed", while the display text is always
     * "Completed".
     */
    @SerializedName(value = "Complete", alternate = ["Completed"])
    COMPLETE(
        "Completed",
        "Completed",
        AnalyticsPageName.OrderHistory.OrderDetailsWithinPast,
        AnalyticsObject.OrderStatus.Completed
    );

    val isPending: Boolean
        get() = this == IN_PROGRESS

    val isComplete: Boolean
        get() = this == COMPLETE

    val isCanceled: Boolean
        get() = this == CANCELED

    @JvmName("isPendingStatus")
    fun isPending() = isPending

    @JvmName("isCompleteStatus")
    fun isComplete() = isComplete

    @JvmName("isCanceledStatus")
    fun isCanceled() = isCanceled
}
