package com.taltelin.mobile.addressbook.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.addressbook.R
import com.taltelin.mobile.ui.BaseFragment
import kotlinx.android.synthetic.main.fragment_address_book_welcome.*
import javax.inject.Inject

/**
 * This fragment shows the welcome screen for the address book flow introducing why customer
 * provide their address
 */
class AddressBookWelcomeFragment : BaseFragment(R.layout.fragment_address_book_welcome) {

    /**
     * ViewModel factory.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The view model, shared with the containing activity.
     */
    private val viewModel: AddressBookViewModel by activityViewModels {
        viewModelFactory
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, including recreation after rotation, not only on first
        // display.
        viewModel.onAddressBookWelcomeSeen()

        continue_button.setOnClickListener {
            // A null or empty address list sends the user straight to adding one, and otherwise to
            // the default view.
            if (viewModel.addressListState.addresses.isNullOrEmpty()) {
                viewModel.addAddress()
            } else {
                viewModel.navigateToDefaultView()
            }
        }

        // Update the title and description for onboarding
        requireActivity().setTitle(R.string.address_book_title)
        // Every literal "#{banner.name}" in the localized text is replaced. A translation without
        // the placeholder is shown unchanged.
        address_book_onboarding_mailing_address_description.text = getString(
            R.string.address_book_onboarding_mailing_address_description
        )
            .replace(REPLACE_BANNER_NAME, viewModel.getBannerDisplayText())
    }

    companion object {
        /**
         * A string template in localization that will be replaced by the current banner name
         */
        private const val REPLACE_BANNER_NAME = "#{banner.name}"
    }
}
