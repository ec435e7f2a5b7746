/*
 * Sets the dependency fields of an AppFeedbackFragment. The constructor, or create, only stores
 * four providers. Each injectMembers call then asks every provider for a value and writes it into
 * the fragment. The android injector field is set first, through the base fragment's injector. The
 * banner, version and look-and-feel selector fields follow, through this class's static setters,
 * which other code can also call with values it already holds.
 */
package com.taltelin.mobile.customerfeedback.view;

import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.context.TaltelinVersion;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AppFeedbackFragment_MembersInjector implements MembersInjector<AppFeedbackFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<TaltelinVersion> versionProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  public AppFeedbackFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TaltelinBanner> bannerProvider,
      Provider<TaltelinVersion> versionProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.bannerProvider = bannerProvider;
    this.versionProvider = versionProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
  }

  /**
   * Returns a new injector over the four providers; no provider's get is called here, so nothing
   * is resolved until injectMembers runs.
   */
  public static MembersInjector<AppFeedbackFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TaltelinBanner> bannerProvider,
      Provider<TaltelinVersion> versionProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    return new AppFeedbackFragment_MembersInjector(
        androidInjectorProvider, bannerProvider, versionProvider, lafSelectorsProvider);
  }

  @Override
  public void injectMembers(AppFeedbackFragment instance) {
    // The base-class field is set before this fragment's own fields, and each provider is queried
    // on every injectMembers call rather than once at construction, so injecting two fragments
    // asks each provider twice.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectBanner(instance, bannerProvider.get());
    injectVersion(instance, versionProvider.get());
    injectLafSelectors(instance, lafSelectorsProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.customerfeedback.view.AppFeedbackFragment.banner")
  public static void injectBanner(AppFeedbackFragment instance, TaltelinBanner banner) {
    // A plain field write, so banner cannot be private to AppFeedbackFragment, and a null argument
    // is stored as is.
    instance.banner = banner;
  }

  @InjectedFieldSignature("com.taltelin.mobile.customerfeedback.view.AppFeedbackFragment.version")
  public static void injectVersion(AppFeedbackFragment instance, TaltelinVersion version) {
    instance.version = version;
  }

  @InjectedFieldSignature("com.taltelin.mobile.customerfeedback.view.AppFeedbackFragment.lafSelectors")
  public static void injectLafSelectors(AppFeedbackFragment instance, LAFSelectors lafSelectors) {
    instance.lafSelectors = lafSelectors;
  }
}
