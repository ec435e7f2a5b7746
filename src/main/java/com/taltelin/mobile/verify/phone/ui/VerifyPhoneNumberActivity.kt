/*
 * Hosts the phone verification flow, swapping a manage-phone screen and a validate-phone screen in
 * one container as the view model's screen LiveData changes. onCreate subscribes to three view
 * model streams (progress messages, current screen, toasts) before choosing the first screen. The
 * view model carries the shared state: launch origin, phone number and the success flag. Back
 * navigation returns from validation to management and otherwise finishes with a success or
 * cancelled result code.
 */
package com.taltelin.mobile.verify.phone.ui

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.components.KdsToast
import com.taltelin.design.components.ToastState
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.VerifyPhoneActivityBinding
import com.taltelin.mobile.myaccount.ui.MyAccountActivity
import com.taltelin.mobile.ui.KdsToastData
import com.taltelin.mobile.ui.ViewBindingActivity
import com.taltelin.mobile.ui.dialog.ProgressDialogFragment
import com.taltelin.mobile.ui.util.GUIUtil
import com.taltelin.mobile.verify.phone.domain.VerifyPhoneView
import javax.inject.Inject

/**
 * Host activity for verify phone number feature
 *
 */
class VerifyPhoneNumberActivity :
    ViewBindingActivity<VerifyPhoneActivityBinding>(VerifyPhoneActivityBinding::inflate) {

    /**
     * Injected factory for the view models.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this activity through the injected factory, so it outlives configuration changes;
     * onCreate depends on this to read the screen that was showing before recreation.
     */
    private val verifyPhoneViewModel: VerifyPhoneViewModel by viewModels { viewModelFactory }

    companion object {
        private const val LAUNCHED_FROM_KEY = "LaunchedFrom"
        /**
         * Returned to the caller from onBackPressed: 12 when the view model's showSuccessMessage
         * is set, 13 otherwise.
         */
        const val VERIFY_PHONE_SUCCESS_RESULT_CODE = 12
        const val VERIFY_PHONE_CANCELLED_RESULT_CODE = 13

        /**
         * The enum travels as a Serializable extra, and getLaunchedFrom casts it back to a
         * non-null LaunchedFrom, so the activity expects to be started with an intent that carries
         * this extra.
         */
        fun buildIntent(context: Context, launchedFrom: LaunchedFrom): Intent =
            Intent(context, VerifyPhoneNumberActivity::class.java).apply {
                putExtra(LAUNCHED_FROM_KEY, launchedFrom)
            }

        enum class LaunchedFrom {
            MY_ACCOUNT,
            TALTELIN_PAY
        }
    }

    private var progressDialog: ProgressDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateActionBar(getString(R.string.common_phone_number))

        observeAll()
        // Only the validation screen is kept after recreation; a kept SmsPreferences would open
        // that screen again.
        if (verifyPhoneViewModel.verifyPhoneViewLiveData.value != VerifyPhoneView.ValidatePhone) {
            verifyPhoneViewModel.switchScreen(VerifyPhoneView.ManagePhone)
        }
        // Runs on every creation, recreation included, so the view model always holds the origin
        // from the current intent.
        verifyPhoneViewModel.launchedFrom = getLaunchedFrom()
    }

    private fun getLaunchedFrom() =
        (intent?.getSerializableExtra(LAUNCHED_FROM_KEY)) as LaunchedFrom

    private fun updateActionBar(title: String) {
        // Runs again on each screen change; the navigation icon is tinted each time, and
        // setDisplayShowHomeEnabled(false) leaves only the up arrow without a home logo.
        setSupportActionBar(findViewById<Toolbar>(com.taltelin.mobile.ui.R.id.toolbar))
        findViewById<Toolbar>(com.taltelin.mobile.ui.R.id.toolbar).apply {
            navigationIcon?.setColorFilter(
                ContextCompat.getColor(this@VerifyPhoneNumberActivity, R.color.kds_ink_color_default_100),
                PorterDuff.Mode.SRC_ATOP
            )
        }
        supportActionBar?.apply {
            setTitle(title)
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(false)
        }
    }

    private fun observeAll() {
        verifyPhoneViewModel.progressDialogEventLiveData.observe(
            this,
            Observer {
                // A null or blank message hides the dialog; any text shows a new dialog that
                // replaces the current one.
                val message = it
                if (message.isNullOrBlank()) {
                    hideProgressDialogFragment()
                } else {
                    showProgressDialogFragment(message)
                }
            }
        )

        verifyPhoneViewModel.verifyPhoneViewLiveData.observe(
            this,
            Observer {
                when (it) {
                    VerifyPhoneView.ManagePhone -> {
                        // LiveData delivers its value again after recreation, while the fragment
                        // manager has already restored the fragment; the tag check stops a second
                        // replace, so on rotation with ManagePhone the restored fragment stays.
                        if (getLoadedFragmentByTag("PhoneNumberFragment") !is ManagePhoneNumberFragment) {
                            swapFragment(
                                ManagePhoneNumberFragment(),
                                "PhoneNumberFragment"
                            )
                        }
                        updateActionBar(getString(R.string.common_phone_number))
                    }
                    VerifyPhoneView.ValidatePhone -> {
                        if (getLoadedFragmentByTag("ValidatePhoneNumberFragment") !is ValidatePhoneNumberFragment) {
                            // The fragment gets the phone number that the view model holds at the
                            // moment of switching.
                            swapFragment(
                                ValidatePhoneNumberFragment.buildValidatePhoneNumberFragment(
                                    verifyPhoneViewModel.phoneNumber
                                ),
                                "ValidatePhoneNumberFragment"
                            )
                        }
                        updateActionBar(getString(R.string.common_phone_number))
                    }
                    VerifyPhoneView.SmsPreferences -> {
                        // Opens a separate activity rather than swapping a fragment, so this
                        // activity stays underneath.
                        startActivity(MyAccountActivity.buildSmsPreferencesIntent(this))
                    }
                    else -> {}
                }
            }
        )

        verifyPhoneViewModel.toastEventLiveData.observe(
            this,
            Observer {
                // A toast with an empty message is dropped, so nothing is shown.
                val toast = it as KdsToastData
                toast.message.takeIf { message ->
                    message.isNotEmpty()
                }?.let {
                    showKdsToast(
                        binding.root,
                        toast.title,
                        toast.message,
                        toast.toastState
                    )
                }
            }
        )
    }

    private fun showKdsToast(view: View, title: String, message: String, toastState: ToastState){
        KdsToast(view, Toast.LENGTH_LONG).show(title, message, toastState)
    }

    private fun swapFragment(fragment: Fragment, fragmentTag: String) {
        // Replace keeps one fragment in the container, and without a back stack entry the back key
        // is handled by onBackPressed through the view model.
        supportFragmentManager.beginTransaction()
            .replace(R.id.verify_phone_content, fragment, fragmentTag)
            .commit()
    }

    /**
     * A null item matches no branch and returns false.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean =
        when (item?.itemId) {
            android.R.id.home -> { // Action bar back button behaves like the back key
                onBackPressed()
                true
            }
            else -> item?.let { super.onOptionsItemSelected(it) } ?: false
        }

    override fun onBackPressed() {
        GUIUtil.hideSoftKeyboard(binding.root)
        // From validation, back only switches to the manage screen; from any other screen it sets
        // the result code and finishes.
        if (verifyPhoneViewModel.verifyPhoneViewLiveData.value == VerifyPhoneView.ValidatePhone) {
            verifyPhoneViewModel.switchScreen(VerifyPhoneView.ManagePhone)
        } else {
            setResult(
                if (verifyPhoneViewModel.showSuccessMessage) {
                    VERIFY_PHONE_SUCCESS_RESULT_CODE
                } else {
                    VERIFY_PHONE_CANCELLED_RESULT_CODE
                }
            )
            finish()
        }
    }

    private fun showProgressDialogFragment(message: String) {
        // Hiding first means at most one progress dialog exists.
        hideProgressDialogFragment()
        progressDialog = ProgressDialogFragment.buildProgressDialogFragment(message, true)
        progressDialog?.show(supportFragmentManager, "ProgressDialog")
    }

    /**
     * After recreation the field is null while the restored dialog still sits in the fragment
     * manager, so the tag lookup finds it; dismissAllowingStateLoss avoids an exception when state
     * has already been saved.
     */
    private fun hideProgressDialogFragment() {
        (progressDialog ?: supportFragmentManager.findFragmentByTag("ProgressDialog") as? ProgressDialogFragment)
            ?.dismissAllowingStateLoss()
        progressDialog = null
    }

    private fun getLoadedFragmentByTag(fragmentTag: String): Fragment? =
        supportFragmentManager.findFragmentByTag(fragmentTag)
}
