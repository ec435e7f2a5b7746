/*
 * Shows a bottom sheet listing the cart items that fell out of a shipping, pickup or delivery
 * quote. newInstance packs the fallout type, an optional vendor name and an optional included
 * quantity into the arguments. onCreate unpacks them into the UPC list, the review items and the
 * adapter's modality, and onStart passes the UPCs and modality to the view model. The view model's
 * state LiveData is observed from onViewCreated and drives handleState, which switches between the
 * progress container and the list and pairs each returned cart item with the exclusion quantity of
 * its matching review item. onCreateDialog swaps the toolbar's navigation icon as the sheet
 * expands or collapses, and dismisses the fragment when the sheet is hidden.
 */
package com.taltelin.mobile.checkout.ui.schedule.shippingquotes

import android.app.Dialog
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.taltelin.design.extensions.getColorCompat
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.design.extensions.visible
import com.taltelin.design.util.isNightMode
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.R as CheckoutR
import com.taltelin.mobile.checkout.domain.FalloutType
import com.taltelin.mobile.checkout.domain.QuoteReviewItem
import com.taltelin.mobile.fragments.common.AbstractBottomSheetDialogFragment
import com.taltelin.mobile.modality.ModalityType
import javax.inject.Inject

/**
 * bottom sheet for quote fall out bag items
 */
class QuoteItemsBottomSheetFragment : AbstractBottomSheetDialogFragment() {
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: QuoteItemsViewModel by viewModels { viewModelFactory }
    /**
     * The adapter is built on first access, which happens in onCreate when its modalityType is
     * set, before the view exists.
     */
    private val adapter: QuoteItemsAdapter by lazy { QuoteItemsAdapter(taltelinContext) }
    /**
     * Assigned in every non-null branch of onCreate and read in onStart, so the fragment needs a
     * FalloutType argument, as newInstance supplies.
     */
    private lateinit var quoteUpcs: List<String>
    /**
     * Stays empty for the Global fallout type, so handleState then finds no match and passes a
     * null exclusion quantity for every item.
     */
    private var quoteItemList: List<QuoteReviewItem> = listOf()
    private var vendorName: String? = null

