package com.taltelin.mobile.verify.phone.config

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.otpverification.ui.OtpVerificationViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import com.taltelin.mobile.verify.phone.ui.VerifyPhoneViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Declares the view models of phone verification: the flow's own, and the one of the one-time
 * code entry it shows.
 */
@Module
abstract class VerifyPhoneViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(VerifyPhoneViewModel::class)
    abstract fun bindVerifyPhoneViewModel(viewModel: VerifyPhoneViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OtpVerificationViewModel::class)
    abstract fun bindOtpVerificationViewModel(viewModel: OtpVerificationViewModel): ViewModel
}
