/*
 * Supplies TimeSlotHelper objects from five providers: ConfigurationComponent,
 * UserModalityManager, ModalityManager, AddressBookPreferences and Context. Storing providers
 * defers every lookup until get(), which resolves each one and forwards the values, in constructor
 * order, to newInstance, the only caller of the helper's constructor.
 * BottomModalityViewModel_Factory takes a Provider<TimeSlotHelper>, and this class can fill that
 * slot because Factory extends Provider.
 */
package com.taltelin.mobile.modality.viewmodel;

import android.content.Context;

import com.taltelin.mobile.addressbook.util.AddressBookPreferences;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.modality.data.ModalityManager;
import com.taltelin.mobile.modality.data.UserModalityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeSlotHelper_Factory implements Factory<TimeSlotHelper> {
  /**
   * Held as providers so that constructing this factory resolves nothing, and a provider that
   * fails only shows up when get() runs.
   */
  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  private final Provider<ModalityManager> modalityManagerProvider;

  private final Provider<AddressBookPreferences> addressBookPreferencesProvider;

  private final Provider<Context> contextProvider;

  public TimeSlotHelper_Factory(
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<ModalityManager> modalityManagerProvider,
      Provider<AddressBookPreferences> addressBookPreferencesProvider,
      Provider<Context> contextProvider) {
    this.configurationComponentProvider = configurationComponentProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
    this.modalityManagerProvider = modalityManagerProvider;
    this.addressBookPreferencesProvider = addressBookPreferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TimeSlotHelper get() {
    // Each call queries all five providers again, so unscoped dependencies are fresh for each
    // TimeSlotHelper; the five types differ, so the compiler checks argument order.
    return newInstance(configurationComponentProvider.get(), userModalityManagerProvider.get(), modalityManagerProvider.get(), addressBookPreferencesProvider.get(), contextProvider.get());
  }

  public static TimeSlotHelper_Factory create(
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<ModalityManager> modalityManagerProvider,
      Provider<AddressBookPreferences> addressBookPreferencesProvider,
      Provider<Context> contextProvider) {
    return new TimeSlotHelper_Factory(configurationComponentProvider, userModalityManagerProvider, modalityManagerProvider, addressBookPreferencesProvider, contextProvider);
  }

  /**
   * Bypasses the providers entirely; callers supply resolved values themselves, in the same order
   * as the helper's constructor.
   */
  public static TimeSlotHelper newInstance(ConfigurationComponent configurationComponent,
      UserModalityManager userModalityManager, ModalityManager modalityManager,
      AddressBookPreferences addressBookPreferences, Context context) {
    return new TimeSlotHelper(configurationComponent, userModalityManager, modalityManager, addressBookPreferences, context);
  }
}
