package com.taltelin.mobile.pharmacy.dagger

import com.taltelin.mobile.home.pharmacy.di.HomePharmacyFeatureModule
import com.taltelin.mobile.pharmacy.checkout.wallet.di.PharmacyWalletFeatureModule
import com.taltelin.mobile.pharmacy.footer.di.PharmacyFooterFragmentModule
import com.taltelin.mobile.pharmacy.home.PharmacyHomeActivity
import com.taltelin.mobile.pharmacy.home.PharmacyMenuPhoneFragment
import com.taltelin.mobile.pharmacy.home.PharmacyMenuTabletFragment
import com.taltelin.mobile.pharmacy.login.web.ui.activity.PharmacyWebLoginActivity
import com.taltelin.mobile.pharmacy.login.web.ui.fragment.PharmacyWebLoginFragment
import com.taltelin.mobile.pharmacy.login.web.ui.fragment.PharmacyWebLoginQuestionFragment
import com.taltelin.mobile.pharmacy.login.web.ws.PharmacyLoginRepository
import com.taltelin.mobile.pharmacy.newhome.di.PharmacyMenuFeatureModule
import com.taltelin.mobile.pharmacy.newprescriptionhistory.NewPrescriptionHistoryActivity
import com.taltelin.mobile.pharmacy.newsignin.PharmacyLoginActivity
import com.taltelin.mobile.pharmacy.newsignin.PharmacyLoginFragment
import com.taltelin.mobile.pharmacy.newsignin.PharmacyLoginSecurityQuestionFragment
import com.taltelin.mobile.pharmacy.newsignin.PharmacyNewLockedFragment
import com.taltelin.mobile.pharmacy.prescriptionhistory.di.PrescriptionHistoryFeatureModule
import com.taltelin.mobile.pharmacy.rxtracker.di.PharmacyRxTrackerFeatureModule
import com.taltelin.mobile.pharmacy.service.AddPrescriptionIntentService
import com.taltelin.mobile.pharmacy.service.PharmacyAuthenticationIntentService
import com.taltelin.mobile.pharmacy.service.PromiseTimeIntentService
import com.taltelin.mobile.pharmacy.service.`is`.AutoRefillsIntentService
import com.taltelin.mobile.pharmacy.service.`is`.EasyFillIntentService
import com.taltelin.mobile.pharmacy.service.`is`.PatientNotificationsIntentService
import com.taltelin.mobile.pharmacy.service.`is`.PatientProfilesIntentService
import com.taltelin.mobile.pharmacy.service.`is`.PatientRecentPharmaciesIntentService
import com.taltelin.mobile.pharmacy.service.`is`.PickUpStoreIntentService
import com.taltelin.mobile.pharmacy.service.`is`.PrescriptionDetailIntentService
import com.taltelin.mobile.pharmacy.service.`is`.PrescriptionHistoryIntentService
import com.taltelin.mobile.pharmacy.service.`is`.RefillsFromListIntentService
import com.taltelin.mobile.pharmacy.service.`is`.RefillsFromListMailOrderSubmitIntentService
import com.taltelin.mobile.pharmacy.service.`is`.RefillsIntentService
import com.taltelin.mobile.pharmacy.service.`is`.ShippingMethodsIntentService
import com.taltelin.mobile.pharmacy.service.`is`.UpdateRefillVisibilityIntentService
import com.taltelin.mobile.pharmacy.service.ws.PatientProfileRepository
import com.taltelin.mobile.ui.dagger.ActivityScope
import com.taltelin.mobile.ui.dagger.FragmentScope

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Dagger module for submodules related to pharmacy
 */
