/*
 * Room database for the score table, built once and cached, handing out the score DAO. A version
 * change wipes the stored data instead of migrating it.
 */
package com.taltelin.mobile.optup.domain.room.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.taltelin.mobile.optup.domain.room.dao.OptUPScoreDao
import com.taltelin.mobile.optup.domain.room.entities.OptUPScoreEntity

@Database(
    entities = [OptUPScoreEntity::class],
    version = 2021012101,
    exportSchema = false
)
abstract class OptUPDatabase : RoomDatabase() {

    companion object {

        private const val DATABASE_NAME = "application-db-optup"

        private var INSTANCE: OptUPDatabase? = null

        /**
         * Locking the companion lets concurrent first calls build one database; later calls return
         * the cached one and ignore their context.
         */
        operator fun invoke(context: Context): OptUPDatabase = synchronized(this) {
            INSTANCE ?: Room.databaseBuilder(
                context,
                OptUPDatabase::class.java,
                DATABASE_NAME
            )
                .fallbackToDestructiveMigration()
                .build()
                .also { INSTANCE = it }
        }
    }

    abstract fun optUPScoreDao(): OptUPScoreDao
}