    companion object {
        private const val FALLOUT_TYPE = "FALLOUT_TYPE"
        const val FRAGMENT_TAG = "ShippingQuoteItemsBottomSheetFragment"
        private const val INCLUDED_QUANTITY = "INCLUDED_QUANTITY"
        private const val QUOTE_VENDOR_NAME = "QUOTE_VENDOR_NAME"

        /**
         * A null vendorName or includedQuantity leaves its key out of the arguments entirely
         * instead of storing a null value.
         */
        fun newInstance(
            falloutType: FalloutType,
            vendorName: String? = null,
            includedQuantity: Int? = null,
        ) = QuoteItemsBottomSheetFragment().apply {
            arguments = Bundle().apply {
                putParcelable(
                    FALLOUT_TYPE,
                    falloutType,
                )
                vendorName?.run {
                    putString(QUOTE_VENDOR_NAME, this)
                }
                includedQuantity?.run {
                    putInt(INCLUDED_QUANTITY, this)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Global carries only UPCs. Specific, Pickup and Delivery carry review items, and their
        // UPCs are derived from those items in the same order.
        when (val falloutType =
            arguments?.getParcelable<FalloutType>(FALLOUT_TYPE)) {
            is FalloutType.Global -> {
                adapter.modalityType = ModalityType.SHIP
                quoteUpcs = falloutType.upcs
            }
            is FalloutType.Specific -> {
                adapter.modalityType = ModalityType.SHIP
                quoteItemList = falloutType.reviewItems
                quoteUpcs = falloutType.reviewItems.map { it.upc }
            }
            is FalloutType.Pickup -> {
                adapter.modalityType = ModalityType.PICKUP
                quoteItemList = falloutType.reviewItems
                quoteUpcs = falloutType.reviewItems.map { it.upc }
            }
            is FalloutType.Delivery -> {
                adapter.modalityType = ModalityType.DELIVERY
                quoteItemList = falloutType.reviewItems
                quoteUpcs = falloutType.reviewItems.map { it.upc }
            }
            // Without an argument nothing is assigned, and the adapter keeps whatever modality it
            // started with.
            null -> Unit
        }
        vendorName = arguments?.getString(QUOTE_VENDOR_NAME)
    }

    /**
     * Register the state observer so the ui elements can be populated when a state change occurs.
     */
    private fun setupObservers() {
        viewModel.stateLiveData.observe(viewLifecycleOwner) {
            handleState(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflating through a clone wrapped in the bottom dialog theme styles this layout with
        // that theme, whatever theme the activity uses.
        return inflater.cloneInContext(
            ContextThemeWrapper(
                activity,
                R.style.Theme_Buckyball_BottomDialogTheme
            )
        )
            .inflate(R.layout.shipping_quote_item_fragment, container, false)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the fragment becomes visible again, so the view model is
        // restarted with the same UPCs and modality every time.
        viewModel.start(quoteUpcs, adapter.modalityType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is bound to viewLifecycleOwner, so it can only be registered once the view
        // exists, and it stops when the view is destroyed.
        setupObservers()
        requireView().findViewById<Toolbar>(R.id.toolbar)
            .setNavigationOnClickListener { dismiss() }
        // Night mode takes the toolbar colour from the theme's appBarBackground attribute, and day
        // mode uses the fixed colorPrimary resource.
        val backgroundColor: Int = if (requireView().findViewById<Toolbar>(R.id.toolbar)
                .context.isNightMode()
        ) {
            requireView().findViewById<Toolbar>(R.id.toolbar).context.resolveColorAttribute(
                CheckoutR.attr.appBarBackground
            )
        } else {
            requireView().findViewById<Toolbar>(R.id.toolbar).context
                .getColorCompat(R.color.colorPrimary)
        }

        requireView().findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(backgroundColor)
        requireView().findViewById<Toolbar>(R.id.toolbar)
            .title = getString(R.string.checkout_item_review_title)
        // The accessibility description stays fixed, while handleState later replaces the title
        // with one that includes the item count.
        requireView().findViewById<Toolbar>(R.id.toolbar)
            .contentDescription = getString(R.string.checkout_item_review_dynamic_title_accessibility)
        requireView().findViewById<RecyclerView>(R.id.shipping_quote_item_recycler_view).adapter =
            this.adapter
    }

    /**
     * set navigation icon based on bottom sheet content location
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The bottom sheet container only exists once the dialog is shown, so the behavior
        // callback is attached from the show listener.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheet = (dialogInterface as BottomSheetDialog).findViewById<FrameLayout>(
                CheckoutR.id.design_bottom_sheet
            )
            // The !! throws if the dialog has no view with the design_bottom_sheet id.
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.addBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(
                    bottomSheet: View,
                    newState: Int,
                ) {
                    // When the sheet is fully expanded, the toolbar gets a close icon. Its
                    // navigation listener from onViewCreated then dismisses the sheet.
                    if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                        requireView().findViewById<Toolbar>(R.id.toolbar).navigationIcon =
                            AppCompatResources.getDrawable(
                                requireContext(),
                                R.drawable.ic_baseline_close_24px
                            )
                        requireView().findViewById<Toolbar>(R.id.toolbar).navigationIcon?.let { navigationIcon ->
                            navigationIcon.mutate()
                            // mutate() comes first so that the SRC_IN tint applies only to this
                            // drawable instance and not to other users of the same resource.
                            navigationIcon.setColorFilter(
                                requireView()
                                    .findViewById<Toolbar>(R.id.toolbar)
                                    .context
                                    .getColorCompat(
                                        CheckoutR.color.kds_ink_color_default_50
                                    ),
                                PorterDuff.Mode.SRC_IN,
                            )
                        }
                    }
                    // When collapsed, the icon is removed, so the toolbar offers no close button
                    // until the sheet is expanded again.
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        requireView()
                            .findViewById<Toolbar>(R.id.toolbar)
                            .navigationIcon = null
                    }
                    // Swiping the sheet fully away ends the fragment, not just the sheet.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // no-op
                }
            })
        }
        return dialog
    }

    private fun handleState(state: QuoteItemsViewModel.QuoteItemState) {
        // Only the Loading and Items states change the UI; any other state leaves the current
        // views as they are.
        if (state is QuoteItemsViewModel.QuoteItemState.Loading) {
            requireView().findViewById<LinearLayout>(R.id.progress_bar_container).visible()
            requireView().findViewById<RecyclerView>(R.id.shipping_quote_item_recycler_view).gone()
        } else if (state is QuoteItemsViewModel.QuoteItemState.Items) {
            requireView().findViewById<LinearLayout>(R.id.progress_bar_container).gone()

            // Each cart item takes the exclusion quantity of the first review item with the same
            // UPC. For example, cart UPCs A and B with one review item for A excluding 2 give
            // adapter items (2, A) and (null, B).
            val quoteAdapterItems = state.items.map { cartItem ->
                val quantityToBeExcluded = quoteItemList.firstOrNull { reviewItem ->
                    reviewItem.upc == cartItem.upc
                }?.quantityToBeExcluded
                QuoteItemsViewModel.QuoteAdapterItem(quantityToBeExcluded, cartItem)
            }

            adapter.setItems(
                quoteAdapterItems,
                vendorName,
            )

            // Bundle.getInt returns 0 when the key was never stored, so an omitted quantity reads
            // as 0. It is null only when there are no arguments at all.
            val includedQuantity = arguments?.getInt(INCLUDED_QUANTITY)

            requireView().findViewById<Toolbar>(R.id.toolbar).title =
                String.format(
                    getString(R.string.checkout_item_review_dynamic_title),
                    if ((includedQuantity ?: 0) > 0) {
                        includedQuantity
                    } else {
                        state.items.sumOf { it.cartQuantity }
                    },
                )

            // The list is shown only after the adapter has its items and the title is set, which
            // mirrors the Loading branch that hides it.
            requireView().findViewById<RecyclerView>(R.id.shipping_quote_item_recycler_view).visible()
        }
    }
}
