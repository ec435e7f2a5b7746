/*
 * Shows the in-store map on-boarding as a dialog fragment. Its one control, the done button,
 * closes the hosting activity. Each time the fragment resumes, it reports the on-boarding as shown
 * to the view model under IN_STORE_MAP_ON_BOARDING_PREF. The view model is built lazily from the
 * injected factory, so injection must finish before onResume first reads it.
 */
package com.taltelin.mobile.instore.map.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.instore.model.InStoreOnBoardingViewModel
import com.taltelin.mobile.ui.dialog.AbstractDialogFragment
import com.taltelin.mobile.ui.util.ListenerUtils
import javax.inject.Inject

class InStoreMapOnBoardingFragment : AbstractDialogFragment() {

    companion object {
        const val IN_STORE_MAP_ON_BOARDING_PREF = "InStoreMapOnBoarding"

        fun build(): InStoreMapOnBoardingFragment =
            InStoreMapOnBoardingFragment()
    }

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val inStoreOnBoardingViewModel: InStoreOnBoardingViewModel by viewModels { viewModelFactory }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_in_store_map_on_boarding, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpActionable()
    }

    /**
     * requireView throws before a view exists, so this runs only from onViewCreated. The array
     * holds just the done button, which gets a safe click listener.
     */
    private fun setUpActionable() = with(requireView()) {
        arrayOf<View>(
            findViewById<Button>(R.id.done_btn)
        ).forEach {
            ListenerUtils.setSafeOnClickListener(it) {
                saveAndExit()
            }
        }
    }

    private fun saveAndExit() {
        // This only closes the hosting activity, since the shown state is recorded in onResume.
        // When no activity is attached, the safe call does nothing.
        activity?.finish()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back to the screen reports it as shown again.
        inStoreOnBoardingViewModel.onBoardingShown(IN_STORE_MAP_ON_BOARDING_PREF)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
