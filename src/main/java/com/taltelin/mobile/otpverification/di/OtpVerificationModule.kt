package com.taltelin.mobile.otpverification.di

import com.taltelin.mobile.otpverification.ui.OtpVerificationFragment
import com.taltelin.mobile.ui.dagger.FragmentScope
import com.taltelin.mobile.verify.phone.config.VerifyPhoneViewModelModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Dagger module of the one-time code entry screen. The fragment's subcomponent installs no
 * modules, so the map entry of its view model comes from VerifyPhoneViewModelModule installed here.
 */
@Module(includes = [VerifyPhoneViewModelModule::class])
interface OtpVerificationModule {

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeValidateSMSCodeFragment(): OtpVerificationFragment
}
