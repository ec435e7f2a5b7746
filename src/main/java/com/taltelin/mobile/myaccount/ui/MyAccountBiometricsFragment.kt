/*
 * Shows the biometric sign-in account screen, reports it to analytics when the fragment is
 * created, and opens the system security settings when its button is tapped.
 */
package com.taltelin.mobile.myaccount.ui

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.myaccount.databinding.MyAccountBiometricsFragmentBinding
import com.taltelin.mobile.ui.ViewBindingFragment
import javax.inject.Inject

class MyAccountBiometricsFragment : ViewBindingFragment<MyAccountBiometricsFragmentBinding>(
    MyAccountBiometricsFragmentBinding::inflate
) {

    @Inject internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to the host activity, so fragments in that activity share this instance;
     * viewModelFactory must be injected before first access.
     */
    private val viewModel: MyAccountViewModel by activityViewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // In onCreate, so the page event is sent once per fragment instance, not each time the
        // view is recreated.
        viewModel.sendInitAppScenario(AnalyticsPageName.Account.BiometricSignIn)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    private fun setupListeners() {
        binding.openAndroidSecuritySettings.setOnClickListener {
            openSecuritySettings()
        }
    }

    private fun openSecuritySettings() {
        val intent = Intent(Settings.ACTION_SECURITY_SETTINGS)
        // Started from the activity, so any result reaches the activity's onActivityResult, not
        // this fragment; when detached, nothing opens.
        activity?.startActivityForResult(intent, REQUEST_CODE_SECURITY_SETTINGS)
    }

    companion object {
        private const val REQUEST_CODE_SECURITY_SETTINGS = 1
    }
}
