/*
 * Picks an introduction from the intent extra that buildInStoreOnBoarding sets, and finishes at
 * once without it. MAP shows InStoreMapOnBoardingFragment as a dialog and closes the activity when
 * that fragment goes away. EGGPLANT inflates its own layout, records itself as shown and pages
 * through STORE_MODE_STEPS. Its position is kept in currentStep and saved in onSaveInstanceState.
 */
package com.taltelin.mobile.instore.ui.controller

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.FragmentStoreModeSbgOnBoardBinding
import com.taltelin.mobile.instore.map.ui.InStoreMapOnBoardingFragment
import com.taltelin.mobile.instore.model.InStoreOnBoardingViewModel
import com.taltelin.mobile.ui.BaseActivity
import javax.inject.Inject

/**
 * Shows one of the in-store introductions: the store map's (a dialog that records itself and
 * closes this activity) or the store mode's, a few steps the user pages through or skips.
 */
class InStoreOnBoardingActivity : BaseActivity() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily, so only the EGGPLANT path builds this view model.
     */
    private val inStoreOnBoardingViewModel: InStoreOnBoardingViewModel by viewModels { viewModelFactory }

    /**
     * Index into STORE_MODE_STEPS, from 0 to its lastIndex (2 for three steps).
     */
    private var currentStep = 0

    /**
     * The introductions, each with the preference key that records it as shown.
     */
    enum class InStoreOnBoarding(val onBoardingPrefKey: String) {
        MAP(InStoreMapOnBoardingFragment.IN_STORE_MAP_ON_BOARDING_PREF),
        EGGPLANT(STORE_MODE_ON_BOARDING_PREF)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast yields null both for a missing extra and for a value of another type.
        val onBoarding = intent.getSerializableExtra(EXTRA_ON_BOARDING) as? InStoreOnBoarding
        if (onBoarding == null) {
            finish()
            return
        }
        when (onBoarding) {
            InStoreOnBoarding.MAP -> showMapOnBoarding(savedInstanceState)
            InStoreOnBoarding.EGGPLANT -> showStoreModeOnBoarding(savedInstanceState)
        }
    }

    /**
     * The map introduction finishes this activity itself when done; leaving it any other way
     * (back, outside tap) closes this activity as well.
     */
    private fun showMapOnBoarding(savedInstanceState: Bundle?) {
        // Registered on every creation, since a recreated activity has a new fragment manager;
        // false limits it to fragments added directly to supportFragmentManager.
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentDestroyed(fm: FragmentManager, fragment: Fragment) {
                    // On rotation the dialog fragment is destroyed and restored, so finishing then
                    // would close the activity in the middle of the introduction.
                    if (fragment is InStoreMapOnBoardingFragment && !isChangingConfigurations) {
                        finish()
                    }
                }
            },
            false
        )
        // After recreation the fragment manager restores the dialog itself, so showing it again
        // would stack a second one.
        if (savedInstanceState == null) {
            InStoreMapOnBoardingFragment.build().show(supportFragmentManager, MAP_ON_BOARDING_TAG)
        }
    }

    private fun showStoreModeOnBoarding(savedInstanceState: Bundle?) {
        val binding = FragmentStoreModeSbgOnBoardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Restores the step after recreation, e.g. a user rotated on the scan step gets index 1
        // back; a first start begins at 0.
        currentStep = savedInstanceState?.getInt(STATE_STEP, 0) ?: 0
        // Written as soon as the introduction appears, so skipping it or leaving it early still
        // counts as shown.
        inStoreOnBoardingViewModel.onBoardingShown(InStoreOnBoarding.EGGPLANT.onBoardingPrefKey)

        binding.storeSbgOnBoardInstruction.setText(STORE_MODE_STEPS[currentStep])
        binding.sbgNextBtn.setOnClickListener {
            // With three steps, taps at index 0 and 1 advance and the tap at index 2 finishes.
            if (currentStep < STORE_MODE_STEPS.lastIndex) {
                currentStep++
                binding.storeSbgOnBoardInstruction.setText(STORE_MODE_STEPS[currentStep])
            } else {
                finish()
            }
        }
        // Skipping finishes at once; the preference is already written.
        binding.sbgSkipAll.setOnClickListener { finish() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_STEP, currentStep)
    }

    companion object {
        /**
         * The key the store mode reads to tell whether its introduction was shown.
         */
        const val STORE_MODE_ON_BOARDING_PREF = "InStoreOnBoarding"
        private const val EXTRA_ON_BOARDING = "extra_in_store_on_boarding"
        private const val STATE_STEP = "state_on_boarding_step"
        private const val MAP_ON_BOARDING_TAG = "InStoreMapOnBoardingFragment"

        private val STORE_MODE_STEPS = listOf(
            R.string.in_store_on_boarding_step_find,
            R.string.in_store_on_boarding_step_scan,
            R.string.in_store_on_boarding_step_pay
        )

        /**
         * The enum is Serializable, so it travels as a serializable extra and is read back with
         * getSerializableExtra.
         */
        fun buildInStoreOnBoarding(context: Context, onBoarding: InStoreOnBoarding): Intent =
            Intent(context, InStoreOnBoardingActivity::class.java)
                .putExtra(EXTRA_ON_BOARDING, onBoarding)
    }
}
