package com.taltelin.mobile.mypurchases

import com.google.android.material.tabs.TabLayout

/**
 * A screen that shows the My Purchases tabs (orders and recent items) in its own tab layout.
 */
interface MyPurchasesTabHost {

    /**
     * The tab layout the pages' titles go in, or null while the screen shows no tabs.
     */
    val tabLayout: TabLayout?
}
