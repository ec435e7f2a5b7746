package com.taltelin.mobile.esbg.repository

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * The local scan, bag, go database: the bag, and the store's product and exceptions caches. All
 * of it belongs to one store visit, so a schema change simply rebuilds it.
 */
@Database(
    entities = [SbgBagItem::class, SbgProductCacheItem::class, SbgExceptionsItem::class],
    version = 2,
    exportSchema = false
)
abstract class SbgDatabase : RoomDatabase() {

    abstract fun sbgBagItemDao(): SbgBagItemDAO

    abstract fun sbgProductCacheItemDao(): SbgProductCacheItemDAO

    abstract fun sbgExceptionsItemDao(): SbgExceptionsItemDAO

    companion object {
        private const val DATABASE_NAME = "scan_bag_go.db"

        @Volatile
        private var instance: SbgDatabase? = null

        /**
         * @return the one database of the process, opened on first use.
         */
        @JvmStatic
        fun getInstance(context: Context): SbgDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    SbgDatabase::class.java,
                    DATABASE_NAME
                ).fallbackToDestructiveMigration()
                    .build()
                    .also { instance = it }
            }
    }
}
