/*
 * Shows the prescription tracker screen, and what it shows depends entirely on the states the view
 * model emits. onCreate inflates the layout, sets up the toolbar, starts observing, and then
 * passes the intent's deep-link flag and link to the view model. Each state switches between a
 * message panel and a content container. The date-of-birth or status fragment is added to the
 * container only when no fragment with that tag exists yet. Leaving through back, the toolbar home
 * button or the message link starts either the pharmacy menu or the pharmacy home activity, then
 * finishes this one.
 */
package com.taltelin.mobile.pharmacy.rxtracker.newui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider

import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.RxtrackerActivityBinding
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity
import com.taltelin.mobile.pharmacy.home.PharmacyHomeActivity
import com.taltelin.mobile.pharmacy.newhome.ui.PharmacyMenuActivity
import com.taltelin.mobile.pharmacy.rxtracker.model.RxTrackerStore
import com.taltelin.mobile.pharmacy.rxtracker.newui.dob.RxTrackerDOBFragment
import com.taltelin.mobile.pharmacy.rxtracker.newui.status.RxTrackerStatusFragment
import com.taltelin.mobile.pharmacy.rxtracker.utils.RxTrackerManager
import com.taltelin.mobile.ui.util.setSafeOnClickListener

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * RXTracker Activity.
 * Hosts the date of birth and prescription status fragments.
 */
@ExperimentalCoroutinesApi
class RxTrackerActivity : BasePharmacyFragmentActivity() {
    private var _binding: RxtrackerActivityBinding? = null
    /**
     * Throws if read before inflation in onCreate or after onDestroy clears the backing field.
     */
    private val binding get() = _binding!!

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily on first access, which happens in setupObservers during onCreate, so
     * viewModelFactory must already be injected by then.
     */
    private val viewModel: RxTrackerViewModel by viewModels { viewModelFactory }

    private fun setupSupportAction() {
        val toolbar = findViewById<Toolbar>(com.taltelin.mobile.ui.R.id.toolbar)
        setSupportActionBar(toolbar)

        replaceDrawerIconWithBackButton()
    }

    private fun loadDOB(firstName: String, linkUrl: String?) {
        // The tag lookup stops a re-emitted DOBRequired state from stacking a second date-of-birth
        // fragment. With a null or blank link nothing is added, and the container stays visible
        // but empty.
        val dobFragment = supportFragmentManager.findFragmentByTag("RxTrackerDOBFragment")
        if (dobFragment == null &&
            !linkUrl.isNullOrBlank()
        ) {
            val fragment = RxTrackerDOBFragment.newInstance(
                firstName,
                linkUrl
            )

            supportFragmentManager.beginTransaction()
                .apply {
                    replace(R.id.content_container, fragment, "RxTrackerDOBFragment")
                }
                .commit()
        }
    }

