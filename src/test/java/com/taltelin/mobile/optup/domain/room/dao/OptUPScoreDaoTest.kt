/*
 * Exercises OptUPScoreDao on an in-memory Room OptUPDatabase, built for each test instance and
 * closed after each test. score builds entities that differ only in customer, period start,
 * overall score and receipt count, so row identity and ordering can be checked through those
 * fields alone.
 */
package com.taltelin.mobile.optup.domain.room.dao

import androidx.room.Room
import com.taltelin.mobile.optup.domain.room.database.OptUPDatabase
import com.taltelin.mobile.optup.domain.room.entities.OptUPScoreEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

/**
 * The stored opt-up (nutrition) scores: one row per customer and period, shown newest first.
 */
@RunWith(RobolectricTestRunner::class)
class OptUPScoreDaoTest {

    /**
     * Held in memory, so nothing outlives the test. Main-thread queries are allowed because the
     * DAO is called directly on the test thread.
     */
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), OptUPDatabase::class.java)
        .allowMainThreadQueries()
        .build()
    private val dao = database.optUPScoreDao()

    @After
    fun close() = database.close()

    /**
     * Dates are in milliseconds from the epoch. A period starts on startDay and ends 30 days
     * later, with its last receipt on day startDay + 20; for example, startDay 60 starts at 60 ×
     * 86 400 000 = 5 184 000 000 ms.
     */
    private fun score(loyaltyId: String, startDay: Long, overall: Int, receipts: Int = 3) = OptUPScoreEntity(
        loyaltyId = loyaltyId, dateRangeType = "MONTH", goalScore = 70, averageScore = 60, recentChange = 2,
        lastReceiptDate = Date(DAY * (startDay + 20)), overallScore = overall, overallMaintainPercent = 50,
        overallModeratePercent = 30, overallMinimizePercent = 20, receiptCount = receipts, productCount = 40,
        startDate = Date(DAY * startDay), endDate = Date(DAY * (startDay + 30))
    )

    @Test
    fun savedScoresAreReadBackNewestPeriodFirst() = runBlocking {
        // Inserted out of order, with periods starting on days 0, 60 and 30.
        dao.insertAll(listOf(score("card-1", 0, 55), score("card-1", 60, 71), score("card-1", 30, 64)))

        val scores = dao.getAllOptUPScoreEntities().first()

        // Read back newest period first: day 60 gives 71, day 30 gives 64 and day 0 gives 55.
        assertEquals(listOf(71, 64, 55), scores.map { it.overallScore })
        // Whole-entity equality shows that every field, dates included, round-trips.
        assertEquals(score("card-1", 60, 71), scores.first())
    }

    @Test
    fun aPeriodIsKeptOncePerCustomer() = runBlocking {
        dao.insertAll(listOf(score("card-1", 0, 55), score("card-2", 0, 80)))

        dao.insert(score("card-1", 0, 58, receipts = 4)) // the same period again replaces it
        // update rewrites card-2's row for the same period, from 80 to 82.
        dao.update(score("card-2", 0, 82))
        assertEquals(
            listOf("card-1" to 58, "card-2" to 82),
            dao.getAllOptUPScoreEntities().first().map { it.loyaltyId to it.overallScore }.sortedBy { it.first }
        )

        dao.delete(score("card-1", 0, 0)) // matched on the customer and period only
        assertEquals(listOf("card-2"), dao.getAllOptUPScoreEntities().first().map { it.loyaltyId })

        dao.deleteAll()
        // After deleteAll, the flow's first value is an empty list.
        assertEquals(emptyList<OptUPScoreEntity>(), dao.getAllOptUPScoreEntities().first())
    }

    private companion object {
        /**
         * Milliseconds in one day.
         */
        const val DAY = 86_400_000L
    }
}
