/*
 * Dagger factory that assembles an AddressBookViewModel from nine dependencies: context, customer
 * profile service and repository, address and address-validation services, address book
 * preferences, modality manager, analytics and banner. The component hands one provider per
 * constructor parameter to create, which only stores them. Each get resolves every provider in
 * field order and passes the results to newInstance, which calls the constructor, so no view model
 * is cached here. Any sharing of dependencies between view models comes from how each provider is
 * scoped.
 */
package com.taltelin.mobile.addressbook.ui;

import android.content.Context;

import com.taltelin.mobile.addressbook.service.AddressService;
import com.taltelin.mobile.addressbook.service.AddressValidationService;
import com.taltelin.mobile.addressbook.util.AddressBookPreferences;
import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;
import com.taltelin.mobile.customerprofile.service.CustomerProfileService;
import com.taltelin.mobile.modality.data.UserModalityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressBookViewModel_Factory implements Factory<AddressBookViewModel> {
    /**
     * There is one provider per constructor parameter, declared in the constructor's order. The
     * constructor, create, get and newInstance must all keep that order.
     */
    private final Provider<Context> contextProvider;

    private final Provider<CustomerProfileService> customerProfileServiceProvider;

    private final Provider<AddressService> addressServiceProvider;

    private final Provider<AddressBookPreferences> addressBookPreferencesProvider;

    private final Provider<UserModalityManager> userModalityManagerProvider;

    private final Provider<AddressValidationService> addressValidationServiceProvider;

    private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

    private final Provider<AnalyticsManager> analyticsManagerProvider;

    private final Provider<TaltelinBanner> taltelinBannerProvider;

    /**
     * Only stores references; no provider is called here, so building the factory never creates a
     * dependency.
     */
    public AddressBookViewModel_Factory(Provider<Context> contextProvider,
                                        Provider<CustomerProfileService> customerProfileServiceProvider,
                                        Provider<AddressService> addressServiceProvider, Provider<AddressBookPreferences> addressBookPreferencesProvider,
                                        Provider<UserModalityManager> userModalityManagerProvider,
                                        Provider<AddressValidationService> addressValidationServiceProvider,
                                        Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
                                        Provider<AnalyticsManager> analyticsManagerProvider,
                                        Provider<TaltelinBanner> taltelinBannerProvider) {
        this.contextProvider = contextProvider;
        this.customerProfileServiceProvider = customerProfileServiceProvider;
        this.addressServiceProvider = addressServiceProvider;
        this.addressBookPreferencesProvider = addressBookPreferencesProvider;
        this.userModalityManagerProvider = userModalityManagerProvider;
        this.addressValidationServiceProvider = addressValidationServiceProvider;
        this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.taltelinBannerProvider = taltelinBannerProvider;
    }

    @Override
    public AddressBookViewModel get() {
        // Every call resolves all nine providers and constructs a new view model. For example, if
        // the Context provider always returns one instance but the AddressService provider is
        // unscoped, two calls give two view models that share the Context but hold different
        // AddressService objects. If a provider throws, the exception propagates and no view model
        // is built.
        return newInstance(contextProvider.get(), customerProfileServiceProvider.get(),
                addressServiceProvider.get(), addressBookPreferencesProvider.get(),
                userModalityManagerProvider.get(), addressValidationServiceProvider.get(),
                customerProfileRepositoryProvider.get(), analyticsManagerProvider.get(),
                taltelinBannerProvider.get());
    }

    /**
     * The component's entry point. Like the constructor, it defers all resolution until get.
     */
    public static AddressBookViewModel_Factory create(Provider<Context> contextProvider,
                                                      Provider<CustomerProfileService> customerProfileServiceProvider,
                                                      Provider<AddressService> addressServiceProvider,
                                                      Provider<AddressBookPreferences> addressBookPreferencesProvider,
                                                      Provider<UserModalityManager> userModalityManagerProvider,
                                                      Provider<AddressValidationService> addressValidationServiceProvider,
                                                      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
                                                      Provider<AnalyticsManager> analyticsManagerProvider,
                                                      Provider<TaltelinBanner> taltelinBannerProvider) {
        return new AddressBookViewModel_Factory(contextProvider, customerProfileServiceProvider,
                addressServiceProvider, addressBookPreferencesProvider, userModalityManagerProvider,
                addressValidationServiceProvider, customerProfileRepositoryProvider,
                analyticsManagerProvider, taltelinBannerProvider);
    }

    /**
     * Being public and static, this builds a view model from ready instances without any
     * providers. The parameters must stay in the same order as the AddressBookViewModel
     * constructor.
     */
    public static AddressBookViewModel newInstance(Context context,
                                                   CustomerProfileService customerProfileService, AddressService addressService,
                                                   AddressBookPreferences addressBookPreferences, UserModalityManager userModalityManager,
                                                   AddressValidationService addressValidationService,
                                                   CustomerProfileRepository customerProfileRepository, AnalyticsManager analyticsManager,
                                                   TaltelinBanner taltelinBanner) {
        // All nine arguments are passed through unchanged; any null checks belong to the view
        // model, since none happen here.
        return new AddressBookViewModel(context, customerProfileService, addressService, addressBookPreferences, userModalityManager, addressValidationService, customerProfileRepository, analyticsManager, taltelinBanner);
    }
}
