/*
 * Wires the home screen's sign-in and create-account buttons. Sign-in opens the authentication
 * screen, passing the home page and HomeDash component to its intent builder. Create-account
 * starts the registration flow for a result and records an account-creation analytics event. Both
 * handlers call requireContext(), so they rely on the fragment being attached when tapped.
 */
package com.taltelin.mobile.home.fragments

import android.os.Bundle
import android.view.View
import android.widget.Button
import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CreateAccountStartScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SignInStartComponent
import com.taltelin.mobile.authentication.ui.AuthenticationActivity
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.registration.ui.RegistrationActivity
import com.taltelin.mobile.ui.util.setSafeOnClickListener

class SignInAndCreateAccountFragment : AbstractFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sign-in records no event here; its analytics origin travels to the authentication screen
        // through the intent builder's arguments.
        requireView().findViewById<Button>(R.id.sign_in_button).setSafeOnClickListener {
            val intent = AuthenticationActivity.buildIntent(
                requireContext(),
                componentName = SignInStartComponent.HomeDash,
                pageName = AnalyticsPageName.HomePages.Home
            )
            startActivity(intent)
        }

        requireView().findViewById<Button>(R.id.create_account_button).setSafeOnClickListener {
            // Request code for the registration flow
            startActivityForResult(
                RegistrationActivity.IntentBuilder(requireContext()).create(),
                RegistrationActivity.REQUEST_CODE_REGISTRATION_FLOW
            )
            // The event is recorded right after the launch call, so it fires on every tap whatever
            // the outcome of registration.
            Telemetry.record(
                CreateAccountStartScenario(
                    componentName = ComponentName.HomeDash,
                    pageName = AnalyticsPageName.HomePages.Home
                )
            )
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_sign_in_and_create_account
}
