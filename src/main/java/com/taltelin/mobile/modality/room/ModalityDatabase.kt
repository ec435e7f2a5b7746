/*
 * Room database holding Modality entities and exposing them through modalityDao. One instance per
 * process is built lazily, using double-checked locking on the companion. Type conversions come
 * from ModalityRoomConverters.
 */
package com.taltelin.mobile.modality.room

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.taltelin.mobile.modality.domain.Modality

@Database(
    entities = [Modality::class],
    version = 2020102901,
    exportSchema = false,
)
@TypeConverters(value = [ModalityRoomConverters::class])
abstract class ModalityDatabase : RoomDatabase() {

    abstract fun modalityDao(): ModalityDao

    companion object {

        private const val DATABASE_NAME = "modality-options-db"

        @Volatile
        private var instance: ModalityDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): ModalityDatabase =
            instance ?: synchronized(this) {
                // The second check inside the lock stops two threads that both saw null from
                // building two databases.
                instance ?: buildDatabase(context).also { instance = it }
            }

        /**
         * On a schema version change without a migration, fallbackToDestructiveMigration drops and
         * recreates the tables, so stored modalities are lost.
         */
        private fun buildDatabase(
            applicationContext: Context
        ): ModalityDatabase = Room
            .databaseBuilder(
                applicationContext,
                ModalityDatabase::class.java,
                DATABASE_NAME
            )
            .fallbackToDestructiveMigration()
            // Signing out clears the stored modalities synchronously, on the main thread.
            .allowMainThreadQueries()
            .build()
    }
}
