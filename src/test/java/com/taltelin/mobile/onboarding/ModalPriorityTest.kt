/*
 * Tests ModalPriority, a shared instance built by the first getInstance call from a list of modal
 * items. Among the items whose shouldShow is true, getBestModal returns the one with the lowest
 * priority number, and it returns it only once per instance; later calls return null. Later
 * getInstance calls ignore their list and return the same instance. setInstanceAsNull clears it,
 * so it runs before and after each test to keep tests apart.
 */
package com.taltelin.mobile.onboarding

import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class ModalPriorityTest {

    @Before
    @After
    fun forgetTheSharedInstance() {
        // Without this reset, an instance spent in one test would return null in the next.
        ModalPriority.setInstanceAsNull()
    }

    @Test
    fun theMostUrgentModalThatShouldShowIsShownOnce() {
        val modals = listOf(
            ModalPriorityItem("whatsNew", priority = 3, shouldShow = true),
            ModalPriorityItem("location", priority = 1, shouldShow = false),
            ModalPriorityItem("notifications", priority = 2, shouldShow = true)
        )

        val priority = ModalPriority.getInstance(modals)

        // whatsNew (3) and notifications (2) may both show, and location (1) may not, so the
        // lowest showable number, 2, wins.
        assertEquals("notifications", priority.getBestModal()?.fraName)
        // whatsNew is still showable, yet nothing more is returned from this instance.
        assertNull(priority.getBestModal())
        // The screen coming back gets the same instance, so nothing shows a second time.
        assertSame(priority, ModalPriority.getInstance(listOf(ModalPriorityItem("other", 0, true))))
        // Even an empty list on a later call gets back the already spent instance.
        assertNull(ModalPriority.getInstance(emptyList()).getBestModal())
    }

    @Test
    fun noModalIsShownWhenNoneShouldShowAndAResetStartsOver() {
        assertNull(ModalPriority.getInstance(emptyList()).getBestModal())
        ModalPriority.setInstanceAsNull()
        // The only item has shouldShow false, so the result is null.
        assertNull(ModalPriority.getInstance(listOf(ModalPriorityItem("location", 1, false))).getBestModal())

        ModalPriority.setInstanceAsNull()
        // After a reset, a new list is read again.
        assertEquals("location", ModalPriority.getInstance(listOf(ModalPriorityItem("location", 1, true))).getBestModal()?.fraName)
    }
}
