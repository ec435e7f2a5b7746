/*
 * Shows the customer service screens in one content container and swaps between the feedback and
 * store locator fragments as the view model's navigation LiveData emits. A second LiveData shows a
 * progress dialog for each non-null message and hides it on null. onCreate registers both
 * observers and only then requests the feedback screen, and only on first creation. Back presses,
 * including the toolbar up button, go first to the current fragment when it implements
 * OnBackPressListener.
 */
package com.taltelin.mobile.customerfeedback.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.addressbook.util.OnBackPressListener
import com.taltelin.mobile.customerfeedback.util.CustomerServiceView
import com.taltelin.mobile.customerfeedback.viewmodel.CustomerServiceViewModel
import com.taltelin.mobile.databinding.MenuFragmentContainerBinding
import com.taltelin.mobile.ui.dialog.ProgressDialogFragment
import com.taltelin.mobile.ui.navigation.ViewBindingNavigationActivity
import javax.inject.Inject

public class CustomerServiceActivity :
    ViewBindingNavigationActivity<MenuFragmentContainerBinding>(MenuFragmentContainerBinding::inflate) {
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily with the injected factory, so the factory must be set before the first
     * access, which happens in setupObservers.
     */
    private val viewModel: CustomerServiceViewModel by viewModels { viewModelFactory }

    /**
     * Holds only the most recently built dialog, and that is the one the hide method dismisses.
     */
    private var progressDialog: ProgressDialogFragment? = null

    override fun getToolbar(): Toolbar = findViewById(com.taltelin.mobile.ui.R.id.toolbar)

    override fun getDrawerLayout(): DrawerLayout? = null

    /**
     * Every replace uses the same tag so the observer can find the current screen. A non-null name
     * records the transaction on the back stack so that Back restores the previous screen. The app
     * bar is expanded without animation.
     */
    private fun swapFragment(fragment: Fragment, addToBackStack: String? = null) {
        binding.appBar.setExpanded(true, false)
        supportFragmentManager.commit {
            if (addToBackStack != null) {
                addToBackStack(addToBackStack)
            }
            replace(R.id.content_container, fragment, TAG_CUSTOMER_SERVICE_FRAGMENT)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupObservers()

        // Requested on first create only; recreation keeps the restored screen.
        if (savedInstanceState == null) {
            viewModel.navigateTo(CustomerServiceView.Feedback)
        }
    }

    /**
     * Only the up button is handled, and it goes through onBackPressed so fragments can intercept
     * it. Any other item returns false and falls to default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var isOptionSelected = true

        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            else -> isOptionSelected = false
        }

        return isOptionSelected
    }

    private fun setupObservers() {
        viewModel.progressDialogLiveData.observe(this) { message ->
            if (message != null) {
                showProgressDialogFragment(message)
            } else {
                hideProgressDialogFragment()
            }
        }

        viewModel.customerServiceViewLiveData.observe(this) { view ->
            when (view) {
                CustomerServiceView.Feedback -> {
                    // The type check skips the swap when the LiveData delivers its last value
                    // again, for example after recreation, so the existing fragment is kept.
                    val fragmentByTag =
                        supportFragmentManager.findFragmentByTag(TAG_CUSTOMER_SERVICE_FRAGMENT)
                    if (fragmentByTag !is CustomerServiceFragment) {
                        swapFragment(CustomerServiceFragment())
                    }
                    setTitle(R.string.action_bar_customer_service_description)
                }
                CustomerServiceView.StoreLocator -> {
                    val fragmentByTag =
                        supportFragmentManager.findFragmentByTag(TAG_CUSTOMER_SERVICE_FRAGMENT)
                    if (fragmentByTag !is CustomerServiceStoreLocatorFragment) {
                        // Unlike Feedback, this swap goes on the back stack, so Back returns to
                        // the feedback screen.
                        swapFragment(
                            CustomerServiceStoreLocatorFragment(),
                            TAG_CUSTOMER_SERVICE_FRAGMENT
                        )
                    }

                    setTitle(R.string.action_bar_customer_service_store)
                }
            }
        }
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.content_container)

        // A listener returning true has consumed the press, and the activity does nothing more.
        if (fragment is OnBackPressListener) {
            if (!fragment.onBackPressed()) {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    private fun showProgressDialogFragment(message: String) {
        // Each message builds a new dialog and replaces the stored reference.
        progressDialog = ProgressDialogFragment.buildProgressDialogFragment(message, true)
        progressDialog?.show(supportFragmentManager, "ProgressDialog")
    }

    private fun hideProgressDialogFragment() {
        // Nothing happens when no dialog was built or its dialog is not showing.
        if (progressDialog?.dialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
    }

    public companion object {
        private const val TAG_CUSTOMER_SERVICE_FRAGMENT = "CustomerServiceFragment"

        @JvmStatic
        public fun buildCustomerServiceFragmentActivityIntent(context: Context?): Intent {
            return Intent(context, CustomerServiceActivity::class.java)
        }
    }
}
