/*
 * Lets the user toggle an only-order-ahead option and sends the chosen StoreFilter back to the
 * fragment that opened this one. The filter arrives as a parcelable argument and sets the checkbox
 * in onViewCreated. Clear only unchecks the box. Apply copies the checkbox state into that filter,
 * hands it to the target StoreListFragment through onActivityResult, and then goes back.
 */
package com.taltelin.mobile.orderAhead.store

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import com.taltelin.mobile.R
import com.taltelin.mobile.orderAhead.model.StoreFilter
import com.taltelin.mobile.ui.BaseFragment

/**
 * Fragment for adding filters to store list
 */
class StoreListFilterFragment : BaseFragment(R.layout.fragment_oh_store_list_filter, false) {

    /**
     * Stays null when no filter argument was passed.
     */
    private var storeFilter: StoreFilter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.title = getString(R.string.store_list_filter_title)

        arguments?.let {
            it.getParcelable<StoreFilter>(STORE_FILTER_ARGUMENT)?.let {
                storeFilter = it
                requireView().findViewById<CheckBox>(R.id.store_list_filter_cb_only_order_ahead)
                    .isChecked = it.onlyOrderHead
            }
        }

        // Listeners are attached after the checkbox is restored, so Clear and Apply always start
        // from the received state.
        attachViewListener()
    }

    /**
     * Attach all the view listeners
     */
    private fun attachViewListener() {
        requireView().findViewById<Button>(R.id.store_list_filter_btn_clear).setOnClickListener {
            requireView().findViewById<CheckBox>(R.id.store_list_filter_cb_only_order_ahead)
                .isChecked = false
        }

        requireView().findViewById<Button>(R.id.store_list_filter_btn_apply).setOnClickListener {
            // The checkbox state is written only into storeFilter, so without a filter argument
            // the choice is lost and the result intent carries no extra.
            storeFilter?.onlyOrderHead =
                requireView().findViewById<CheckBox>(R.id.store_list_filter_cb_only_order_ahead).isChecked

            // Sending the filter
            if (targetFragment != null) {
                val storeListFragment = targetFragment as? StoreListFragment
                storeListFragment?.let { fragment ->
                    val intent = Intent().apply {
                        storeFilter?.let { putExtra(STORE_FILTER_ARGUMENT, it) }
                    }
                    // The target's onActivityResult is called directly with RESULT_OK and the
                    // target's own request code. If the target is missing or is not a
                    // StoreListFragment, nothing is sent and the screen stays open.
                    fragment.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)

                    // Popping back
                    activity?.onBackPressed()
                }
            }
        }
    }

    companion object {

        const val TAG = "order_ahead_store_list_filter_fragment"

        const val STORE_FILTER_ARGUMENT = "store_filter"

        const val STORE_LIST_FILTER_REQUEST_CODE = 211
    }
}
