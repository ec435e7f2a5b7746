/*
 * Shows the app update prompt in the shared onboarding layout, with the paging content and
 * indicator hidden so only the static model and two buttons remain. Both buttons go through
 * leaveOnboarding, which has the presenter record the shown time and then dispatches by view id to
 * the update-now or update-later handler. The presenter is attached in onViewCreated and detached
 * in onDestroyView. It calls back into the View methods here to open the store, set the result and
 * finish the host activity.
 */
package com.taltelin.mobile.onboarding.features.appupdate

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import com.taltelin.mobile.R
import com.taltelin.mobile.banner.BannerHelper
import com.taltelin.mobile.components.SwipeControlViewPager
import com.taltelin.mobile.onboarding.features.appupdate.AppUpdateAvailableOnboardingContract.Presenter
import com.taltelin.mobile.onboarding.features.appupdate.AppUpdateAvailableOnboardingContract.View
import com.taltelin.mobile.onboarding.features.push.BaseOnboardingDialogFragment
import com.taltelin.mobile.onboarding.model.BaseOnboardingDataModel
import com.viewpagerindicator.CirclePageIndicator
import javax.inject.Inject

/**
 * App Update Available Dialog Fragment
 */
class AppUpdateAvailableDialogFragment : BaseOnboardingDialogFragment(), View {

    @Inject
    internal lateinit var presenter: Presenter

    private val dataModel: BaseOnboardingDataModel = AppUpdateOnboardingDataModel.model

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadActions()
        loadUI(dataModel)

        presenter.attachView(this)

        requireView().findViewById<SwipeControlViewPager>(R.id.onboarding_slidable_content)
            .visibility = android.view.View.GONE
        requireView().findViewById<CirclePageIndicator>(R.id.progress_indicator)
            .visibility = android.view.View.GONE

        requireView().findViewById<TextView>(R.id.onboarding_primary_button)
            .setOnClickListener {
                leaveOnboarding(it)
            }

        requireView().findViewById<TextView>(R.id.onboarding_secondary_button)
            .setOnClickListener {
                leaveOnboarding(it)
            }
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun actionLayout(): Int = R.layout.onboarding_actions_default_primary_secondary

    override fun loadActions() {
        loadPrimaryButtons()
        loadSecondaryButtons()
    }

    private fun loadPrimaryButtons() {
        // The button pair destructures into a string resource and a tag, and the tag is stored on
        // the view.
        val (textRes, tag) = dataModel.primaryButton
        requireView().findViewById<TextView>(R.id.onboarding_primary_button).setText(textRes)
        requireView().findViewById<TextView>(R.id.onboarding_primary_button).tag = tag
    }

    private fun loadSecondaryButtons() {
        val (textRes, tag) = dataModel.secondaryButton
        requireView().findViewById<TextView>(R.id.onboarding_secondary_button).setText(textRes)
        requireView().findViewById<TextView>(R.id.onboarding_secondary_button).tag = tag
    }

    private fun leaveOnboarding(viewIn: android.view.View) {
        // The shown time is saved before either handler runs, so it is recorded whichever button
        // was pressed.
        presenter.leaveOnboarding()
        when (viewIn.id) {
            R.id.onboarding_primary_button -> {
                presenter.updateAppNowClicked()
            }
            R.id.onboarding_secondary_button -> {
                presenter.updateAppLaterClicked()
            }
        }
    }

    /**
     * The host activity is finished after the store is launched, so the prompt does not stay in
     * the back stack.
     */
    override fun takeUserToPlayStoreToUpdateApp() = BannerHelper.goToPlayStore(
        requireActivity(),
        banner.packageName
    ).also { activity?.finish() }

    /**
     * The elvis yields Unit when the fragment is detached and activity is null, matching the
     * interface's Unit return.
     */
    override fun dismissAppUpdateScreen() = activity?.finish() ?: Unit

    override fun setResultOkForResumeOnboarding() = activity?.setResult(Activity.RESULT_OK) ?: Unit

    companion object {
        const val FRAGMENT_TAG = "AppUpdateAvailableDialogFragment"

        fun newInstance(): AppUpdateAvailableDialogFragment =
            AppUpdateAvailableDialogFragment()
    }
}
