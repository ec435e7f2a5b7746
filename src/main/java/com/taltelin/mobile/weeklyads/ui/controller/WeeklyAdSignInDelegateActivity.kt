package com.taltelin.mobile.weeklyads.ui.controller

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SignInStartComponent
import com.taltelin.mobile.authentication.ui.AuthenticationActivity

/**
 * Signs the customer in from the weekly ad without leaving it: starts the sign-in flow and, once
 * it ends (signed in or not), finishes, so the weekly ad screen that started it comes back and
 * reloads for the customer. Has no screen of its own.
 */
class WeeklyAdSignInDelegateActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a recreation the sign-in flow is already running; its result still arrives here.
        if (savedInstanceState == null) {
            @Suppress("DEPRECATION")
            startActivityForResult(
                AuthenticationActivity.buildIntent(
                    context = this,
                    componentName = intent.getParcelableExtra(EXTRA_SIGN_IN_START_COMPONENT),
                    pageName = intent.getParcelableExtra(EXTRA_PAGE_NAME)
                ),
                REQUEST_CODE_SIGN_IN
            )
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_SIGN_IN) {
            setResult(resultCode, data)
            finish()
        }
    }

    companion object {
        private const val REQUEST_CODE_SIGN_IN = 1801
        private const val EXTRA_SIGN_IN_START_COMPONENT = "EXTRA_SIGN_IN_START_COMPONENT"
        private const val EXTRA_PAGE_NAME = "EXTRA_PAGE_NAME"

        /**
         * The intent that signs the customer in from the weekly ad page [pageName];
         * [signInStartComponent] tells analytics where the sign-in started.
         */
        @JvmStatic
        fun buildIntent(
            context: Context,
            signInStartComponent: SignInStartComponent,
            pageName: AnalyticsPageName
        ): Intent = Intent(context, WeeklyAdSignInDelegateActivity::class.java)
            .putExtra(EXTRA_SIGN_IN_START_COMPONENT, signInStartComponent)
            .putExtra(EXTRA_PAGE_NAME, pageName)
    }
}
