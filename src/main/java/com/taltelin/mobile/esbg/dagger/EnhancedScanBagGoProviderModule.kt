/*
 * Hands out the scan, bag, go DAOs by calling SbgDatabase.getInstance with the injected Context on
 * every request. Each file-cache use case is built fresh from the same Context. None of these
 * methods carries a scope annotation, so Dagger calls them again at each injection point.
 */
package com.taltelin.mobile.esbg.dagger

import android.content.Context

import com.taltelin.mobile.esbg.repository.LoadExceptionsCacheFromFileUseCase
import com.taltelin.mobile.esbg.repository.LoadProductCacheFromFileUseCase
import com.taltelin.mobile.esbg.repository.SbgBagItemDAO
import com.taltelin.mobile.esbg.repository.SbgDatabase
import com.taltelin.mobile.esbg.repository.SbgExceptionsItemDAO
import com.taltelin.mobile.esbg.repository.SbgProductCacheItemDAO

import dagger.Module
import dagger.Provides

/**
 * The scan, bag, go storage: the DAOs of [SbgDatabase] and the readers of the cache files.
 * Unscoped; the database itself is one per process.
 */
@Module
class EnhancedScanBagGoProviderModule {

    /**
     * JvmName pins the name under which this internal provider is seen from Java, so that name
     * does not change if the function is renamed in Kotlin. The other four providers do the same.
     */
    @Provides
    @JvmName("provideSbgBagItemDAO\$app_bakersplusRelease")
    internal fun provideSbgBagItemDAO(context: Context): SbgBagItemDAO =
        SbgDatabase.getInstance(context).sbgBagItemDao()

    @Provides
    @JvmName("provideSbgProductCacheItemDAO\$app_bakersplusRelease")
    internal fun provideSbgProductCacheItemDAO(context: Context): SbgProductCacheItemDAO =
        SbgDatabase.getInstance(context).sbgProductCacheItemDao()

    @Provides
    @JvmName("provideSbgExceptionsItemDAO\$app_bakersplusRelease")
    internal fun provideSbgExceptionsItemDAO(context: Context): SbgExceptionsItemDAO =
        SbgDatabase.getInstance(context).sbgExceptionsItemDao()

    @Provides
    @JvmName("provideLoadProductCacheUseCase\$app_bakersplusRelease")
    internal fun provideLoadProductCacheUseCase(context: Context): LoadProductCacheFromFileUseCase =
        LoadProductCacheFromFileUseCase(context)

    @Provides
    @JvmName("provideLoadExceptionsCacheUseCase\$app_bakersplusRelease")
    internal fun provideLoadExceptionsCacheUseCase(context: Context): LoadExceptionsCacheFromFileUseCase =
        LoadExceptionsCacheFromFileUseCase(context)
}
