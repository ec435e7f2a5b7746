/*
 * Fills the injectable fields of an already created AboutFragment from six providers.
 * injectMembers first sets the Android injector through BaseFragment_MembersInjector, then
 * resolves each of the other five providers once and writes the result through a static inject
 * method. Those static methods assign the fragment's fields directly, so the fields must stay
 * visible to this package. Because they are static, each field can also be set on its own without
 * a full injection pass.
 */
package com.taltelin.mobile.moreinfo;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;
import com.taltelin.mobile.util.app.ApplicationEnvironmentComponent;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AboutFragment_MembersInjector implements MembersInjector<AboutFragment> {
  // Feeds the shared base-fragment injection step rather than a field declared on AboutFragment.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<ConfigurationComponent> configurationProvider;

  private final Provider<ApplicationEnvironmentComponent> environmentProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<OpenSourceAttribution> openSourceAttributionProvider;

  // Only stores the providers. Nothing is resolved until injectMembers runs.
  public AboutFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TaltelinBanner> bannerProvider,
      Provider<ConfigurationComponent> configurationProvider,
      Provider<ApplicationEnvironmentComponent> environmentProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<OpenSourceAttribution> openSourceAttributionProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.bannerProvider = bannerProvider;
    this.configurationProvider = configurationProvider;
    this.environmentProvider = environmentProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.openSourceAttributionProvider = openSourceAttributionProvider;
  }

  public static MembersInjector<AboutFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TaltelinBanner> bannerProvider,
      Provider<ConfigurationComponent> configurationProvider,
      Provider<ApplicationEnvironmentComponent> environmentProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<OpenSourceAttribution> openSourceAttributionProvider) {
    return new AboutFragment_MembersInjector(androidInjectorProvider, bannerProvider, configurationProvider, environmentProvider, analyticsManagerProvider, openSourceAttributionProvider);
  }

  @Override
  public void injectMembers(AboutFragment instance) {
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectBanner(instance, bannerProvider.get());
    injectConfiguration(instance, configurationProvider.get());
    injectEnvironment(instance, environmentProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectOpenSourceAttribution(instance, openSourceAttributionProvider.get());
  }

  // The annotation records the fully qualified field this method writes. The body is a plain store
  // with no null check, so a null banner leaves the field null.
  @InjectedFieldSignature("com.taltelin.mobile.moreinfo.AboutFragment.banner")
  public static void injectBanner(AboutFragment instance, TaltelinBanner banner) {
    instance.banner = banner;
  }

  @InjectedFieldSignature("com.taltelin.mobile.moreinfo.AboutFragment.configuration")
  public static void injectConfiguration(AboutFragment instance,
      ConfigurationComponent configuration) {
    instance.configuration = configuration;
  }

  @InjectedFieldSignature("com.taltelin.mobile.moreinfo.AboutFragment.environment")
  public static void injectEnvironment(AboutFragment instance,
      ApplicationEnvironmentComponent environment) {
    instance.environment = environment;
  }

  @InjectedFieldSignature("com.taltelin.mobile.moreinfo.AboutFragment.analyticsManager")
  public static void injectAnalyticsManager(AboutFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  // Same plain-store pattern as the other inject methods. Calling it alone replaces only
  // openSourceAttribution and leaves the other fields unchanged.
  @InjectedFieldSignature("com.taltelin.mobile.moreinfo.AboutFragment.openSourceAttribution")
  public static void injectOpenSourceAttribution(AboutFragment instance,
      OpenSourceAttribution openSourceAttribution) {
    instance.openSourceAttribution = openSourceAttribution;
  }
}
