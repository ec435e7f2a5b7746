/*
 * Shows a scanned product in a bottom-sheet card, built from the SbgEnrichedProduct that
 * newInstance puts into the arguments. onViewCreated forces the sheet expanded, fills the views
 * and turns on the host's scrim. closeCard is the single way out: it turns the scrim off, tells
 * SbgHomeViewModel and removes the fragment. The sheet callback calls closeCard when the card is
 * swiped down, unless collapseBottomSheet has set keepOpenWhenCollapsed first. Products sold by
 * weight get the weigh-now and produce buttons instead of the quantity stepper.
 */
package com.taltelin.mobile.esbg.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.FragmentSbgProductBottomSheetBinding
import com.taltelin.mobile.esbg.interactors.SbgBagManager
import com.taltelin.mobile.esbg.model.SbgEnrichedProduct
import com.taltelin.mobile.esbg.model.SbgHomeViewModel
import com.taltelin.mobile.esbg.ui.presenter.SbgProductBottomSheetListener
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject

/**
 * The product card of a scanned product, over the camera: its name and price, how many are in the
 * bag, and the quantity to bag. Produce sold by weight is sent to a scale instead, or bagged to be
 * weighed later. The home screen dims itself with its scrim while the card is open.
 */
class SbgProductBottomSheetFragment : AbstractFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val sbgHomeViewModel: SbgHomeViewModel by activityViewModels { viewModelFactory }

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views once they
     * are destroyed.
     */
    private var binding: FragmentSbgProductBottomSheetBinding? = null

    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    /**
     * collapseBottomSheet sets this so the next COLLAPSED state keeps the card; the flag clears
     * when the sheet expands again.
     */
    private var keepOpenWhenCollapsed = false

    /**
     * This is read from the arguments on each access, so a fragment built without newInstance
     * throws here.
     */
    private val product: SbgEnrichedProduct
        get() = requireNotNull(requireArguments().getParcelable(ARG_PRODUCT))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentSbgProductBottomSheetBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        setUpBottomSheet(binding)
        showProduct(binding, product)
        (activity as? SbgProductBottomSheetListener)?.getScrim()?.isVisible = true
    }

    private fun setUpBottomSheet(binding: FragmentSbgProductBottomSheetBinding) {
        // Only a direct child of a CoordinatorLayout carries a behavior; otherwise the sheet is
        // left unmanaged and no swipe closes it.
        val params = binding.sbgProductBottomSheet.layoutParams as? CoordinatorLayout.LayoutParams ?: return
        // Reuses a behavior declared in the layout, or installs a new one.
        val behavior = params.behavior as? BottomSheetBehavior<View> ?: BottomSheetBehavior<View>().also {
            params.behavior = it
        }
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // The card closes once it is swiped down; the camera then scans again.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    // Expanding again clears the flag, so a later swipe down closes the card.
                    keepOpenWhenCollapsed = false
                } else if ((newState == BottomSheetBehavior.STATE_COLLAPSED && !keepOpenWhenCollapsed) ||
                    newState == BottomSheetBehavior.STATE_HIDDEN
                ) {
                    // After collapseBottomSheet, COLLAPSED with the flag set keeps the card open,
                    // while HIDDEN always closes it.
                    closeCard()
                }
            }

            // Slide offsets are ignored, because only settled states matter.
            override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
        })
        // Kept so that collapseBottomSheet can change the state later.
        bottomSheetBehavior = behavior
    }

    private fun showProduct(binding: FragmentSbgProductBottomSheetBinding, product: SbgEnrichedProduct) {
        binding.sbgProductName.text = product.description
        binding.sbgProductKdsPrice.setPrice(regularPrice = product.unitPrice)
        // The count line is hidden while none are bagged, though its text is set either way.
        binding.itemQuantityInBag.isVisible = product.quantityInBag > 0
        binding.itemQuantityInBag.text = getString(R.string.sbg_product_in_bag, product.quantityInBag)
        binding.sbgProductClose.setSafeOnClickListener { closeCard() }

        val soldByWeight = product.soldByWeight
        // Only one pair shows: the stepper and add button for counted items, or weigh-now and the
        // produce add button for weighed ones.
        binding.sbgProductStepperContainer.isVisible = !soldByWeight
        binding.sbgProductAddToCartButton.isVisible = !soldByWeight
        binding.sbgProduceWeighNow.isVisible = soldByWeight
        binding.sbgProduceAddToCartButton.isVisible = soldByWeight
        if (soldByWeight) {
            // For weighed produce, unitPrice is also shown per pound, with 1.99 formatted as
            // "$1.99".
            binding.sbgProductKdsPrice.pricePerUnit = getString(
                R.string.sbg_product_price_per_pound,
                NumberFormat.getCurrencyInstance(Locale.US).format(product.unitPrice)
            )
            binding.sbgProductKdsPrice.pricePerUnitVisibility = true
            binding.sbgProduceWeighNow.setSafeOnClickListener {
                // The card stays open here; only the view model is called.
                sbgHomeViewModel.onWeighNow(product)
            }
            binding.sbgProduceAddToCartButton.setSafeOnClickListener {
                // Produce goes into the bag once; the scale prices the weighed amount.
                sbgHomeViewModel.updateBagQuantity(product, 1)
                closeCard()
            }
        } else {
            // The stepper is capped at the bag manager's per-item maximum.
            binding.sbgProductStepper.maxQuantity = SbgBagManager.MAX_ITEM_QUANTITY
            // The stepper starts at the bagged count, or at 1 for an unbagged product: 0 in the
            // bag shows 1, and 4 shows 4.
            binding.sbgProductStepper.setQuantity(maxOf(product.quantityInBag, 1))
            binding.sbgProductAddToCartButton.setSafeOnClickListener {
                // Sends the stepper's current value for this product, then closes the card.
                sbgHomeViewModel.updateBagQuantity(product, binding.sbgProductStepper.quantity)
                closeCard()
            }
        }
    }

    /**
     * Collapses the card, e.g. while the scale screen opens over it.
     */
    fun collapseBottomSheet() {
        // The flag is set first, because changing the state can trigger onStateChanged, which must
        // already see it.
        keepOpenWhenCollapsed = true
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    private fun closeCard() {
        // A second call after removal, for example the close button followed by the swipe
        // callback, does nothing.
        if (!isAdded) return
        (activity as? SbgProductBottomSheetListener)?.getScrim()?.isVisible = false
        sbgHomeViewModel.onProductCardClosed()
        // commitAllowingStateLoss lets the close happen even after onSaveInstanceState, accepting
        // that the removal may not be kept across a restore.
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Drops the behavior with the views, so a later collapseBottomSheet does nothing.
        bottomSheetBehavior = null
    }

    companion object {
        private const val ARG_PRODUCT = "SbgProduct"

        /**
         * The card of [product]; null without a product.
         */
        @JvmStatic
        fun newInstance(product: SbgEnrichedProduct?): SbgProductBottomSheetFragment? =
            product?.let {
                // The product travels in the arguments so that it survives recreation.
                SbgProductBottomSheetFragment().apply {
                    arguments = Bundle().apply { putParcelable(ARG_PRODUCT, it) }
                }
            }
    }
}
