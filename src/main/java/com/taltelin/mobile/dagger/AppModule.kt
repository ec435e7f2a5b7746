/*
 * Supplies app-wide bindings. Three @Binds map interfaces to their implementations, and the
 * @Provides functions in the companion derive Context, ContentResolver, AccountManager and
 * preferences from the TaltelinContext given to the component builder. Only PostExecutionThread
 * and Executor are @Singleton, and every other provider runs again on each request.
 */
package com.taltelin.mobile.dagger

import android.accounts.AccountManager
import android.content.ContentResolver
import android.content.Context

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.configuration.ConfigurationClient
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinComponentManager
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.mobileserviceselector.client.BootstrapFeatureRepository
import com.taltelin.mobile.mobileserviceselector.client.ContentResolverBootstrapFeatureRepository
import com.taltelin.mobile.service.PostExecutionThread
import com.taltelin.mobile.service.PostExecutionThreadHandler

import dagger.Binds
import dagger.Provides

import java.util.concurrent.Executor
import java.util.concurrent.Executors

import javax.inject.Singleton

@dagger.Module
abstract class AppModule {

    @Binds
    abstract fun bindTaltelinComponentManager(componentManager: DaggerTaltelinComponentManager): TaltelinComponentManager

    @Binds
    abstract fun bindConfigurationComponent(client: ConfigurationClient): ConfigurationComponent

    @Binds
    abstract fun bindFeatureRepository(
        repository: ContentResolverBootstrapFeatureRepository
    ): BootstrapFeatureRepository

    companion object {
        /**
         * Unscoped, so each injection reads Telemeter.default again at that moment.
         */
        @Provides
        internal fun providesTelemeter(): Telemeter =
            Telemeter.default

        /**
         * The JvmName pins the JVM method name to the mangled form that Kotlin gives internal
         * members.
         */
        @Provides @Singleton
        @JvmName("providePostExecutionThread\$core_release")
        internal fun providePostExecutionThread(): PostExecutionThread {
            return PostExecutionThreadHandler()
        }

        @Provides @Singleton
        @JvmName("provideExecutor\$core_release")
        internal fun provideExecutor(): Executor {
            // Paired with @Singleton so that the whole graph shares one pool. Without the scope,
            // every injection would create a new unbounded pool.
            return Executors.newCachedThreadPool()
        }

        /**
         * Unscoped, so each request reads kontext.preferencesManager at that moment. If
         * TaltelinContext swaps its manager, later injections receive the new one.
         */
        @Provides
        @JvmName("providePreferencesManager\$core_release")
        internal fun providePreferencesManager(
            kontext: TaltelinContext
        ): TaltelinPreferencesManager =
            kontext.preferencesManager

        /**
         * Gets its Context from provideContext, so the AccountManager is bound to the application
         * context.
         */
        @Provides
        @JvmName("providesAndroidAccountManager\$core_release")
        internal fun providesAndroidAccountManager(context: Context): AccountManager =
            AccountManager.get(context)

        @Provides
        @JvmName("provideContext\$core_release")
        internal fun provideContext(taltelinContext: TaltelinContext): Context =
            taltelinContext.applicationContext

        @Provides
        @JvmName("provideContentResolver\$core_release")
        internal fun provideContentResolver(context: Context): ContentResolver =
            context.contentResolver

        /**
         * Builds a Gson with default settings. It is not scoped, so each injection gets a separate
         * instance.
         */
        @Provides
        @JvmName("provideGson\$core_release")
        internal fun provideGson(): Gson =
            GsonBuilder().create()
    }
}
