package com.taltelin.mobile.yellowtag.service

import android.content.Context
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.modifyorder.di.ModifyModule
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Bindings of [YellowTagDownloadIntentService]: its product fetcher asks the yellow tag service
 * for the store's sale items, through the adapter that modify order's module builds.
 */
@Module
object YellowTagDownloadModule {

    /** Monetization rows are read back by the sale items query under this feature. */
    private const val FEATURE_YELLOW_TAG = "YELLOW_TAG"

    @Provides
    fun providesYellowTagProductFetcher(
        retrofit: Retrofit,
        context: Context,
        config: ConfigurationComponent,
        taltelinBanner: TaltelinBanner
    ): EnrichedProductFetcher = EnrichedProductFetcher(
        ModifyModule.providesYellowTagItemsWebServiceAdapter(retrofit, context, config, taltelinBanner),
        context,
        FEATURE_YELLOW_TAG,
        true
    )
}
