package com.taltelin.mobile.storefinder.view.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.taltelin.mobile.R
import com.taltelin.mobile.storefinder.viewmodel.StoreFinderViewModel
import com.taltelin.mobile.ui.BaseFragment
import javax.inject.Inject

/**
 * The sheet over the store map that holds the store list or a store's details (in
 * R.id.bottom_sheet_content). It can be pulled up over the map or down to its peek height; the
 * chevron toggles between the two.
 */
class BottomSheetFragment : BaseFragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by activityViewModels<StoreFinderViewModel> { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.store_locator_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sheet = view.findViewById<View>(R.id.bottom_sheet_content)
        val behavior = BottomSheetBehavior.from(sheet)
        (sheet.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior = behavior

        // The peek height is kept in the view model so it survives a re-creation; the first time
        // it is the sheet's own default.
        if (viewModel.peekHeight > 0) {
            behavior.peekHeight = viewModel.peekHeight
        } else {
            viewModel.peekHeight = behavior.peekHeight
        }
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED

        view.findViewById<View>(R.id.bottom_sheet_chevron).setOnClickListener {
            behavior.state = if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                BottomSheetBehavior.STATE_COLLAPSED
            } else {
                BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    companion object {
        fun newInstance(): BottomSheetFragment = BottomSheetFragment()
    }
}
