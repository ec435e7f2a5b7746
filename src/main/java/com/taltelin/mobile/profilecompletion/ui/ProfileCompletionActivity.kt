/*
 * Hosts the profile completion screens in a navigation graph and turns each action event from
 * ProfileCompletionViewModel into a screen change or an outward launch. Forward navigation picks
 * the generated Directions action that matches the current destination, because each action
 * belongs to the fragment it starts from. Two more LiveData streams drive a single progress dialog
 * and a toast. The graph is assigned in onCreate before the observers are registered.
 */
package com.taltelin.mobile.profilecompletion.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.taltelin.design.components.KdsToast
import com.taltelin.design.components.ToastState
import com.taltelin.mobile.profilecompletion.R
import com.taltelin.mobile.profilecompletion.navigator.ProfileCompletionOutwardNavigator
import com.taltelin.mobile.ui.BaseActivity
import com.taltelin.mobile.ui.dialog.ProgressDialogFragment
import javax.inject.Inject

/**
 * Hosts the Profile Completion flow
 */
class ProfileCompletionActivity : BaseActivity(R.layout.activity_profile_completion) {

    @Inject
    lateinit var profileCompletionOutwardNavigator: ProfileCompletionOutwardNavigator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * viewModels reads viewModelFactory only when viewModel is first accessed, which is in
     * observeAll. The factory must therefore be injected before that point.
     */
    private val viewModel: ProfileCompletionViewModel by viewModels { viewModelFactory }

    /**
     * Holds the most recent dialog so that a new one can replace it and hideProgressDialogFragment
     * can dismiss it. It stays null until the first show.
     */
    private var progressDialog: ProgressDialogFragment? = null

    /**
     * Looked up on first use, after setUpNavGraph has assigned the graph to the same host
     * fragment's controller.
     */
    private val navController: NavController by lazy {
        Navigation.findNavController(this, R.id.profile_completion_nav_host_fragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setUpNavGraph()
        // Observers come after the graph is set, so actions delivered on registration navigate
        // against an assigned graph.
        observeAll()
    }

    override fun onBackPressed() {
        // On the initial screen, Back asks the user to confirm skipping instead of popping. The
        // three listed screens pop normally. Any other destination, or a null one, matches no
        // branch, so Back does nothing there.
        when (navController.currentDestination?.id) {
            R.id.profile_completion_initial_fragment ->
                showConfirmSkipDialog()
            R.id.profile_completion_address_fragment,
            R.id.profile_completion_mobile_number,
            R.id.profile_completion_validate_sms -> super.onBackPressed()
        }
    }

    /**
     * Inflates and assigns the graph in code, so its start destination becomes the first screen
     * shown.
     */
    private fun setUpNavGraph() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.profile_completion_nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        val navInflater = navController.navInflater

        val navGraph = navInflater.inflate(R.navigation.profile_completion_nav_graph)
        navController.graph = navGraph
    }

    private fun observeAll() {
        viewModel.profileCompletionActionLiveData.observe(this, Observer { actionEvent ->
            when (actionEvent) {
                is ProfileCompletionViewModel.ProfileCompletionAction.LaunchHomeActivity -> launchHomeActivity()
                is ProfileCompletionViewModel.ProfileCompletionAction.ShowConfirmSkipDialog -> showConfirmSkipDialog()
                is ProfileCompletionViewModel.ProfileCompletionAction.AddPhoneNumber -> loadAddPhoneNumberPage()
                is ProfileCompletionViewModel.ProfileCompletionAction.AddressBook -> loadAddAddressPage()
                is ProfileCompletionViewModel.ProfileCompletionAction.ValidatePhone -> loadValidateSmsCodeFragment()
                is ProfileCompletionViewModel.ProfileCompletionAction.LaunchAllSetFragment -> loadAllSetFragment()
                is ProfileCompletionViewModel.ProfileCompletionAction.LaunchKPayActivity -> launchKPayActivity()
            }
        })

        viewModel.progressDialogEventLiveData.observe(this, Observer { text ->
            if (text.isNullOrBlank()) hideProgressDialogFragment() else showProgressDialogFragment(text)
        })

        viewModel.toastEventLiveData.observe(this, Observer { data ->
            if (data.message.isNotEmpty()) {
                val view = findViewById<View>(R.id.profile_completion_activity_root_layout)
                showKdsToast(view, data.title, data.message, data.toastState)
            }
        })

    }

