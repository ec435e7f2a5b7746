/*
 * Dagger factory for the application-level interceptor set. get() takes one error-reporting
 * interceptor and one other header interceptor from the stored providers. It passes both to
 * InterceptorModule.providesInterceptors and rejects a null result. The static methods let callers
 * build the set without keeping a factory instance.
 */
package com.taltelin.mobile.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.Interceptor;

@SuppressWarnings({
    "unused",
    "deprecation"
})
public final class InterceptorModule_ProvidesInterceptorsFactory implements Factory<Set<Interceptor>> {
  // The module instance whose providesInterceptors method builds the set; it is reused on every
  // get.
  private final InterceptorModule module;

  private final Provider<ErrorReportingInterceptor> errorReportingInterceptorProvider;

  private final Provider<AkamaiHeaderInterceptor> akamaiHeaderInterceptorProvider;

  public InterceptorModule_ProvidesInterceptorsFactory(InterceptorModule module,
      Provider<ErrorReportingInterceptor> errorReportingInterceptorProvider,
      Provider<AkamaiHeaderInterceptor> akamaiHeaderInterceptorProvider) {
    this.module = module;
    this.errorReportingInterceptorProvider = errorReportingInterceptorProvider;
    this.akamaiHeaderInterceptorProvider = akamaiHeaderInterceptorProvider;
  }

  @Override
  public Set<Interceptor> get() {
    // Both providers are queried on every call and nothing is cached here, so each call builds a
    // fresh set.
    return providesInterceptors(module, errorReportingInterceptorProvider.get(), akamaiHeaderInterceptorProvider.get());
  }

  public static InterceptorModule_ProvidesInterceptorsFactory create(InterceptorModule module,
      Provider<ErrorReportingInterceptor> errorReportingInterceptorProvider,
      Provider<AkamaiHeaderInterceptor> akamaiHeaderInterceptorProvider) {
    return new InterceptorModule_ProvidesInterceptorsFactory(module, errorReportingInterceptorProvider, akamaiHeaderInterceptorProvider);
  }

  public static Set<Interceptor> providesInterceptors(InterceptorModule instance,
      ErrorReportingInterceptor errorReportingInterceptor,
      AkamaiHeaderInterceptor akamaiHeaderInterceptor) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // set.
    return Preconditions.checkNotNullFromProvides(instance.providesInterceptors(errorReportingInterceptor, akamaiHeaderInterceptor));
  }
}
