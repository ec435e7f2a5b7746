/*
 * Produces PushNotificationSettingActionExecutor objects for the injector. On each get() it
 * resolves an Android Context and a preferences manager from their providers and passes them to
 * the executor's constructor.
 */
package com.taltelin.mobile.myaccount.action;

import android.content.Context;

import com.taltelin.mobile.context.TaltelinPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushNotificationSettingActionExecutor_Factory implements Factory<PushNotificationSettingActionExecutor> {
  private final Provider<Context> contextProvider;

  private final Provider<TaltelinPreferencesManager> preferencesManagerProvider;

  public PushNotificationSettingActionExecutor_Factory(Provider<Context> contextProvider,
      Provider<TaltelinPreferencesManager> preferencesManagerProvider) {
    this.contextProvider = contextProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  /**
   * Both providers are queried on every call and no executor is cached, so callers receive a new
   * instance each time.
   */
  @Override
  public PushNotificationSettingActionExecutor get() {
    return newInstance(contextProvider.get(), preferencesManagerProvider.get());
  }

  public static PushNotificationSettingActionExecutor_Factory create(
      Provider<Context> contextProvider,
      Provider<TaltelinPreferencesManager> preferencesManagerProvider) {
    return new PushNotificationSettingActionExecutor_Factory(contextProvider, preferencesManagerProvider);
  }

  /**
   * Static route around the providers, for callers that already hold both dependencies.
   */
  public static PushNotificationSettingActionExecutor newInstance(Context context,
      TaltelinPreferencesManager preferencesManager) {
    return new PushNotificationSettingActionExecutor(context, preferencesManager);
  }
}
