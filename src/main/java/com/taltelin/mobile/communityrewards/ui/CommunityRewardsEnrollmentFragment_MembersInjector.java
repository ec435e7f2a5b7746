/*
 * Sets the injectable fields of a CommunityRewardsEnrollmentFragment that has already been
 * created, following Dagger's MembersInjector contract. Both providers are captured at
 * construction. injectMembers draws one value from each, passes the Android injector to the
 * base-fragment injector, and then assigns the view-model factory directly. The static
 * injectViewModelFactory writes only that one field and can be called without an injector
 * instance.
 */
package com.taltelin.mobile.communityrewards.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CommunityRewardsEnrollmentFragment_MembersInjector implements MembersInjector<CommunityRewardsEnrollmentFragment> {

    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public CommunityRewardsEnrollmentFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
                                                              Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<CommunityRewardsEnrollmentFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new CommunityRewardsEnrollmentFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(CommunityRewardsEnrollmentFragment instance) {
        BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * The field is assigned directly, so viewModelFactory must stay visible within this package. A
     * null instance makes this assignment throw NullPointerException, and a null factory is stored
     * as given.
     */
    @InjectedFieldSignature("com.taltelin.mobile.communityrewards.ui.CommunityRewardsEnrollmentFragment.viewModelFactory")
    public static void injectViewModelFactory(CommunityRewardsEnrollmentFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
