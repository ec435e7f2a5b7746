package com.taltelin.mobile.optup.service.repository

import androidx.annotation.WorkerThread

import com.taltelin.mobile.optup.domain.room.database.OptUPDatabase
import com.taltelin.mobile.optup.domain.room.entities.OptUPScoreEntity

import java.util.Calendar

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

/**
 * Acts like an intermediate between ViewModel and DataSource
 */
class OptUPScoreRepository @Inject constructor(
    private val optUPDatabase: OptUPDatabase
) {
    /**
     * Retrieves all the Score entries from the DB
     */
    private fun allScoreEntitiesLiveData(): Flow<List<OptUPScoreEntity>> =
            optUPDatabase.optUPScoreDao().getAllOptUPScoreEntities()

    /**
     * Inserts a single score entry into the Database
     */
    @WorkerThread
    suspend fun insert(optUPScoreEntity: OptUPScoreEntity) {
        optUPDatabase.optUPScoreDao().insert(optUPScoreEntity)
    }

    /**
     * Inserts many Score Entries
     */
    @WorkerThread
    suspend fun insertAll(optUPScoreEntities: List<OptUPScoreEntity>) {
        optUPDatabase.optUPScoreDao().insertAll(optUPScoreEntities)
    }

    /**
     * Deletes all Score entries.
     */
    @WorkerThread
    suspend fun deleteAll() {
        optUPDatabase.optUPScoreDao().deleteAll()
    }

    /**
     * Call the sql query to get all score entities from the db.
     */
    @WorkerThread
    fun getAllScoreEntities(): Flow<List<OptUPScoreEntity>> {
        return allScoreEntitiesLiveData()
    }

    /**
     * Replaces all stored scores with mocked OptUP score data, one entry per month going back from now.
     */
    @WorkerThread
    suspend fun insertPlaceholderOptUPScores() {
        // Clearing first makes the placeholders replace any stored scores instead of adding to
        // them.
        deleteAll()
        // Newest first: index 0 is the current month and each following value is one month
        // earlier. Only dollarscores varies between entries. Every other field is the same in all
        // six.
        val previousMonthsScores = listOf(0, 525, 620, 0, 740, 0)
        val calendar = Calendar.getInstance()
        val previousMonthsScoreEntities = mutableListOf<OptUPScoreEntity>()

        for (scoreForMonth in previousMonthsScores) {
            previousMonthsScoreEntities.add(
                    OptUPScoreEntity(
                            loyaltyId = "123456789",
                            dateRangeType = "MONTHLY",
                            goalScore = 600,
                            averageScore = 500,
                            recentChange = 0,
                            lastReceiptDate = calendar.time,
                            overallScore = scoreForMonth,
                            overallMaintainPercent = 60,
                            overallModeratePercent = 25,
                            overallMinimizePercent = 15,
                            receiptCount = 4,
                            productCount = 20,
                            startDate = calendar.time,
                            endDate = calendar.time
                    )
            )
            // Steps back after each entry, so the first entry is dated now and the sixth five
            // months ago. Start, end and last update share one instant per entry.
            calendar.add(Calendar.MONTH, -1)
        }
        // Written as one batch after all six entries are built.
        insertAll(previousMonthsScoreEntities)
    }
}
