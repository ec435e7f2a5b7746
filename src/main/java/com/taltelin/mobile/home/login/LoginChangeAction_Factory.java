/*
 * Builds LoginChangeAction objects for Dagger from eight providers held in fields. get() asks each
 * provider for a value in constructor-parameter order and hands all eight to newInstance, which
 * calls the LoginChangeAction constructor. Nothing is cached here, so each get() call yields a new
 * action. The static create wraps a set of providers in a factory, while newInstance lets a caller
 * that already holds the dependencies build the action directly.
 */
package com.taltelin.mobile.home.login;

import android.content.Context;

import com.taltelin.mobile.CrashlyticsConfigComponent;
import com.taltelin.mobile.context.TaltelinPreferencesManager;
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;
import com.taltelin.mobile.home.logout.SignOutManager;
import com.taltelin.mobile.loading.CCPAUtil;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.modality.data.UserModalityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginChangeAction_Factory implements Factory<LoginChangeAction> {
  /**
   * Android Context source; like the other seven fields, it is set once in the constructor and
   * read only in get().
   */
  private final Provider<Context> contextProvider;

  private final Provider<CCPAUtil> ccpaUtilProvider;

  private final Provider<CrashlyticsConfigComponent> crashlyticsConfigComponentProvider;

  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  private final Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  /**
   * The SignOutManager this yields is the type that SignOutManager_Factory in the logout package
   * builds.
   */
  private final Provider<SignOutManager> signOutManagerProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  public LoginChangeAction_Factory(Provider<Context> contextProvider,
      Provider<CCPAUtil> ccpaUtilProvider,
      Provider<CrashlyticsConfigComponent> crashlyticsConfigComponentProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<SignOutManager> signOutManagerProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    this.contextProvider = contextProvider;
    this.ccpaUtilProvider = ccpaUtilProvider;
    this.crashlyticsConfigComponentProvider = crashlyticsConfigComponentProvider;
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
    this.taltelinPreferencesManagerProvider = taltelinPreferencesManagerProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
    this.signOutManagerProvider = signOutManagerProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
  }

  @Override
  public LoginChangeAction get() {
    // Java evaluates these arguments left to right, so the providers are queried from context
    // first to lafSelectors last. If one throws, later providers are not asked and no action is
    // built.
    return newInstance(contextProvider.get(), ccpaUtilProvider.get(), crashlyticsConfigComponentProvider.get(), customerProfileRepositoryProvider.get(), taltelinPreferencesManagerProvider.get(), userModalityManagerProvider.get(), signOutManagerProvider.get(), lafSelectorsProvider.get());
  }

  /**
   * Static entry point equal to the constructor; the eight providers must be passed in parameter
   * order, which is also the order get() uses.
   */
  public static LoginChangeAction_Factory create(Provider<Context> contextProvider,
      Provider<CCPAUtil> ccpaUtilProvider,
      Provider<CrashlyticsConfigComponent> crashlyticsConfigComponentProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<SignOutManager> signOutManagerProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    return new LoginChangeAction_Factory(contextProvider, ccpaUtilProvider, crashlyticsConfigComponentProvider, customerProfileRepositoryProvider, taltelinPreferencesManagerProvider, userModalityManagerProvider, signOutManagerProvider, lafSelectorsProvider);
  }

  public static LoginChangeAction newInstance(Context context, CCPAUtil ccpaUtil,
      CrashlyticsConfigComponent crashlyticsConfigComponent,
      CustomerProfileRepository customerProfileRepository,
      TaltelinPreferencesManager taltelinPreferencesManager,
      UserModalityManager userModalityManager, SignOutManager signOutManager,
      LAFSelectors lafSelectors) {
    // Plain constructor call with no checks, so each dependency reaches LoginChangeAction exactly
    // as passed in.
    return new LoginChangeAction(context, ccpaUtil, crashlyticsConfigComponent, customerProfileRepository, taltelinPreferencesManager, userModalityManager, signOutManager, lafSelectors);
  }
}
