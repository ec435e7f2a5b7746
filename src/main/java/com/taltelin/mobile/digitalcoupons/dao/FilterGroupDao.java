package com.taltelin.mobile.digitalcoupons.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.taltelin.mobile.digitalcoupons.domain.CouponSubGroupMapper;
import com.taltelin.mobile.digitalcoupons.domain.FilterGroup;
import com.taltelin.mobile.digitalcoupons.domain.FilterSubGroup;
import com.taltelin.mobile.digitalcoupons.domain.wrapper.FilterGroupWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Room access to the coupon filter groups, their choices and the coupons matching each choice.
 */
@Dao
public abstract class FilterGroupDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertAll(List<FilterSubGroup> list);

    /**
     * Inserts one group (not its choices); {@link #bulkInsert} stores both. The name is the one
     * the generated implementation overrides.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert$coupon_provider_release(FilterGroup value);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertCouponSubGroupMapper(List<CouponSubGroupMapper> mapperList);

    /**
     * Stores the groups with their choices, each choice linked to its group.
     */
    @Transaction
    public void bulkInsert(List<FilterGroup> filterGroups) {
        for (FilterGroup filterGroup : filterGroups) {
            insert$coupon_provider_release(filterGroup);
            List<FilterSubGroup> subGroups = new ArrayList<>(filterGroup.getFilterSubGroups());
            for (FilterSubGroup subGroup : subGroups) {
                subGroup.filterGroupId = filterGroup.id;
            }
            insertAll(subGroups);
        }
    }

    /**
     * Replaces all groups and coupon links with the groups and coupon links given.
     */
    @Transaction
    public void deleteAndInsert(List<FilterGroup> list, List<CouponSubGroupMapper> subGroupMapperList) {
        deleteAllFilterGroup();
        deleteAllCouponSubGroupMappers();
        bulkInsert(list);
        insertCouponSubGroupMapper(subGroupMapperList);
    }

    @Query("DELETE FROM filter_group")
    public abstract void deleteAllFilterGroup();

    @Query("DELETE FROM coupon_filter_sub_group")
    public abstract void deleteAllCouponSubGroupMappers();

    @Transaction
    @Query("SELECT * FROM filter_group")
    public abstract LiveData<List<FilterGroupWrapper>> getFilterGroups();
}
