package com.taltelin.mobile.store.model

/**
 * Which brand a store on the store map belongs to, which picks its marker.
 */
enum class StoreType {
    BANNER_STORE,
    AFFILIATE,
    BP,
    C_STORE,
    SHELL,
    UNKNOWN;

    companion object {
        /**
         * @return the map type of a store whose store services type is [storeType] (a
         * [StoreType] name, or a [FacilityType] value): fuel partners and affiliates by their own
         * names, fuel centers and convenience stores as [C_STORE], the banners' stores,
         * marketplaces and pharmacies as [BANNER_STORE], anything else [UNKNOWN].
         */
        @JvmStatic
        fun fromStoreType(storeType: String?): StoreType {
            values().firstOrNull { it.name.equals(storeType, ignoreCase = true) }?.let { return it }
            return when (FacilityType.valueOfOrUnknown(storeType)) {
                FacilityType.FUEL_CENTER, FacilityType.CONVENIENCE_STORE -> C_STORE
                FacilityType.STORE, FacilityType.MARKETPLACE, FacilityType.PHARMACY -> BANNER_STORE
                FacilityType.UNKNOWN -> UNKNOWN
            }
        }
    }
}
