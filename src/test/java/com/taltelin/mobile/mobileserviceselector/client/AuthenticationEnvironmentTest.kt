/*
 * Checks the login base URL, client id and WebView-debugging flag that AuthenticationEnvironment
 * derives from the environment EnvironmentResolver reads out of a selector content provider. Each
 * test installs SelectorProvider through Robolectric's package manager under the contract's
 * authority. Before that, it sets the provider's companion fields, which the provider answers from
 * at query time. The last test changes the selected name after installing and expects a different
 * result, so it relies on the resolver querying again on each read.
 */
package com.taltelin.mobile.mobileserviceselector.client

import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.mobileserviceselector.client.dto.BootstrapFeaturesContract
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AuthenticationEnvironmentTest {

    private val context = RuntimeEnvironment.getApplication()
    private val resolver = EnvironmentResolver(context)
    private val authentication = AuthenticationEnvironment(resolver)

    @Test
    fun signInGoesToTheEnvironmentATesterSelected() {
        // The option pair comes back as a row of the selected environment and surfaces as the
        // resolver's options map.
        installSelector(selected = "Stage", "clientSecret" to "s3cret")

        assertEquals("https://api-ce.grocer.example", authentication.loginBaseUrl)
        assertEquals("STAGE_CLIENT_ID_PLACEHOLDER", authentication.clientId)
        assertTrue(authentication.enableWebViewDebugging)
        assertEquals(mapOf("clientSecret" to "s3cret"), resolver.selectedEnvironment?.options)
    }

    @Test
    fun withoutTheSelectorOrASelectionSignInUsesProduction() {
        // The host installs a selector of its own (the stand-in server's); this device has none.
        shadowOf(context.packageManager).removeProvider(ComponentName(context.packageName, StandInServer.SelectorProvider::class.java.name))
        // With the host's provider removed by component name, nothing answers the authority, so
        // the resolver finds no environment.
        assertNull(resolver.selectedEnvironment)
        assertEquals("https://api.grocer.example", authentication.loginBaseUrl)
        assertEquals("PROD_CLIENT_ID_PLACEHOLDER", authentication.clientId)
        assertFalse(authentication.enableWebViewDebugging)

        // Installing the selector with nothing selected returns an empty cursor. That also yields
        // no environment and production settings.
        installSelector(selected = null)
        assertNull(resolver.selectedEnvironment)
        assertEquals("https://api.grocer.example", authentication.loginBaseUrl)
    }

    @Test
    fun developmentSharesTheTestServerAndUnknownNamesGetProduction() {
        // Development resolves to the same URL and client id as the test environment, with
        // debugging on.
        installSelector(selected = "Development")
        assertEquals("https://api-sb.grocer.example", authentication.loginBaseUrl)
        assertEquals("TEST_CLIENT_ID_PLACEHOLDER", authentication.clientId)
        assertTrue(authentication.enableWebViewDebugging)

        // Only the companion field changes while the provider stays installed. The next read sees
        // an unknown name, which falls back to production with debugging off.
        SelectorProvider.selected = "Perf"
        assertEquals("https://api.grocer.example", authentication.loginBaseUrl)
        assertFalse(authentication.enableWebViewDebugging)
    }

    /** Installs the service selector app, with [selected] chosen in it and its [options]. */
    private fun installSelector(selected: String?, vararg options: Pair<String, String>) {
        // The companion fields are static and survive across tests in the same JVM. Each call sets
        // both, so no earlier test's values leak in.
        SelectorProvider.selected = selected
        SelectorProvider.options = options.toList()
        // Names the contract's authority and the selector's package. create attaches a provider
        // instance, and addOrUpdateProvider registers it so resolver lookups reach it.
        val info = ProviderInfo().apply {
            authority = BootstrapFeaturesContract.AUTHORITY
            name = SelectorProvider::class.java.name
            packageName = "com.taltelin.mobile.mobileserviceselector"
        }
        Robolectric.buildContentProvider(SelectorProvider::class.java).create(info)
        shadowOf(context.packageManager).addOrUpdateProvider(info)
    }

    /** The selector app's provider: one row per option of the selected environment. */
    class SelectorProvider : ContentProvider() {
        override fun onCreate() = true

        /**
         * Answers only the selected-environment path. Any other uri gets an empty cursor with the
         * three columns.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor {
            val cursor = MatrixCursor(arrayOf("environment", "key", "value"))
            if (uri.path == "/environment/selected") {
                selected?.let { name ->
                    if (options.isEmpty()) cursor.addRow(arrayOf(name, null, null))
                    options.forEach { (key, value) -> cursor.addRow(arrayOf(name, key, value)) }
                }
            }
            return cursor
        }

        /**
         * Writes and type lookups do nothing; the resolver only reads.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

        /**
         * Shared between the test and whichever provider instance Robolectric created.
         */
        companion object {
            var selected: String? = null
            var options: List<Pair<String, String>> = emptyList()
        }
    }
}
