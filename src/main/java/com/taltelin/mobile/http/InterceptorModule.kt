/*
 * A Dagger module that adds two interceptor groups into multibound sets through ElementsIntoSet.
 * The unqualified set holds application interceptors, and the NetworkInterceptor-qualified set
 * holds network interceptors. Each member arrives by injection, and other modules can add more
 * entries to the same sets.
 */
package com.taltelin.mobile.http

import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

@Module
class InterceptorModule {
    @Provides
    @ElementsIntoSet
    fun providesInterceptors(
        errorReportingInterceptor: ErrorReportingInterceptor,
        akamaiHeaderInterceptor: AkamaiHeaderInterceptor,
    ): Set<Interceptor> = setOf(
        errorReportingInterceptor,
        akamaiHeaderInterceptor,
    )

    /**
     * The qualifier keeps this set apart from the unqualified one, so consumers request each set
     * by its qualifier.
     */
    @NetworkInterceptor
    @Provides
    @ElementsIntoSet
    fun providesNetworkInterceptors(
        commonHeaderInterceptor: CommonHeaderInterceptor,
        virtualizedServiceInterceptor: VirtualizedServiceInterceptor,
        authenticationFailedInterceptor: AuthenticationFailedInterceptor,
        abacusHeaderInterceptor: com.taltelin.mobile.http.AbacusHeaderInterceptor,
        tokenHeaderInterceptor: TokenHeaderInterceptor,
        loggingInterceptor: HttpLoggingInterceptor,
        cannedResponseHeaderInterceptor:CannedResponseHeaderInterceptor
    ): Set<Interceptor> = setOf(
        commonHeaderInterceptor,
        virtualizedServiceInterceptor,
        authenticationFailedInterceptor,
        abacusHeaderInterceptor,
        tokenHeaderInterceptor,
        loggingInterceptor,
        cannedResponseHeaderInterceptor
    )
}
