/*
 * Fills the injectable fields of an existing AddressEntryFragment with three values: the Android
 * injector inherited from BaseFragment, a ViewModelProvider.Factory and an AnalyticsManager. The
 * component passes one provider per field to create, and injectMembers later resolves each
 * provider and assigns the result, inherited field first. The static inject methods do the
 * assignments and can also be called on their own with ready values.
 */
package com.taltelin.mobile.addressbook.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AddressEntryFragment_MembersInjector implements MembersInjector<AddressEntryFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    /**
     * Unlike the other two fields, AnalyticsManager is set directly on the fragment rather than
     * reaching it through a view model.
     */
    private final Provider<AnalyticsManager> analyticsManagerProvider;

    public AddressEntryFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
                                                Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
                                                Provider<AnalyticsManager> analyticsManagerProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
    }

    /**
     * Returns the MembersInjector interface, so callers depend only on injectMembers and not on
     * this class.
     */
    public static MembersInjector<AddressEntryFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
                                                               Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
                                                               Provider<AnalyticsManager> analyticsManagerProvider) {
        return new AddressEntryFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, analyticsManagerProvider);
    }

    @Override
    public void injectMembers(AddressEntryFragment instance) {
        // The base-class injector sets the inherited field before the fragment's own fields are
        // filled. Each provider is called once per injection, so injecting the same fragment twice
        // replaces all three fields with freshly resolved values.
        BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectAnalyticsManager(instance, analyticsManagerProvider.get());
    }

    @InjectedFieldSignature("com.taltelin.mobile.addressbook.ui.AddressEntryFragment.viewModelFactory")
    public static void injectViewModelFactory(AddressEntryFragment instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        // Plain field assignment, which requires viewModelFactory to be visible from this package.
        // The annotation names the target field.
        instance.viewModelFactory = viewModelFactory;
    }

    @InjectedFieldSignature("com.taltelin.mobile.addressbook.ui.AddressEntryFragment.analyticsManager")
    public static void injectAnalyticsManager(AddressEntryFragment instance,
                                              AnalyticsManager analyticsManager) {
        // Same pattern as viewModelFactory. A null AnalyticsManager would be stored as is, because
        // no check happens here.
        instance.analyticsManager = analyticsManager;
    }
}
