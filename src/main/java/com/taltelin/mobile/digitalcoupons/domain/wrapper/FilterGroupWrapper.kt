package com.taltelin.mobile.digitalcoupons.domain.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import com.taltelin.mobile.digitalcoupons.domain.FilterGroup
import com.taltelin.mobile.digitalcoupons.domain.FilterSubGroup

/**
 * A filter group read with its choices.
 */
class FilterGroupWrapper {

    @Embedded
    @JvmField
    var parent: FilterGroup? = null

    @Relation(parentColumn = "id", entityColumn = "filter_group_id", entity = FilterSubGroup::class)
    var groups: List<FilterSubGroupWrapper> = emptyList()

    /** The group; an empty one when the row had none. */
    val filterGroup: FilterGroup
        get() = parent ?: FilterGroup()

    /** The group's choices. */
    val filterSubGroups: List<FilterSubGroup>
        get() = groups.map { it.toFilterSubGroup() }
}
