/*
 * Shows the order review summary and keeps each row's visibility in step with an Lce stream from
 * OrderReviewViewModel. While the state is Loading, every summary row and its divider are hidden
 * and the progress bar is shown. On Content, each handler fills one row and shows it only when its
 * text is not blank. The handlers never hide a row, so a row left empty stays hidden from the
 * loading pass. Shipping quotes go to OrderReviewShipmentDetailsAdapter, and the chevron button
 * expands or collapses that list. The items button and the Prop 65 flag both open the item warning
 * bottom sheet through showOrderItems.
 */
package com.taltelin.mobile.checkout.ui.orderreview.ordersummaryreview

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.components.KdsDivider
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.Content
import com.taltelin.mobile.Lce
import com.taltelin.mobile.Loading
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.domain.ShipQuoteOptionWrapper
import com.taltelin.mobile.checkout.ui.itemwarningsandreview.ItemWarningAndReviewBottomSheetFragment
import com.taltelin.mobile.components.recyclerview.PaddedDividerItemDecoration
import com.taltelin.mobile.fragments.common.AbstractFragment
import javax.inject.Inject

class OrderReviewFragment : AbstractFragment() {

    companion object {
        // Tag for this fragment
        const val TAG = "OrderReviewFragment"

        /**
         * Takes no arguments, so the fragment gets all of its data from the view model.
         */
        fun build(): OrderReviewFragment = OrderReviewFragment()
    }

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this fragment, so it outlives view recreation; viewModelFactory is lateinit and
     * must be injected before this property is first read in onViewCreated.
     */
    private val viewModel: OrderReviewViewModel by viewModels { viewModelFactory }
    /**
     * Created once per fragment instance and attached to the freshly inflated RecyclerView every
     * time onViewCreated runs.
     */
    private val adapter: OrderReviewShipmentDetailsAdapter by lazy {
        OrderReviewShipmentDetailsAdapter()
    }

    override fun getLayoutId(): Int = R.layout.fragment_order_review

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to viewLifecycleOwner because every handler calls requireView(),
        // which throws when no view exists.
        viewModel.orderReviewLiveData.observe(viewLifecycleOwner) { handleOrderReviewData(it) }
        viewModel.initViewModel()
        requireView()
            .findViewById<Button>(R.id.view_items_button)
            .setOnClickListener { showOrderItems() }

        requireView().findViewById<RecyclerView>(R.id.order_review_shipping_details_list).apply {
            adapter = this@OrderReviewFragment.adapter
        }
        // The adapter doubles as the decoration's DecorationAdapter, and it answers true for every
        // row.
        requireView().findViewById<RecyclerView>(R.id.order_review_shipping_details_list).addItemDecoration(
            PaddedDividerItemDecoration(context, adapter)
        )

