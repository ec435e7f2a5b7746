package com.taltelin.mobile.home.quicklinks

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

/**
 * A shortcut of the home screen's quick links: its title, a line about it, its icon and the
 * component it is reported as.
 */
enum class QuickLink(
    @StringRes val headerRes: Int,
    @StringRes val detailsRes: Int,
    @DrawableRes val iconRes: Int,
    val componentName: ComponentName
) {
    COUPONS(
        R.string.quick_link_coupons_header,
        R.string.quick_link_coupons_details,
        R.drawable.kds_icons_coupons,
        ComponentName.Coupons
    ),
    WEEKLY_AD(
        R.string.quick_link_weekly_ad_header,
        R.string.quick_link_weekly_ad_details,
        R.drawable.kds_icons_weekly_ad,
        ComponentName.WeeklyAd
    ),
    SALE_ITEMS(
        R.string.quick_link_sale_items_header,
        R.string.quick_link_sale_items_details,
        R.drawable.ic_kb_nav_sale_item,
        ComponentName.SaleItems
    )
}
