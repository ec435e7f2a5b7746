/*
 * Fills the dependency fields of a ProfileCompletionActivity from three providers held since
 * construction. Each call to injectMembers asks every provider once and writes the results in a
 * fixed order: the Android injector through the base activity's injector, then the view-model
 * factory, then the outward navigator. The two static inject methods each assign a single field,
 * so code that already has an instance and a value can set one field without building this
 * injector.
 */
package com.taltelin.mobile.profilecompletion.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.profilecompletion.navigator.ProfileCompletionOutwardNavigator;
import com.taltelin.mobile.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ProfileCompletionActivity_MembersInjector implements MembersInjector<ProfileCompletionActivity> {
  /**
   * Supplies the dispatching injector that the base activity stores; it is read only inside
   * injectMembers.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ProfileCompletionOutwardNavigator> profileCompletionOutwardNavigatorProvider;

  public ProfileCompletionActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ProfileCompletionOutwardNavigator> profileCompletionOutwardNavigatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.profileCompletionOutwardNavigatorProvider = profileCompletionOutwardNavigatorProvider;
  }

  /**
   * Static counterpart of the constructor, returning the instance typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<ProfileCompletionActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ProfileCompletionOutwardNavigator> profileCompletionOutwardNavigatorProvider) {
    return new ProfileCompletionActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, profileCompletionOutwardNavigatorProvider);
  }

  @Override
  public void injectMembers(ProfileCompletionActivity instance) {
    // The inherited field is set before this class's own fields. Each get call may return a new or
    // a shared object, depending on how the provider is bound.
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectProfileCompletionOutwardNavigator(instance, profileCompletionOutwardNavigatorProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.profilecompletion.ui.ProfileCompletionActivity.viewModelFactory")
  public static void injectViewModelFactory(ProfileCompletionActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Plain field write with no null check, so a null from the provider is stored as is.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.profilecompletion.ui.ProfileCompletionActivity.profileCompletionOutwardNavigator")
  public static void injectProfileCompletionOutwardNavigator(ProfileCompletionActivity instance,
      ProfileCompletionOutwardNavigator profileCompletionOutwardNavigator) {
    // Direct assignment, which works only because the activity's field is reachable from this
    // package.
    instance.profileCompletionOutwardNavigator = profileCompletionOutwardNavigator;
  }
}
