/*
 * Runs a RecyclerView where adapter position 0 is a fixed header and positions 1..n map to
 * cartItemList entries by subtracting HEADER_COUNT. Row holders report edits, presses and quantity
 * actions back to this adapter. The adapter turns their positions into list indices, updates the
 * CartItem where needed and forwards the call to ActionListener. The header's
 * allow-all-substitutes state is kept in mAllowAllSubs. It is recomputed when one item's flag or
 * the whole list changes and is pushed to the header by rebinding position 0. setFulfillmentType
 * must be called before any item row is created, because row creation reads the lateinit
 * fulfillmentType.
 */
package com.taltelin.mobile.modifyorder.view.reviewadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.domain.PriceChangeCart
import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.components.recyclerview.ProductViewHolder
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.toggle.Toggle
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.ui.TaltelinAdapter
import com.taltelin.mobile.util.StringUtil

/**
 * Adapter for the modify order review list: a header row followed by the cart items.
 */
class ModifyOrderReviewAdapter(
  private val configComponent: ConfigurationComponent,
  private val listener: ActionListener,
  private val toggles: Toggles
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
  ModifyReviewViewHolder.ItemPreferenceListener,
  ProductViewHolder.ItemPressListener,
  TaltelinAdapter,
  ProductViewHolder.ItemActionListener {

  companion object {
    private const val HEADER_COUNT = 1
    private const val HEADER_POSITION = 0
  }

  /**
   * Passed to the header on bind; an empty string hides the text there.
   */
  var modifiableUntilText: String = ""
  private var priceChangeCart: PriceChangeCart? = null
  var cartItemList: List<CartItem> = listOf()

  private val headerLayout = R.layout.modify_order_review_header

  /**
   * The checked state shown by the header switch; it starts true and is then set by switch taps,
   * single-item changes and updateList.
   */
  private var mAllowAllSubs: Boolean = true
  private lateinit var fulfillmentType: FulfillmentType
  /**
   * Called by the header when its switch is tapped; the listener receives the whole current list,
   * and the stored state then follows the switch.
   */
  private val allowAllSubsToggled = { checked: Boolean ->
    listener.allowAllSubsClicked(checked, cartItemList)
    mAllowAllSubs = checked
  }

  /**
   * Layout resource ids double as view types, so onCreateViewHolder can compare viewType directly
   * against headerLayout.
   */
  override fun getItemViewType(position: Int) =
    if (position == HEADER_POSITION) headerLayout else R.layout.modify_review_row

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return if (viewType == headerLayout) {
      getModifyBasketReviewHeader(parent)
    } else {
      getModifyReviewViewHolderWithStepper(parent)
    }
  }

  /**
   * Item rows are shifted by one, so adapter position 3 binds cartItemList[2].
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder) {
      is ModifyOrderReviewHeader -> holder.bind(
        priceChangeCart,
        modifiableUntilText,
        mAllowAllSubs
      )
      else -> {
        (holder as ModifyReviewViewHolder).bind(cartItemList[getItemPositionExcludingHeaders(position)])
      }
    }
  }

  private fun getModifyBasketReviewHeader(parent: ViewGroup): ModifyOrderReviewHeader {
    val view = LayoutInflater.from(parent.context).inflate(headerLayout, parent, false)
    return ModifyOrderReviewHeader(
      view,
      listener,
      allowAllSubsToggled
    )
  }

  /**
   *
   * @param index: index of cart item
   */
  fun notifyIndexChanged(index: Int) {
    // Converts a list index to an adapter position, so index 0 refreshes row 1 and leaves the
    // header alone.
    notifyItemChanged(getAdapterPositionForItemIndex(index))
  }

  fun updatePriceChangeInfo(priceChangeCart: PriceChangeCart?) {
    if (this.priceChangeCart != priceChangeCart) {
      // notify only if the price change info has changed
      this.priceChangeCart = priceChangeCart
      notifyDataSetChanged()
    }
  }

  /**
   * Reads fulfillmentType, which throws if setFulfillmentType has not been called yet; the
   * PreferredSubs toggle is read once for each holder created.
   */
  private fun getModifyReviewViewHolderWithStepper(parent: ViewGroup): ModifyReviewViewHolder {
    return ModifyReviewViewHolder.Builder(
      configComponent,
      parent, this,
      toggles.get(Toggle.PreferredSubs).isEnabled
    )
      .withItemPressListener(this)
      .fromModifyOrderFlow()
      .withFulfillmentType(this.fulfillmentType)
      .withFulfillmentAvailabilityMessage(false)
      .withItemActionListener(this).create()
  }

  override fun onAllowSubstitutesClick(adapterPosition: Int, checked: Boolean) {
    val index = getItemPositionExcludingHeaders(adapterPosition)
    with(cartItemList[index]) {
      this.isAllowSubstitutes = checked
      listener.updateItem(this)
    }
    // After one item changes, the header switch is checked only if every item now allows
    // substitutes. For example, unchecking any single item unchecks the header.
    mAllowAllSubs = shouldAllSubsBeChecked()
    notifyItemChanged(HEADER_POSITION)
  }

  override fun onEditPreferredSub(adapterPosition: Int) {
    val arrayPosition = getItemPositionExcludingHeaders(adapterPosition)
    listener.showPreferredSubPicker(cartItemList[arrayPosition], arrayPosition)
  }

  override fun onSpecialInstructionsChanged(adapterPosition: Int, specialInstructions: String?) {
    val arrayPosition = getItemPositionExcludingHeaders(adapterPosition)

    // The item is changed in place inside cartItemList. Any character other than letters, digits,
    // whitespace and ( ) . , / [ ] - is removed before the item is passed on.
    val mCartItem: CartItem = cartItemList[arrayPosition].apply {
      this.specialInstructions = (
        StringUtil.removeSpecialCharactersAndEmojies(
          "[^a-zA-Z0-9\\s\\(\\)\\.,\\/\\[\\]\\-]",
          specialInstructions
        )
      )
    }
    listener.updateItem(mCartItem)
  }

  override fun onSpecialInstructionsFinish(adapterPosition: Int) {
    val arrayPosition = getItemPositionExcludingHeaders(adapterPosition)
    listener.onSpecialInstructionsAdded(cartItemList[arrayPosition])
  }

  override fun onItemPressed(position: Int) {
    // The item is looked up by list index, but the listener receives the raw adapter position.
    listener.showProductDetails(cartItemList[getItemPositionExcludingHeaders(position)], position)
  }

  fun updateList(newList: List<CartItem>) {
    // The diff is computed against the old list before it is replaced. The header state is then
    // recalculated from the new list, and item updates are dispatched through
    // ReviewListUpdateCallback with this adapter.
    val diffResult = DiffUtil.calculateDiff(ReviewDiffCallback(cartItemList, newList))
    cartItemList = newList
    val shouldAllSubsBeChecked = shouldAllSubsBeChecked()
    if (shouldAllSubsBeChecked != mAllowAllSubs) {
      mAllowAllSubs = shouldAllSubsBeChecked
      notifyItemChanged(HEADER_POSITION)
    }
    diffResult.dispatchUpdatesTo(ReviewListUpdateCallback(this))
  }

  /**
   * all returns true for an empty list, so with no items the switch is checked.
   */
  private fun shouldAllSubsBeChecked() = cartItemList.all { it.isAllowSubstitutes }

  override fun getItemCount(): Int {
    // Always one more than the list size, so an empty cart still shows the header.
    return cartItemList.size + HEADER_COUNT
  }

  override fun onItemAction(cartQty: Int, position: Int, itemAction: ItemAction) {
    val position = getItemPositionExcludingHeaders(position)
    // The header position maps to -1 and is ignored here.
    if (position >= 0) {
      listener.onItemAction(cartItemList[position], cartQty, itemAction, position)
    }
  }

  override fun onMaxQuantityReached() {
  }

  fun setFulfillmentType(fulfillmentType: FulfillmentType) {
    this.fulfillmentType = fulfillmentType
  }

  /**
   * Callbacks to the hosting screen; item-level calls receive the same CartItem instance held in
   * cartItemList.
   */
  interface ActionListener {
    fun showProductDetails(item: CartItem, adapterPos: Int)
    fun showPreferredSubPicker(item: CartItem, itemIndex: Int)
    fun updateItem(item: CartItem)
    fun showAddItems()
    fun showAllowSubsInstructions()
    fun allowAllSubsClicked(checked: Boolean, items: List<CartItem>)
    fun onItemAction(cartItem: CartItem, cartQty: Int, itemAction: ItemAction, position: Int)
    fun onSpecialInstructionsAdded(item: CartItem)
  }

  private fun getAdapterPositionForItemIndex(index: Int): Int {
    return index + HEADER_COUNT
  }

  /**
   * The inverse of getAdapterPositionForItemIndex; the header at position 0 yields -1.
   */
  override fun getItemPositionExcludingHeaders(adapterPosition: Int): Int {
    return adapterPosition - HEADER_COUNT
  }
}
