/*
 * Hosts the choose-destiny flow by inflating its navigation graph into the NavHostFragment and
 * then observing two LiveData streams from ChooseDestinyViewModel. One stream carries a progress
 * message: a non-blank value shows a dialog, and a null or blank value hides it. The other carries
 * ChooseDestinyView values, and each one becomes a navigation step: a nav-graph direction, a
 * manual fragment transaction for address entry, or a new AddressBookActivity. After navigation
 * and back presses, updateLayout resets the toolbar title from the current destination.
 */
package com.taltelin.mobile.chooseDestiny.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.taltelin.mobile.addressbook.ui.AddressBookActivity
import com.taltelin.mobile.addressbook.ui.AddressEntryFragment
import com.taltelin.mobile.chooseDestiny.R
import com.taltelin.mobile.chooseDestiny.domain.ChooseDestinyView
import com.taltelin.mobile.customer.profile.model.toLegacyAddress
import com.taltelin.mobile.store.model.Address
import com.taltelin.mobile.ui.BaseActivity
import com.taltelin.mobile.ui.dialog.ProgressDialogFragment
import com.taltelin.mobile.ui.util.GUIUtil
import javax.inject.Inject

/**
 * The main activity used in the choose destiny flow
 */
class ChooseDestinyActivity : BaseActivity(R.layout.choose_destiny_activity) {

