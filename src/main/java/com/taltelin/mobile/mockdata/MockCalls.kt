package com.taltelin.mobile.mockdata

import android.content.Context
import androidx.appcompat.app.ActionBar
import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.toggle.Toggle
import com.taltelin.mobile.toggle.Toggles
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Whether service calls are answered from the mock data in the app's assets instead of the
 * servers (a development setting).
 */
val ConfigurationComponent.shouldUseMockCalls: Boolean
    get() = isFeatureToggleEnabled(FeatureSet.FeatureToggle.FEATURE_TOGGLE_MOCK_SERVICE_CALLS)

/**
 * @return the text of the asset file at [path]
 */
fun Context.readFromAssets(path: String): String =
    assets.open(path).bufferedReader().use { it.readText() }

/**
 * Creates the service [apiClass] on this Retrofit; with mock service calls on, on a copy of it
 * whose client answers from the mock data named by the two files (see
 * [ProvideMockResponseInterceptor]).
 */
fun <T> Retrofit.createMockOrDefault(
    apiClass: Class<T>,
    context: Context,
    config: ConfigurationComponent,
    devAdapterJsonPath: String,
    defaultMocksFilePath: String
): T {
    if (!config.shouldUseMockCalls) {
        return create(apiClass)
    }
    val client = OkHttpClient.Builder()
        .addInterceptor(ProvideMockResponseInterceptor(config, context, devAdapterJsonPath, defaultMocksFilePath))
        .build()
    return newBuilder().client(client).build().create(apiClass)
}

/**
 * Marks a screen that shows mock data, so it is not taken for real data: the action bar's
 * subtitle says so while mock service calls are on.
 */
fun ActionBar.setupForMockCalls(toggles: Toggles) {
    if (toggles[Toggle.MockServiceCalls].isEnabled) {
        subtitle = MOCK_DATA_SUBTITLE
    }
}

private const val MOCK_DATA_SUBTITLE = "Mock data"
