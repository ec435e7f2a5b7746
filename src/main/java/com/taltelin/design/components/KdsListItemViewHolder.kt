/*
 * Binds ListItem data to one list row's views and reports row clicks with the row's position and
 * title. The init block looks up the row's child views; several of them are nullable because a
 * layout may leave them out. bind() sets the title for any item, but the subtitle, icons, badge
 * and metadata only for KdsListItem, through setVisibility(). It then sets the badge's spoken
 * description.
 */
package com.taltelin.design.components

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.taltelin.design.R
import com.taltelin.design.components.base.KdsBaseListItemViewHolder

open class KdsListItemViewHolder(
    private val view: View,
    itemClickListener: ((Int, String) -> Unit)? = null,
    @StringRes
    val badgeContentDesc: Int? = null
) : KdsBaseListItemViewHolder(view) {

    override val titleView: TextView
    override val iconView: ImageView?
    override val subTitleView: TextView
    override val rowView: View
    override val rightIconView: ImageView?
    override val badgeView: TextView?
    override val rightContainerView: ConstraintLayout?
    override val metadataView: TextView?
    init {
        with(view) {
            titleView = findViewById(R.id.kds_list_item_header)
            iconView = findViewById(R.id.kds_list_item_icon)
            subTitleView = findViewById(R.id.kds_list_item_subheader)
            rowView = findViewById(R.id.kds_list_item)
            rightIconView = findViewById(R.id.kds_list_item_icon_right)
            badgeView = findViewById(R.id.kds_list_item_badge_right)
            rightContainerView = findViewById(R.id.right_container)
            metadataView = findViewById(R.id.kds_list_item_metadata_right)

            setOnClickListener {
                // adapterPosition is read at click time, so the callback gets the row's current
                // position rather than the one it had when bound.
                itemClickListener?.invoke(adapterPosition, titleView.text.toString())
            }
        }
    }

    override fun <T : ListItem> bind(item: T) {
        titleView.text = item.title()
        (item as? KdsListItem)?.run {
            setVisibility(this)
            iconView?.setImageDrawable(this.icon)
            rightIconView?.setImageDrawable(this.trailingIcon)
            // A null badgeNumber leaves any earlier badge text in place; setVisibility() has
            // already hidden the badge in that case.
            badgeNumber?.let { badgeView?.text = it.toString() }
            subTitleView.text = this.subTitle
            metadataView?.text = this.metaData
            ViewCompat.setAccessibilityDelegate(
                view,
                accessibilityDelegate
            )
        }
        // Runs for every item, not only KdsListItem, and builds the description from whatever text
        // the badge currently shows.
        setBadgeContentDesc(badgeContentDesc)
    }

    /**
     * A supplied string resource is formatted with the badge text; without one, the library's
     * default badge description is used.
     */
    private fun setBadgeContentDesc(@StringRes badgeContentDesc: Int?) {
        with (view) {
            badgeContentDesc?.let {
                badgeView?.contentDescription = resources.getString(
                    badgeContentDesc,
                    badgeView?.text.toString()
                )
            } ?: run {
                badgeView?.contentDescription = resources.getString(
                    R.string.kds_list_item_badge_default_content_description,
                    badgeView?.text.toString()
                )
            }
        }
    }

    override fun <T : ListItem> setVisibility(item: T) {
        (item as? KdsListItem)?.run {
            subTitleView.visibility = if (this.subTitle.isNotBlank()) View.VISIBLE else View.GONE
            rightIconView?.isVisible = this.trailingIcon != null
            metadataView?.isVisible = this.metaData != null
            badgeView?.isVisible = this.badgeNumber != null
            iconView?.isVisible = this.icon != null
            // This is computed after the three right-side views have been updated, so the
            // container is shown when at least one of them is visible and hidden when all three
            // are hidden.
            rightContainerView?.isVisible = rightIconView?.visibility == View.VISIBLE
                    || badgeView?.visibility == View.VISIBLE
                    || metadataView?.visibility == View.VISIBLE
        }
    }
}
