package com.taltelin.mobile.user.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.StringRes
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SignInStartComponent
import com.taltelin.mobile.authentication.ui.AuthenticationActivity
import com.taltelin.mobile.databinding.SigninRequiredBinding
import com.taltelin.mobile.ui.ViewBindingActivity

/**
 * Stands in for a feature that needs a signed-in user: it says why signing in is needed and offers
 * to sign in. Once signed in it opens the feature again and returns RESULT_OK, so the signed-out
 * screen that started it can close; backing out returns RESULT_FIRST_USER, which closes the
 * feature as well.
 */
class UnauthenticatedFragmentActivity :
    ViewBindingActivity<SigninRequiredBinding>(SigninRequiredBinding::inflate) {

    /**
     * Nothing here is injected, so the screen needs no injector of its own.
     */
    override fun inject() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras ?: Bundle()
        binding.loginText.setText(extras.getInt(EXTRA_MESSAGE))
        extras.getInt(EXTRA_TITLE).takeIf { it != 0 }?.let { setTitle(it) }
        binding.loginButton.setOnClickListener {
            @Suppress("DEPRECATION")
            startActivityForResult(
                AuthenticationActivity.buildIntent(
                    context = this,
                    componentName = extras.getParcelable(EXTRA_SIGN_IN_START),
                    pageName = extras.getParcelable(EXTRA_PAGE_NAME)
                ),
                AuthenticationActivity.AUTHENTICATION_REQUEST_CODE
            )
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == AuthenticationActivity.AUTHENTICATION_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val origin = intent.getStringExtra(EXTRA_ORIGIN)
            @Suppress("UNCHECKED_CAST")
            (intent.getSerializableExtra(EXTRA_RETURN_CLASS) as? Class<out Activity>)?.let { returnClass ->
                startActivity(Intent(this, returnClass).putExtra(EXTRA_ORIGIN, origin))
            }
            setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_ORIGIN, origin))
            finish()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        setResult(Activity.RESULT_FIRST_USER, Intent().putExtra(EXTRA_ORIGIN, intent.getStringExtra(EXTRA_ORIGIN)))
        @Suppress("DEPRECATION")
        super.onBackPressed()
    }

    companion object {
        /**
         * The feature the sign-in is for, as the result and the reopened feature carry it.
         */
        const val EXTRA_ORIGIN = "EXTRA_ORIGIN"
        private const val EXTRA_MESSAGE = "EXTRA_MESSAGE"
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_RETURN_CLASS = "EXTRA_RETURN_CLASS"
        private const val EXTRA_SIGN_IN_START = "EXTRA_SIGN_IN_START"
        private const val EXTRA_PAGE_NAME = "EXTRA_PAGE_NAME"

        /**
         * @param titleResourceId the text that says why signing in is needed
         * @param actionBarResourceId the screen's title, the feature's name
         * @param origin the feature's id, e.g. "MY_ACCOUNT"
         * @param cls the feature's activity, opened again once signed in
         * @param startComponent where the sign-in starts from, for analytics
         * @param currentPageName the page the sign-in starts from, for analytics
         */
        @JvmStatic
        fun buildUnauthenticatedFragmentActivity(
            context: Context,
            @StringRes titleResourceId: Int,
            @StringRes actionBarResourceId: Int,
            origin: String,
            cls: Class<out Activity>,
            startComponent: SignInStartComponent,
            currentPageName: AnalyticsPageName
        ): Intent = Intent(context, UnauthenticatedFragmentActivity::class.java)
            .putExtra(EXTRA_MESSAGE, titleResourceId)
            .putExtra(EXTRA_TITLE, actionBarResourceId)
            .putExtra(EXTRA_ORIGIN, origin)
            .putExtra(EXTRA_RETURN_CLASS, cls)
            .putExtra(EXTRA_SIGN_IN_START, startComponent)
            .putExtra(EXTRA_PAGE_NAME, currentPageName)
    }
}

