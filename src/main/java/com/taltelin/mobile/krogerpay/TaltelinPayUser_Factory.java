/*
 * Builds TaltelinPayUser objects for dependency injection. get() resolves each of the four stored
 * providers once per call and routes the values through newInstance, the only place here that
 * calls the constructor. Changing the constructor's parameters therefore means editing
 * newInstance, get, the fields, the constructor and create together.
 */
package com.taltelin.mobile.krogerpay;

import com.taltelin.mobile.biometric.TaltelinBiometricManager;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinPreferencesManager;
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new TaltelinPayUser; nothing is cached here, so sharing one instance depends
 * on how the binding is scoped.
 */
public final class TaltelinPayUser_Factory implements Factory<TaltelinPayUser> {
    /**
     * Each provider field pairs with one constructor parameter. None is resolved until get() runs,
     * so building the factory does not create any of its dependencies.
     */
    private final Provider<TaltelinPreferencesManager> preferencesProvider;

    private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

    private final Provider<TaltelinBiometricManager> taltelinBiometricManagerProvider;

    private final Provider<ConfigurationComponent> configurationComponentProvider;

    public TaltelinPayUser_Factory(Provider<TaltelinPreferencesManager> preferencesProvider,
                                 Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
                                 Provider<TaltelinBiometricManager> taltelinBiometricManagerProvider,
                                 Provider<ConfigurationComponent> configurationComponentProvider) {
        this.preferencesProvider = preferencesProvider;
        this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
        this.taltelinBiometricManagerProvider = taltelinBiometricManagerProvider;
        this.configurationComponentProvider = configurationComponentProvider;
    }

    /**
     * Providers are resolved in argument order. If one throws, the providers after it are never
     * asked and no user object is built.
     */
    @Override
    public TaltelinPayUser get() {
        // Argument order matches the TaltelinPayUser constructor: preferences, customer profile
        // repository, biometric manager, configuration component.
        return newInstance(preferencesProvider.get(), customerProfileRepositoryProvider.get(), taltelinBiometricManagerProvider.get(), configurationComponentProvider.get());
    }

    /**
     * Only stores the providers. No dependency is resolved and no TaltelinPayUser exists until
     * get() is called on the returned factory.
     */
    public static TaltelinPayUser_Factory create(
    Provider<TaltelinPreferencesManager> preferencesProvider,
            Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
            Provider<TaltelinBiometricManager> taltelinBiometricManagerProvider,
            Provider<ConfigurationComponent> configurationComponentProvider) {
        return new TaltelinPayUser_Factory(preferencesProvider, customerProfileRepositoryProvider, taltelinBiometricManagerProvider, configurationComponentProvider);
    }

    /**
     * Lets callers build a TaltelinPayUser from instances they already hold, without going through
     * the providers.
     */
    public static TaltelinPayUser newInstance(TaltelinPreferencesManager preferencesManager,
            CustomerProfileRepository customerProfileRepository,
            TaltelinBiometricManager taltelinBiometricManager,
            ConfigurationComponent configurationComponent) {
        // The arguments go straight to the constructor with no checks in this method.
        return new TaltelinPayUser(preferencesManager, customerProfileRepository, taltelinBiometricManager, configurationComponent);
    }
}
