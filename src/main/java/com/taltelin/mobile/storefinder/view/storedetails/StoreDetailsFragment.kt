package com.taltelin.mobile.storefinder.view.storedetails

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.storefinder.viewmodel.StoreDetailsViewModel
import com.taltelin.mobile.ui.BaseFragment
import javax.inject.Inject

/**
 * One store of the store finder: its name, address and phone number, with actions to call it,
 * get directions to it and (unless built without them) open its weekly ad or sale items.
 */
class StoreDetailsFragment : BaseFragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by viewModels<StoreDetailsViewModel> { viewModelFactory }

    private val store: TaltelinStore
        get() = requireNotNull(requireArguments().getParcelable(ARG_STORE)) {
            "StoreDetailsFragment needs a store; build it with buildInstance"
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = inflater.context
        val store = store
        val layout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

        layout.addView(TextView(context).apply { text = store.vanityName ?: store.name })
        layout.addView(TextView(context).apply { text = store.storeAddress })

        val phone = store.phone
        if (!phone.isNullOrBlank()) {
            layout.addView(Button(context).apply {
                text = getString(R.string.store_finder_details_call)
                contentDescription = phone
                setOnClickListener { callStore(phone) }
            })
        }
        layout.addView(Button(context).apply {
            setText(R.string.route_directions)
            setOnClickListener { showDirections(store) }
        })
        if (requireArguments().getBoolean(ARG_SHOW_SHOPPING_ACTIONS, true)) {
            layout.addView(Button(context).apply {
                setText(R.string.weekly_ad_title)
                setOnClickListener { viewModel.weeklyAdClick(store) }
            })
            layout.addView(Button(context).apply {
                setText(R.string.sale_items_tab_title)
                setOnClickListener { viewModel.onSaleItemsClick(store) }
            })
        }
        return layout
    }

    private fun callStore(phone: String) {
        viewModel.sendClickToCallScenario(phone)
        startIfHandled(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }

    /**
     * Opens a maps app at the store, labelled with its address.
     */
    private fun showDirections(store: TaltelinStore) {
        viewModel.sendDirectionsNavigateScenario()
        val uri = Uri.parse(
            "geo:${store.latitude},${store.longitude}?q=${store.latitude},${store.longitude}(" +
                Uri.encode(store.storeAddress) + ")"
        )
        startIfHandled(Intent(Intent.ACTION_VIEW, uri))
    }

    private fun startIfHandled(intent: Intent) {
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No app on the device handles it; the button does nothing then.
        }
    }

    companion object {
        private const val ARG_STORE = "store_details_store"
        private const val ARG_SHOW_SHOPPING_ACTIONS = "store_details_show_shopping_actions"

        /**
         * @param showShoppingActions whether the weekly ad and sale items of the store are
         * offered (screens about the pharmacy leave them out).
         */
        fun buildInstance(store: TaltelinStore, showShoppingActions: Boolean = true): StoreDetailsFragment =
            StoreDetailsFragment().apply {
                arguments = bundleOf(ARG_STORE to store, ARG_SHOW_SHOPPING_ACTIONS to showShoppingActions)
            }
    }
}
