package com.taltelin.mobile.digitalcoupons.domain

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * A group of coupon filters, e.g. the categories or the ways to shop, with its choices
 * ([subCategories], also named [filterSubGroups]).
 *
 * @property allowSelectAll whether the filter screen offers "select all" for the group.
 */
@Entity(tableName = "filter_group")
class FilterGroup() {

    @PrimaryKey
    @SerializedName("id")
    @JvmField
    var id: String = ""

    @SerializedName("name")
    @JvmField
    var name: String? = null

    @SerializedName("allowSelectAll")
    var allowSelectAll: Boolean = false

    /** The group's choices; stored in their own table. */
    @Ignore
    @SerializedName("subCategories")
    var subCategories: List<FilterSubGroup> = emptyList()

    /** The same as [subCategories]. */
    var filterSubGroups: List<FilterSubGroup>
        get() = subCategories
        set(value) {
            subCategories = value
        }

    val filterType: FilterType
        get() = FilterType.fromGroupId(id)

    /** The ids of the choices that are about pickup and delivery coupons only. */
    val clickListOnlySubGroupIds: List<String>
        get() = subCategories.filter { it.clicklistOnly }.map { it.id }

    constructor(
        id: String,
        name: String?,
        subCategories: List<FilterSubGroup>,
        allowSelectAll: Boolean
    ) : this() {
        this.id = id
        this.name = name
        this.subCategories = subCategories
        this.allowSelectAll = allowSelectAll
    }
}
