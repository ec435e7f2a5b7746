/*
 * Fills the injectable fields of an AddAllResultActivity after the activity exists, since the
 * system creates an activity rather than Dagger. injectMembers first sets the base class's Android
 * injector through the base class injector. It then assigns the config, navigation helper and view
 * model factory from their providers. The static inject methods write each field directly, so
 * those fields must be reachable from this package.
 */
package com.taltelin.mobile.mypurchases.addallresult;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.ui.BaseActivity_MembersInjector;
import com.taltelin.mobile.util.PostOrderNavHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AddAllResultActivity_MembersInjector implements MembersInjector<AddAllResultActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ConfigurationComponent> configProvider;

  private final Provider<PostOrderNavHelper> navHelperProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Stores the four providers; nothing is resolved until injectMembers runs.
   */
  public AddAllResultActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConfigurationComponent> configProvider,
      Provider<PostOrderNavHelper> navHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.configProvider = configProvider;
    this.navHelperProvider = navHelperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AddAllResultActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConfigurationComponent> configProvider,
      Provider<PostOrderNavHelper> navHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AddAllResultActivity_MembersInjector(androidInjectorProvider, configProvider, navHelperProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AddAllResultActivity instance) {
    // The base class field is set first, through its own injector, so inherited members are in
    // place before this activity's own fields.
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectConfig(instance, configProvider.get());
    injectNavHelper(instance, navHelperProvider.get());
    // Each provider is called once per injectMembers call, so injecting the same activity twice
    // overwrites every field with values provided again.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation names the field this method writes; the assignment bypasses any setter, and a
   * null argument is stored as it is.
   */
  @InjectedFieldSignature("com.taltelin.mobile.mypurchases.addallresult.AddAllResultActivity.config")
  public static void injectConfig(AddAllResultActivity instance, ConfigurationComponent config) {
    instance.config = config;
  }

  @InjectedFieldSignature("com.taltelin.mobile.mypurchases.addallresult.AddAllResultActivity.navHelper")
  public static void injectNavHelper(AddAllResultActivity instance, PostOrderNavHelper navHelper) {
    instance.navHelper = navHelper;
  }

  @InjectedFieldSignature("com.taltelin.mobile.mypurchases.addallresult.AddAllResultActivity.viewModelFactory")
  public static void injectViewModelFactory(AddAllResultActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
