package com.taltelin.mobile.coupon.browse.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.taltelin.mobile.coupon.browse.db.model.BrowseCategoryEntity
import com.taltelin.mobile.coupon.browse.db.model.BrowseCategoryErrorEntity
import com.taltelin.mobile.coupon.browse.db.model.BrowseCouponEntity
import kotlinx.coroutines.flow.Flow

/**
 * The stored browse categories of the stores, their coupons and the last failed load.
 */
@Dao
internal abstract class BrowseCategoryDao {

    /**
     * The categories of a store, in ranked order; emits again whenever they change.
     */
    @Query(
        "SELECT * FROM coupon_browse_category WHERE divisionNumber = :divisionNumber " +
            "AND storeNumber = :storeNumber ORDER BY rank"
    )
    abstract fun getCategories(divisionNumber: String, storeNumber: String): Flow<List<BrowseCategoryEntity>>

    /**
     * The ids of the coupons of one category of a store, in ranked order.
     */
    @Query(
        "SELECT couponId FROM coupon_browse_coupon WHERE divisionNumber = :divisionNumber " +
            "AND storeNumber = :storeNumber AND categoryId = :categoryId ORDER BY rank"
    )
    abstract fun getCouponIds(divisionNumber: String, storeNumber: String, categoryId: String): Flow<List<String>>

    /**
     * The last failed load of a store's categories, null once a load succeeded.
     */
    @Query(
        "SELECT * FROM coupon_browse_category_error WHERE divisionNumber = :divisionNumber " +
            "AND storeNumber = :storeNumber"
    )
    abstract fun getError(divisionNumber: String, storeNumber: String): Flow<BrowseCategoryErrorEntity?>

    /**
     * Replaces everything stored for a store by a successful load: its categories and their
     * coupons, and clears its error.
     */
    @Transaction
    open fun replaceCategories(
        divisionNumber: String,
        storeNumber: String,
        categories: List<BrowseCategoryEntity>,
        coupons: List<BrowseCouponEntity>
    ) {
        deleteCategories(divisionNumber, storeNumber)
        deleteCoupons(divisionNumber, storeNumber)
        deleteError(divisionNumber, storeNumber)
        insertCategories(categories)
        insertCoupons(coupons)
    }

    /**
     * Records a failed load of a store's categories; the stored categories stay.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertError(error: BrowseCategoryErrorEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertCategories(categories: List<BrowseCategoryEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertCoupons(coupons: List<BrowseCouponEntity>)

    @Query("DELETE FROM coupon_browse_category WHERE divisionNumber = :divisionNumber AND storeNumber = :storeNumber")
    protected abstract fun deleteCategories(divisionNumber: String, storeNumber: String)

    @Query("DELETE FROM coupon_browse_coupon WHERE divisionNumber = :divisionNumber AND storeNumber = :storeNumber")
    protected abstract fun deleteCoupons(divisionNumber: String, storeNumber: String)

    @Query("DELETE FROM coupon_browse_category_error WHERE divisionNumber = :divisionNumber AND storeNumber = :storeNumber")
    protected abstract fun deleteError(divisionNumber: String, storeNumber: String)
}
