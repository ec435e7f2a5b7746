/*
 * Hosts the check-in flow for a single order. onCreate copies the order ID from the launching
 * intent into the view model, turns the shared toolbar into the action bar with an up arrow, and
 * then places the landing fragment in the content container. Callers should build the launch
 * intent with buildIntent, because onCreate throws if the order-ID extra is missing.
 */
package com.taltelin.mobile.checkin.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.checkin.utils.CheckInAnalytics
import com.taltelin.mobile.checkin.viewmodels.CheckInViewModel
import com.taltelin.mobile.databinding.CheckInActivityBinding
import com.taltelin.mobile.ui.ViewBindingActivity
import com.taltelin.mobile.ui.databinding.ToolbarCommonBinding
import javax.inject.Inject

class CheckInActivity : ViewBindingActivity<CheckInActivityBinding>(CheckInActivityBinding::inflate) {

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    /**
     * The delegate reads vmFactory the first time viewModel is accessed, so vmFactory must already
     * be injected by then.
     */
    val viewModel by viewModels<CheckInViewModel> { vmFactory }

    /**
     * Binds the toolbar layout that sits inside the activity's root view.
     */
    private val toolbarBinding by lazy { ToolbarCommonBinding.bind(binding.root) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The order ID must be set before the fragment is loaded, because the landing fragment
        // reads viewModel.orderId in onViewCreated.
        setUpOrderId()
        setUpActionBar()
        loadLandingFragment()
    }

    private fun setUpOrderId() {
        // The extra is read under the same key that buildIntent writes.
        viewModel.orderId = intent.getStringExtra(extraOrderId) ?: throw Exception("Check in must have an order ID")
    }

    private fun setUpActionBar() {
        setSupportActionBar(toolbarBinding.toolbar)
        // If there is no support action bar, the elvis branch throws instead of silently skipping
        // the up-arrow setup.
        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        } ?: throw IllegalStateException("${CheckInActivity::class.java.name} requires an ActionBar")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's up arrow behaves exactly like the system back action.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun loadLandingFragment() {
        // replace removes any fragment already in the container, so the container holds only this
        // landing fragment.
        supportFragmentManager.beginTransaction()
                .replace(R.id.check_in_content_view, CheckInLandingFragment.create())
                .commit()

        CheckInAnalytics.checkInLoaded()
    }

    companion object {
        private const val extraOrderId = "EXTRA ORDER ID"

        fun buildIntent(context: Context, orderId: String) =
            Intent(context, CheckInActivity::class.java).apply {
                putExtra(extraOrderId, orderId)
            }
    }
}
