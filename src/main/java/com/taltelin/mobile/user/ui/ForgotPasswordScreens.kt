package com.taltelin.mobile.user.ui

import androidx.fragment.app.activityViewModels
import com.taltelin.mobile.ui.ViewBindingFragment

/**
 * The view model of the hosting [ForgotPasswordActivity], which all screens of the reset share.
 */
internal fun ViewBindingFragment<*>.forgotPasswordViewModel() =
    activityViewModels<ForgotPasswordViewModel> {
        (requireActivity() as ForgotPasswordActivity).viewModelFactory
    }
