/*
 * Dagger module that wires the abacus experiment library into the app graph. It binds AbacusLogger
 * as the library's Logger and TelemeterProxy as its RemoteLogSystem, and it builds the client, the
 * helper and the environment. The client and helper each get a tenant identifier made from the
 * banner key, and both receive the Environment produced here, so they follow the environment
 * chosen in the service selector.
 */
package com.taltelin.mobile.krogerabacus

import android.content.Context
import com.taltelin.mobile.abacus.AbacusHelper
import com.taltelin.mobile.abacus.CoordinatorConfiguration
import com.taltelin.mobile.abacus.Environment
import com.taltelin.mobile.abacus.configuration.Logger
import com.taltelin.mobile.configuration.ConfigurationClient
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.mobileserviceselector.client.adapter.MobileServiceSelectorAdapter
import dagger.Binds
import dagger.Module
import dagger.Provides
import java.util.Locale

@Module
abstract class AbacusModule {
    @Binds
    internal abstract fun bindsAbacusLogger(abacusLogger: AbacusLogger): Logger

    @Binds
    internal abstract fun bindsLogSystem(telemeterProxy: TelemeterProxy): RemoteLogSystem

    companion object {
        @Provides
        fun provideAbacusClient(
            context: Context,
            banner: TaltelinBanner,
            environment: Environment,
            configurationClient: ConfigurationClient,
            logger: Logger
        ): AbacusClient {
            return AbacusClient(
                CoordinatorConfiguration(
                    context = context,
                    logger = logger,
                    environment = environment,
                    tenantIdentifier = banner.bannerKey.lowercase(Locale.US)
                ),
                configurationClient,
            )
        }

        @Provides
        fun provideAbacusHelper(
            context: Context,
            banner: TaltelinBanner,
            environment: Environment
        ): AbacusHelper {
            return AbacusHelper(
                context = context,
                environment = environment,
                tenantIdentifier = banner.bannerKey.lowercase(Locale.US),
            )
        }

        @Provides
        fun provideAbacusEnvironment(
            mobileServiceSelectorAdapter: MobileServiceSelectorAdapter
        ): Environment {
            // The selector's environment name is uppercased to match Environment's constant names;
            // valueOf throws when no constant matches, and runCatching turns that into PRODUCTION,
            // so a name Environment lacks falls back to production.
            val name = mobileServiceSelectorAdapter.selectedEnvironment.name.uppercase(Locale.US)
            return runCatching {
                Environment.valueOf(name)
            }.getOrDefault(Environment.PRODUCTION)
        }
    }
}
