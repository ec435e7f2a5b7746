/*
 * Registers Dagger-Android subcomponents that member-inject the community rewards activity and its
 * three fragments. Each abstract method generates its own subcomponent, and each subcomponent
 * installs the view-model and service modules itself. The activity's graph is bound to
 * ActivityScope and each fragment's graph to FragmentScope. A screen class that is not declared
 * here cannot be injected through this feature's bindings.
 */
package com.taltelin.mobile.communityrewards.config

import com.taltelin.mobile.communityrewards.ui.CommunityRewardsActivity
import com.taltelin.mobile.communityrewards.ui.CommunityRewardsEnrollmentFragment
import com.taltelin.mobile.communityrewards.ui.CommunityRewardsOrgSearchFragment
import com.taltelin.mobile.communityrewards.ui.CommunityRewardsOrgTypeFilterFragment
import com.taltelin.mobile.rewards.config.CommunityRewardsServiceModule
import com.taltelin.mobile.ui.dagger.ActivityScope
import com.taltelin.mobile.ui.dagger.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Dagger module for the community rewards feature
 */
@Module
abstract class CommunityRewardsFeatureModule {

    /**
     * Gives the activity the factory behind its viewModels delegate, together with the service
     * bindings that the view model needs.
     */
    @ContributesAndroidInjector(
        modules = [
            CommunityRewardsViewModelModule::class,
            CommunityRewardsServiceModule::class
        ]
    )
    @ActivityScope
    abstract fun contributeCommunityRewardsActivity(): CommunityRewardsActivity

    @ContributesAndroidInjector(
        modules = [
            CommunityRewardsViewModelModule::class,
            CommunityRewardsServiceModule::class
        ]
    )
    /**
     * The fragments get sibling subcomponents, not children of the activity's, so they list the
     * same two modules again.
     */
    @FragmentScope
    abstract fun contributeCommunityRewardsEnrollmentFragment(): CommunityRewardsEnrollmentFragment

    @ContributesAndroidInjector(
        modules = [
            CommunityRewardsViewModelModule::class,
            CommunityRewardsServiceModule::class
        ]
    )
    @FragmentScope
    abstract fun contributeCommunityRewardsOrgSearchFragment(): CommunityRewardsOrgSearchFragment

    @ContributesAndroidInjector(
        modules = [
            CommunityRewardsViewModelModule::class,
            CommunityRewardsServiceModule::class
        ]
    )
    @FragmentScope
    abstract fun contributeCommunityRewardsOrgTypeFilterFragment(): CommunityRewardsOrgTypeFilterFragment
}