    /**
     * Must be injected before viewModel is first read, because the viewModels delegate calls this
     * factory on first access.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: ChooseDestinyViewModel by viewModels { viewModelFactory }
    /**
     * The cast throws if the layout has no NavHostFragment with this id, so every navigation call
     * depends on that layout.
     */
    private val navController: NavController by lazy {
        (supportFragmentManager.findFragmentById(R.id.choose_destiny_nav_host_fragment) as NavHostFragment).navController
    }
    /**
     * Holds the dialog shown by this instance; it is null when none is shown or after the activity
     * is recreated.
     */
    private var progressDialog: ProgressDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The graph must be set before observing, since handleChooseDestinyView and updateLayout
        // read navController.currentDestination.
        setUpNavGraph()
        observeAll()
        updateLayout()
    }

    private fun setUpNavGraph() {
        val graph = navController.navInflater.inflate(R.navigation.choose_destiny_nav_graph)
        navController.graph = graph
    }

    private fun observeAll() {
        viewModel.showProgressDialogLiveData.observe(this) {
            // A null or blank message means hide, so an empty string dismisses the dialog rather
            // than showing an empty one.
            if (it.isNullOrBlank()) {
                hideProgressDialogFragment()
            } else {
                showProgressDialogFragment(it)
            }
        }
        viewModel.loyaltyCardView.observe(this) {
            handleChooseDestinyView(it)
        }
    }

    private fun handleChooseDestinyView(currentView: ChooseDestinyView) {
        // Hides the keyboard before every view change, including views that do not navigate.
        GUIUtil.hideSoftKeyboard(currentFocus)

        when (currentView) {
            ChooseDestinyView.PhysicalCard -> navigateToLinkPhysicalCardFragment()
            ChooseDestinyView.VirtualCard -> navigateToCreateVirtualCardFragment()
            is ChooseDestinyView.Success -> navigateToLoyaltyLinkSuccessFragment()
            ChooseDestinyView.FailedMaxAttempts -> navigateToMaxRegisterCardAttemptsFragment()
            // This case navigates only when the view model has a home address; otherwise nothing
            // is shown, though the title is still refreshed below.
            ChooseDestinyView.Address -> viewModel.homeAddress?.let { homeAddress ->
                navigateToAddressEntryView(homeAddress.toLegacyAddress())
            }
            ChooseDestinyView.AddressListView -> navigateToAddressListView()
            else -> Unit
        }
        // Runs for every view value, recomputing the title from whatever destination is now
        // current.
        updateLayout()
    }

    private fun navigateToCreateVirtualCardFragment() {
        navController.navigate(
            ChooseDestinyFragmentDirections.navigateToCreateVirtualCardFragment()
        )
    }

    private fun navigateToLinkPhysicalCardFragment() {
        navController.navigate(
            ChooseDestinyFragmentDirections.navigateToLinkPhysicalCardFragment()
        )
    }

    private fun navigateToAddressListView() {
        val intent = AddressBookActivity.buildViewIntent(this)
        startActivity(intent)
    }

    private fun navigateToAddressEntryView(address: Address) {
        // Address entry bypasses the NavController and replaces the container directly;
        // addToBackStack lets the back button return to the previous screen.
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.choose_destiny_container,
                AddressEntryFragment.buildForEditAddress(address),
                AddressEntryFragment.TAG
            )
            .addToBackStack(AddressEntryFragment.TAG)
            .commit()
    }

    private fun navigateToLoyaltyLinkSuccessFragment() {
        // Each direction belongs to its source fragment, so the current destination picks which
        // one to use; from any other destination nothing happens.
        when (navController.currentDestination?.id) {
            R.id.link_physical_card_fragment ->
                navController.navigate(
                    PhysicalCardLinkFragmentDirections.navigateToRegistrationLoyaltyLinkComplete()
                )
            R.id.create_virtual_card_fragment ->
                navController.navigate(
                    CreateVirtualCardFragmentDirections.navigateToRegistrationLoyaltyLinkComplete()
                )
        }
    }

    private fun navigateToMaxRegisterCardAttemptsFragment() {
        when (navController.currentDestination?.id) {
            R.id.link_physical_card_fragment -> {
                navController.navigate(
                    PhysicalCardLinkFragmentDirections.navigateToFailedMaxAttemptsFragment()
                )
                // The title is passed explicitly because updateLayout has no mapping for the
                // failed-attempts destination and would otherwise compute an empty string.
                updateLayout(getString(R.string.link_card_title))
            }
            R.id.create_virtual_card_fragment -> {
                navController.navigate(
                    CreateVirtualCardFragmentDirections.navigateToFailedMaxAttemptsFragment()
                )
                updateLayout(getString(R.string.create_virtual_card_title))
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // After the back stack pops, the title is recomputed for the destination now showing.
        updateLayout()
    }

    private fun showProgressDialogFragment(message: String) {
        // Dismisses any earlier dialog first, so at most one progress dialog is tracked.
        hideProgressDialogFragment()
        progressDialog = ProgressDialogFragment.buildProgressDialogFragment(message, true)
        progressDialog?.show(supportFragmentManager, ProgressDialogFragment.TAG)
    }

    /**
     * Falls back to a tag lookup when the field is null, for example when a dialog survived
     * recreation; dismissAllowingStateLoss also works after the state has been saved.
     */
    private fun hideProgressDialogFragment() {
        (progressDialog ?: supportFragmentManager.findFragmentByTag(ProgressDialogFragment.TAG) as? ProgressDialogFragment)
            ?.dismissAllowingStateLoss()
        progressDialog = null
    }

    /**
     * With no argument on link_physical_card_fragment, the title is link_card_title; an unmapped
     * destination gives an empty string.
     */
    private fun updateLayout(actionBarTitle: String? = null) {
        val toolbar: Toolbar = findViewById(com.taltelin.mobile.ui.R.id.toolbar)

        // The toolbar is set as the action bar on every call, not only once in onCreate.
        setSupportActionBar(toolbar)

        val title = actionBarTitle ?: when (navController.currentDestination?.id) {
            R.id.choose_destiny_fragment -> viewModel.bannerLoyaltyCardProgramName
            R.id.link_physical_card_fragment -> getString(R.string.link_card_title)
            R.id.create_virtual_card_fragment -> getString(R.string.create_virtual_card_title)
            R.id.registration_loyalty_link_complete -> getString(R.string.choose_destiny_success_title)
            else -> ""
        }

        supportActionBar?.run {
            // An empty title leaves the action bar unchanged, keeping its previous title and up
            // button.
            if (title.isNotEmpty()) {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(false)
                setTitle(title)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow acts as back, so it also refreshes the layout.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        /**
         * Builds a plain launch intent with no extras; the flow gets its data from the view model.
         */
        fun buildChooseDestinyActivity(
            context: Context
        ): Intent = Intent(context, ChooseDestinyActivity::class.java)
    }
}
