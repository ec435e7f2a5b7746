/*
 * Shows a bottom sheet dialog that lists the cart products needing review, driven by a view model
 * whose state and product LiveData are observed once the view exists. onCreate builds the adapter,
 * onCreateView inflates the layout under a bottom-dialog theme, onViewCreated wires the observers,
 * toolbar and list, and onStart calls the view model's start. LOADING shows the progress container
 * and hides the list, ITEMS_RETRIEVED does the reverse, and an empty product list is handled as
 * ERROR. A show listener attaches a sheet callback that adds or removes the toolbar's close icon
 * as the sheet expands or collapses, and dismisses the dialog when the sheet is hidden.
 */
package com.taltelin.mobile.checkout.ui.itemwarningsandreview

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.taltelin.design.extensions.getColorCompat
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.design.util.isNightMode
import com.taltelin.mobile.R
import com.taltelin.mobile.cart.utils.CartUtils
import com.taltelin.mobile.checkout.ui.itemwarningsandreview.ItemWarningAndReviewViewModel.ItemWarningAndReviewWrapper
import com.taltelin.mobile.checkout.ui.itemwarningsandreview.ItemWarningAndReviewViewModel.STATE
import com.taltelin.mobile.fragments.common.AbstractBottomSheetDialogFragment

import javax.inject.Inject

/**
 * A [BottomSheetDialog] fragment that displays a list of the products that need review
 */
class ItemWarningAndReviewBottomSheetFragment : AbstractBottomSheetDialogFragment() {

    /**
     * Must be assigned before viewModel is first read, which happens in setupObservers from
     * onViewCreated, or the lateinit access throws.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazily created on first access and scoped to this fragment, so it outlives view recreation.
     */
    private val viewModel by viewModels<ItemWarningAndReviewViewModel> { viewModelFactory }

    /**
     * Built in onCreate and reused across view recreations, so the list keeps its adapter when
     * only the view is rebuilt.
     */
    private var adapter: ItemWarningAndReviewAdapter? = null

