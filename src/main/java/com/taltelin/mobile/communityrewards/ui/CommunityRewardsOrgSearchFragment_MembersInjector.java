/*
 * Populates a CommunityRewardsOrgSearchFragment's injected fields after construction through
 * Dagger's MembersInjector interface. The constructor stores two providers. Each injectMembers
 * call reads both once, routes the Android injector through the base-fragment injector, and stores
 * the view-model factory on the fragment. injectViewModelFactory is static, so that field can be
 * set on its own.
 */
package com.taltelin.mobile.communityrewards.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CommunityRewardsOrgSearchFragment_MembersInjector implements MembersInjector<CommunityRewardsOrgSearchFragment> {

    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public CommunityRewardsOrgSearchFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
                                                             Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<CommunityRewardsOrgSearchFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new CommunityRewardsOrgSearchFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
    }

    /**
     * The inherited field is injected before the fragment's own field, and neither value is
     * checked for null here before it is stored. The providers are queried anew on each call
     * rather than cached in this class.
     */
    @Override
    public void injectMembers(CommunityRewardsOrgSearchFragment instance) {
        BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @InjectedFieldSignature("com.taltelin.mobile.communityrewards.ui.CommunityRewardsOrgSearchFragment.viewModelFactory")
    public static void injectViewModelFactory(CommunityRewardsOrgSearchFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