@Module(
    includes = [
        PharmacyCheckoutModule::class,
        PharmacyAddRxModule::class,
        HomePharmacyFeatureModule::class,
        PharmacyEasyFillModule::class,
        PharmacyAutoRefillsModule::class,
        PharmacyWalletFeatureModule::class,
        PharmacyRxTrackerFeatureModule::class,
        PharmacyNotificationFeatureModule::class,
        PrescriptionHistoryFeatureModule::class,
        PharmacyMenuFeatureModule::class,
        PharmacyFooterFragmentModule::class
    ]
)
abstract class PharmacyFeatureModule {
    // pharmacy activities
    /**
     * Provides the PharmacyLoginActivity activity.
     *
     * @return An instance of the PharmacyLoginActivity
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [PharmacyBindsModule::class, PharmacyModule::class])
    abstract fun contributePharmacyLoginActivity(): PharmacyLoginActivity

    /**
     * Provides the PharmacyHomeActivity activity.
     *
     * @return An instance of the PharmacyHomeActivity
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [PharmacyBindsModule::class, PharmacyModule::class])
    abstract fun contributePharmacyHomeActivity(): PharmacyHomeActivity

    /**
     * Provides the PharmacyWebLoginActivity activity.
     *
     * @return An instance of the PharmacyWebLoginActivity
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [PharmacyBindsModule::class, PharmacyModule::class])
    abstract fun contributePharmacyWebLoginActivity(): PharmacyWebLoginActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [PharmacyBindsModule::class, PharmacyModule::class])
    abstract fun contributeNewPrescriptionHistoryActivity(): NewPrescriptionHistoryActivity

    /**
     * Provides the PharmacyMenuPhoneFragment fragment.
     *
     * @return An instance of the PharmacyMenuPhoneFragment
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [PharmacyBindsModule::class, PharmacyModule::class])
    abstract fun contributePharmacyMenuPhoneFragment(): PharmacyMenuPhoneFragment

    /**
     * Provides the PharmacyMenuTabletFragment fragment.
     *
     * @return An instance of the PharmacyMenuTabletFragment
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [PharmacyBindsModule::class, PharmacyModule::class])
    abstract fun contributePharmacyMenuTabletFragment(): PharmacyMenuTabletFragment

    // pharmacy fragments
    /**
     * Provides the contributePharmacyLoginFragment fragment.
     *
     * @return An instance of the PharmacyLoginFragment
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [PharmacyBindsModule::class, PharmacyModule::class])
    abstract fun contributePharmacyLoginFragment(): PharmacyLoginFragment

    /**
     * Provides the contributePharmacyLoginSecurityQuestionFragment fragment.
     *
     * @return An instance of the PharmacyLoginSecurityQuestionFragment
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [PharmacyBindsModule::class, PharmacyModule::class])
    abstract fun contributePharmacyLoginSecurityQuestionFragment(): PharmacyLoginSecurityQuestionFragment

    /**
     * Provides the contributePharmacyNewLockedFragment fragment.
     *
     * @return An instance of the PharmacyNewLockedFragment
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [PharmacyBindsModule::class, PharmacyModule::class])
    abstract fun contributePharmacyNewLockedFragment(): PharmacyNewLockedFragment

    /**
     * Provides the contributePharmacyWebLoginFragment fragment.
     *
     * @return An instance of the PharmacyWebLoginFragment
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [PharmacyBindsModule::class, PharmacyModule::class])
    abstract fun contributePharmacyWebLoginFragment(): PharmacyWebLoginFragment

    /**
     * Provides the contributePharmacyWebLoginQuestionFragment fragment.
     *
     * @return An instance of the PharmacyWebLoginQuestionFragment
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [PharmacyBindsModule::class, PharmacyModule::class])
    abstract fun contributePharmacyWebLoginQuestionFragment(): PharmacyWebLoginQuestionFragment

    // pharmacy services
    /**
     * Provides the contributePharmacyAuthenticationIntentService service.
     *
     * @return An instance of the PharmacyAuthenticationIntentService
     */
    @ContributesAndroidInjector(modules = [PharmacyModule::class])
    abstract fun contributePharmacyAuthenticationIntentService(): PharmacyAuthenticationIntentService

    /**
     * Provides the contributeAddPrescriptionIntentService service.
     *
     * @return An instance of the AddPrescriptionIntentService
     */
    @ContributesAndroidInjector(modules = [PharmacyModule::class])
    abstract fun contributeAddPrescriptionIntentService(): AddPrescriptionIntentService

    /**
     * Provides the contributePatientProfileIntentService service.
     *
     * @return An instance of the PatientProfilesIntentService
     */
    @ContributesAndroidInjector(modules = [PharmacyModule::class])
    abstract fun contributePatientProfileIntentService(): PatientProfilesIntentService

    /**
     * Provides the contributePatientRecentPharmaciesIntentService service.
     *
     * @return An instance of the PatientRecentPharmaciesIntentService
     */
    @ContributesAndroidInjector(modules = [PharmacyModule::class])
    abstract fun contributePatientRecentPharmaciesIntentService(): PatientRecentPharmaciesIntentService

