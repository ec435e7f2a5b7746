/*
 * Dagger factory for the network-level interceptor set. It gathers seven interceptors: the common
 * headers, virtualized service, authentication-failure, experiment header, token header, HTTP
 * logging and canned-response interceptors. It hands them to
 * InterceptorModule.providesNetworkInterceptors. The factory holds only the module and one
 * provider per interceptor. get() resolves all seven on every call and rejects a null set from the
 * module. Whether the resulting set keeps this argument order depends on how the module builds it,
 * which is not decided here.
 */
package com.taltelin.mobile.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

@SuppressWarnings({
    "unused",
    "deprecation"
})
public final class InterceptorModule_ProvidesNetworkInterceptorsFactory implements Factory<Set<Interceptor>> {
  // The module instance whose providesNetworkInterceptors method does the actual assembly; it is
  // kept for the factory's lifetime.
  private final InterceptorModule module;

  // Supplies the CommonHeaderInterceptor, which stamps correlation, device, tenant, time zone,
  // channel and scope headers.
  private final Provider<CommonHeaderInterceptor> commonHeaderInterceptorProvider;

  private final Provider<VirtualizedServiceInterceptor> virtualizedServiceInterceptorProvider;

  private final Provider<AuthenticationFailedInterceptor> authenticationFailedInterceptorProvider;

  private final Provider<AbacusHeaderInterceptor> abacusHeaderInterceptorProvider;

  private final Provider<TokenHeaderInterceptor> tokenHeaderInterceptorProvider;

  // The logging interceptor is supplied from outside, so its level and logger are set wherever
  // that provider is bound, not in this factory.
  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<CannedResponseHeaderInterceptor> cannedResponseHeaderInterceptorProvider;

  // Only stores the eight references; nothing is resolved until get is called.
  public InterceptorModule_ProvidesNetworkInterceptorsFactory(InterceptorModule module,
      Provider<CommonHeaderInterceptor> commonHeaderInterceptorProvider,
      Provider<VirtualizedServiceInterceptor> virtualizedServiceInterceptorProvider,
      Provider<AuthenticationFailedInterceptor> authenticationFailedInterceptorProvider,
      Provider<AbacusHeaderInterceptor> abacusHeaderInterceptorProvider,
      Provider<TokenHeaderInterceptor> tokenHeaderInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<CannedResponseHeaderInterceptor> cannedResponseHeaderInterceptorProvider) {
    this.module = module;
    this.commonHeaderInterceptorProvider = commonHeaderInterceptorProvider;
    this.virtualizedServiceInterceptorProvider = virtualizedServiceInterceptorProvider;
    this.authenticationFailedInterceptorProvider = authenticationFailedInterceptorProvider;
    this.abacusHeaderInterceptorProvider = abacusHeaderInterceptorProvider;
    this.tokenHeaderInterceptorProvider = tokenHeaderInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.cannedResponseHeaderInterceptorProvider = cannedResponseHeaderInterceptorProvider;
  }

  @Override
  public Set<Interceptor> get() {
    // Providers are resolved left to right in argument order. If any provider throws, the module
    // method is never reached and no set is produced.
    return providesNetworkInterceptors(module, commonHeaderInterceptorProvider.get(), virtualizedServiceInterceptorProvider.get(), authenticationFailedInterceptorProvider.get(), abacusHeaderInterceptorProvider.get(), tokenHeaderInterceptorProvider.get(), loggingInterceptorProvider.get(), cannedResponseHeaderInterceptorProvider.get());
  }

  // Equivalent to the constructor.
  public static InterceptorModule_ProvidesNetworkInterceptorsFactory create(InterceptorModule module,
      Provider<CommonHeaderInterceptor> commonHeaderInterceptorProvider,
      Provider<VirtualizedServiceInterceptor> virtualizedServiceInterceptorProvider,
      Provider<AuthenticationFailedInterceptor> authenticationFailedInterceptorProvider,
      Provider<AbacusHeaderInterceptor> abacusHeaderInterceptorProvider,
      Provider<TokenHeaderInterceptor> tokenHeaderInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<CannedResponseHeaderInterceptor> cannedResponseHeaderInterceptorProvider) {
    return new InterceptorModule_ProvidesNetworkInterceptorsFactory(module, commonHeaderInterceptorProvider, virtualizedServiceInterceptorProvider, authenticationFailedInterceptorProvider, abacusHeaderInterceptorProvider, tokenHeaderInterceptorProvider, loggingInterceptorProvider, cannedResponseHeaderInterceptorProvider);
  }

  // Static form of get for callers that already hold the seven instances; the argument order must
  // match the module method's parameters.
  public static Set<Interceptor> providesNetworkInterceptors(InterceptorModule instance,
      CommonHeaderInterceptor commonHeaderInterceptor,
      VirtualizedServiceInterceptor virtualizedServiceInterceptor,
      AuthenticationFailedInterceptor authenticationFailedInterceptor,
      AbacusHeaderInterceptor abacusHeaderInterceptor,
      TokenHeaderInterceptor tokenHeaderInterceptor, HttpLoggingInterceptor loggingInterceptor,
      CannedResponseHeaderInterceptor cannedResponseHeaderInterceptor) {
    // A null return from the module throws here instead of reaching the OkHttp client setup.
    return Preconditions.checkNotNullFromProvides(instance.providesNetworkInterceptors(commonHeaderInterceptor, virtualizedServiceInterceptor, authenticationFailedInterceptor, abacusHeaderInterceptor, tokenHeaderInterceptor, loggingInterceptor, cannedResponseHeaderInterceptor));
  }
}
