package com.taltelin.mobile.analytics

import android.content.Context
import com.taltelin.analytics.BannerAnalytics
import com.taltelin.analytics.Default
import com.taltelin.analytics.LegacyMetaDataProvider
import com.taltelin.analytics.MetaDataProvider
import com.taltelin.mobile.analyticsmanager.AnalyticsManagerModule
import com.taltelin.mobile.core.application.BuildInfoComponent
import com.taltelin.mobile.util.app.ApplicationEnvironmentComponent
import dagger.Binds
import dagger.Module
import dagger.Provides
import java.net.URL
import javax.inject.Singleton

/**
 * Provides the app's analytics: the [BannerAnalytics] scenarios and actions are sent through, and
 * the metadata it decorates them with, and the [com.taltelin.mobile.analyticsmanager.AnalyticsManager]
 * the app's screens send their scenarios to.
 */
@Module(includes = [AnalyticsManagerModule::class])
abstract class AnalyticsModule {

    @Binds
    abstract fun bindMetaDataProvider(metaDataProvider: DefaultMetaDataProvider): MetaDataProvider

    @Binds
    abstract fun bindLegacyMetaDataProvider(metaDataProvider: DefaultMetaDataProvider): LegacyMetaDataProvider

    companion object {

        /**
         * One instance for the app, since it owns the event queue. Events go to the services of
         * the environment in use; debug builds validate, pretty-print and send each event at once.
         */
        @Provides
        @Singleton
        fun provideBannerAnalytics(
            context: Context,
            applicationEnvironmentComponent: ApplicationEnvironmentComponent,
            buildInfoComponent: BuildInfoComponent,
            metaDataProvider: DefaultMetaDataProvider
        ): BannerAnalytics {
            val environment = applicationEnvironmentComponent.getCurrentApplicationEnvironment()
            return BannerAnalytics(
                context = context,
                baseUrl = URL(environment.protocol, environment.host, environment.port, "/"),
                userAgent = Default.userAgent,
                metaDataProvider = metaDataProvider,
                debug = buildInfoComponent.isDebug
            )
        }
    }
}
