/*
 * Runs the checkout promo screen: an entry box with an apply button, a list of applied promos, and
 * two view groups ("add" and "loading") that swap visibility. Four view-model LiveData streams
 * (promo list, state, apply error, free-shipping flag) are observed on the view lifecycle and
 * drive the private handlers. User actions flow the other way: the apply button sends the box text
 * to applyPromo, and the adapter's remove callback sends the tapped adjustment to removePromo.
 * Results return only through the observers. The initialState flag is shared between handlePromos
 * and handleRemoved, so an empty list counts as a failed apply only after the first one.
 */
package com.taltelin.mobile.checkout.ui.orderreview.promos

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.components.input.KdsGenericInput
import com.taltelin.design.extensions.disable
import com.taltelin.design.extensions.enable
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.createorder.OrderAdjustment
import com.taltelin.mobile.components.recyclerview.PaddedDividerItemDecoration
import com.taltelin.mobile.fragments.common.AbstractFragment
import javax.inject.Inject

/**
 * Promos fragment that handles applying promotions before form submission
 * to the order
 */
class PromoFragment : AbstractFragment(), PromoAdapter.PromoAdapterHost {
    companion object {
        const val TAG = "PromoFragment"
    }

    /**
     * Must be injected before viewModel is first read, because factoryProducer reads this field
     * only when the view model is created.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this fragment and created lazily on first access, which happens in onViewCreated.
     */
    private val viewModel: PromoViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = { viewModelFactory }
    )

    /**
     * The fragment is the host, so remove taps come back to onPromoRemoveSelected. The same
     * instance serves as both the list adapter and the divider decoration's source.
     */
    private val adapter by lazy {
        PromoAdapter(this)
    }

    /**
     * True until the first empty promo list arrives, and set back to true on REMOVED. For example,
     * the first empty list sets it to false without an error, and any later empty list shows the
     * apply error.
     */
    private var initialState = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These observers are bound to viewLifecycleOwner, so they stop with the view and the
        // requireView calls in the handlers have a view to use.
        viewModel.promosLiveData.observe(viewLifecycleOwner,
            Observer {
                handlePromos(it)
            }
        )
        viewModel.stateLiveData.observe(viewLifecycleOwner,
            Observer {
                handleState(it)
            }
        )
        viewModel.promoErrorLiveData.observe(viewLifecycleOwner,
            Observer {
                handleErrorApplying(it)
            }
        )
        viewModel.freeShippingPromoLiveData.observe(viewLifecycleOwner,
            Observer {
                handleFreeShipDisclaimer(it)
            }
        )
        viewModel.initViewModel()
        setupViews()
    }

    /**
     * General setup of the view when its created.
     */
    private fun setupViews() {
        // Set up the recycler view
        requireView().findViewById<RecyclerView>(R.id.promo_promos_recycler_view).apply {
            // Vertical and not reversed, so promos appear in list order from the top.
            layoutManager = LinearLayoutManager(this@PromoFragment.context, LinearLayoutManager.VERTICAL, false)
            adapter = this@PromoFragment.adapter
            // add item decoration
            addItemDecoration(
                PaddedDividerItemDecoration(
                    this@PromoFragment.context,
                    this@PromoFragment.adapter
                )
            )
        }
        requireView().findViewById<Button>(R.id.promo_apply_button).apply {
            // Starts disabled; only the text watcher below enables it.
            disable()
            setOnClickListener {
                // Reads the box text at click time. The watcher keeps the button disabled while
                // that text is blank.
                viewModel.applyPromo(
                    promoCode = requireView().findViewById<KdsGenericInput>(R.id.promo_entry_box)
                        .text
                )
            }
        }
        val watcher = object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {
                // Whitespace-only input such as "  " counts as blank and keeps the button
                // disabled.
                if (text.isNullOrBlank()) {
                    requireView().findViewById<Button>(R.id.promo_apply_button).apply {
                        disable()
                    }
                } else {
                    requireView().findViewById<Button>(R.id.promo_apply_button).apply {
                        enable()
                    }
                }
            }

            // Left empty: TextWatcher requires this method, but only afterTextChanged is used.
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }
        }
        requireView().findViewById<KdsGenericInput>(R.id.promo_entry_box).addTextChangedListener(
            watcher
        )
    }

    /**
     * Handles free shipping disclaimer visibility.
     *
     * @param hasFreeShip true if we need to show free ship disclaimer. False otherwise.
     */
    private fun handleFreeShipDisclaimer(hasFreeShip: Boolean) {
        // The description line shows one of two disclaimers, and the flag only picks which string
        // it shows.
        if (hasFreeShip) {
            requireView().findViewById<TextView>(R.id.promo_manual_entry_description).apply {
                text = getString(R.string.promo_free_shipping_disclaimer)
            }
        } else {
            requireView().findViewById<TextView>(R.id.promo_manual_entry_description).apply {
                text = getString(R.string.promo_promo_disclaimer)
            }
        }
    }

    /**
     * Determines how the view behaves for a given state
     */
    private fun handleState(state: PromoViewModel.STATE) {
        when (state) {
            PromoViewModel.STATE.APPLIED -> {
                handleApplied()
            }
            PromoViewModel.STATE.LOADING -> {
                handleLoading()
            }
            PromoViewModel.STATE.REMOVED -> {
                handleRemoved()
            }
        }
    }

    /**
     * Handles an error while applying a promo.
     *
     * @param error error message. default message will show if null
     */
    private fun handleErrorApplying(error: String?) {
        // Hides the loading group and brings back the add group so the user can retry. A null
        // message falls back to the default apply-error string.
        requireView().findViewById<Group>(R.id.promo_manual_entry_loading_view).visibility = View.GONE
        requireView().findViewById<Group>(R.id.promo_manual_entry_add_view).visibility = View.VISIBLE
        requireView().findViewById<KdsGenericInput>(R.id.promo_entry_box).apply {
            setMessageLabel(error ?: getString(R.string.promo_error_applying))
            showValidationMessage(true)
        }
    }

    /**
     * Clears an error message once a promo is applied to the recyclerview
     */
    private fun handleApplied() {
        // Both groups are hidden after an apply, so only the promo list stays on screen.
        requireView().findViewById<KdsGenericInput>(R.id.promo_entry_box).showValidationMessage(
            false
        )
        requireView().findViewById<Group>(R.id.promo_manual_entry_add_view).visibility = View.GONE
        requireView().findViewById<Group>(R.id.promo_manual_entry_loading_view).visibility = View.GONE
    }

    /**
     * Resets the entry views once a promo is removed
     */
    private fun handleRemoved() {
        // Re-arms the first-empty-list exemption. If REMOVED is handled before the empty list that
        // follows a removal, that list does not show an apply error.
        initialState = true
        requireView().findViewById<Group>(R.id.promo_manual_entry_loading_view).visibility = View.GONE
        requireView().findViewById<Group>(R.id.promo_manual_entry_add_view).visibility = View.VISIBLE
        // Empties the box so a fresh code can be typed.
        requireView().findViewById<KdsGenericInput>(R.id.promo_entry_box).setText("")
    }

    /**
     * shows the loading view when loading
     */
    private fun handleLoading() {
        // Swaps the add group for the loading group while a request is pending.
        requireView().findViewById<Group>(R.id.promo_manual_entry_add_view).visibility = View.GONE
        requireView().findViewById<Group>(R.id.promo_manual_entry_loading_view).visibility = View.VISIBLE
    }

    /**
     * Handles promos from being applied or erased from the viewmodel
     */
    private fun handlePromos(promos: List<PromoViewModel.PromoWrapper>?) {
        // A null list hides the recycler view. Lists that are not null, whether empty or not, are
        // handed to the adapter.
        if (promos != null) {
            if (promos.isNotEmpty()) {
                adapter.setPromos(promos)
            } else {
                adapter.setPromos(promos)
                // An empty list after the first one is treated as a failed apply and shows the
                // default error.
                if (!initialState) {
                    handleErrorApplying(null)
                } else {
                    initialState = false
                }
            }
        } else {
            hideRecyclerView()
        }
    }

    /**
     * Hides the recyclerview
     */
    private fun hideRecyclerView() {
        requireView().findViewById<ViewGroup>(R.id.promo_promos_recycler_view).visibility = View.GONE
    }

    /**
     * Delete were selected on the recycler view so lets remove the promo
     */
    override fun onPromoRemoveSelected(orderAdjustment: OrderAdjustment) {
        // Forwards the removal to the view model. The updated list and state arrive back through
        // the observers.
        viewModel.removePromo(orderAdjustment)
    }

    /**
     * Layout resource that AbstractFragment uses for this screen.
     */
    override fun getLayoutId(): Int = R.layout.fragment_promos
}
