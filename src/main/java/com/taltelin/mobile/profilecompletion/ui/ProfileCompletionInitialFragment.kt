/*
 * Shows the opening screen of profile completion. It greets the active profile by first name,
 * swaps in a banner image for one app, and lets the user start or skip the flow. onViewCreated
 * attaches listeners, starts observing the profile, sets the image and then sends the init
 * analytics event, all through the activity-scoped ProfileCompletionViewModel. Starting sends
 * start-flow analytics and then asks the view model to load the mobile verify page; skipping only
 * asks it to show a confirm dialog.
 */
package com.taltelin.mobile.profilecompletion.ui

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.profilecompletion.R
import com.taltelin.mobile.profilecompletion.databinding.FragmentProfileCompletionInitialBinding
import com.taltelin.mobile.ui.ViewBindingFragment
import javax.inject.Inject

class ProfileCompletionInitialFragment : ViewBindingFragment<FragmentProfileCompletionInitialBinding>(
    FragmentProfileCompletionInitialBinding::inflate
) {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: ProfileCompletionViewModel by activityViewModels {
        viewModelFactory
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
        observeAll()
        setView()
        viewModel.sendInitAppAnalytics()
    }

    private fun setView() {
        // The image is replaced only when isTaltelinApp() is true; otherwise the layout's own
        // drawable stays.
        if (viewModel.isTaltelinApp()) {
            binding.profileCompletionInitialKroji.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.taltelin_banner_kroji
                )
            )
        }
    }

    private fun setListeners() {
        binding.skipThisForNowButton.setOnClickListener {
            viewModel.showConfirmSkipDialog()
        }
        binding.buttonGetStarted.setOnClickListener {
            viewModel.sendStartFlowAnalytics()
            viewModel.loadMobileVerifyPage()
        }
    }

    /**
     * Observed with viewLifecycleOwner so updates stop once the view is destroyed. A null profile
     * leaves the header unchanged, and a null first name is formatted as an empty argument.
     */
    private fun observeAll() = viewModel.activeProfile.observe(viewLifecycleOwner) {
        it?.let {
            binding.nameHeader.text = getString(R.string.hi_first_name, it.firstName ?: "")
        }
    }
}