    private fun loadRxStatus(
        map: Map<RxTrackerStore, RxTrackerManager.RXTrackerDataWrapper>?,
        patientFirstName: String?
    ) {
        val fragment = supportFragmentManager.findFragmentByTag("RxTrackerStatusFragment")
        // Once a status fragment exists, a later RxStatusReady with a new map does not replace it,
        // because the tag is found and nothing is committed.
        if (fragment == null) {
            val rxStatusFragment = RxTrackerStatusFragment.newInstance(
                RxTrackerViewModel.RxTrackerViewState.RxStatusReady(
                    map, patientFirstName
                )
            )

            supportFragmentManager.beginTransaction()
                .apply {
                    replace(R.id.content_container, rxStatusFragment, "RxTrackerStatusFragment")
                }
                .commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = RxtrackerActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupSupportAction()
        setupObservers()

        // A missing extra reads as false. buildForStatus sets the flag false and adds no link, so
        // linkUrl is null on that path.
        val fromDeepLink = intent.getBooleanExtra(EXTRA_FROM_DEEP_LINK, false)
        val linkUrl = intent.getStringExtra(EXTRA_LINK)

        viewModel.initViewModel(fromDeepLink, linkUrl)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Every back press, including the toolbar home button, opens the pharmacy menu or home screen
     * and finishes this activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        navigateToPharmacyMenu()
    }

    private fun setupObservers() {
        viewModel.viewState.observe(this) {
            handleViewState(it)
        }
    }

    private fun handleViewState(result: RxTrackerViewModel.RxTrackerViewState) {

        // Loading and UnauthorizedUser are matched by equality, while the other states are matched
        // by type and carry data. Loading returns early after showing only the progress bar.
        if (result == RxTrackerViewModel.RxTrackerViewState.Loading) {
            binding.messageContainer.visibility = View.VISIBLE
            binding.rxtrackerMessage.rxMessageProgressBar.visibility = View.VISIBLE
            binding.rxtrackerMessage.rxMessageGroup.visibility = View.GONE
            hideContentContainer()
            return
        }

        if (result is RxTrackerViewModel.RxTrackerViewState.DOBRequired) {
            binding.messageContainer.visibility = View.GONE
            binding.contentContainer.visibility = View.VISIBLE
            loadDOB(result.firstName, result.linkUrl)
        } else if (result is RxTrackerViewModel.RxTrackerViewState.MessageState) {
            binding.rxtrackerMessage.apply {
                rxMessageBannerLogo.setImageResource(result.bannerLogo)
                rxMessageLogo.setImageResource(result.logo)
                rxMessageHeader.text = result.messageTitle
                rxMessageBody.text = result.messageBody
                rxMessageProgressBar.visibility = View.GONE
                rxMessageGroup.visibility = View.VISIBLE
                // The link's text is reported to the view model before navigating away.
                rxMessageLink.setSafeOnClickListener {
                    viewModel.firePharmacyMenuStartNavigate(rxMessageLink.text.toString())
                    navigateToPharmacyMenu()
                }
            }
            hideContentContainer()
            binding.messageContainer.visibility = View.VISIBLE
        } else if (result is RxTrackerViewModel.RxTrackerViewState.EmptyState) {
            binding.messageContainer.visibility = View.GONE
            binding.contentContainer.visibility = View.VISIBLE
            // An empty state reuses the status fragment with a null map and only the patient name.
            loadRxStatus(null, result.patientName)
        } else if (result is RxTrackerViewModel.RxTrackerViewState.RxStatusReady) {
            binding.messageContainer.visibility = View.GONE
            binding.contentContainer.visibility = View.VISIBLE
            loadRxStatus(result.map, result.patientName)
        } else if (result == RxTrackerViewModel.RxTrackerViewState.UnauthorizedUser) {
            // Unauthorized users are sent to the pharmacy sign-on flow and this screen closes.
            pharmacySignOnNotificationAndFinish()
        }
    }

    private fun hideContentContainer(){
        // runCatching swallows any exception from the removal transaction, for example a commit
        // after the state has been saved. The container is hidden either way.
        runCatching {
            val fragment = supportFragmentManager.findFragmentById(R.id.content_container)
            fragment?.also {
                supportFragmentManager.beginTransaction()
                    .remove(it)
                    .commit()
            }
        }
        binding.contentContainer.visibility = View.GONE
    }
    internal fun navigateToPharmacyMenu() {
        startActivity(
            if (viewModel.isPharmacyNewMenuEnabled()) {
                PharmacyMenuActivity.buildPharmacyMenuActivity(this)
            } else {
                PharmacyHomeActivity.buildPharmacyHomeActivity(this)
            }
        )
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the binding so its views are released; binding must not be read after this point.
        _binding = null
    }

    companion object {
        /**
         * EXTRA_LINK is public, but the deep-link flag is private, so only the two builders below
         * set it.
         */
        const val EXTRA_LINK = "EXTRA_LINK"
        private const val EXTRA_FROM_DEEP_LINK = "EXTRA_FROM_DEEP_LINK"

        /**
         * Deep-link launch: the flag is true and the link is passed to the view model through
         * onCreate.
         */
        fun buildForLink(context: Context, linkUrl: String) =
            Intent(context, RxTrackerActivity::class.java)
                .putExtra(EXTRA_FROM_DEEP_LINK, true)
                .putExtra(EXTRA_LINK, linkUrl)


        @JvmStatic
        fun buildForStatus(context: Context) =
            Intent(context, RxTrackerActivity::class.java)
                .putExtra(EXTRA_FROM_DEEP_LINK, false)
    }
}
