/*
 * Fills the injected fields of a NutritionInsightActivity from two providers: the Android
 * injector, set through the base activity's injector, and the ViewModel factory, set on the
 * activity's own viewModelFactory field. The constructor and create only store the providers;
 * nothing is fetched from them until injectMembers runs.
 */
package com.taltelin.mobile.optup.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class NutritionInsightActivity_MembersInjector implements MembersInjector<NutritionInsightActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public NutritionInsightActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<NutritionInsightActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new NutritionInsightActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NutritionInsightActivity instance) {
    // The base-class field is set first, then this class's field; each provider is asked once per
    // injection.
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.optup.ui.NutritionInsightActivity.viewModelFactory")
  public static void injectViewModelFactory(NutritionInsightActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Writes the field directly, which requires viewModelFactory to be visible from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
