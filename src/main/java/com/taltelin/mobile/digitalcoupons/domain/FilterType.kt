package com.taltelin.mobile.digitalcoupons.domain

/**
 * The kind of a coupon filter group, told by its id.
 */
enum class FilterType(val groupId: String?) {
    /** The coupon categories (e.g. "Dairy"). */
    CATEGORY("category"),

    /** The ways to shop a coupon can be used with. */
    MODALITY("modality"),

    /** Any other group the coupon service sends. */
    OTHER(null);

    companion object {
        @JvmStatic
        fun fromGroupId(groupId: String?): FilterType =
            values().firstOrNull { it.groupId != null && it.groupId.equals(groupId, ignoreCase = true) } ?: OTHER
    }
}
