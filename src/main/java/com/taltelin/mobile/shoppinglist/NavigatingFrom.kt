package com.taltelin.mobile.shoppinglist

/**
 * How the customer came to the shopping list, which decides the screen's analytics: from the
 * menu, from a product's details, by switching list tabs or from the in-store map.
 */
sealed class NavigatingFrom {
    object FromMenu : NavigatingFrom()
    object FromPdp : NavigatingFrom()
    object FromTabChange : NavigatingFrom()
    object FromInStoreMap : NavigatingFrom()
}
