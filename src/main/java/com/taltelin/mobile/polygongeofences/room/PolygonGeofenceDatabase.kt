package com.taltelin.mobile.polygongeofences.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.taltelin.mobile.polygongeofences.domain.PolygonGeofence

/**
 * The device's store of polygon geofences.
 */
@Database(entities = [PolygonGeofence::class], version = 1, exportSchema = false)
@TypeConverters(PolygonGeofenceTypeConverters::class)
abstract class PolygonGeofenceDatabase : RoomDatabase() {

    abstract fun polygonGeofenceDao(): PolygonGeofenceDao

    companion object {
        private const val DATABASE_NAME = "polygon_geofences.db"

        @Volatile
        private var instance: PolygonGeofenceDatabase? = null

        /**
         * The one database of the process; the geofences are only a cache of the service's, so
         * a schema change drops them.
         */
        @JvmStatic
        fun getInstance(context: Context): PolygonGeofenceDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    PolygonGeofenceDatabase::class.java,
                    DATABASE_NAME
                )
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { instance = it }
            }
    }
}
