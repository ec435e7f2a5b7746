/*
 * Sets six fields on a WeeklyAdsCarouselFragment from providers handed to the constructor: the
 * android injector inherited from the shared fragment base, a view-model factory, a
 * ConfigurationComponent, a ProductManager, a UserModalityManager and a WeeklyAdShipUtil.
 * injectMembers resolves each provider once, in a fixed order, and passes each value to a static
 * setter that assigns the field directly. The base field is written through
 * AbstractFragment_MembersInjector and the others through this class's own setters. A caller
 * holding an already resolved value can therefore set any one field on its own.
 */
package com.taltelin.mobile.home.carousels.weeklyads;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.circular.service.WeeklyAdShipUtil;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;
import com.taltelin.mobile.modality.data.UserModalityManager;
import com.taltelin.mobile.productmanager.ProductManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class WeeklyAdsCarouselFragment_MembersInjector implements MembersInjector<WeeklyAdsCarouselFragment> {
  /**
   * Kept as providers so each injectMembers call resolves them again; injecting the same fragment
   * twice overwrites the fields with whatever the providers return the second time.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<ProductManager> productManagerProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  private final Provider<WeeklyAdShipUtil> weeklyAdShipUtilProvider;

  /**
   * Only stores the six references; a provider whose lookup fails raises its error at the first
   * injectMembers call, not here.
   */
  public WeeklyAdsCarouselFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<ProductManager> productManagerProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<WeeklyAdShipUtil> weeklyAdShipUtilProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.productManagerProvider = productManagerProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
    this.weeklyAdShipUtilProvider = weeklyAdShipUtilProvider;
  }

  public static MembersInjector<WeeklyAdsCarouselFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<ProductManager> productManagerProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<WeeklyAdShipUtil> weeklyAdShipUtilProvider) {
    return new WeeklyAdsCarouselFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, configurationComponentProvider, productManagerProvider, userModalityManagerProvider, weeklyAdShipUtilProvider);
  }

  @Override
  public void injectMembers(WeeklyAdsCarouselFragment instance) {
    // The inherited field comes first, then the fragment's five fields in declaration order; if
    // one provider throws, the fields before it are already written and those after it stay unset.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectConfigurationComponent(instance, configurationComponentProvider.get());
    injectProductManager(instance, productManagerProvider.get());
    injectUserModalityManager(instance, userModalityManagerProvider.get());
    injectWeeklyAdShipUtil(instance, weeklyAdShipUtilProvider.get());
  }

  /**
   * Like the other setters below, it assigns without a null check and overwrites any earlier
   * value; the annotation names the exact field written.
   */
  @InjectedFieldSignature("com.taltelin.mobile.home.carousels.weeklyads.WeeklyAdsCarouselFragment.viewModelFactory")
  public static void injectViewModelFactory(WeeklyAdsCarouselFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.home.carousels.weeklyads.WeeklyAdsCarouselFragment.configurationComponent")
  public static void injectConfigurationComponent(WeeklyAdsCarouselFragment instance,
      ConfigurationComponent configurationComponent) {
    instance.configurationComponent = configurationComponent;
  }

  @InjectedFieldSignature("com.taltelin.mobile.home.carousels.weeklyads.WeeklyAdsCarouselFragment.productManager")
  public static void injectProductManager(WeeklyAdsCarouselFragment instance,
      ProductManager productManager) {
    instance.productManager = productManager;
  }

  @InjectedFieldSignature("com.taltelin.mobile.home.carousels.weeklyads.WeeklyAdsCarouselFragment.userModalityManager")
  public static void injectUserModalityManager(WeeklyAdsCarouselFragment instance,
      UserModalityManager userModalityManager) {
    instance.userModalityManager = userModalityManager;
  }

  /**
   * Last setter in injectMembers' order, so this field is the final one set when injection
   * completes.
   */
  @InjectedFieldSignature("com.taltelin.mobile.home.carousels.weeklyads.WeeklyAdsCarouselFragment.weeklyAdShipUtil")
  public static void injectWeeklyAdShipUtil(WeeklyAdsCarouselFragment instance,
      WeeklyAdShipUtil weeklyAdShipUtil) {
    instance.weeklyAdShipUtil = weeklyAdShipUtil;
  }
}
