/*
 * Binds one Selectable navigation item to its row: icon, title, selected or unselected tint and
 * typeface, and an optional badge. Clicks on the container report the holder's adapter position to
 * the listener. Badge text and the accessibility description come from the item's BadgeStrategy
 * inside coroutines launched on the given scope, so they may be applied after bind returns.
 */
package com.taltelin.mobile.ui.navigation.bottom

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.ui.R
import com.taltelin.mobile.ui.navigation.BadgeStrategy
import com.taltelin.mobile.ui.navigation.Selectable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BottomNavigationViewHolder(
    view: View,
    private val listener: BottomNavListener,
    private val lifecycleScope: CoroutineScope
) : RecyclerView.ViewHolder(view) {
    interface BottomNavListener {
        fun onItemAction(adapterPosition: Int)
    }

    companion object {
        private const val SANS_SERIF = "sans-serif"
        private const val SANS_SERIF_MEDIUM = "sans-serif-medium"
        @LayoutRes
        val LAYOUT_ID = R.layout.bottom_nav_item_view
    }

    private val container = view.findViewById<ConstraintLayout>(R.id.bottom_nav_container)
    private val imageView = view.findViewById<ImageView>(R.id.bottom_nav_image)
    private val title = view.findViewById<TextView>(R.id.bottom_nav_title)
    private val badge = view.findViewById<TextView>(R.id.bottom_navigation_badge)
    /**
     * Resolved once per holder from theme attributes and reused by every bind.
     */
    private val colorNotSelected = itemView.context.resolveColorAttribute(R.attr.inkSubdued)
    private val colorSelected = itemView.context.resolveColorAttribute(R.attr.inkAction)
    /**
     * Created once per holder; selected items use the medium weight and others the regular one.
     */
    private val robotoMedium = Typeface.create(SANS_SERIF_MEDIUM, Typeface.NORMAL)
    private val roboto = Typeface.create(SANS_SERIF, Typeface.NORMAL)

    init {
        container.setOnClickListener {
            // A holder that is being removed or not yet laid out reports NO_POSITION, and those
            // clicks are dropped.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                listener.onItemAction(adapterPosition)
            }
        }
    }

    fun bind(bottomNavItem: Selectable<BottomNavigation.Item>) {
        imageView.setImageResource(bottomNavItem.it.iconResource)
        title.setText(bottomNavItem.it.titleRes)

        // Both branches set tint, text color and typeface, so a recycled holder never keeps the
        // previous item's styling.
        if (bottomNavItem.selected) {
            ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(colorSelected))
            title.setTextColor(colorSelected)
            title.typeface = robotoMedium
        } else {
            ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(colorNotSelected))
            title.setTextColor(colorNotSelected)
            title.typeface = roboto
        }

        val badgeStrategy = bottomNavItem.it.badgeStrategy
        // The badge sits on the icon's corner; the title stays below the icon.
        if (!badgeStrategy.isShown()) {
            // Only this branch touches title visibility; the shown-badge branch leaves the title
            // as it was.
            badge.visibility = View.GONE
            title.visible()
        } else {
            // Visibility and text are set together inside the coroutine, so the badge appears only
            // when its text is assigned.
            lifecycleScope.launch {
                badge.visibility = View.VISIBLE
                badge.text = badgeStrategy.getText()
            }
        }

        // Joins the current title with the strategy's description; a title "Inbox" and description
        // "2 unread" give "Inbox. 2 unread".
        lifecycleScope.launch {
            itemView.contentDescription = "${title.text}. ${badgeStrategy.getContentDescription()}"
        }
    }
}