        // Toggles the shipment list group: if it is VISIBLE it becomes GONE with a down chevron,
        // and from GONE or INVISIBLE it becomes VISIBLE with an up chevron, so the icon always
        // reflects the state after the tap.
        requireView().findViewById<ImageView>(R.id.order_review_view_shipment_details_button)
            .setOnClickListener {
                if (requireView().findViewById<Group>(R.id.order_review_shipment_details_list_group)
                    .visibility == View.VISIBLE
                ) {
                    requireView().findViewById<Group>(R.id.order_review_shipment_details_list_group).visibility =
                        View.GONE
                    requireView().findViewById<ImageView>(R.id.order_review_view_shipment_details_button)
                        .setImageResource(com.taltelin.mobile.checkout.R.drawable.kds_icons_chevron_down)
                } else {
                    requireView().findViewById<Group>(R.id.order_review_shipment_details_list_group).visibility =
                        View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.order_review_view_shipment_details_button)
                        .setImageResource(com.taltelin.mobile.checkout.R.drawable.kds_icons_chevron_up)
                }
            }
    }

    /**
     * Any Lce state other than Loading or Content falls to the empty else branch and changes
     * nothing, so the progress bar keeps whatever visibility it had.
     */
    private fun handleOrderReviewData(orderReviewDataLce: Lce<OrderReviewViewModel.OrderReviewData>) {
        when (orderReviewDataLce) {
            is Loading -> handleLoadingState()
            is Content -> {
                val orderReviewData = orderReviewDataLce.data

                // Call order matters: handleShippingQuotes runs after handleTimeOrShipOptionText,
                // so a non-null quote list hides the time slot row that the earlier call may have
                // shown.
                handleModalityHeader(
                    orderReviewData.modalityHeaderText,
                    orderReviewData.modalityHeaderTextAda
                )

                // The icon resource is set even when the modality text is blank; its visibility is
                // decided only by handleModalityText.
                handleModalityIcon(orderReviewData.modalityIcon)

                handleModalityText(
                    orderReviewData.modalityText,
                    orderReviewData.modalityTextAda
                )

                handleTimeOrShipOptionText(orderReviewData.time, orderReviewData.timeAda)

                handleContactInfoText(orderReviewData.contactInfo, orderReviewData.contactInfoAda)

                handleItemsText(
                    orderReviewData.items,
                    orderReviewData.itemsAda,
                    orderReviewData.hasProp65
                )

                handleShippingQuotes(orderReviewData.quoteOptions)

                // The progress bar is hidden only after every row has been filled.
                requireView().findViewById<ProgressBar>(R.id.order_review_progress_bar).visibility =
                    View.GONE
            }
            else -> { }
        }
    }

    /**
     * Any non-null list, including an empty one, shows the shipment details group, hides the time
     * slot icon and text, and replaces the adapter's options; a null list leaves every view as it
     * is.
     */
    private fun handleShippingQuotes(
        quoteOptions: List<ShipQuoteOptionWrapper>?
    ) {
        if (quoteOptions != null) {
            requireView().findViewById<Group>(R.id.order_review_shipment_details_view).visible()
            requireView().findViewById<ImageView>(R.id.order_review_time_slot_icon).visibility =
                View.GONE
            requireView().findViewById<TextView>(R.id.order_review_time_slot_text).visibility =
                View.GONE
            adapter.setOptions(quoteOptions)
        }
    }

    /**
     * Hides every summary row, icon, divider and the items button, then shows the progress bar, so
     * that each Content handler starts from hidden rows.
     */
    private fun handleLoadingState() {
        requireView().findViewById<ProgressBar>(R.id.order_review_progress_bar).visibility =
            View.VISIBLE
        requireView().findViewById<TextView>(R.id.order_review_header).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.order_review_fulfillment_icon).visibility =
            View.GONE
        requireView().findViewById<TextView>(R.id.order_review_fulfillment_text).visibility =
            View.GONE
        requireView()
            .findViewById<KdsDivider>(R.id.order_review_fulfillment_bottom_bar_border)
            .visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.order_review_time_slot_icon).visibility =
            View.GONE
        requireView().findViewById<TextView>(R.id.order_review_time_slot_text).visibility =
            View.GONE
        requireView()
            .findViewById<KdsDivider>(R.id.order_review_prop_65_bottom_bar_border)
            .visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.order_review_contact_info_icon).visibility =
            View.GONE
        requireView().findViewById<TextView>(R.id.order_review_contact_info_text).visibility =
            View.GONE
        requireView()
            .findViewById<KdsDivider>(R.id.order_review_contact_info_bottom_bar_border)
            .visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.order_review_items_icon).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.order_summary_items_text).visibility = View.GONE
        requireView().findViewById<Button>(R.id.view_items_button).visibility = View.GONE
    }

    /**
     * Blank or null text leaves the header untouched; otherwise the text, the contentDescription
     * (which may be null) and VISIBLE are all applied.
     */
    private fun handleModalityHeader(displayText: String?, displayTextAda: String?) {
        if (!displayText.isNullOrBlank()) {
            requireView().findViewById<TextView>(R.id.order_review_header).text =
                displayText

            requireView().findViewById<TextView>(R.id.order_review_header).contentDescription =
                displayTextAda

            requireView().findViewById<TextView>(R.id.order_review_header).visibility = View.VISIBLE
        }
    }

    /**
     * A null resource id falls back to the pickup icon.
     */
    private fun handleModalityIcon(resId: Int?) {
        if (resId != null) {
            requireView().findViewById<ImageView>(R.id.order_review_fulfillment_icon)
                .setImageResource(resId)
        } else {
            // default to pickup
            requireView().findViewById<ImageView>(R.id.order_review_fulfillment_icon)
                .setImageResource(com.taltelin.mobile.checkout.R.drawable.kds_icons_pickup)
        }
    }

    /**
     * Non-blank text also reveals the fulfillment icon and the fulfillment bottom divider, which
     * the loading pass hid.
     */
    private fun handleModalityText(displayText: String?, displayTextAda: String?) {
        if (!displayText.isNullOrBlank()) {
            requireView().findViewById<TextView>(R.id.order_review_fulfillment_text).text =
                displayText

            requireView().findViewById<TextView>(R.id.order_review_fulfillment_text).contentDescription =
                displayTextAda

            requireView().findViewById<ImageView>(R.id.order_review_fulfillment_icon).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.order_review_fulfillment_text).visibility =
                View.VISIBLE
            requireView()
                .findViewById<KdsDivider>(R.id.order_review_fulfillment_bottom_bar_border)
                .visibility = View.VISIBLE
        }
    }

    /**
     * Besides the time slot row, this reveals the divider with the prop_65 id, and that divider
     * stays visible even when handleShippingQuotes later hides the time slot row.
     */
    private fun handleTimeOrShipOptionText(displayText: String?, displayTextAda: String?) {
        if (!displayText.isNullOrBlank()) {
            requireView().findViewById<TextView>(R.id.order_review_time_slot_text).text =
                displayText

            requireView().findViewById<TextView>(R.id.order_review_time_slot_text).contentDescription =
                displayTextAda

            requireView().findViewById<ImageView>(R.id.order_review_time_slot_icon).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.order_review_time_slot_text).visibility =
                View.VISIBLE
            requireView()
                .findViewById<KdsDivider>(R.id.order_review_prop_65_bottom_bar_border)
                .visibility = View.VISIBLE
        }
    }

    /**
     * Fills the contact row the same way and also reveals its icon and bottom divider.
     */
    private fun handleContactInfoText(displayText: String?, displayTextAda: String?) {
        if (!displayText.isNullOrBlank()) {
            requireView().findViewById<TextView>(R.id.order_review_contact_info_text).text =
                displayText

            requireView().findViewById<TextView>(R.id.order_review_contact_info_text).contentDescription =
                displayTextAda

            requireView().findViewById<ImageView>(R.id.order_review_contact_info_icon).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.order_review_contact_info_text).visibility =
                View.VISIBLE
            requireView()
                .findViewById<KdsDivider>(R.id.order_review_contact_info_bottom_bar_border)
                .visibility = View.VISIBLE
        }
    }

    /**
     * The Prop 65 flag is handled separately from the text: true shows the container and opens the
     * bottom sheet right away, so this happens on every Content emission that carries the flag.
     */
    private fun handleItemsText(displayText: String?, displayTextAda: String?, hasProp65: Boolean) {
        if (!displayText.isNullOrBlank()) {
            requireView().findViewById<TextView>(R.id.order_summary_items_text).text =
                displayText

            requireView().findViewById<TextView>(R.id.order_summary_items_text).contentDescription =
                displayTextAda

            requireView().findViewById<ImageView>(R.id.order_review_items_icon).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.order_summary_items_text).visibility =
                View.VISIBLE
            requireView().findViewById<Button>(R.id.view_items_button).visibility = View.VISIBLE
        }

        if (hasProp65) {
            requireView().findViewById<Group>(R.id.prop_65_container).visibility = View.VISIBLE
            showOrderItems()
        } else {
            requireView().findViewById<Group>(R.id.prop_65_container).visibility = View.GONE
        }
    }

    /**
     * The analytic fires on every call, with the button's current label, before the duplicate
     * check. The sheet itself is shown only when the child fragment manager holds no fragment with
     * its tag, so repeated taps or emissions do not stack sheets.
     */
    private fun showOrderItems() {
        viewModel.fireViewItemsAnalytic(requireView().findViewById<Button>(R.id.view_items_button).text.toString())
        val dialogFragment = ItemWarningAndReviewBottomSheetFragment()
        if (childFragmentManager.findFragmentByTag(ItemWarningAndReviewBottomSheetFragment.FRAGMENT_TAG) == null) {
            dialogFragment.show(childFragmentManager, ItemWarningAndReviewBottomSheetFragment.FRAGMENT_TAG)
        }
    }
}
