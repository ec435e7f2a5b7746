package com.taltelin.mobile.home.modality.modalityawareness;

import android.content.Context;

import com.taltelin.mobile.addressbook.util.AddressBookPreferences;
import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.modality.data.UserModalityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModalityAwarenessDialogViewModel_Factory implements Factory<ModalityAwarenessDialogViewModel> {
  /**
   * The five provider fields are final and are read only by get(). The factory keeps no other
   * state, so one factory can serve any number of requests.
   */
  private final Provider<Context> contextProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<AddressBookPreferences> addressBookPreferencesProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ModalityAwarenessDialogViewModel_Factory(Provider<Context> contextProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<AddressBookPreferences> addressBookPreferencesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.contextProvider = contextProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.addressBookPreferencesProvider = addressBookPreferencesProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Each call asks every provider for a value, left to right (Context first, AnalyticsManager
   * last), and returns a new view model. Whether the dependencies themselves are shared depends on
   * the providers supplied, not on this factory.
   */
  @Override
  public ModalityAwarenessDialogViewModel get() {
    return newInstance(contextProvider.get(), userModalityManagerProvider.get(), lafSelectorsProvider.get(), addressBookPreferencesProvider.get(), analyticsManagerProvider.get());
  }

  public static ModalityAwarenessDialogViewModel_Factory create(
      Provider<Context> contextProvider, Provider<UserModalityManager> userModalityManagerProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<AddressBookPreferences> addressBookPreferencesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ModalityAwarenessDialogViewModel_Factory(contextProvider, userModalityManagerProvider, lafSelectorsProvider, addressBookPreferencesProvider, analyticsManagerProvider);
  }

  /**
   * The parameter order mirrors the view model constructor. A change to that constructor has to be
   * matched here and in the argument order used by get().
   */
  public static ModalityAwarenessDialogViewModel newInstance(Context context,
      UserModalityManager userModalityManager, LAFSelectors lafSelectors,
      AddressBookPreferences addressBookPreferences, AnalyticsManager analyticsManager) {
    return new ModalityAwarenessDialogViewModel(context, userModalityManager, lafSelectors, addressBookPreferences, analyticsManager);
  }
}
