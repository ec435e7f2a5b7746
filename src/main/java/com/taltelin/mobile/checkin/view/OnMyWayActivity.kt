/*
 * The activity starts only through buildIntent, which packs the PurchaseDetails that onCreate
 * hands to OnMyWayViewModel before the toolbar, views and observers are set up and the store is
 * requested. The store comes back through storeLiveData and fills the store lines. A tap on the
 * submit button locks the button and shows progress, and the view model's onMyWayLiveEvent then
 * either replaces the button with the confirmation or unlocks it and shows an error dialog.
 */
package com.taltelin.mobile.checkin.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.checkin.OnMyWayScenarios
import com.taltelin.mobile.checkin.viewmodels.OnMyWayViewModel
import com.taltelin.mobile.databinding.OnMyWayActivityBinding
import com.taltelin.mobile.mypurchases.common.model.PurchaseDetails
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.ui.ViewBindingActivity
import com.taltelin.mobile.ui.databinding.ToolbarCommonBinding
import com.taltelin.mobile.ui.extensions.openAlertDialog
import javax.inject.Inject

/**
 * Lets the customer tell the store they are on their way to pick up an order: shows the order
 * and its pickup store, and sends the on-my-way notice when the button is tapped.
 */
class OnMyWayActivity : ViewBindingActivity<OnMyWayActivityBinding>(OnMyWayActivityBinding::inflate) {

    /**
     * The viewModels delegate is lazy, so this factory is read only when viewModel is first used
     * in onCreate, and it must be injected by then.
     */
    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    val viewModel by viewModels<OnMyWayViewModel> { vmFactory }

    /**
     * Binds the shared toolbar layout inside this screen's root view; lazy, so it is built on
     * first use in setUpActionBar, once the content binding exists.
     */
    private val toolbarBinding by lazy { ToolbarCommonBinding.bind(binding.root) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The details must be set before anything reads them, so this screen must be started
        // through buildIntent.
        viewModel.details = intent.getParcelableExtra(EXTRA_PURCHASE_DETAILS)
            ?: throw IllegalStateException("On my way must have the purchase details")
        setUpActionBar()
        setUpViews()
        setUpObservers()
        viewModel.getStoreData()
        OnMyWayScenarios.onViewCreated()
    }

    private fun setUpActionBar() {
        setSupportActionBar(toolbarBinding.toolbar)
        // A missing action bar throws, since the screen depends on its title and up button.
        supportActionBar?.apply {
            setTitle(R.string.on_my_way_title)
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        } ?: throw IllegalStateException("${OnMyWayActivity::class.java.name} requires an ActionBar")
    }

    private fun setUpViews() {
        with(binding) {
            onMyWayOrderNumber.text = getString(R.string.check_in_order_id_template, viewModel.details.orderNo)
            onMyWaySubmitButton.setOnClickListener { submitOnMyWay() }
        }
    }

    private fun setUpObservers() {
        // The observer gets null when the store could not be loaded.
        viewModel.storeLiveData.observe(this) { store: TaltelinStore? -> showStore(store) }
        viewModel.onMyWayLiveEvent.observe(this) { sent: Boolean ->
            if (sent) showConfirmation() else showSubmitError()
        }
    }

    /**
     * A store that could not be loaded leaves the store lines empty; the notice can still be sent.
     */
    private fun showStore(store: TaltelinStore?) {
        with(binding) {
            // The vanity name wins when present; with no vanity name the plain name is shown, and
            // with no store both lines are empty.
            onMyWayStoreName.text = store?.vanityName ?: store?.name.orEmpty()
            onMyWayStoreAddress.text = store?.storeAddress.orEmpty()
        }
    }

    private fun submitOnMyWay() {
        with(binding) {
            // The disabled button stops repeat submissions while the notice is being sent; only
            // showSubmitError enables it again.
            onMyWaySubmitButton.isEnabled = false
            onMyWayProgress.visibility = View.VISIBLE
        }
        viewModel.submitOnMyWay(getString(R.string.on_my_way_submit_error))
    }

    private fun showConfirmation() {
        with(binding) {
            onMyWayProgress.visibility = View.GONE
            // After a successful send the button stays hidden, so the notice cannot be sent twice
            // from this screen.
            onMyWaySubmitButton.visibility = View.GONE
            onMyWayConfirmation.visibility = View.VISIBLE
        }
    }

    private fun showSubmitError() {
        with(binding) {
            onMyWayProgress.visibility = View.GONE
            onMyWaySubmitButton.isEnabled = true
        }
        openAlertDialog(messageId = R.string.on_my_way_submit_error)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's up arrow behaves like the back button.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        /**
         * buildIntent and onCreate must use this same key, or onCreate finds no details and
         * throws.
         */
        private const val EXTRA_PURCHASE_DETAILS = "EXTRA PURCHASE DETAILS"

        fun buildIntent(context: Context, details: PurchaseDetails) =
            Intent(context, OnMyWayActivity::class.java).apply {
                putExtra(EXTRA_PURCHASE_DETAILS, details)
            }
    }
}
