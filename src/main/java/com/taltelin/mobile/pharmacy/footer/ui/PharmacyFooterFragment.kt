/*
 * Shows the pharmacy footer: a set of tappable links whose clicks are passed to
 * PharmacyFooterViewModel, and whose resulting navigation events come back through
 * footerNavigation to be turned into activity launches. The analytics page and component names are
 * read from the fragment arguments and attached to every click. The sign-up group follows the
 * observed pharmacy authorization state, while the app-feedback group is shown or hidden once
 * during setup. All view access goes through a binding that only exists between onCreateView and
 * onDestroyView.
 */
package com.taltelin.mobile.pharmacy.footer.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.customerfeedback.view.AppFeedbackActivity
import com.taltelin.mobile.customerfeedback.view.CustomerServiceActivity
import com.taltelin.mobile.databinding.PharmacyFooterFragmentBinding
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.moreinfo.FaqDetailFragmentActivity
import com.taltelin.mobile.pharmacy.footer.ui.PharmacyFooterViewModel.FooterNavigation
import com.taltelin.mobile.util.IntentUtil
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class PharmacyFooterFragment : AbstractFragment() {
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily on first read, which happens in onViewCreated, so viewModelFactory must
     * already be injected by then or the lateinit access throws.
     */
    private val viewModel: PharmacyFooterViewModel by viewModels { viewModelFactory }

    private var _binding: PharmacyFooterFragmentBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, so only
     * use it while the view exists.
     */
    private val binding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PharmacyFooterFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to the My Prescriptions page and component when there are no arguments or a
        // key is missing, for example when the fragment was built without newInstance.
        val pageName: AnalyticsPageName = arguments?.getParcelable<AnalyticsPageName>(EXTRA_PAGE_NAME)
            ?: AnalyticsPageName.Rx.MyPrescriptions
        val componentName: ComponentName = arguments?.getParcelable<ComponentName>(EXTRA_COMPONENT_NAME)
            ?: ComponentName.MyPrescriptions
        setUpObservers()
        setUpListeners(pageName, componentName)
    }

    private fun setUpObservers() = with(viewModel) {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
        // observers here never touch a cleared binding.
        footerNavigation.observe(viewLifecycleOwner) { handleFooterNavigation(it) }

        // The sign-up links are only offered to users who are not yet authorized for pharmacy
        pharmacyUserAuthorizationState.observe(viewLifecycleOwner) {
            binding.pharmacyFooterSignUpGroup.visibility = when (it) {
                true -> View.GONE
                false -> View.VISIBLE
            }
        }

        // Evaluated only once per view creation rather than observed, so a later change to this
        // setting shows only after the view is recreated.
        binding.pharmacyFooterAppFeedbackGroup.visibility = when (isAppFeedbackEnabled()) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }

    private fun handleFooterNavigation(navigation: FooterNavigation) {
        // If the fragment is detached, the navigation event is dropped and no activity starts.
        val localContext = context ?: return
        // Used as an expression, this when must cover every FooterNavigation case, so adding a new
        // navigation type will not compile until a branch is added here.
        val intent = when (navigation) {
            is FooterNavigation.ExternalLink ->
                IntentUtil.buildIntentForOpeningWebpage(navigation.linkUrl)
            FooterNavigation.CustomerService ->
                CustomerServiceActivity.buildCustomerServiceFragmentActivityIntent(localContext)
            is FooterNavigation.FAQs ->
                FaqDetailFragmentActivity.buildFaqDetailIntent(
                    localContext,
                    getString(navigation.topic),
                    false,
                    null
                )
            FooterNavigation.LeaveFeedback ->
                AppFeedbackActivity.buildIntent(localContext)
        }
        startActivity(intent)
    }

    /**
     * Each listener sends the view model a localized link label along with the same page and
     * component names; the view model decides what to emit on footerNavigation, and
     * handleFooterNavigation then launches it.
     */
    private fun setUpListeners(pageName: AnalyticsPageName, componentName: ComponentName) {
        with(binding) {
            pharmacyFooterSignupText.setOnClickListener {
                with(viewModel) {
                    navigateToSignUp(
                        getString(R.string.pharmacy_home_how_to_sign_up),
                        pageName,
                        componentName
                    )
                }
            }

            pharmacyFooterHowToPayText.setOnClickListener {
                with(viewModel) {
                    navigateToHowToPayOnline(
                        getString(R.string.pharmacy_home_how_to_pay),
                        pageName,
                        componentName
                    )
                }
            }

            pharmacyFooterFaqs.setOnClickListener {
                with(viewModel) {
                    navigateToFAQs(
                        getString(R.string.faq_footer_link),
                        pageName,
                        componentName
                    )
                }
            }

            pharmacyFooterCustomerService.setOnClickListener {
                with(viewModel) {
                    navigateToCustomerService(
                        getString(R.string.customer_service_link),
                        pageName,
                        componentName
                    )
                }
            }

            pharmacyFooterLeaveFeedback.setOnClickListener {
                with(viewModel) {
                    navigateToLeaveFeedback(
                        getString(R.string.app_feedback_text2),
                        pageName,
                        componentName
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment holds no references to the destroyed view hierarchy
        // while it stays on the back stack.
        _binding = null
    }

    companion object {
        const val TAG = "PharmacyFooterFragment"
        private const val EXTRA_PAGE_NAME = "EXTRA_PAGE_NAME"
        private const val EXTRA_COMPONENT_NAME = "EXTRA_COMPONENT_NAME"

        /**
         * Stores both names as Parcelables in the arguments bundle, so they survive fragment
         * recreation and are read back in onViewCreated.
         */
        fun newInstance(
            pageName: AnalyticsPageName,
            componentName: ComponentName
        ) = PharmacyFooterFragment().apply {
            arguments = bundleOf(
                EXTRA_PAGE_NAME to pageName,
                EXTRA_COMPONENT_NAME to componentName
            )
        }
    }
}
