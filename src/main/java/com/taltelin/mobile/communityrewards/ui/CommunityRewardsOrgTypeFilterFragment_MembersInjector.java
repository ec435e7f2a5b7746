/*
 * Completes a CommunityRewardsOrgTypeFilterFragment by injecting its fields once it exists, under
 * Dagger's MembersInjector interface. Two providers are kept from the constructor. injectMembers
 * fetches a value from each, lets the base-fragment injector store the Android injector, and then
 * writes the view-model factory field. The static injectViewModelFactory covers just that field,
 * for callers that already hold a factory.
 */
package com.taltelin.mobile.communityrewards.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CommunityRewardsOrgTypeFilterFragment_MembersInjector implements MembersInjector<CommunityRewardsOrgTypeFilterFragment> {

    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public CommunityRewardsOrgTypeFilterFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
                                                                 Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<CommunityRewardsOrgTypeFilterFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new CommunityRewardsOrgTypeFilterFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(CommunityRewardsOrgTypeFilterFragment instance) {
        BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * The annotation records the fully qualified target field. Renaming or moving viewModelFactory
     * in the fragment means this string and the direct assignment below must change with it.
     */
    @InjectedFieldSignature("com.taltelin.mobile.communityrewards.ui.CommunityRewardsOrgTypeFilterFragment.viewModelFactory")
    public static void injectViewModelFactory(CommunityRewardsOrgTypeFilterFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
