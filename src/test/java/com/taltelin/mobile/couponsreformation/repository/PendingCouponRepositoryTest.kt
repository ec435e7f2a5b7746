/*
 * Checks that PendingCouponRepository hands each add and remove to the executor it is given, and
 * that its pendingCoupons flow reads back what those writes put in the Room table. Writes are
 * captured in a list and run by hand, so the test decides when they reach an in-memory database
 * that is built for each test instance and closed after it.
 */
package com.taltelin.mobile.couponsreformation.repository

import androidx.room.Room
import com.taltelin.mobile.room.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executor

/**
 * Coupons clipped while they could not be added to the card yet wait as pending coupons until the
 * coupon load adds them.
 */
@RunWith(RobolectricTestRunner::class)
class PendingCouponRepositoryTest {

    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries()
        .build()
    /**
     * Holds every write the repository hands to its executor, and nothing reaches the database
     * until the test runs these Runnables.
     */
    private val writes = mutableListOf<Runnable>()
    private val repository = PendingCouponRepository(database.pendingCouponDao(), Executor { writes += it })

    @After
    fun close() = database.close()

    /**
     * Takes only the first value the flow emits, so each call reads the table as it stands; the
     * ids are sorted so row order does not matter.
     */
    private fun pendingIds() = runBlocking { repository.pendingCoupons.first().map { it.couponId }.sorted() }

    @Test
    fun aClippedCouponWaitsUntilItIsAdded() {
        repository.addPendingCoupon("c-1")
        repository.addPendingCoupon("c-2")
        assertEquals("written on the executor, not the caller's thread", emptyList<String>(), pendingIds())

        writes.forEach { it.run() }
        assertEquals(listOf("c-1", "c-2"), pendingIds())

        // Cleared so that the two earlier adds are not run a second time with the next batch.
        writes.clear()
        repository.removePendingCoupon("c-1")
        repository.addPendingCoupon("c-2") // clipping again keeps one pending coupon
        writes.forEach { it.run() }
        assertEquals(listOf("c-2"), pendingIds())
        // Reads the DAO directly as well, to show that the removal and the repeated add left a
        // single row, with id c-2.
        assertEquals(listOf("c-2"), database.pendingCouponDao().getPendingCouponsSync().map { it.id })
    }
}
