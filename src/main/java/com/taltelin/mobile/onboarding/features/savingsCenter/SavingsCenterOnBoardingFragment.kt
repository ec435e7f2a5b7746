/*
 * Builds the Savings Center introduction in code as a padded, centered column of two texts and two
 * buttons, one to learn more and one to close. As soon as the view is created it records in the
 * preferences that the screen was shown, before the customer picks anything. Closing finishes the
 * host activity. Learning more first starts the education screen and then closes the same way.
 */
package com.taltelin.mobile.onboarding.features.savingsCenter

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.taltelin.mobile.R
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.savings.education.view.SavingsCenterEducationActivity
import com.taltelin.mobile.ui.BaseFragment
import javax.inject.Inject

/**
 * The full screen introduction of the Savings Center, shown once from the home page: it
 * welcomes the customer to the savings, offers to learn more about them, or to close.
 */
class SavingsCenterOnBoardingFragment : BaseFragment() {

    @Inject
    internal lateinit var preferencesManager: TaltelinPreferencesManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = inflater.context
        // Turns the padding from dp into pixels. For example, 24 dp at a density of 2.0 gives 48
        // px, and toInt drops any fraction.
        val padding = (SCREEN_PADDING_DP * resources.displayMetrics.density).toInt()
        // One params object is shared by all four children, each full width and as tall as its
        // content.
        val wrap = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            addView(
                TextView(context).apply {
                    gravity = Gravity.CENTER
                    setText(R.string.savings_center_education_navigation_banner_title_signed_out)
                },
                wrap
            )
            addView(
                TextView(context).apply {
                    gravity = Gravity.CENTER
                    setText(R.string.savings_center_education_navigation_banner_content_signed_in)
                },
                wrap
            )
            addView(
                Button(context).apply {
                    setText(R.string.savings_center_education_navigation_banner_link_signed_in)
                    setOnClickListener { learnMore() }
                },
                wrap
            )
            addView(
                Button(context).apply {
                    setText(R.string.common_close)
                    setOnClickListener { close() }
                },
                wrap
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shown once: the onboarding queue does not offer it again.
        preferencesManager.setBoolean(
            SavingsCenterOnboardingFeature.PREF_SAVINGS_CENTER_ONBOARDING_SHOWN,
            true
        )
    }

    private fun learnMore() {
        // The education screen is started before the host is finished, so it opens in place of
        // this screen.
        startActivity(SavingsCenterEducationActivity.newInstance(requireContext()))
        close()
    }

    private fun close() {
        // Closing ends the whole host activity, not just this fragment. When the fragment is
        // detached, activity is null and nothing happens.
        activity?.finish()
    }

    companion object {
        private const val SCREEN_PADDING_DP = 24

        /**
         * Lets Java callers write SavingsCenterOnBoardingFragment.newInstance() without going
         * through Companion.
         */
        @JvmStatic
        fun newInstance(): SavingsCenterOnBoardingFragment = SavingsCenterOnBoardingFragment()
    }
}
