/*
 * Injects four fields into a NuroDeliveryModalDialogFragment: the base dialog's Android injector,
 * plus the presenter, banner and preferences manager declared on the fragment. injectMembers first
 * sets the inherited field through BaseDialogFragment's helper, then calls this class's three
 * static setters in turn. Each setter writes one field directly, so it can be reused without this
 * injector's provider state. Here the banner is set as a field of this fragment, not through an
 * onboarding base-class helper.
 */
package com.taltelin.mobile.onboarding.features.nuro;

import com.taltelin.mobile.banner.ConfigurableBanner;
import com.taltelin.mobile.context.TaltelinPreferencesManager;
import com.taltelin.mobile.ui.dialog.BaseDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class NuroDeliveryModalDialogFragment_MembersInjector implements MembersInjector<NuroDeliveryModalDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<NuroDeliveryModalContract.Presenter> presenterProvider;

  private final Provider<ConfigurableBanner> bannerProvider;

  private final Provider<TaltelinPreferencesManager> preferencesManagerProvider;

  /**
   * The constructor's parameter order fixes which provider feeds which field; all four provider
   * types differ, so a mix-up would not compile.
   */
  public NuroDeliveryModalDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NuroDeliveryModalContract.Presenter> presenterProvider,
      Provider<ConfigurableBanner> bannerProvider,
      Provider<TaltelinPreferencesManager> preferencesManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.bannerProvider = bannerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<NuroDeliveryModalDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NuroDeliveryModalContract.Presenter> presenterProvider,
      Provider<ConfigurableBanner> bannerProvider,
      Provider<TaltelinPreferencesManager> preferencesManagerProvider) {
    return new NuroDeliveryModalDialogFragment_MembersInjector(androidInjectorProvider, presenterProvider, bannerProvider, preferencesManagerProvider);
  }

  @Override
  public void injectMembers(NuroDeliveryModalDialogFragment instance) {
    // Inherited field first, then the fragment's own fields, matching the order a
    // superclass-then-subclass setup expects.
    BaseDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Each provider is asked once per injection, so a second injectMembers call on the same
    // fragment replaces all three fields with whatever the providers return then.
    injectPresenter(instance, presenterProvider.get());
    injectBanner(instance, bannerProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  /**
   * Public and static, so any caller holding a presenter can set this field. The annotation names
   * the field written, and the direct assignment means the field is not private.
   */
  @InjectedFieldSignature("com.taltelin.mobile.onboarding.features.nuro.NuroDeliveryModalDialogFragment.presenter")
  public static void injectPresenter(NuroDeliveryModalDialogFragment instance,
      NuroDeliveryModalContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Writes the fragment's own banner field; no other field is touched.
   */
  @InjectedFieldSignature("com.taltelin.mobile.onboarding.features.nuro.NuroDeliveryModalDialogFragment.banner")
  public static void injectBanner(NuroDeliveryModalDialogFragment instance,
      ConfigurableBanner banner) {
    instance.banner = banner;
  }

  /**
   * Stores the preferences manager reference as given, with no null check.
   */
  @InjectedFieldSignature("com.taltelin.mobile.onboarding.features.nuro.NuroDeliveryModalDialogFragment.preferencesManager")
  public static void injectPreferencesManager(NuroDeliveryModalDialogFragment instance,
      TaltelinPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}
