/*
 * Hosts StoreDetailsFragment inside a dialog. The dialog's view is a bare FrameLayout with the
 * content_container id, and onViewCreated places the details child fragment into it, built from
 * the arguments. Those arguments must come from buildStoreDetailsFragment, because
 * requireArguments throws when none are set.
 */
package com.taltelin.mobile.storelocator.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.taltelin.mobile.R
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.storefinder.view.storedetails.StoreDetailsFragment

/**
 * A store's details as a dialog over the screen (larger devices; small ones open
 * [StoreDetailFragmentActivity]).
 */
class ShowStoreDetailsFragment : DialogFragment() {

    /**
     * The id gives the child transaction in onViewCreated its target container.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FrameLayout(inflater.context).apply { id = R.id.content_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = requireArguments()
        val store: TaltelinStore? = arguments.getParcelable(ARG_STORE)
        // Without a store there is nothing to show, so the dialog closes at once.
        if (store == null) {
            dismiss()
            return
        }
        // After re-creation the child manager restores the details fragment itself. Replacing it
        // again would rebuild it and lose its restored state.
        if (childFragmentManager.findFragmentByTag(DETAILS_TAG) == null) {
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.content_container,
                    StoreDetailsFragment.buildInstance(store, arguments.getBoolean(ARG_SHOW_SHOPPING_ACTIONS)),
                    DETAILS_TAG
                )
                .commit()
        }
    }

    /**
     * Shows the dialog over [fragment]; nothing happens without one.
     */
    fun showDialogInFragment(fragment: Fragment?) {
        // Using the given fragment's childFragmentManager ties the dialog's lifecycle to that
        // fragment.
        fragment?.let { show(it.childFragmentManager, TAG) }
    }

    companion object {
        private const val TAG = "ShowStoreDetailsFragment"
        private const val DETAILS_TAG = "store_details"
        private const val ARG_STORE = "store"
        private const val ARG_SHOW_SHOPPING_ACTIONS = "show_shopping_actions"

        /**
         * @param showShoppingActions whether the store's weekly ad and sale items are offered.
         */
        @JvmStatic
        fun buildStoreDetailsFragment(store: TaltelinStore, showShoppingActions: Boolean): ShowStoreDetailsFragment =
            ShowStoreDetailsFragment().apply {
                // getBoolean reads a missing flag as false, which hides the shopping actions.
                arguments = bundleOf(ARG_STORE to store, ARG_SHOW_SHOPPING_ACTIONS to showShoppingActions)
            }
    }
}
