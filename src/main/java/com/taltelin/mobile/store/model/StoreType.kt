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
    UNKNOWN
}
