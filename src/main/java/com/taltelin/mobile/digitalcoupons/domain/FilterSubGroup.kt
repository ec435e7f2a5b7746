package com.taltelin.mobile.digitalcoupons.domain

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * One choice of a coupon filter group, e.g. the category "Dairy" or the way to shop "PICKUP".
 *
 * @property clicklistOnly whether the choice is about online (pickup and delivery) coupons only.
 * @property filterGroupId the id of the [FilterGroup] it belongs to.
 */
@Entity(tableName = "filter_sub_group")
class FilterSubGroup() {

    @PrimaryKey
    @SerializedName("id")
    @JvmField
    var id: String = ""

    @SerializedName("name")
    @JvmField
    var name: String? = null

    @SerializedName("color")
    var color: String? = null

    @SerializedName("clicklistOnly")
    @ColumnInfo(name = "clicklist_only")
    var clicklistOnly: Boolean = false

    @ColumnInfo(name = "filter_group_id")
    @JvmField
    var filterGroupId: String? = null

    /** How many stored coupons match the choice; known when read with its coupons. */
    @Ignore
    var couponCount: Int = 0

    constructor(id: String, name: String?, color: String?, clicklistOnly: Boolean) : this() {
        this.id = id
        this.name = name
        this.color = color
        this.clicklistOnly = clicklistOnly
    }
}
