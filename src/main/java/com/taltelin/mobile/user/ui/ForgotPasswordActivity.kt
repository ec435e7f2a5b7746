package com.taltelin.mobile.user.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.ui.BaseActivity
import com.taltelin.mobile.ui.dialog.ProgressDialogFragment
import javax.inject.Inject

private const val STATE_SHOWN_STEP = "ForgotPasswordActivity.shownStep"

/**
 * Hosts the screens of the password reset, one at a time, as the [ForgotPasswordViewModel] moves
 * through them. It finishes with RESULT_OK once the new password is saved, asking the sign-in to say so.
 */
class ForgotPasswordActivity : BaseActivity(R.layout.authentication_activity) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: ForgotPasswordViewModel by viewModels { viewModelFactory }

    // The step last handled, kept across recreation so that its repeat is not shown again.
    private var shownStep: String? = null
    private var restoredStep: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.forgot_password_title)
        restoredStep = savedInstanceState?.getString(STATE_SHOWN_STEP)
        shownStep = restoredStep
        if (savedInstanceState == null) {
            viewModel.start(intent.getStringExtra(ForgotPasswordViewModel.EXTRA_EMAIL))
        }
        viewModel.step.observe(this) { step -> show(step) }
        viewModel.progress.observe(this) { message -> showProgress(message) }
        viewModel.error.observe(this) { message ->
            Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_SHOWN_STEP, shownStep)
    }

    private fun show(step: ForgotPasswordViewModel.Step) {
        // After recreation the last step comes again; back may have left an earlier screen showing.
        val handled = restoredStep
        restoredStep = null
        shownStep = step.name
        if (step.name == handled) return
        val fragment: Fragment = when (step) {
            ForgotPasswordViewModel.Step.ENTER_EMAIL -> EnterEmailAccountRecoveryFragment()
            ForgotPasswordViewModel.Step.CHOOSE_OPTION -> AccountRecoveryOptionsFragment()
            ForgotPasswordViewModel.Step.ENTER_CODE -> ResetPasswordCodeFragment()
            ForgotPasswordViewModel.Step.CREATE_PASSWORD -> CreateNewPasswordFragment()
            ForgotPasswordViewModel.Step.DONE -> {
                setResult(Activity.RESULT_OK, Intent().putExtra("ShowResetSuccessMessage", true))
                finish()
                return
            }
        }
        val tag = step.name
        // A recreated activity keeps the screen it showed.
        if (supportFragmentManager.findFragmentByTag(tag) != null) return
        val transaction = supportFragmentManager.beginTransaction()
            .replace(R.id.content_container, fragment, tag)
        // Back goes to the screen before, except from the first one.
        if (step != ForgotPasswordViewModel.Step.ENTER_EMAIL) {
            transaction.addToBackStack(tag)
        }
        transaction.commit()
    }

    private fun showProgress(message: Int?) {
        val shown = supportFragmentManager.findFragmentByTag(ProgressDialogFragment.TAG) as? ProgressDialogFragment
        if (message == null) {
            shown?.dismissAllowingStateLoss()
        } else if (shown == null) {
            ProgressDialogFragment.buildProgressDialogFragment(message, false).showIn(this)
        }
    }
}
