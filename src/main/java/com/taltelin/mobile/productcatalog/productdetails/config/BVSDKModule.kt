package com.taltelin.mobile.productcatalog.productdetails.config

import android.app.Application
import android.content.Context
import com.bazaarvoice.bvandroidsdk.BVLogLevel
import com.bazaarvoice.bvandroidsdk.BVSDK
import com.bazaarvoice.bvandroidsdk.BazaarEnvironment
import com.taltelin.mobile.util.app.ApplicationEnvironmentComponent
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient

/**
 * Provides the Bazaarvoice SDK, pointed at production or staging depending on the app environment.
 */
@Module
class BVSDKModule {

    /**
     * Provides an instance of the [BVSDK].
     * @return new instance
     */
    @Singleton
    @Provides
    fun provideBVSDK(context: Context, okHttpClient: OkHttpClient, applicationEnvironmentComponent: ApplicationEnvironmentComponent): BVSDK {
        // The injected Context must be the Application itself; any other Context throws
        // ClassCastException. Only an environment named exactly "Production" selects production;
        // every other name selects staging.
        return BVSDK.builder(context as Application,
            if (applicationEnvironmentComponent.currentApplicationEnvironment.name == "Production"
            ) BazaarEnvironment.PRODUCTION else BazaarEnvironment.STAGING)
            .logLevel(BVLogLevel.VERBOSE)
            .okHttpClient(okHttpClient)
            .build()
    }
}
