package com.taltelin.mobile.otpverification.di

import com.taltelin.mobile.otpverification.ui.OtpVerificationFragment
import com.taltelin.mobile.ui.dagger.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Dagger module of the one-time code entry screen.
 */
@Module
interface OtpVerificationModule {

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeValidateSMSCodeFragment(): OtpVerificationFragment
}
