/*
 * Binds one weekly ad item into a carousel card and passes user actions to a host. bind stores the
 * item and sign-in state, then updateView fills the text, image, accessibility labels and quantity
 * stepper. Signed-in users see the add-to-list stepper, while others see a sign-in button that
 * calls the host. Stepper changes come back through onQuantityChange, which reports the item,
 * position, action and quantity to the host and records the quantity on the bound item.
 */
package com.taltelin.mobile.savings.landing.view.viewholder

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.components.KdsStepper
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.invisible
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.savings.R
import com.taltelin.mobile.savings.landing.adapters.SavingsCenterWeeklyAdClickerHost
import com.taltelin.mobile.ui.extensions.loadImageWithGlideApp
import com.taltelin.mobile.ui.util.ListenerUtils
import com.taltelin.mobile.util.app.FormatUtil
import com.taltelin.mobile.weeklyads.landing.model.WeeklyAdItemAndCount

class SavingsCenterWeeklyAdsCarouselViewHolder(
    itemView: View,
    listener: SavingsCenterWeeklyAdClickerHost
) : RecyclerView.ViewHolder(itemView), KdsStepper.Listener {
    /**
     * Views are looked up lazily on first use and cached for the holder's lifetime, so each
     * findViewById runs once, not on every rebind.
     */
    private val cardLayout by lazy { itemView.findViewById<View>(R.id.cardLayout) }
    private val carouselItemFeaturedLabel by lazy { itemView.findViewById<View>(R.id.carouselItemFeaturedLabel) }
    private val weeklyAdCTA by lazy { itemView.findViewById<KdsStepper>(R.id.weeklyAdCTA) }
    private val weeklyAdSignInButton by lazy { itemView.findViewById<Button>(R.id.weeklyAdSignInButton) }
    private val carouselItemHeaderText by lazy { itemView.findViewById<TextView>(R.id.carouselItemHeaderText) }
    private val carouselItemDescriptionText by lazy { itemView.findViewById<TextView>(R.id.carouselItemDescriptionText) }
    private val carouselItemImageView by lazy { itemView.findViewById<ImageView>(R.id.carouselItemImageView) }
    /**
     * Set by bind and read by the card click and stepper callbacks, so neither may fire before the
     * first bind or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var currentShoppingListWeeklyAdItem: WeeklyAdItemAndCount
    private var isAuthenticated: Boolean = false
    private var stepperQuantity: Int = 0
    private var quantityChangeAction: KdsStepper.StepperAction = KdsStepper.StepperAction.INCREMENT

    private var weeklyAdItemClicklistener: SavingsCenterWeeklyAdClickerHost? = null

    init {
        weeklyAdItemClicklistener = listener
        // The click handler is attached once per holder and reads whichever item is bound at click
        // time, so it stays correct after the holder is recycled.
        cardLayout.setOnClickListener {
            weeklyAdItemClicklistener?.onWeeklyAdItemClicked(currentShoppingListWeeklyAdItem.shoppingListWeeklyAdItem.weeklyAdItem)
        }
    }

    fun bind(shoppingListWeeklyAdItem: WeeklyAdItemAndCount, isUserAuthenticated: Boolean) {
        currentShoppingListWeeklyAdItem = shoppingListWeeklyAdItem
        isAuthenticated = isUserAuthenticated
        updateView()
    }

    private fun updateView() {

        // Price text with common abbreviations expanded, followed directly by the title, becomes
        // the whole card's accessibility label.
        val contentDescription =
            FormatUtil.formatCommonAbbreviations(currentShoppingListWeeklyAdItem.shoppingListWeeklyAdItem.weeklyAdItem.priceString) +
                    currentShoppingListWeeklyAdItem.shoppingListWeeklyAdItem.weeklyAdItem.title

        carouselItemFeaturedLabel.invisible()

        // The stepper is disabled when the item cannot be added to a list, even though it stays
        // visible for signed-in users.
        weeklyAdCTA.isEnabled =
            currentShoppingListWeeklyAdItem.shoppingListWeeklyAdItem.weeklyAdItem.canBeAddedToList

        val addToListText = itemView.context.getString(R.string.common_add_to_list)

        weeklyAdCTA.setButtonText(addToListText)

        if (isAuthenticated) {
            weeklyAdCTA.visible()
            weeklyAdSignInButton.gone()
        } else {
            weeklyAdSignInButton.visible()
            weeklyAdCTA.gone()

            // The sign-in click listener is set only on this branch; signed-in holders keep the
            // button hidden instead.
            ListenerUtils.setSafeOnClickListener(weeklyAdSignInButton) { weeklyAdItemClicklistener?.onSignInClicked() }
        }

        cardLayout.contentDescription = contentDescription

        carouselItemHeaderText.text =
            currentShoppingListWeeklyAdItem.shoppingListWeeklyAdItem.weeklyAdItem.title
        carouselItemHeaderText.contentDescription = FormatUtil.formatCommonAbbreviations(
            currentShoppingListWeeklyAdItem.shoppingListWeeklyAdItem.weeklyAdItem.title
        )

        carouselItemDescriptionText.text =
            currentShoppingListWeeklyAdItem.shoppingListWeeklyAdItem.weeklyAdItem.description

        carouselItemImageView.loadImageWithGlideApp(
            currentShoppingListWeeklyAdItem.shoppingListWeeklyAdItem.weeklyAdItem.imageFile,
            true
        )

        // Seeds the stepper from the stored count, which onQuantityChange updates, so a rebound
        // holder shows the last chosen quantity.
        weeklyAdCTA.setQuantity(currentShoppingListWeeklyAdItem.shoppingListWeeklyAdItemCount)

        weeklyAdCTA.registerListener(this)
    }

    override fun onQuantityChange(quantity: Int, stepperAction: KdsStepper.StepperAction) {
        stepperQuantity = quantity
        quantityChangeAction = stepperAction
        weeklyAdItemClicklistener?.onWeeklyAdItemCtaClicked(
            currentShoppingListWeeklyAdItem.shoppingListWeeklyAdItem.weeklyAdItem,
            adapterPosition,
            quantityChangeAction,
            stepperQuantity
        )

        // Writing the quantity back into the bound item keeps later binds in step with the
        // stepper, e.g. a quantity of 3 is reported to the host, then stored, so the next
        // setQuantity shows 3.
        currentShoppingListWeeklyAdItem.shoppingListWeeklyAdItemCount = quantity
    }
}
