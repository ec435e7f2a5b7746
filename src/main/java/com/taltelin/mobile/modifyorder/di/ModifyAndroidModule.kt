package com.taltelin.mobile.modifyorder.di

import com.taltelin.mobile.modifyorder.view.ModifyCompleteFragment
import com.taltelin.mobile.modifyorder.view.ModifyDateOfBirthCaptureFragment
import com.taltelin.mobile.modifyorder.view.ModifyFalloutFragment
import com.taltelin.mobile.modifyorder.view.ModifyOrderActivity
import com.taltelin.mobile.modifyorder.view.ModifyOrderSummaryFragment
import com.taltelin.mobile.modifyorder.view.ModifyPaymentFragment
import com.taltelin.mobile.modifyorder.view.ModifyReviewFragment
import com.taltelin.mobile.modifyorder.view.additems.AddToModifyBaseFragment
import com.taltelin.mobile.modifyorder.view.additems.ModifyAddItemsTabbedFragment
import com.taltelin.mobile.modifyorder.view.additems.ModifyRecommendedFragment
import com.taltelin.mobile.modifyorder.view.additems.ModifySaleItemsFragment
import com.taltelin.mobile.modifyorder.view.preferredsubs.ChoosePreferredSubSheet
import com.taltelin.mobile.modifyorder.view.preferredsubs.PreferredSubSearchFragment
import com.taltelin.mobile.ui.dagger.ActivityScope
import com.taltelin.mobile.ui.dagger.FragmentScope

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Dagger Module that defines [AndroidInjector]s used in the Modify Orders system.
 */

@Module
interface ModifyAndroidModule {

    /**
     * View injector for [ModifyOrderActivity].
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [ModifyModule::class])
    fun contributeModifyOrderActivityInjector(): ModifyOrderActivity

    /**
     * View injector for [ModifyOrderSummaryFragment].
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [ModifyModule::class])
    fun contributeOrderSummaryFragment(): ModifyOrderSummaryFragment

    /**
     * View injector for [PreferredSubSearchFragment].
     */
    @ContributesAndroidInjector(modules = [ModifyModule::class])
    fun contributesPreferredSubSearchFragment(): PreferredSubSearchFragment

    /**
     * View injector for [ChoosePreferredSubSheet].
     */
    @ContributesAndroidInjector(modules = [ModifyModule::class])
    fun contributesPreferredSubBottomSheet(): ChoosePreferredSubSheet

    /**
     * View injector for [AddToModifyBaseFragment].
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [ModifyModule::class])
    fun contributeAddToModifyBaseFragmentInjector(): AddToModifyBaseFragment

    /**
     * View injector for [ModifyAddItemsTabbedFragment].
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [ModifyModule::class])
    fun contributeModifyAddItemsTabbedFragmentInjector(): ModifyAddItemsTabbedFragment

    /**
     * View injector for [ModifyPaymentFragment].
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [ModifyModule::class])
    fun contributeModifyPaymentFragmentInjector(): ModifyPaymentFragment

    /**
     * View injector for [ModifyRecommendedFragment].
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [ModifyModule::class])
    fun contributeModifyRecommendedFragmentInjector(): ModifyRecommendedFragment

    /**
     * View injector for [ModifySaleItemsFragment].
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [ModifyModule::class])
    fun contributeModifySaleItemsFragmentInjector(): ModifySaleItemsFragment

    /**
     * View injector for [ModifyReviewFragment].
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [ModifyModule::class])
    fun contributeModifyReviewFragmentInjector(): ModifyReviewFragment

    /**
     * View injector for [ModifyCompleteFragment].
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [ModifyModule::class])
    fun contributeModifyOrderCompleteFragmentInjector(): ModifyCompleteFragment

    /**
     * View injector for [ModifyFalloutFragment].
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [ModifyModule::class])
    fun contributeModificationItemFalloutFragmentInjector(): ModifyFalloutFragment

    /**
     * View injector for [ModifyDateOfBirthCaptureFragment].
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [ModifyModule::class])
    fun contributeModifyDateOfBirthCaptureFragmentInjector(): ModifyDateOfBirthCaptureFragment
}
