package com.taltelin.mobile.customer.profile.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.taltelin.mobile.customer.profile.dao.CustomerAddressDao
import com.taltelin.mobile.customer.profile.dao.CustomerAdvertisingPreferencesDao
import com.taltelin.mobile.customer.profile.dao.CustomerAlternateIdDao
import com.taltelin.mobile.customer.profile.dao.CustomerEmailPreferencesDao
import com.taltelin.mobile.customer.profile.dao.CustomerProfileDao
import com.taltelin.mobile.customer.profile.model.AddressEntity
import com.taltelin.mobile.customer.profile.model.AdvertisingPreferencesEntity
import com.taltelin.mobile.customer.profile.model.AlternateIdEntity
import com.taltelin.mobile.customer.profile.model.CustomerProfileEntity
import com.taltelin.mobile.customer.profile.model.EmailPreferencesEntity
import com.taltelin.mobile.customer.profile.util.RoomConverters

/**
 * The local database of customer profiles. It is a cache of the profile service: when its schema
 * changes, it is rebuilt and filled again from the service.
 */
@Database(
    entities = [
        CustomerProfileEntity::class,
        AddressEntity::class,
        AdvertisingPreferencesEntity::class,
        AlternateIdEntity::class,
        EmailPreferencesEntity::class
    ],
    version = 1,
    exportSchema = false
)
@TypeConverters(RoomConverters::class)
abstract class CustomerProfileDatabase : RoomDatabase() {

    abstract fun customerProfileDao(): CustomerProfileDao

    abstract fun customerAddressDao(): CustomerAddressDao

    abstract fun customerAdvertisingPreferencesDao(): CustomerAdvertisingPreferencesDao

    abstract fun customerAlternateIdDao(): CustomerAlternateIdDao

    abstract fun customerEmailPreferencesDao(): CustomerEmailPreferencesDao

    companion object {
        private const val DATABASE_NAME = "customer_profile.db"

        @Volatile
        private var instance: CustomerProfileDatabase? = null

        /**
         * @return the one database of the process, opened on first use; it may be read on the main
         * thread, as the address book reads the active profile while its screen is built.
         */
        @JvmStatic
        fun getInstance(context: Context): CustomerProfileDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    CustomerProfileDatabase::class.java,
                    DATABASE_NAME
                ).fallbackToDestructiveMigration()
                    .allowMainThreadQueries()
                    .build()
                    .also { instance = it }
            }
    }
}
