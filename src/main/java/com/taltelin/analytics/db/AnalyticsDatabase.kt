/*
 * Room database holding analytics events and their request failures. A single instance is shared
 * per process.
 */
package com.taltelin.analytics.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    entities = [
        AnalyticsEvent::class,
        AnalyticsRequestFailure::class
    ],
    version = 2020102701
)
internal abstract class AnalyticsDatabase : RoomDatabase() {

    abstract val analyticsDao: AnalyticsDao

    internal companion object {

        private var INSTANCE: AnalyticsDatabase? = null

        operator fun invoke(context: Context): AnalyticsDatabase {
            // The lock stops concurrent first calls from each building a separate database.
            synchronized(this) {
                return INSTANCE ?: Room.databaseBuilder(
                    context,
                    AnalyticsDatabase::class.java,
                    DATABASE_NAME
                )
                    .fallbackToDestructiveMigration()
                    .build()
                    .also {
                        INSTANCE = it
                    }
            }
        }

        private const val DATABASE_NAME = "analytics"

    }

}