    /**
     * Provides the contributePatientNotificationsIntentService service.
     *
     * @return An instance of the PatientNotificationsIntentService
     */
    @ContributesAndroidInjector(modules = [PharmacyModule::class])
    abstract fun contributePatientNotificationsIntentService(): PatientNotificationsIntentService

    /**
     * Provides the contributeShippingMethodIntentService service.
     *
     * @return An instance of the ShippingMethodsIntentService
     */
    @ContributesAndroidInjector(modules = [PharmacyModule::class])
    abstract fun contributeShippingMethodIntentService(): ShippingMethodsIntentService

    /**
     * Provides the contributePrescriptionDetailIntentService service.
     *
     * @return An instance of the PrescriptionDetailIntentService
     */
    @ContributesAndroidInjector(modules = [PharmacyModule::class])
    abstract fun contributePrescriptionDetailIntentService(): PrescriptionDetailIntentService

    /**
     * Provides the contributePrescriptionHistoryIntentService service.
     *
     * @return An instance of the PrescriptionHistoryIntentService
     */
    @ContributesAndroidInjector(modules = [PharmacyModule::class])
    abstract fun contributePrescriptionHistoryIntentService(): PrescriptionHistoryIntentService

    /**
     * Provides the contributeRefillsIntentService service.
     *
     * @return An instance of the RefillsIntentService
     */
    @ContributesAndroidInjector(modules = [PharmacyModule::class])
    abstract fun contributeRefillsIntentService(): RefillsIntentService

    /**
     * Provides the contributeRefillsFromListIntentService service.
     *
     * @return An instance of the RefillsFromListIntentService
     */
    @ContributesAndroidInjector(modules = [PharmacyModule::class])
    abstract fun contributeRefillsFromListIntentService(): RefillsFromListIntentService

    /**
     * Provides the contributeRefillsFromListMailOrderSubmitIntentService service.
     *
     * @return An instance of the RefillsFromListMailOrderSubmitIntentService
     */
    @ContributesAndroidInjector(modules = [PharmacyModule::class])
    abstract fun contributeRefillsFromListMailOrderSubmitIntentService(): RefillsFromListMailOrderSubmitIntentService

    /**
     * Provides the contributeAutoRefillsIntentService service.
     *
     * @return An instance of the AutoRefillsIntentService
     */
    @ContributesAndroidInjector(modules = [PharmacyModule::class])
    abstract fun contributeAutoRefillsIntentService(): AutoRefillsIntentService

    /**
     * Provides the contributeUpdateRefillVisibilityIntentService service.
     *
     * @return An instance of the UpdateRefillVisibilityIntentService
     */
    @ContributesAndroidInjector(modules = [PharmacyModule::class])
    abstract fun contributeUpdateRefillVisibilityIntentService(): UpdateRefillVisibilityIntentService

    /**
     * Provides the PharmacyLoginRepository.
     *
     * @return An instance of the PharmacyLoginRepository
     */
    @ContributesAndroidInjector(modules = [PharmacyModule::class])
    abstract fun contributePharmacyLoginRepository(): PharmacyLoginRepository

    /**
     * Provides the PatientProfileRepository.
     *
     * @return An instance of the PatientProfileRepository
     */
    @ContributesAndroidInjector(modules = [PharmacyModule::class])
    abstract fun contributePatientProfileRepository(): PatientProfileRepository

    /**
     * Provides the contributePromiseTimeIntentService service.
     *
     * @return An instance of the PromiseTimeIntentService
     */
    @ContributesAndroidInjector(modules = [PharmacyModule::class])
    abstract fun contributePromiseTimeIntentService(): PromiseTimeIntentService

    /**
     * Provides the contributePickUpStoreIntentService service.
     *
     * @return An instance of the PickUpStoreIntentService
     */
    @ContributesAndroidInjector(modules = [PharmacyModule::class])
    abstract fun contributePickUpStoreIntentService(): PickUpStoreIntentService

    /**
     * Provides the contributeEasyFillIntentService service.
     *
     * @return An instance of the EasyFillIntentService
     */
    @ContributesAndroidInjector(modules = [PharmacyModule::class])
    abstract fun contributeEasyFillIntentService(): EasyFillIntentService
}
