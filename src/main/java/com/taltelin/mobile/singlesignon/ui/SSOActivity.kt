package com.taltelin.mobile.singlesignon.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.taltelin.mobile.authentication.ui.AuthenticationActivity
import com.taltelin.mobile.databinding.ActivitySsoBinding
import com.taltelin.mobile.mobileserviceselector.client.DeepLinkParameters
import com.taltelin.mobile.ui.ViewBindingActivity
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import javax.inject.Inject

/**
 * Single sign-on for a companion app: opened by the `sso` deep link, which names the requesting
 * app (`appId`) and where to send the customer back (`returnUrl`). A signed-in customer goes
 * straight back; anyone else signs in first. The companion app then finds the customer's account
 * in the Android account manager (see AccountManagerInteractor). Backing out of the sign-in only
 * closes this screen.
 */
class SSOActivity : ViewBindingActivity<ActivitySsoBinding>(ActivitySsoBinding::inflate) {

    @Inject
    lateinit var userManagerComponent: TaltelinUserManagerComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a configuration change the sign-in started below is still running; its result
        // arrives in onActivityResult.
        if (savedInstanceState != null) {
            return
        }
        if (userManagerComponent.isAuthenticated) {
            returnToRequestingApp()
        } else {
            @Suppress("DEPRECATION")
            startActivityForResult(
                AuthenticationActivity.buildIntent(this),
                AuthenticationActivity.AUTHENTICATION_REQUEST_CODE
            )
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == AuthenticationActivity.AUTHENTICATION_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && userManagerComponent.isAuthenticated) {
                returnToRequestingApp()
            } else {
                finish()
            }
        }
    }

    /**
     * Opens the return address the requesting app gave, in that app only. Without either, or when
     * that app cannot open it, the customer simply lands back where they came from.
     */
    private fun returnToRequestingApp() {
        val requestingApp = intent.getStringExtra(EXTRA_REQUESTING_APP)
        intent.getStringExtra(EXTRA_RETURN_URL)?.takeIf { it.isNotBlank() && !requestingApp.isNullOrBlank() }?.let { returnUrl ->
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(returnUrl)).setPackage(requestingApp))
            } catch (exception: ActivityNotFoundException) {
                // Nothing handles the return address; closing this screen is all that is left.
            }
        }
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {
        private const val EXTRA_RETURN_URL = "EXTRA_SSO_RETURN_URL"
        private const val EXTRA_REQUESTING_APP = "EXTRA_SSO_REQUESTING_APP"

        /**
         * Intent builder of the `sso` deep link: keeps the requesting app's id and the return
         * address from the link's parameters.
         */
        @Suppress("UNUSED_PARAMETER")
        fun buildDeepLinkIntent(
            context: Context,
            identifier: String,
            parameterValues: Map<String, String>,
            sourceIntent: Intent
        ): Intent = Intent(context, SSOActivity::class.java).apply {
            putExtra(EXTRA_RETURN_URL, parameterValues[DeepLinkParameters.SSO_CALLBACK_PARAM_NAME])
            putExtra(EXTRA_REQUESTING_APP, parameterValues[DeepLinkParameters.SSO_REQUESTING_APP_PARAM_NAME])
        }
    }
}
