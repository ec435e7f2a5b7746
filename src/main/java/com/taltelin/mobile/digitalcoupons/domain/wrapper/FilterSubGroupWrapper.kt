package com.taltelin.mobile.digitalcoupons.domain.wrapper

import androidx.room.ColumnInfo
import androidx.room.Relation
import com.taltelin.mobile.digitalcoupons.domain.CouponSubGroupMapper
import com.taltelin.mobile.digitalcoupons.domain.FilterSubGroup

/**
 * A filter choice with the coupons matching it.
 */
class FilterSubGroupWrapper {
    @JvmField
    var id: String = ""

    @JvmField
    var name: String? = null

    @JvmField
    var color: String? = null

    @ColumnInfo(name = "filter_group_id")
    @JvmField
    var filterGroupId: String? = null

    @ColumnInfo(name = "clicklist_only")
    var clicklistOnly: Boolean = false

    @Relation(parentColumn = "id", entityColumn = "sub_group_id", entity = CouponSubGroupMapper::class)
    @JvmField
    var coupons: List<CouponData> = emptyList()

    /**
     * The choice itself, with its group and the number of its coupons.
     */
    fun toFilterSubGroup(): FilterSubGroup =
        FilterSubGroup(id, name, color, clicklistOnly).also {
            it.filterGroupId = filterGroupId
            it.couponCount = coupons.size
        }
}
