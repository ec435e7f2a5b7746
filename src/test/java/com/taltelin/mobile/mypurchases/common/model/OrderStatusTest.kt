/*
 * Reads OrderStatus values with Gson from a bare JSON string and checks the texts OrderWindow
 * builds from its date and times. Several service spellings map to one constant, and a window
 * without a start time falls back to a full date.
 */
package com.taltelin.mobile.mypurchases.common.model

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

/**
 * A past or active order's status as the order history service words it, and its pickup or
 * delivery window as the purchase list shows it.
 */
@RunWith(RobolectricTestRunner::class)
class OrderStatusTest {

    /**
     * Wraps the text in quotes so Gson parses a JSON string into the enum. Gson's enum adapter
     * gives null for an unknown name instead of throwing.
     */
    private fun status(text: String): OrderStatus? = Gson().fromJson("\"$text\"", OrderStatus::class.java)

    @Test
    fun theServicesStatusWordsAreRead() {
        assertEquals(OrderStatus.IN_PROGRESS, status("In Progress"))
        assertEquals(listOf(OrderStatus.CANCELED, OrderStatus.CANCELED), listOf(status("Canceled"), status("Cancelled")))
        assertEquals(listOf(OrderStatus.COMPLETE, OrderStatus.COMPLETE), listOf(status("Complete"), status("Completed")))
        assertNull(status("Shipped"))
    }

    @Test
    fun aPendingOrderInTheServicesOwnWordIsInProgress() {
        assertEquals(OrderStatus.IN_PROGRESS, status("Pending"))
    }

    @Test
    fun anOrderWindowShowsItsDayAndHours() {
        val window = OrderWindow(LocalDate.of(2024, 3, 7), LocalTime.of(14, 0), LocalTime.of(15, 0), null, null)
        assertEquals("Mar. 7, 2pm - 3pm", window.windowDisplayText)
        // Both times are 15 minutes before the 2pm start: 14:00 minus 15 minutes is 1:45pm.
        assertEquals("1:45pm", window.checkInStartTime)
        assertEquals("1:45pm", window.onMyWayAvailableTime)

        // With no start time, the full date with its year is shown, check-in text is empty, and
        // the order is not in its window.
        val dayOnly = OrderWindow(LocalDate.of(2024, 3, 7), null, LocalTime.of(15, 0), null, null)
        assertEquals("March 7, 2024", dayOnly.windowDisplayText)
        assertEquals("", dayOnly.checkInStartTime)
        assertEquals(false, dayOnly.isInWindow())
    }
}
