package com.taltelin.mobile

import com.adobe.mobile.Config
import com.taltelin.bedrock.telemetry.Conduit
import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.mobile.mobileserviceselector.client.EnvironmentContract
import com.taltelin.mobile.telemetry.metrons.ApplicationFailure
import java.io.BufferedInputStream

/**
 * Registers the banner analytics relay on the global [Conduit] and initializes the Adobe
 * configuration; any failure is recorded as an [ApplicationFailure].
 */
internal class AnalyticsSetupScope(
    private val application: MyApplication
) : (Telemetry.Scope) -> Unit {

    override fun invoke(scope: Telemetry.Scope) {
        Conduit.global.configure(BannerAnalyticsRelayRegistration(application))

        /**
         * Overrides the default analytics configuration with the environment specific one,
         * sets the Adobe context and turns debug logging off.
         */
        runCatching {
            val analyticsJSON =
                application.applicationEnvironmentComponent.getOption(EnvironmentContract.ANALYTICS_ADOBE_JSON_OPTION_KEY)

            // getIdentifier returns 0 when no raw resource has that name; openRawResource then
            // throws, which runCatching records as an ApplicationFailure.
            val resourceId =
                application.resources.getIdentifier(analyticsJSON, "raw", application.packageName)

            Config.overrideConfigStream(
                BufferedInputStream(application.resources.openRawResource(resourceId))
            )
            // The context and logging settings run only after the stream override succeeds; an
            // earlier failure skips them.
            Config.setContext(application)
            Config.setDebugLogging(false)
        }.onFailure { throwable ->
            scope.record(ApplicationFailure(throwable))
        }
    }
}
