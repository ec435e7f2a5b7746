/*
 * Bottom sheet that records how one cart item should be substituted while an order is modified.
 * onViewCreated reads the item from navigation args and wires five buttons. Four of them go
 * through updateItem, which sends a CartItem built from that item, with a preferred-substitute
 * string and an allow-substitutes flag, to the activity-scoped ModifyOrderViewModel, then closes
 * the sheet. The choose-now button instead logs analytics and navigates to the substitute search
 * screen with the same item, then closes. The item must be set from args before any click handler
 * runs.
 */
package com.taltelin.mobile.modifyorder.view.preferredsubs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.taltelin.mobile.R
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.fragments.common.AbstractBottomSheetDialogFragment
import com.taltelin.mobile.modifyorder.domain.ModifyOrderScenarios
import com.taltelin.mobile.modifyorder.viewmodels.ModifyOrderViewModel

import javax.inject.Inject

/**
 * Bottom sheet for choosing a preferred substitute for an item.
 */
class ChoosePreferredSubSheet : AbstractBottomSheetDialogFragment() {

    companion object {
        /**
         * Tag for this sheet.
         */
        const val FRAGMENT_TAG = "choose a preferred substitute"
    }

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analytics: ModifyOrderScenarios

    /**
     * Scoped to the host activity, so updates reach every screen that shares that activity's
     * ModifyOrderViewModel; vmFactory must already be injected when this is first read.
     */
    val viewModel: ModifyOrderViewModel by activityViewModels { vmFactory }

    val args: ChoosePreferredSubSheetArgs by navArgs()

    /**
     * Set in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var item: CartItem

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.preferred_subs_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        item = args.item

        // The best-match text comes from the modifyorder module's resources, while the other
        // labels come from com.taltelin.mobile.R.
        requireView().findViewById<Button>(R.id.best_match_btn).setOnClickListener {
            updateItem(com.taltelin.mobile.modifyorder.R.string.best_match)
        }

        requireView().findViewById<Button>(R.id.same_size_btn).setOnClickListener {
            updateItem(R.string.same_size)
        }

        requireView().findViewById<Button>(R.id.same_brand_btn).setOnClickListener {
            updateItem(R.string.same_brand)
        }

        requireView().findViewById<Button>(R.id.choose_now_btn).setOnClickListener {
            chooseItem()
        }

        requireView().findViewById<Button>(R.id.no_sub_btn).setOnClickListener {
            updateItem(R.string.no_sub)
        }
    }

    /**
     * Updates [viewModel] with the updated item.
     */
    fun updateItem(instructions: Int){
        // The preference is set on the CartItem constructed from item, not on item itself.
        viewModel.updateItem(CartItem(item, item).apply {
            // getString resolves the resource to text in the current locale, and that text, not
            // the resource id, is what gets stored.
            preferredSub = getString(instructions)
            // Only the no-sub choice turns substitutes off; best match, same size and same brand
            // all leave isAllowSubstitutes true.
            isAllowSubstitutes = instructions != R.string.no_sub
        })

        dismiss()
    }

    /**
     * Brings user to item choice fragment.
     */
    private fun chooseItem() {
        analytics.chooseItemNowNavigate(viewModel.componentName)
        // Navigation runs before dismiss, while the sheet is still attached to its NavController.
        findNavController().navigate(
            ChoosePreferredSubSheetDirections.actionChoosePreferredSubSheetToPreferredSubSearchFragment(
                item
            )
        )
        dismiss()
    }
}
