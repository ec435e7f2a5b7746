/*
 * Fills the injectable fields of a CommunityRewardsActivity after the activity already exists,
 * following Dagger's MembersInjector contract. The two providers are held from construction.
 * injectMembers pulls one value from each, hands the Android injector to the base-activity
 * injector, and then writes the view-model factory field itself. The static injectViewModelFactory
 * lets callers set that one field without building an injector.
 */
package com.taltelin.mobile.communityrewards.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CommunityRewardsActivity_MembersInjector implements MembersInjector<CommunityRewardsActivity> {

    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public CommunityRewardsActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
                                                    Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<CommunityRewardsActivity> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new CommunityRewardsActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
    }

    /**
     * The base-class field is set first, then the activity's own field. Each provider's get() runs
     * on every call, so whether the same objects are reused depends on how the providers are
     * scoped.
     */
    @Override
    public void injectMembers(CommunityRewardsActivity instance) {
        BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @InjectedFieldSignature("com.taltelin.mobile.communityrewards.ui.CommunityRewardsActivity.viewModelFactory")
    public static void injectViewModelFactory(CommunityRewardsActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