    private fun loadAddAddressPage() {
        // The address screen is reached from either SMS validation or phone entry. From any other
        // destination this does nothing.
        when (navController.currentDestination?.id) {
            R.id.profile_completion_validate_sms -> {
                navController.navigate(
                    ProfileCompletionValidateSmsFragmentDirections.navigateToAddressFragment()
                )
            }
            R.id.profile_completion_mobile_number -> {
                navController.navigate(
                    ProfileCompletionAddPhoneFragmentDirections.navigateToAddressFragment()
                )
            }
        }
    }

    private fun loadAddPhoneNumberPage() {
        // Any destination other than SMS validation, including the initial screen, uses the
        // initial fragment's action.
        if (navController.currentDestination?.id == R.id.profile_completion_validate_sms) {

            navController.navigate(
                ProfileCompletionValidateSmsFragmentDirections.navigateToProfileCompletionMobileNumberPage()
            )
        } else {
            navController.navigate(
                ProfileCompletionInitialFragmentDirections.navigateToProfileCompletionMobileNumberPage()
            )
        }
    }

    private fun loadValidateSmsCodeFragment() {

        // Uses the add-phone fragment's action unconditionally, so the current destination is
        // expected to be the mobile number screen.
        navController.navigate(
            ProfileCompletionAddPhoneFragmentDirections.navigateToProfileCompletionValidateSmsPage()
        )
    }

    private fun loadAllSetFragment() {

        // Uses the address fragment's action, so this expects to be called from the address
        // screen.
        navController.navigate(
            ProfileCompletionAddressFragmentDirections.navigateToAllSetFragment()
        )
    }

    private fun showKdsToast(view: View, title: String, message: String, kdsToastState: ToastState) {
        KdsToast(view, 1).show(
            title,
            message,
            kdsToastState
        )
    }

    private fun launchHomeActivity() {
        // Finishes this activity and those below it with the same affinity before starting home,
        // so Back from home does not return into this flow.
        finishAffinity()
        profileCompletionOutwardNavigator.launchHomeActivity(this)
    }

    private fun launchKPayActivity() {
        profileCompletionOutwardNavigator.launchKPayActivity(this)
    }

    private fun showConfirmSkipDialog() {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.initital_fragment_skip_dialog_title))
            .setMessage(getString(R.string.initital_fragment_skip_dialog_message))
            .setPositiveButton(R.string.initital_fragment_skip_dialog_exit_button) { _, _ ->
                viewModel.sendEndFlowAnalytics("exit")
                // Records "exit" analytics, then takes the same path as the LaunchHomeActivity
                // action.
                launchHomeActivity()
            }
            .setNegativeButton(R.string.initital_fragment_skip_dialog_cancel_button) { dialog, _ ->
                dialog.dismiss()
            }.show()
    }

    private fun showProgressDialogFragment(text: String?) {
        // Dismisses any earlier dialog first so that only one is on screen. showNow then adds the
        // new one synchronously.
        progressDialog?.dialog?.dismiss()

        progressDialog = ProgressDialogFragment.buildProgressDialogFragment(text, true)
        progressDialog?.showNow(supportFragmentManager, "ProgressDialog")
    }

    /**
     * Dismiss progress dialog fragment
     */
    private fun hideProgressDialogFragment() {
        progressDialog?.dialog?.dismiss()
    }

    companion object {

        fun buildIntent(context: Context): Intent {
            // Carries no extras. The flow starts at the graph's start destination.
            return Intent(context, ProfileCompletionActivity::class.java)
        }
    }
}
