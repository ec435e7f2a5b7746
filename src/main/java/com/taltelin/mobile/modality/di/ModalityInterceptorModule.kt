package com.taltelin.mobile.modality.di

import com.taltelin.mobile.http.NetworkInterceptor
import com.taltelin.mobile.modality.interceptors.LAFObjectsInterceptor
import com.taltelin.mobile.modality.interceptors.ModalityMSLHeaderInterceptor
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet
import okhttp3.Interceptor

/**
 * Adds the location (LAF) interceptors, which put the user's modality on service requests, to the
 * network interceptors of the HTTP client.
 */
@Module
class ModalityInterceptorModule {

    @NetworkInterceptor
    @Provides
    @ElementsIntoSet
    fun provideModalityInterceptors(
        lafObjectsInterceptor: LAFObjectsInterceptor,
        modalityMSLHeaderInterceptor: ModalityMSLHeaderInterceptor
    ): Set<Interceptor> = setOf(lafObjectsInterceptor, modalityMSLHeaderInterceptor)
}
