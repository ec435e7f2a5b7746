/*
 * Defines a Room database holding WeeklyAd and WeeklyAdItem tables and hands out one shared
 * instance of it. Callers reach the DAO through that instance, which getInstance builds lazily
 * under a lock.
 */
package com.taltelin.mobile.weeklyads.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.taltelin.mobile.weeklyads.entity.WeeklyAd
import com.taltelin.mobile.weeklyads.entity.WeeklyAdItem
import com.taltelin.mobile.weeklyads.repo.WeeklyAdsDao

/**
 * Room database definition for weekly ads data.
 *
 * Be sure to update the db version number and create a migration strategy if any table schemas change.
 */
@Database(
    entities = [WeeklyAd::class, WeeklyAdItem::class],
    version = 2020040801,
    exportSchema = false
)
abstract class WeeklyAdDatabase : RoomDatabase() {

    abstract fun weeklyAdsDao(): WeeklyAdsDao

    companion object {

        const val DATABASE_NAME = "application-db-weeklyad"

        @Volatile
        private var INSTANCE: WeeklyAdDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): WeeklyAdDatabase {
            return INSTANCE ?: synchronized(this) {
                // The second check under the lock stops a thread that was waiting on it from
                // building a second database.
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }
        }

        private fun buildDatabase(context: Context): WeeklyAdDatabase {
            // On a version change with no migration, the existing tables are dropped and rebuilt,
            // so stored ads are lost.
            return Room.databaseBuilder(
                context,
                WeeklyAdDatabase::class.java,
                DATABASE_NAME
            ).fallbackToDestructiveMigration()
                .build()
        }
    }
}
