/*
 * Creates MyAccountNavigationActionExecutor objects for the injector from four dependencies:
 * telemetry, a Firebase provider, a sign-out manager and a Crashlytics config component. get()
 * resolves each one from its Provider and forwards them through newInstance to the constructor.
 * The constructor, create, get and newInstance must therefore all keep the same parameter order.
 */
package com.taltelin.mobile.myaccount.action;

import com.taltelin.bedrock.telemetry.Telemeter;
import com.taltelin.mobile.CrashlyticsConfigComponent;
import com.taltelin.mobile.firebase.FirebaseProvider;
import com.taltelin.mobile.home.logout.SignOutManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyAccountNavigationActionExecutor_Factory implements Factory<MyAccountNavigationActionExecutor> {
  private final Provider<Telemeter> telemeterProvider;

  /**
   * Unlike the other fields it has no Provider suffix, yet it is a Provider of FirebaseProvider;
   * its get() yields the FirebaseProvider handed to the executor.
   */
  private final Provider<FirebaseProvider> firebaseProvider;

  private final Provider<SignOutManager> signOutManagerProvider;

  private final Provider<CrashlyticsConfigComponent> crashlyticsConfigComponentProvider;

  public MyAccountNavigationActionExecutor_Factory(Provider<Telemeter> telemeterProvider,
      Provider<FirebaseProvider> firebaseProvider,
      Provider<SignOutManager> signOutManagerProvider,
      Provider<CrashlyticsConfigComponent> crashlyticsConfigComponentProvider) {
    this.telemeterProvider = telemeterProvider;
    this.firebaseProvider = firebaseProvider;
    this.signOutManagerProvider = signOutManagerProvider;
    this.crashlyticsConfigComponentProvider = crashlyticsConfigComponentProvider;
  }

  /**
   * The four providers are queried left to right on every call and nothing is cached, so each call
   * builds a new executor.
   */
  @Override
  public MyAccountNavigationActionExecutor get() {
    return newInstance(telemeterProvider.get(), firebaseProvider.get(), signOutManagerProvider.get(), crashlyticsConfigComponentProvider.get());
  }

  /**
   * Static factory equivalent to the public constructor, used to build this factory from the
   * injector's provider graph.
   */
  public static MyAccountNavigationActionExecutor_Factory create(
      Provider<Telemeter> telemeterProvider, Provider<FirebaseProvider> firebaseProvider,
      Provider<SignOutManager> signOutManagerProvider,
      Provider<CrashlyticsConfigComponent> crashlyticsConfigComponentProvider) {
    return new MyAccountNavigationActionExecutor_Factory(telemeterProvider, firebaseProvider, signOutManagerProvider, crashlyticsConfigComponentProvider);
  }

  public static MyAccountNavigationActionExecutor newInstance(Telemeter telemeter,
      FirebaseProvider firebaseProvider, SignOutManager signOutManager,
      CrashlyticsConfigComponent crashlyticsConfigComponent) {
    return new MyAccountNavigationActionExecutor(telemeter, firebaseProvider, signOutManager, crashlyticsConfigComponent);
  }
}
