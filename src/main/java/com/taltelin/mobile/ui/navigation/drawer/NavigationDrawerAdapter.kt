package com.taltelin.mobile.ui.navigation.drawer

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.banner.BannerizeHelper
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.ui.R
import com.taltelin.mobile.ui.extensions.visibleIf
import com.taltelin.mobile.ui.navigation.ExternalLink
import com.taltelin.mobile.ui.navigation.FooterRow
import com.taltelin.mobile.ui.navigation.GroupHeader
import com.taltelin.mobile.ui.navigation.MenuRow
import com.taltelin.mobile.ui.navigation.NavItem
import com.taltelin.mobile.ui.navigation.NavigationItemRow
import com.taltelin.mobile.ui.navigation.analytics.NavigationAnalytics
import com.taltelin.mobile.ui.recyclerview.DelegatingItemDividerDecoration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Handles displaying group headers, navigation items and the footer in the navigation drawer.
 *
 * To separate grouped items in the [RecyclerView], it also utilizes the
 * [DelegatingItemDividerDecoration] to draw a divider at each group header.
 */
class NavigationDrawerAdapter(
  private val context: Context,
  private val banner: TaltelinBanner,
  internal val navigationAnalytics: NavigationAnalytics,
  private val lifecycleScope: CoroutineScope,
  internal val onItemClicked: (NavItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  /**
   * Everything displayed in the navigation drawer. This is expected to hold all the group headers
   * and navigation items in the drawer.
   */
  var items: List<MenuRow> = listOf()
    set(value) {
      // The whole list rebinds; stable ids let RecyclerView keep views for unchanged items.
      field = value
      notifyDataSetChanged()
    }

  init {
    // Stable ids come from getItemId, so each row's id must stay the same for the same item across
    // list updates.
    setHasStableIds(true)
  }

  override fun getItemCount(): Int = items.size

  /**
   * Layout resource ids double as view types, so onCreateViewHolder can inflate directly by type.
   * A new MenuRow subtype needs a branch here, in getItemId and in onCreateViewHolder.
   */
  override fun getItemViewType(position: Int): Int {
    return when (items[position]) {
      is GroupHeader -> R.layout.nav_drawer_group_header
      is NavigationItemRow -> R.layout.nav_drawer_row
      is FooterRow -> R.layout.drawer_row_footer_compound
    }
  }

  /**
   * Header ids count down from Long.MAX_VALUE by group ordinal (ordinal 2 gives Long.MAX_VALUE -
   * 2), far above any Int hashCode, so headers never share an id with a navigation item.
   */
  override fun getItemId(position: Int): Long {
    return when (val item = items[position]) {
      is GroupHeader -> Long.MAX_VALUE - item.group.ordinal
      is NavigationItemRow -> item.item.id.hashCode().toLong()
      is FooterRow -> -1 // footer is always unique
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      R.layout.nav_drawer_row -> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.nav_drawer_row, parent, false)
        val viewHolder = NavItemViewHolder(view)
        viewHolder.itemView.setOnClickListener {
          // The position is NO_POSITION while the row is being removed or before the next layout
          // pass, so the tap is ignored then.
          if (viewHolder.adapterPosition != RecyclerView.NO_POSITION) {
            // The item is looked up at tap time because this holder is recycled for different rows
            // after creation.
            val (navItem) = items[viewHolder.adapterPosition] as NavigationItemRow
            navItem.launchStrategy.launch(
              navItem.navItem,
              Bundle().apply {
                // marks the launch as coming from the more menu
                putBoolean(MORE_MENU, true)
              }
            )
            navigationAnalytics.sendHamburgerNavigationAnalytic(navItem)
            onItemClicked(navItem)
          }
        }
        viewHolder
      }

      R.layout.nav_drawer_group_header -> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.nav_drawer_group_header, parent, false)
        GroupHeaderViewHolder(view)
      }

      R.layout.drawer_row_footer_compound -> {
        val view = LayoutInflater.from(context).inflate(R.layout.drawer_row_footer_compound, parent, false)
        FooterViewHolder(view)
      }

      else -> throw IllegalArgumentException("No view holder for view type: $viewType")
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (getItemViewType(position)) {
      R.layout.nav_drawer_row -> {
        holder as NavItemViewHolder
        val item = items[position] as NavigationItemRow
        bindNavItem(holder, item)
      }

      R.layout.nav_drawer_group_header -> {
        holder as GroupHeaderViewHolder
        val item = items[position] as GroupHeader
        bindGroupHeader(holder, item.group)
      }

      R.layout.drawer_row_footer_compound -> {
        holder as FooterViewHolder
        // The footer is always read from the last element, not from position, so a FooterRow must
        // be the final row or this cast fails.
        val item = items.last() as FooterRow
        bindFooter(holder, item.footer)
      }
    }
  }

  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    super.onAttachedToRecyclerView(recyclerView)
    // Dividers are drawn only above group headers. NO_POSITION is checked first so it is never
    // used as an index.
    recyclerView.addItemDecoration(
      DelegatingItemDividerDecoration(
        recyclerView.context,
        true,
        0,
        DelegatingItemDividerDecoration.DividerDecider { position ->
          position != RecyclerView.NO_POSITION && items[position] is GroupHeader
        }
      )
    )
  }

  /**
   * Lazily load the background drawable to display the ripple effect on the navigation items.
   */
  private val selectableBackground: Int by lazy {
    // Resolved once per adapter; resolveRefs is true, so resourceId holds the drawable itself
    // rather than an attribute reference.
    val value = TypedValue()
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)
    value.resourceId
  }

  /**
   * For navigation items, we show the selected state, the title/description, the badge, and where
   * appropriate, descriptive icons.
   */
  private fun bindNavItem(holder: NavItemViewHolder, navItemRow: NavigationItemRow) {
    val context = holder.itemView.context
    val navItem = navItemRow.item

    // The background is reset on every bind so a recycled holder never keeps the selected
    // background of a previous row.
    holder.itemView.background = context.getDrawable(
      if (navItemRow.selected) R.drawable.selected_menu_item_background else selectableBackground
    )
    val title = BannerizeHelper.bannerize(context.getString(navItem.titleRes), banner)
    holder.navigationText.text = title
    holder.navigationText.contentDescription = title

    navItem.iconResource?.let {
      holder.leftIcon.setImageResource(it)
      holder.leftIcon.visibility = View.VISIBLE
    } ?: run {
      holder.leftIcon.visibility = View.GONE
    }
    holder.rightIcon.visibleIf(navItem.navItem is ExternalLink)
    // With no description the view is hidden but keeps its old text.
    holder.descriptionText.visibleIf(navItem.descriptionRes != null)
    navItem.descriptionRes?.let { descriptionRes ->
      holder.descriptionText.text = BannerizeHelper.bannerize(context.getString(descriptionRes), banner)
    }
    holder.badge.visibleIf(navItem.badgeStrategy.isShown())
    // Badge text is filled in asynchronously on lifecycleScope, while its visibility is set right
    // away.
    lifecycleScope.launch {
      holder.badge.text = navItem.badgeStrategy.getText()
    }
  }

  /**
   * The groupings of navigation items are displayed with their titles announced to screen readers.
   */
  private fun bindGroupHeader(holder: GroupHeaderViewHolder, group: Group) {
    // Groups without a titleRes show no title text.
    holder.title.visibleIf(group.titleRes != null)
    group.titleRes?.let {
      val title = BannerizeHelper.bannerize(context.getString(it), banner)
      holder.title.text = title
      holder.title.contentDescription = title
    }
  }

  /**
   * Bind the footer to the navigation drawer. It displays the app version and trademark and calls
   * the footer's launcher when tapped.
   */
  private fun bindFooter(footerViewHolder: FooterViewHolder, footer: Footer) {
    footerViewHolder.version.text = footer.version
    footerViewHolder.tradeMark.text = footer.tradeMark
    // The listener is set at bind time so it always uses the footer currently in items.
    footerViewHolder.itemView.setOnClickListener {
      footer.launcher.invoke(context)
    }
  }

  /**
   * Associate the views in the single navigation item layout for easy reference once bound to its
   * related navigation item.
   */
  class NavItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var leftIcon: ImageView = itemView.findViewById(R.id.navigation_icon_left)
    var navigationText: TextView = itemView.findViewById(R.id.navigation_text)
    var descriptionText: TextView = itemView.findViewById(R.id.navigation_text_description)
    var rightIcon: ImageView = itemView.findViewById(R.id.navigation_icon_right)
    var badge: TextView = itemView.findViewById(R.id.navigation_badge)
  }

  /**
   * Associate the views in the single group header layout for easy reference once bound to its
   * related group.
   */
  class GroupHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var title: TextView = itemView.findViewById(R.id.nav_drawer_header)
  }

  /**
   * Associate the views in the footer view for easy reference once bound to the static footer
   * item.
   */
  class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var version: TextView = itemView.findViewById(R.id.nav_app_version)
    var tradeMark: TextView = itemView.findViewById(R.id.nav_app_trademark)
  }

  companion object {
    const val MORE_MENU = "MORE_MENU"
  }
}
