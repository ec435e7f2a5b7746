/*
 * Declares the app's main Room database over sixteen entity tables with two type converter
 * classes, and hands out a single shared instance. Callers reach it through invoke, which builds
 * the database once under a lock and then returns the cached object. The two abstract getters are
 * the DAOs Room implements for it.
 */
package com.taltelin.mobile.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.taltelin.mobile.commons.data.entity.FavoritesEntity
import com.taltelin.mobile.commons.data.entity.ProductAvailabilityMessageEntity
import com.taltelin.mobile.commons.data.entity.ProductBasicDetailEntity
import com.taltelin.mobile.commons.data.entity.ProductCouponEntity
import com.taltelin.mobile.commons.data.entity.ProductDivStoreEntity
import com.taltelin.mobile.commons.data.entity.ProductFamilyTreeEntity
import com.taltelin.mobile.commons.data.entity.ProductFulfillmentOptionEntity
import com.taltelin.mobile.commons.data.entity.ProductFulfilmentDetailsEntity
import com.taltelin.mobile.commons.data.entity.ProductImageEntity
import com.taltelin.mobile.commons.data.entity.ProductLocationEntity
import com.taltelin.mobile.commons.data.entity.ProductMonetizationDetailEntity
import com.taltelin.mobile.commons.data.entity.ProductStoreAttributesEntity
import com.taltelin.mobile.commons.data.entity.ProductTaxonomyEntity
import com.taltelin.mobile.commons.data.entity.YellowTagEntity
import com.taltelin.mobile.commons.room.ProductsDao
import com.taltelin.mobile.shoppinglist.data.local.room.dao.ShoppingListDao
import com.taltelin.mobile.shoppinglist.data.local.room.entity.ShoppingListEntity
import com.taltelin.mobile.shoppinglist.data.local.room.entity.ShoppingListItemEntity
import com.taltelin.mobile.shoppinglist.data.local.room.util.RoomDateConverter
import com.taltelin.mobile.shoppinglist.data.local.room.util.RoomStringToListOfStringConverter

/**
 * The app's Room database: the product cache (with the yellow tag and favorite products) and the
 * shopping lists. One instance per process, made on first use.
 */
@Database(
    entities = [
        ProductDivStoreEntity::class,
        ProductBasicDetailEntity::class,
        ProductImageEntity::class,
        ProductCouponEntity::class,
        ProductMonetizationDetailEntity::class,
        ProductLocationEntity::class,
        ProductFulfillmentOptionEntity::class,
        ProductStoreAttributesEntity::class,
        ProductFulfilmentDetailsEntity::class,
        ProductAvailabilityMessageEntity::class,
        YellowTagEntity::class,
        FavoritesEntity::class,
        ShoppingListEntity::class,
        ShoppingListItemEntity::class,
        ProductTaxonomyEntity::class,
        ProductFamilyTreeEntity::class
    ],
    version = TaltelinAppDatabase.VERSION,
    exportSchema = false
)
/**
 * Registered for the whole database, so any entity or DAO here may use the types these converter
 * classes map.
 */
@TypeConverters(RoomDateConverter::class, RoomStringToListOfStringConverter::class)
abstract class TaltelinAppDatabase : RoomDatabase() {

    /**
     * Room supplies the implementations of these getters, backed by the tables listed above.
     */
    abstract fun productsDao(): ProductsDao

    abstract fun shoppingListDao(): ShoppingListDao

    companion object {
        /**
         * Room compares this with the version stored in the database file. Changing it without a
         * migration triggers the fallback in invoke, which empties the shopping list tables along
         * with the product cache.
         */
        const val VERSION = 2021011501
        private const val DATABASE_NAME = "taltelin_app_database"

        /**
         * Volatile so the unlocked first read in invoke sees an instance fully published by
         * another thread.
         */
        @Volatile
        private var instance: TaltelinAppDatabase? = null

        /**
         * The database, opened on first use. Its tables only cache what the services hold, so a
         * database of another version is rebuilt rather than migrated.
         */
        operator fun invoke(context: Context): TaltelinAppDatabase =
            instance ?: synchronized(this) {
                // Checked again inside the lock so that threads that raced past the first check
                // build only one database. The application context keeps the instance from holding
                // on to an activity.
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    TaltelinAppDatabase::class.java,
                    DATABASE_NAME
                )
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { instance = it }
            }
    }
}
