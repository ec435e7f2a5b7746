package com.taltelin.mobile.welcome.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import com.taltelin.mobile.R
import com.taltelin.mobile.authentication.ui.AuthenticationActivity
import com.taltelin.mobile.databinding.ActivityWelcomeBinding
import com.taltelin.mobile.databinding.ItemWelcomeRotatorBinding
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.preferredstore.PreferredStoreActivity
import com.taltelin.mobile.registration.ui.RegistrationActivity
import com.taltelin.mobile.ui.ViewBindingActivity
import com.taltelin.mobile.welcome.util.WelcomeConstants
import com.taltelin.mobile.welcome.util.WelcomePageTransformer
import com.taltelin.mobile.welcome.viewmodel.WelcomeActivityViewModel
import javax.inject.Inject

/**
 * The screen a signed-out user starts on: the banner's logo, a rotator of what the app offers, and
 * the choice to sign in, to create an account or to go on without one.
 */
class WelcomeActivity : ViewBindingActivity<ActivityWelcomeBinding>(ActivityWelcomeBinding::inflate) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: WelcomeActivityViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.welcomeLogo.setImageResource(viewModel.getLogoLaunchResourceId())
        // Coming from the loading screen, the logo takes over the loading screen's logo, which has
        // the same transition name.
        if (intent.getBooleanExtra(WelcomeConstants.EXTRA_FROM_LOADING, false)) {
            ViewCompat.setTransitionName(binding.welcomeLogo, TRANSITION_LOADING_LOGO)
        }

        binding.welcomeRotator.adapter = RotatorAdapter(resources.getStringArray(R.array.welcome_rotator_messages))
        binding.welcomeRotator.setPageTransformer(false, WelcomePageTransformer())

        binding.welcomeSignInButton.setOnClickListener {
            startActivity(AuthenticationActivity.buildIntent(this, HomeActivity::class.java.name))
        }
        binding.welcomeCreateAccountButton.setOnClickListener {
            viewModel.sendCreateAccountStartScenario()
            startActivity(RegistrationActivity.IntentBuilder(this).create())
        }
        binding.welcomeNotNowButton.setOnClickListener {
            viewModel.sendNotNowStartScenario()
            continueWithoutAccount()
        }
    }

    /**
     * Goes on signed out: to home, by way of choosing a store when none is chosen yet.
     */
    private fun continueWithoutAccount() {
        val next = if (viewModel.noPreferredStore()) {
            PreferredStoreActivity.IntentBuilder(this)
                .buildIntent(WelcomeActivity::class.java.name, HomeActivity::class.java.name)
        } else {
            HomeActivity.buildHomeActivityIntent(this)
        }
        startActivity(next)
        finish()
    }

    /**
     * One page of the rotator for each message.
     */
    private class RotatorAdapter(private val messages: Array<String>) : PagerAdapter() {

        override fun getCount(): Int = messages.size

        override fun isViewFromObject(view: View, page: Any): Boolean = view === page

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val page = ItemWelcomeRotatorBinding.inflate(LayoutInflater.from(container.context), container, false)
            page.rotatorTextView.text = messages[position]
            container.addView(page.root)
            return page.root
        }

        override fun destroyItem(container: ViewGroup, position: Int, page: Any) {
            container.removeView(page as View)
        }
    }

    companion object {
        private const val TRANSITION_LOADING_LOGO = "transition_loading_logo"

        /**
         * @param fromLoading true when the loading screen starts the welcome screen.
         */
        @JvmStatic
        fun buildLaunchIntent(context: Context, fromLoading: Boolean): Intent =
            Intent(context, WelcomeActivity::class.java)
                .putExtra(WelcomeConstants.EXTRA_FROM_LOADING, fromLoading)
    }
}