    /**
     * @see [androidx.fragment.app.Fragment.onCreate]
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = ItemWarningAndReviewAdapter(getTaltelinContext())
    }

    private fun setupObservers() {
        // Bound to viewLifecycleOwner, so updates arrive only while the view is started and stop
        // when it is destroyed; this is why requireView() in the handlers finds a view.
        viewModel.stateLiveData.observe(
            viewLifecycleOwner,
            object : Observer<STATE> {
                override fun onChanged(state: STATE?) {
                    handleState(state)
                }
            }
        )
        viewModel.itemWarningAndReviewWrapper.observe(
            viewLifecycleOwner,
            object : Observer<ItemWarningAndReviewWrapper> {
                override fun onChanged(data: ItemWarningAndReviewWrapper) {

                    // An empty list goes to the ERROR branch, which hides the list but leaves the
                    // progress container as it was.
                    if (data.products.isNotEmpty()) {
                        // Passes a fresh ArrayList copy, so later changes to the wrapper's list do
                        // not reach the adapter.
                        adapter?.setItems(ArrayList(data.products), data.isShipOrder, data.bannerName)
                        // The count in the title comes from getCartQuantity over each product's
                        // cartItem rather than from the number of rows, and it fills the format
                        // placeholder of the dynamic title.
                        val totalQuantity = CartUtils.getCartQuantity(data.products.map { it.cartItem })
                        val dynamicTitle = getString(R.string.checkout_item_review_dynamic_title).format(totalQuantity)
                        requireView().findViewById<Toolbar>(R.id.toolbar).title = dynamicTitle
                    } else {
                        handleState(STATE.ERROR)
                    }
                }
            }
        )
    }

    /**
     * @see [BottomSheetDialogFragment.onCreateView]
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Wrapping the activity in this theme and cloning the inflater makes the layout take the
        // bottom-dialog theme instead of the activity's own theme.
        val contextThemeWrapper =
            ContextThemeWrapper(
                activity,
                R.style.Theme_Buckyball_BottomDialogTheme
            )
        val localInflater = inflater.cloneInContext(contextThemeWrapper)
        return localInflater.inflate(
            R.layout.item_review_fragment,
            container,
            false
        )
    }

    /**
     * @see [Fragment.onViewCreated]
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData delivers only once the view lifecycle is started, which comes after this
        // method, so the static title set below is shown first and then replaced by the dynamic
        // title when products arrive.
        setupObservers()
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { dismiss() }

        // In night mode the colour comes from the theme's appBarBackground attribute, otherwise
        // from colorPrimary.
        requireView().findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(
            if (requireView().findViewById<Toolbar>(R.id.toolbar).context.isNightMode()) {
                requireView().findViewById<Toolbar>(R.id.toolbar).context
                    .resolveColorAttribute(com.taltelin.mobile.checkout.R.attr.appBarBackground)
            } else {
                requireView().findViewById<Toolbar>(R.id.toolbar).context.getColorCompat(R.color.colorPrimary)
            }
        )
        requireView().findViewById<Toolbar>(R.id.toolbar).title =
            getString(R.string.checkout_item_review_title)
        requireView().findViewById<Toolbar>(R.id.toolbar).contentDescription =
            getString(R.string.checkout_item_review_dynamic_title_accessibility)
        // Stable ids must be set before the adapter is attached to the RecyclerView below, because
        // RecyclerView rejects the change once it has registered observers.
        adapter?.setHasStableIds(true)
        requireView().findViewById<RecyclerView>(R.id.item_review_recycler_view).also {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet's container view is looked up only after the dialog is shown, when
        // BottomSheetDialog has built it.
        dialog.setOnShowListener(
            object : DialogInterface.OnShowListener {
                override fun onShow(di: DialogInterface) {
                    val bottomSheetDialog: BottomSheetDialog = di as BottomSheetDialog
                    // The !! below throws if the dialog has no view with this id.
                    val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(com.taltelin.mobile.checkout.R.id.design_bottom_sheet)
                    val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet!!)
                    // setBottomSheetCallback replaces any callback set before, so this one is the
                    // only callback on the sheet.
                    behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                        /**
                         * @see [com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback.onStateChanged]
                         */
                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            // When expanded, the toolbar gets a close icon, and its existing click
                            // listener dismisses the dialog.
                            if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                                requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(ContextCompat.getDrawable(requireContext(),
                                        R.drawable.ic_baseline_close_24px))
                                requireView().findViewById<Toolbar>(R.id.toolbar).navigationIcon?.apply {
                                    // mutate() lets the colour filter affect only this drawable
                                    // and not other users of the same resource.
                                    mutate()
                                    setColorFilter(requireView().findViewById<Toolbar>(R.id.toolbar).context.getColorCompat(com.taltelin.mobile.checkout.R.color.kds_ink_color_default_50),
                                            PorterDuff.Mode.SRC_IN)
                                }
                            }
                            // When collapsed, the icon is removed, so there is no close button
                            // until the sheet expands again.
                            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                                requireView().findViewById<Toolbar>(R.id.toolbar).navigationIcon = null
                            }
                            // Dismissing on HIDDEN keeps the dialog from staying open after the
                            // sheet has been swiped away.
                            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                                dismiss()
                            }
                        }

                        /**
                         * @see [com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback.onSlide]
                         */
                        override fun onSlide(bottomSheet: View, slideOffset: Float) {
                            // Intentionally blank
                        }
                    })
                }
            }
        )
        return dialog
    }

    /**
     * @see [androidx.fragment.app.Fragment.onStart]
     */
    override fun onStart() {
        super.onStart()
        // Runs on every onStart, including when the fragment becomes visible again after being
        // stopped.
        viewModel.start()
    }

    /**
     * A null state and ERROR both fall to the else branch, which only hides the list.
     */
    private fun handleState(state: STATE?) {
        when (state) {
            STATE.ITEMS_RETRIEVED -> {
                requireView().findViewById<RecyclerView>(R.id.item_review_recycler_view).visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.progress_bar_container).visibility = View.GONE
            }
            STATE.LOADING -> {
                requireView().findViewById<LinearLayout>(R.id.progress_bar_container).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.item_review_recycler_view).visibility = View.GONE
            }
            else -> requireView().findViewById<RecyclerView>(R.id.item_review_recycler_view).visibility = View.GONE
        }
    }

    companion object {
        /**
         * A tag to identify the fragment
         */
        const val FRAGMENT_TAG = "ITEM_WARNING_AND_REVIEW_FRAGMENT_TAG"

        /**
         * @return a new instance of [ItemWarningAndReviewBottomSheetFragment]
         */
        fun newInstance(): ItemWarningAndReviewBottomSheetFragment {
            // Takes no arguments, so the fragment needs no Bundle to restore its state.
            return ItemWarningAndReviewBottomSheetFragment()
        }
    }
}
