/*
 * Routes an incoming deep-link intent to an activity by matching its URI against a registry of
 * entries. dispatchFrom parses the URI, finds an entry, gates it on the entry's flags through
 * navigation visibility or configuration toggles, and builds the target intent from a class or
 * from the entry's intent builder. Each failure path, whether no match, a hidden feature, or a
 * builder that throws or returns null, falls back to buildIntentForDefaultActivityOrWebBrowser.
 * The shared overrideVisibility value, when set, replaces the flag check.
 */
package com.taltelin.mobile.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat

import com.taltelin.deeplink.DeepLink
import com.taltelin.deeplink.DeepLinkDispatcher
import com.taltelin.deeplink.DeepLinkEntry
import com.taltelin.deeplink.DeepLinkRegistry
import com.taltelin.deeplink.DeepLinkUri
import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.ui.navigation.NavItem
import com.taltelin.mobile.ui.navigation.Navigation
import com.taltelin.mobile.util.log.Log

import javax.inject.Inject

/**
 * Dispatches incoming deep-links to their registered targets,
 * falling back to the home screen or a web browser
 */
class BannerDeepLinkDispatcher @Inject constructor(val context: Context,
                                               val navigation: Navigation,
                                               val registry: DeepLinkRegistry,
                                               val configurationComponent: ConfigurationComponent,
                                               val webLauncher: WebBrowserDeepLinkLauncher)
    : DeepLinkDispatcher {

    /**
     * Logs each registered entry's identifier, URI template and target class at verbose level,
     * once per instance.
     */
    init {
        registry.registeredDeepLinks.forEach {
            Log.v("DeepLinkDispatcher::init",
                    "${it.identifier}; ${it.uriTemplate} -> ${it.targetClass}")
        }
    }

    /**
     * Treats the flag as a navigation item id: true only when navigation knows that id and its
     * visibility policy says visible; a null flag is false.
     */
    private fun checkFeatureVisibility(featureId: String?) : Boolean {
        featureId ?: return false
        val item: NavItem? = navigation.itemById(featureId)
        Log.v("DeepLinkDispatcher::checkFeatureVisibility",
                "featureId = $featureId; item = $item; visible = ${item?.visibilityPolicy?.visible}")
        return (item != null && item.visibilityPolicy.visible)
    }

    /**
     * For a flag like "FeatureToggle:someKey", the text after the first colon is the key and
     * anything after a second colon is ignored; a flag with no colon, or containing neither toggle
     * word, yields false. The enum constant found for the key, null if none matches, goes to
     * configurationComponent for the answer.
     */
    private fun checkToggleVisibility(toggleValue: String?) : Boolean {
        if (toggleValue != null) {
            val values = toggleValue.split(DELIMETER)
            values.getOrNull(1)?.apply {
                if (toggleValue.contains(BOOTSTRAP_TOGGLE)) {
                    val feature = BootstrapFeatureWrapper.BootstrapFeature.values().find {
                        it.bootstrapKey == values[1]
                    }
                    return configurationComponent.isBootstrapFeatureEnabled(feature)
                } else if (toggleValue.contains(FEATURE_TOGGLE)) {
                    val feature = FeatureSet.FeatureToggle.values().find {
                        it.featureToggleKey == values[1]
                    }
                    return configurationComponent.isFeatureToggleEnabled(feature)
                }
            }
        }
        return false
    }

    override fun dispatchFrom(activity: Activity, sourceIntent: Intent) {
        val uri = sourceIntent.data ?: return
        val canonicalUri = DeepLinkUri.parse(uri.toString())
        val registryMatch = registry.findEntryMatchingUri(canonicalUri)
        var deepLinkIntent: Intent? = null
        registryMatch?.apply {
            val entry = this.entry
            Log.d("DeepLinkDispatcher::dispatchFrom",
                    "registry match is @DeepLink: \"${entry.identifier}\" for URI: $uri")
            // A non-null overrideVisibility wins outright; otherwise missing or empty flags mean
            // visible, and any other flag is visible if either the navigation check or the toggle
            // check passes.
            val featureVisible = overrideVisibility ?:
            this.entry.flags?.let {
                it.isEmpty() ||
                        checkFeatureVisibility(it) || checkToggleVisibility(it)
            } ?: true
            Log.d("DeepLinkDispatcher::dispatchFrom", "feature is visible?: $featureVisible")
            if (featureVisible) {
                if (entry.targetType == DeepLinkEntry.TargetType.CLASS) {
                    deepLinkIntent = Intent(activity, entry.targetClass.java)
                            .setData(uri)
                } else {
                    // The builder is invoked reflectively with (Context, identifier, matched
                    // parameters, source intent); a thrown IllegalArgumentException and a null
                    // result both fall back to the default target.
                    entry.targetIntentBuilder?.apply {
                        try {
                            Log.d("DeepLinkDispatcher::dispatchFrom",
                                    "invoking intent-builder $this as " +
                                            "(Context, String, Map<String, String?>, Intent) -> Intent?")
                            deepLinkIntent = call(
                                    context,
                                    entry.identifier,
                                    matchedParametersAndValues,
                                    sourceIntent) as Intent?
                        } catch (e: IllegalArgumentException) {
                            Log.w("DeepLinkDispatcher::dispatchFrom",
                                    "WARNING; invoking intent-builder FAILED; $e" +
                                            "therefore, falling-back to DEFAULT activity or web-browser...")
                            deepLinkIntent = buildIntentForDefaultActivityOrWebBrowser(sourceIntent)
                        }
                        if (deepLinkIntent == null) {
                            Log.w("DeepLinkDispatcher::dispatchFrom",
                                    "WARNING; intent-builder returned NULL " +
                                            "(perhaps feature is DISABLED or unavailable?)" +
                                            "therefore, falling-back to DEFAULT activity or web-browser...")
                            deepLinkIntent = buildIntentForDefaultActivityOrWebBrowser(sourceIntent)
                        }
                    } // end-of-if(intent-builder exists)
                            ?: run {
                                // Reached only when the entry has no intent builder, because apply
                                // returns its non-null receiver and so skips this branch
                                // otherwise.
                                Log.w("DeepLinkDispatcher::dispatchFrom",
                                        "WARNING; intent-builder returned NULL " +
                                                "(perhaps feature is DISABLED or unavailable?)" +
                                                "therefore, falling-back to DEFAULT activity or web-browser...")
                                deepLinkIntent = buildIntentForDefaultActivityOrWebBrowser(sourceIntent)
                            }
                }
            } else {
                deepLinkIntent = buildIntentForDefaultActivityOrWebBrowser(sourceIntent)
            }
        }
        // still no intent?
        if (deepLinkIntent == null) {
            // Covers a URI with no registry match as well as any match path that left the intent
            // null.
            Log.w("DeepLinkDispatcher::dispatchFrom",
                    "WARNING; NO registry match for URI: $uri; canonical: $canonicalUri")
            deepLinkIntent = buildIntentForDefaultActivityOrWebBrowser(sourceIntent)
        }

        // essential steps for any case
        with(deepLinkIntent!!) {
            // The activity is started from the application context, which Android requires to
            // carry NEW_TASK.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // If the target activity already runs in the task, activities above it are finished
            // and it receives the intent.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

        // merge parameters from URI and other extras into outgoing intent
        val outgoingExtras = sourceIntent.takeIf { null != it.extras }?.let { Bundle(it.extras) } ?:
        Bundle()
        // Extras start as a copy of the source intent's extras, then matched URI parameters
        // overwrite same-named keys, so URI values win; the entry's URI template is attached under
        // DeepLink.uriTemplateKey.
        registryMatch?.apply {
            matchedParametersAndValues.forEach { (key, value) ->
                outgoingExtras.putString(key, value)
            }
            deepLinkIntent!!.putExtra(DeepLink.uriTemplateKey, entry.uriTemplate)
        }
        // Merged after the target intent is built, so extras a builder set survive unless a source
        // extra or parameter uses the same key.
        deepLinkIntent!!.putExtras(outgoingExtras)

        // restore the original URI as intent data
        deepLinkIntent!!.data = uri

        // launch intent through context
        ContextCompat.startActivity(activity.applicationContext, deepLinkIntent!!, null)
    }

    /**
     * Example: an https intent yields a browser intent for its full data string, while a
     * custom-scheme or schemeless intent yields the home activity intent.
     */
    private fun buildIntentForDefaultActivityOrWebBrowser(intent: Intent): Intent =
            when (intent.scheme) {
                "http", "https" -> {
                    val url = intent.dataString
                    Log.w("DeepLinkDispatcher::dispatchFrom",
                            "(feature disabled??) defaulting to web-browser with URL: ${url}")
                    (webLauncher.buildIntentToLaunchWebBrowser(context, url))
                }
                else -> {
                    Log.w("DeepLinkDispatcher::dispatchFrom",
                            "(feature disabled??) defaulting to HomeActivity as target...")
                    HomeActivity.buildHomeActivityIntent(context)
                }
            }

    companion object {

        /**
         * Process-wide and mutable: setting true or false bypasses every entry's flags in all
         * dispatchers until reset to null.
         */
        var overrideVisibility : Boolean? = null
        const val FEATURE_TOGGLE = "FeatureToggle"
        const val BOOTSTRAP_TOGGLE = "BootstrapToggle"
        const val DELIMETER = ":"
    }
}
