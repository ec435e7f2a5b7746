package com.taltelin.mobile.home.pushenrollment.di

import com.taltelin.mobile.home.pushenrollment.view.PushEnrollmentFragment
import com.taltelin.mobile.ui.dagger.FragmentScope
import com.taltelin.mobile.user.service.MappedGUIDIntentService
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Enrolment in push notifications, for the application component: the home screen card asking
 * to allow notifications, and the service that fetches the customer's mapped id, under which the
 * push platform registers the customer.
 */
@Module
abstract class PushEnrollmentFeatureModule {

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributePushEnrollmentFragment(): PushEnrollmentFragment

    @ContributesAndroidInjector
    abstract fun contributeMappedGUIDIntentService(): MappedGUIDIntentService
}
