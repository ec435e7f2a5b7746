/*
 * Injects a NutritionInsightFragment's dependencies from three providers: the Android injector
 * through the base fragment's injector, then the navigation helper and the
 * NutritionInsightViewModel into the fragment's own fields. The constructor and create only keep
 * the providers, and injectMembers calls get on each in that fixed order, so any provider work
 * happens at injection time. The static inject methods let other code set one field without
 * building the whole injector.
 */
package com.taltelin.mobile.optup.ui;

import com.taltelin.mobile.optup.ui.viewmodel.NutritionInsightViewModel;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;
import com.taltelin.mobile.util.OptUPNavigationHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class NutritionInsightFragment_MembersInjector implements MembersInjector<NutritionInsightFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<OptUPNavigationHelper> navHelperProvider;

  private final Provider<NutritionInsightViewModel> nutritionInsightViewModelProvider;

  public NutritionInsightFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<OptUPNavigationHelper> navHelperProvider,
      Provider<NutritionInsightViewModel> nutritionInsightViewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.navHelperProvider = navHelperProvider;
    this.nutritionInsightViewModelProvider = nutritionInsightViewModelProvider;
  }

  public static MembersInjector<NutritionInsightFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<OptUPNavigationHelper> navHelperProvider,
      Provider<NutritionInsightViewModel> nutritionInsightViewModelProvider) {
    return new NutritionInsightFragment_MembersInjector(androidInjectorProvider, navHelperProvider, nutritionInsightViewModelProvider);
  }

  @Override
  public void injectMembers(NutritionInsightFragment instance) {
    // Each provider is asked once per call, so whether fragments share a view model or navigation
    // helper depends on how those providers are scoped.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectNavHelper(instance, navHelperProvider.get());
    injectNutritionInsightViewModel(instance, nutritionInsightViewModelProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.optup.ui.NutritionInsightFragment.navHelper")
  public static void injectNavHelper(NutritionInsightFragment instance,
      OptUPNavigationHelper navHelper) {
    // Plain field assignment, which requires navHelper, like nutritionInsightViewModel below, to
    // be visible from this package.
    instance.navHelper = navHelper;
  }

  @InjectedFieldSignature("com.taltelin.mobile.optup.ui.NutritionInsightFragment.nutritionInsightViewModel")
  public static void injectNutritionInsightViewModel(NutritionInsightFragment instance,
      NutritionInsightViewModel nutritionInsightViewModel) {
    instance.nutritionInsightViewModel = nutritionInsightViewModel;
  }
}
