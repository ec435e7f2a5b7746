/*
 * Declares the Room database that stores coupon filter groups, sub-groups and coupon-to-sub-group
 * mappings next to browse categories, browse errors, browse coupons and espot entries, and hands
 * out one shared instance of it. Callers get the database through CouponDatabase(context) and
 * reach its tables only through the DAO accessors, which Room implements. The browse and espot
 * DAOs are internal, so only this module can use them.
 */
package com.taltelin.mobile.coupon.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.taltelin.mobile.coupon.browse.db.BrowseCategoryDao
import com.taltelin.mobile.coupon.browse.db.model.BrowseCategoryEntity
import com.taltelin.mobile.coupon.browse.db.model.BrowseCategoryErrorEntity
import com.taltelin.mobile.coupon.browse.db.model.BrowseCouponEntity
import com.taltelin.mobile.coupon.espot.db.CouponEspotDao
import com.taltelin.mobile.coupon.espot.db.model.CouponEspotEntity
import com.taltelin.mobile.digitalcoupons.dao.CouponSubGroupMapperDao
import com.taltelin.mobile.digitalcoupons.dao.FilterGroupDao
import com.taltelin.mobile.digitalcoupons.dao.FilterSubGroupDao
import com.taltelin.mobile.digitalcoupons.domain.CouponSubGroupMapper
import com.taltelin.mobile.digitalcoupons.domain.FilterGroup
import com.taltelin.mobile.digitalcoupons.domain.FilterSubGroup

@Database(
    entities = [
        FilterGroup::class,
        FilterSubGroup::class,
        CouponSubGroupMapper::class,
        BrowseCategoryEntity::class,
        BrowseCategoryErrorEntity::class,
        BrowseCouponEntity::class,
        CouponEspotEntity::class,
    ],
    // Always nuke the deals database on upgrade.
    version = 2_020_07_30_01,
    exportSchema = false,
)
abstract class CouponDatabase : RoomDatabase() {
    // region Couponing DAO's
    abstract fun filterGroupDao(): FilterGroupDao
    abstract fun filterSubGroupDao(): FilterSubGroupDao
    abstract fun couponSubGroupMapperDao(): CouponSubGroupMapperDao
    // endregion Couponing DAO's

    // region Browse DAO's
    internal abstract fun browseCategoryDao(): BrowseCategoryDao
    // endregion Browse DAO's

    // region Espot DAO's
    internal abstract fun couponEspotDao(): CouponEspotDao
    // endregion Espot DAO's

    companion object {
        /**
         * This is the file name on the device. Changing it opens a fresh, empty database and
         * leaves the old file in place.
         */
        private const val DATABASE_NAME = "application-db-coupon"

        private var instance: CouponDatabase? = null
        /**
         * Locking on the companion object means concurrent first calls build only one database.
         * The context from the first call is the one used to build it, and later calls return the
         * cached instance whatever context they pass.
         */
        operator fun invoke(context: Context) = synchronized(this) {
            // No migrations are registered, so fallbackToDestructiveMigration lets Room drop and
            // recreate the tables whenever the stored version has no migration path, instead of
            // failing to open.
            instance ?: Room
                .databaseBuilder(context, CouponDatabase::class.java, DATABASE_NAME)
                .fallbackToDestructiveMigration()
                .build()
                .also { instance = it }
        }
    }
}
