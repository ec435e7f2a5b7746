/*
 * Binds the recent items view model into the view model map and the analytics interface to its
 * implementation, and builds the Retrofit service, which can answer from bundled mock files
 * instead of the network. Both fragment subcomponents install this module, so each gets these
 * bindings.
 */
package com.taltelin.mobile.recentitems.di

import android.content.Context
import androidx.lifecycle.ViewModel
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.mockdata.createMockOrDefault
import com.taltelin.mobile.recentitems.RecentItemsViewModel
import com.taltelin.mobile.recentitems.network.RecentItemsApi
import com.taltelin.mobile.recentitems.utility.RecentItemsAnalytics
import com.taltelin.mobile.recentitems.utility.RecentItemsAnalyticsImpl
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import retrofit2.Retrofit

/**
 * Bindings of the recent items screens: their view model, analytics and service.
 */
@Module
abstract class RecentItemsModule {

    /**
     * Keyed by class, so a factory reading the multibound map finds RecentItemsViewModel under the
     * class it is asked for.
     */
    @Binds
    @IntoMap
    @ViewModelKey(RecentItemsViewModel::class)
    abstract fun bindRecentItemsViewModel(viewModel: RecentItemsViewModel): ViewModel

    /**
     * Requests for RecentItemsAnalytics get RecentItemsAnalyticsImpl, which Dagger builds through
     * its injectable constructor.
     */
    @Binds
    abstract fun bindRecentItemsAnalytics(analytics: RecentItemsAnalyticsImpl): RecentItemsAnalytics

    companion object Companion_2 {
        /**
         * With mock service calls on, the service answers from the recent items mock data.
         */
        @Provides
        @JvmName("provideRecentItemsApi\$app_bakersplusRelease")
        internal fun provideRecentItemsApi(
            retrofit: Retrofit,
            context: Context,
            config: ConfigurationComponent
        ): RecentItemsApi = retrofit.createMockOrDefault(
            apiClass = RecentItemsApi::class.java,
            context = context,
            config = config,
            devAdapterJsonPath = "mock-data/data-repath/recent-items.json",
            defaultMocksFilePath = "mock-data/alternate-response-codes/recent-items.json"
        )
    }
}
