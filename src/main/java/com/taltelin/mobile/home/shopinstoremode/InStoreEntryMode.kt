package com.taltelin.mobile.home.shopinstoremode

/**
 * How shopping in the store is offered on the home screen: the in-store bottom sheet
 * ([EGGPLANT]), or the store map widget ([MAP_WIDGET]).
 */
enum class InStoreEntryMode {
    EGGPLANT,
    MAP_WIDGET
}
