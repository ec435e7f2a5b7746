/*
 * Shows the user's email subscription preferences as a checkbox list and lets them save changes.
 * On creation it asks the activity-scoped view model for the subscriptions. Each successful load
 * replaces the local list with a sorted copy, records each item's selected flag as a baseline and
 * rebuilds the adapter. Checkbox toggles come back through updateCheck, which edits the list in
 * place and marks it dirty so the save button enables. Saving sends the list to the view model and
 * clears the coupon cache; on success it refreshes coupons, reports analytics against the baseline
 * and navigates back.
 */
package com.taltelin.mobile.myaccount.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.taltelin.design.components.KdsToast
import com.taltelin.design.components.ToastState
import com.taltelin.design.extensions.disable
import com.taltelin.design.extensions.enable
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.customerprofile.service.CustomerProfileService
import com.taltelin.mobile.myaccount.action.MyAccountCouponRefreshAction
import com.taltelin.mobile.myaccount.databinding.ProfileSubscriptionBinding
import com.taltelin.mobile.myaccount.domain.UserEmailPreferenceAdapter
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.user.domain.UserEmailPreference
import javax.inject.Inject

/**
 * Displays email subscription preferences.
 *
 * @constructor construct and return a [ProfileSubscriptionsFragment]
 */
class ProfileSubscriptionsFragment : ViewBindingFragment<ProfileSubscriptionBinding>(ProfileSubscriptionBinding::inflate),
    UserEmailPreferenceAdapter.UserEmailPreferenceDelegate {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the host activity, so the result LiveData may already hold a value when the
     * observers attach. viewModelFactory must be injected before the first access in onCreate.
     */
    private val viewModel: MyAccountViewModel by activityViewModels { viewModelFactory }

    @Inject
    internal lateinit var myAccountCouponRefreshAction: MyAccountCouponRefreshAction

    private var userEmailPreferenceAdapter: UserEmailPreferenceAdapter? = null
    private var subscriptions = ArrayList<UserEmailPreference>()

    /**
     * Baseline of selected flags taken at load time and passed to save analytics; entries from
     * earlier loads are overwritten, never removed.
     */
    private var originalSubscriptions = HashMap<UserEmailPreference, Boolean>()

    /**
     * Set by any toggle, even one that restores the original value, and cleared only by a
     * successful load.
     */
    private var isDirtyState = false

    /**
     * Called to do initial creation of a fragment.  This is called after
     * onAttach and before onCreateView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fetch runs here so it happens once per fragment instance rather than on every view
        // recreation.
        viewModel.getEmailSubscriptions()
    }

    /**
     * Called immediately after onCreateView has returned, but before any saved state has been restored in to the view.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.sendInitAppScenario(AnalyticsPageName.Account.EmailPreferences)
        // The list is still empty at this point, so this disables the button until data loads and
        // the user makes a change.
        setButtonState()
        binding.saveEmailSubscriptionsBtn.setOnClickListener {
            // Sends the same preference objects that updateCheck has modified, so the request
            // carries the user's current choices.
            viewModel.updateEmailSubscriptions(subscriptions)
            myAccountCouponRefreshAction.clearCouponsCache()
        }

        observeAll()
    }

    private fun observeAll() {
        viewModel.emailSubscriptionsResultLiveData.observe(viewLifecycleOwner, { result ->
            when (result) {
                is CustomerProfileService.GetEmailSubscriptionsResult.Success -> {
                    // Copies into a new list so sorting and later edits do not reorder the
                    // result's own list; sort() relies on the preferences' natural ordering.
                    subscriptions = ArrayList<UserEmailPreference>().apply {
                        addAll(result.emailPreferences)
                    }
                    subscriptions.sort()

                    subscriptions.forEach {
                        // Captured before any toggle, so it reflects the server state.
                        originalSubscriptions[it] = (it.selected)
                    }
                    isDirtyState = false
                    // The adapter shares this list, so the positions passed to updateCheck index
                    // directly into subscriptions.
                    userEmailPreferenceAdapter = UserEmailPreferenceAdapter(subscriptions, this)

                    with(binding.emailSubscriptionsList) {
                        adapter = userEmailPreferenceAdapter
                        layoutManager = LinearLayoutManager(context)
                    }
                    userEmailPreferenceAdapter?.notifyDataSetChanged()
                    setButtonState()
                }
                is CustomerProfileService.GetEmailSubscriptionsResult.Error -> displayErrorMessage(result.message)
            }
        })

        viewModel.updateEmailSubscriptionsResultLiveData().observe(viewLifecycleOwner) { result ->
            when (result) {
                CustomerProfileService.SetEmailSubscriptionsResult.Success -> {
                    myAccountCouponRefreshAction.refreshCoupons(true)
                    setButtonState()
                    viewModel.sendEmailSubscriptionsPreferencesAnalytics(
                        subscriptions = subscriptions,
                        originalSubscriptions = originalSubscriptions
                    )
                    viewModel.onEmailPreferencesSaved()
                    // Leaves the screen only after the analytics and saved callbacks have run.
                    requireActivity().onBackPressed()
                }
                is CustomerProfileService.SetEmailSubscriptionsResult.Error -> {
                    // isDirtyState is unchanged after a failed save, so the button stays enabled
                    // for a retry.
                    setButtonState()
                    displayErrorMessage(result.message)
                }
            }
        }
    }

    /**
     * Display an error message toast.
     *
     * @param msgToShow
     */
    private fun displayErrorMessage(msgToShow: String) {
        // Blank messages are dropped rather than shown as an empty toast.
        if (msgToShow.isNotBlank()) {
            KdsToast(this, requireView(), 1).show(
                title = "",
                message = msgToShow,
                state = ToastState.ERROR
            )
        }
    }

    /**
     * Handles the user's checking/unchecking of subscription check box.
     * Informs the adapter that the data has changed.
     */
    override fun updateCheck(position: Int, selected: Boolean) {
        // Position must be a valid index into subscriptions; an out-of-range value throws.
        subscriptions[position].selected = selected
        isDirtyState = true
        userEmailPreferenceAdapter?.notifyDataSetChanged()
        setButtonState()
    }

    /**
     * Changes state of button to Enabled if user has made a change to the subscription list or
     * Disabled if the user has not made any changes.
     */
    private fun setButtonState() {
        val btn = binding.saveEmailSubscriptionsBtn
        // Example: three items are loaded and none is toggled, so the button is disabled; after
        // one toggle it is enabled, and it stays enabled if the user toggles the item back.
        if (subscriptions.isNotEmpty() && isDirtyState) {
            btn.enable()
        } else {
            btn.disable()
        }
    }
}
