package com.taltelin.mobile.weeklyads.common.carousels.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.components.KdsStepper
import com.taltelin.mobile.R
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.ui.extensions.inflate
import com.taltelin.mobile.ui.extensions.loadImageWithGlideApp
import com.taltelin.mobile.util.app.FormatUtil
import com.taltelin.mobile.weeklyads.entity.WeeklyAdItem
import com.taltelin.mobile.weeklyads.landing.model.WeeklyAdItemAndCount

/**
 * The featured weekly ad offers as a horizontal row of cards: each card shows the offer's image,
 * price and title and a stepper with how many of it are on the shopping list. Taps and stepper
 * changes go to the [host].
 */
class WeeklyAdsCarouselAdapter(
    private val host: WeeklyAdAdapterHost
) : RecyclerView.Adapter<WeeklyAdsCarouselAdapter.WeeklyAdViewHolder>() {

    /**
     * The offers shown, one card each; the host notifies the adapter after changing it.
     */
    var adsItems: List<WeeklyAdItemAndCount> = emptyList()

    override fun getItemCount(): Int = adsItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeeklyAdViewHolder =
        WeeklyAdViewHolder(parent.inflate(R.layout.weekly_ads_carousel_item))

    override fun onBindViewHolder(holder: WeeklyAdViewHolder, position: Int) {
        holder.bind(adsItems[position])
    }

    inner class WeeklyAdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), KdsStepper.Listener {
        private val card = itemView.findViewById<View>(R.id.weeklyAdCarouselCard)
        private val image = itemView.findViewById<ImageView>(R.id.weeklyAdCarouselImage)
        private val price = itemView.findViewById<TextView>(R.id.weeklyAdCarouselPrice)
        private val title = itemView.findViewById<TextView>(R.id.weeklyAdCarouselTitle)
        private val stepper = itemView.findViewById<KdsStepper>(R.id.weeklyAdCarouselStepper)

        private var current: WeeklyAdItemAndCount? = null

        init {
            // Reads the bound item at click time, so a recycled holder reports its latest item.
            card.setOnClickListener {
                val item = current ?: return@setOnClickListener
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    host.onWeeklyAdClicked(adapterPosition, item.shoppingListWeeklyAdItem.weeklyAdItem)
                }
            }
        }

        fun bind(itemAndCount: WeeklyAdItemAndCount) {
            current = itemAndCount
            val item = itemAndCount.shoppingListWeeklyAdItem.weeklyAdItem

            card.contentDescription = FormatUtil.formatCommonAbbreviations(item.priceString) + item.title
            image.loadImageWithGlideApp(item.imageFile ?: item.thumbnailFile, true)
            price.text = item.priceString
            title.text = item.title

            stepper.buttonText = itemView.context.getString(R.string.common_add_to_list)
            stepper.isEnabled = item.canBeAddedToList
            stepper.setQuantity(itemAndCount.shoppingListWeeklyAdItemCount)
            stepper.registerListener(this)
        }

        override fun onQuantityChange(quantity: Int, stepperAction: KdsStepper.StepperAction) {
            val itemAndCount = current ?: return
            if (adapterPosition == RecyclerView.NO_POSITION) return
            host.onWeeklyAdAction(
                adapterPosition,
                itemAndCount.shoppingListWeeklyAdItem.weeklyAdItem,
                ItemAction.fromListStepperAction(stepperAction),
                quantity
            )
        }
    }

    /**
     * The screen showing the carousel: opens an offer's details and puts offers on the list.
     */
    interface WeeklyAdAdapterHost {
        /** The card of the offer at [position] was tapped. */
        fun onWeeklyAdClicked(position: Int, item: WeeklyAdItem)

        /** The stepper of the offer at [position] changed the list quantity to [qtyOnList]. */
        fun onWeeklyAdAction(position: Int, item: WeeklyAdItem, itemAction: ItemAction, qtyOnList: Int)
    }
}
