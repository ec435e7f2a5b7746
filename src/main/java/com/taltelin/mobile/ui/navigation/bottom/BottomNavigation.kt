/*
 * A ProtoItem holds the bottom bar's own UI data for one destination: rank, icon, title and an
 * optional visibility override. toBottomNavItem pairs that data with a resolved NavItem to build
 * an Item. Item itself implements NavItem. It forwards id, badge, launch strategy and url slug to
 * the wrapped item, so callers can treat it like any other NavItem. Visibility is the only NavItem
 * property the bottom bar data can override.
 */
package com.taltelin.mobile.ui.navigation.bottom

import androidx.annotation.DrawableRes
import androidx.annotation.IntRange
import androidx.annotation.StringRes
import com.taltelin.mobile.ui.navigation.BadgeStrategy
import com.taltelin.mobile.ui.navigation.LaunchStrategy
import com.taltelin.mobile.ui.navigation.NavItem
import com.taltelin.mobile.ui.navigation.VisibilityPolicy
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds the injected set of [BottomNavigation.ProtoItem]s that define the bottom navigation items.
 */
@Singleton
class BottomNavigation @Inject constructor(
    internal val items: Set<@JvmSuppressWildcards ProtoItem>
) {

    /**
     * The [BottomNavigation] ProtoType, collected into a [Set] for injection
     */
    data class ProtoItem(
        val navItemId: String,
        @IntRange(from = 0, to = 4)
        val rank: Int,
        @DrawableRes
        val iconResource: Int,
        @StringRes
        val titleResource: Int,
        val visibilityPolicy: VisibilityPolicy? = null
    ) {

        /**
         * Rank, icon and title are copied unchanged, and the proto's optional policy becomes the
         * Item's override. The proto's navItemId is not compared with navItem.id here, so the
         * caller must pass the matching NavItem.
         */
        fun toBottomNavItem(
            navItem: NavItem,
        ): Item = Item(
            navItem = navItem,
            rank = rank,
            iconResource = iconResource,
            titleRes = titleResource,
            mVisibilityPolicy = visibilityPolicy
        )
    }

    /**
     * The [NavItem] and the associated UI data required built from the [ProtoItem]
     * @see BottomNavigation.ProtoItem.toBottomNavItem
     */
    data class Item(
        val navItem: NavItem,
        @IntRange(from = 0, to = 4)
        val rank: Int,
        @DrawableRes
        val iconResource: Int,
        @StringRes
        val titleRes: Int,
        private val mVisibilityPolicy: VisibilityPolicy? = null
    ) : NavItem {
        /**
         * A non-null policy from the ProtoItem takes precedence; when it is null, the wrapped
         * item's own policy applies.
         */
        override val visibilityPolicy: VisibilityPolicy
            get() = mVisibilityPolicy ?: navItem.visibilityPolicy

        override val badgeStrategy: BadgeStrategy
            get() = navItem.badgeStrategy

        /**
         * The id comes from the wrapped navItem, not from the ProtoItem's navItemId.
         */
        override val id: String
            get() = navItem.id

        override val launchStrategy: LaunchStrategy
            get() = navItem.launchStrategy

        override val urlSlug: String?
            get() = navItem.urlSlug
    }
}
