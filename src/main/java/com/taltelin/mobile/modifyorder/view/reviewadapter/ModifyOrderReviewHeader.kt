/*
 * Holds the header row's views, which are looked up once in init, and wires the info icon and the
 * allow-all switch to callbacks. bind fills the views from the adapter's state each time the
 * header is rebound. It sets the modifiable-until text, the price change alert, the add-items
 * click handlers and the switch's checked state. Switch taps are reported through onSwitchClick
 * with the switch's new value. bind moves the switch only when the passed state differs from what
 * it shows.
 */
package com.taltelin.mobile.modifyorder.view.reviewadapter

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.cart.domain.PriceChangeCart
import com.taltelin.mobile.modifyorder.view.ModifyReviewFragmentDirections
import com.taltelin.mobile.ui.util.AccessibilityUtil

class ModifyOrderReviewHeader(
  itemView: View,
  private val listener: ModifyOrderReviewAdapter.ActionListener,
  val onSwitchClick: (Boolean) -> Unit
) : RecyclerView.ViewHolder(itemView) {
  private val allowAllSubsSwitch: SwitchCompat
  private val moreInfoImage: ImageView
  private val modifiableUntil: TextView
  private val priceChangeAlert: View
  private val priceChangeTitle: TextView
  private val priceChangeSubtitle: TextView

  init {
    allowAllSubsSwitch = itemView.findViewById(R.id.switch_allow_all_substitutes)
    allowAllSubsSwitch.isEnabled = true
    moreInfoImage = itemView.findViewById(R.id.allow_substitutes_info_img)
    modifiableUntil = itemView.findViewById(R.id.modifiable_until_text)
    priceChangeAlert = itemView.findViewById(R.id.price_change_alert_container)
    priceChangeTitle = itemView.findViewById(R.id.text_price_changed_title)
    priceChangeSubtitle = itemView.findViewById(R.id.text_price_changed_subtitle)

    moreInfoImage.setOnClickListener {
      listener.showAllowSubsInstructions()
    }
    // A click listener fires only on user taps and not when bind sets isChecked, so syncing the
    // switch in code does not call back into the adapter; by the time this runs, isChecked already
    // holds the toggled value.
    allowAllSubsSwitch.setOnClickListener {
      onSwitchClick(allowAllSubsSwitch.isChecked)
    }
  }

  fun bind(
    priceChangeCart: PriceChangeCart?,
    modifiableUntilText: String,
    allowAllSubs: Boolean
  ) {
    // Modify Until Text
    if (modifiableUntilText.isEmpty()) {
      // An empty string hides the text view; a non-empty one sets the text and shows it.
      itemView.findViewById<TextView>(R.id.modifiable_until_text).visibility = View.GONE
    } else {
      modifiableUntil.text = modifiableUntilText
      itemView.findViewById<TextView>(R.id.modifiable_until_text).visibility = View.VISIBLE
    }

    // Price Change Alert
    priceChangeCart?.let {
      if (it.shouldDisplay()) {
        priceChangeAlert.visibility = View.VISIBLE
        priceChangeTitle.text = it.title
        priceChangeSubtitle.text = it.subtitle
      } else {
        priceChangeAlert.visibility = View.GONE
      }
    } ?: run {
      priceChangeAlert.visibility = View.GONE
    }

    val addItemsButton: ImageButton =
      itemView.findViewById(R.id.modify_add_items_button)
    // Tapping the button navigates to the add-items tabbed screen, notifies the listener and makes
    // an accessibility announcement. The layout's own click below only notifies and announces,
    // without navigating. Both listeners are set again on every bind.
    addItemsButton.setOnClickListener {
      itemView.findNavController()
        .navigate(ModifyReviewFragmentDirections.actionModifyReviewFragmentToModifyAddItemsTabbedFragment())
      listener.showAddItems()

      AccessibilityUtil.announcementNow(
        it.context, it, it.context.getString(com.taltelin.mobile.modifyorder.R.string.allow_substitutes)
      )
    }

    val addItemsLayout: ConstraintLayout =
      itemView.findViewById(R.id.modification_add_items_layout)
    addItemsLayout.setOnClickListener {
      listener.showAddItems()
      AccessibilityUtil.announcementNow(
        it.context, it, it.context.getString(com.taltelin.mobile.modifyorder.R.string.allow_substitutes)
      )
    }

    // The switch is written only when its state differs from allowAllSubs.
    if (allowAllSubsSwitch.isChecked != allowAllSubs) {
      allowAllSubsSwitch.isChecked = allowAllSubs
    }
  }
}
