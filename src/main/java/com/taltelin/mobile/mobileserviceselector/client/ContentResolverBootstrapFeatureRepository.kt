/*
 * Reads, writes and watches feature flags kept in a content provider at
 * BootstrapFeaturesContract.bootstrap, but only when the package named by
 * MOBILE_SERVICE_SELECTOR_PACKAGE is installed; otherwise each method returns without touching the
 * resolver, and reads give an empty set. Writes turn each ConfigurationFeature into ContentValues
 * through ConfigurationFeatureMapper and bulk insert them. Reads wrap the cursor in a
 * CursorIterable with a ConfigurationFeatureCursorReader. putBootstrapFeatures reads the current
 * rows before inserting so it can delete keys missing from the new list. Change callbacks run on a
 * HandlerThread owned by the instance.
 */
package com.taltelin.mobile.mobileserviceselector.client

import android.content.Context
import android.database.ContentObserver
import android.os.Handler
import android.os.HandlerThread
import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.bedrock.telemetry.record
import com.taltelin.mobile.ConfigurationFeatureMapper
import com.taltelin.mobile.mobileserviceselector.client.dto.BootstrapFeaturesContract
import com.taltelin.mobile.mobileserviceselector.client.dto.ConfigurationFeature
import com.taltelin.mobile.mobileserviceselector.client.reader.ConfigurationFeatureCursorReader
import com.taltelin.mobile.provider.util.CursorIterable
import javax.inject.Inject

private const val MOBILE_SERVICE_SELECTOR_PACKAGE = "com.taltelin.mobile.mobileserviceselector"

/**
 * A Bootstrap Feature repository which stores and retrieves feature flags to the ContentProvider.
 */
class ContentResolverBootstrapFeatureRepository @Inject constructor(private val context: Context) : BootstrapFeatureRepository {

    /**
     * Started inside observe, so observe must be called at most once per instance, because
     * starting a Thread a second time throws IllegalThreadStateException.
     */
    private val handlerThread = HandlerThread("BootstrapObserverThread")

    override fun updateBootstrapFeatures(features: List<ConfigurationFeature>) {
        if (!isServiceSelectorInstalled()) {
            return
        }

        val values = features.map { ConfigurationFeatureMapper.toContentValues(it) }
        context.contentResolver.bulkInsert(BootstrapFeaturesContract.bootstrap, values.toTypedArray())
    }

    override fun observe(context: Context, onChange: () -> Unit) {
        if (!isServiceSelectorInstalled()) {
            return
        }

        // The thread must be started before its looper is read on the next line.
        handlerThread.start()
        // The callback runs on handlerThread, not on the main thread, so onChange must not touch
        // views directly.
        val observer = object : ContentObserver(Handler(handlerThread.looper)) {
            override fun onChange(selfChange: Boolean) {
                onChange.invoke()
            }
        }
        // notifyForDescendants is true, so changes to URIs below bootstrap also trigger the
        // callback.
        context.contentResolver.registerContentObserver(BootstrapFeaturesContract.bootstrap, true, observer)
    }

    override fun getBootstrapFeatures(): Set<ConfigurationFeature> = Telemetry.record(
        name = "Get Bootstrap Features",
    ) {
        if (!isServiceSelectorInstalled()) {
            return@record emptySet()
        }

        // A null cursor becomes IllegalStateException rather than an empty set; use closes the
        // cursor once the set is built, and duplicate rows collapse in the set.
        context.contentResolver.query(BootstrapFeaturesContract.bootstrap, null, null, null, null)?.use {
            CursorIterable(it, ConfigurationFeatureCursorReader()).toSet()
        } ?: throw IllegalStateException("Content resolver returned a null cursor")
    }

    override fun putBootstrapFeatures(features: List<ConfigurationFeature>) = Telemetry.record("Put Bootstrap Features") {
        if (!isServiceSelectorInstalled()) {
            return@record
        }

        // Snapshot taken before the insert, so the delete step can find keys that are absent from
        // the new list.
        val cursor = context.contentResolver.query(BootstrapFeaturesContract.bootstrap, null, null, null, null)
        val previousFeatures = cursor?.use {
            CursorIterable(it, ConfigurationFeatureCursorReader()).toSet()
        } ?: throw IllegalStateException("Content resolver returned a null cursor")

        val valuesList = features.map { ConfigurationFeatureMapper.toContentValues(it) }

        // Insert all the given features.
        context.contentResolver.bulkInsert(BootstrapFeaturesContract.bootstrap, valuesList.toTypedArray())

        // Delete any previous flags that are not provided in the new features.
        val keysToRemove = previousFeatures
            .filter { previousFeature ->
                features.none { it.configurationKey == previousFeature.configurationKey }
            }
            .map { it.configurationKey }
            .toTypedArray()

        // Skips the delete when nothing is stale, since an empty IN () clause is not valid SQL.
        if (keysToRemove.isNotEmpty()) {
            // Example: previous keys {a, b, c} and new features [a, d]; bulkInsert writes a and d,
            // keysToRemove is [b, c], and the selection becomes "name IN (?,?)" with arguments b
            // and c.
            val placeholders = keysToRemove.joinToString(",") { "?" }
            context.contentResolver.delete(BootstrapFeaturesContract.bootstrap, "name IN ($placeholders)", keysToRemove)
        }
    }

    /**
     * Not cached: it is checked on each public call, so installing or removing that package takes
     * effect on the next call.
     */
    private fun isServiceSelectorInstalled(): Boolean {
        val packages = context.packageManager.getInstalledPackages(0)
        return packages.any { it.packageName == MOBILE_SERVICE_SELECTOR_PACKAGE }
    }
}
