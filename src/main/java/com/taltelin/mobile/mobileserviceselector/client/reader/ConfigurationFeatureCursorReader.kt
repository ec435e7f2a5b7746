/*
 * Turns the cursor's current row into a ConfigurationFeature; only the name column is required,
 * and getColumnIndexOrThrow fails without it.
 */
package com.taltelin.mobile.mobileserviceselector.client.reader

import android.database.Cursor
import com.taltelin.mobile.mobileserviceselector.client.dto.BootstrapFeaturesContract
import com.taltelin.mobile.mobileserviceselector.client.dto.ConfigurationFeature
import com.taltelin.mobile.provider.util.CursorReader

/**
 * Reads a [ConfigurationFeature] from the row the cursor is on, in the columns of
 * [BootstrapFeaturesContract].
 */
class ConfigurationFeatureCursorReader : CursorReader<ConfigurationFeature> {

    override fun readFromCursor(cursor: Cursor): ConfigurationFeature {
        val name = cursor.getString(cursor.getColumnIndexOrThrow(BootstrapFeaturesContract.COLUMN_NAME))
        // A missing type, value or enabled column counts as absent: toFeatureType gets null, the
        // value becomes null and enabled becomes false.
        val typeIndex = cursor.getColumnIndex(BootstrapFeaturesContract.COLUMN_TYPE)
        val type = ConfigurationFeature.FeatureType.toFeatureType(
            if (typeIndex >= 0) cursor.getString(typeIndex) else null
        )
        val valueIndex = cursor.getColumnIndex(BootstrapFeaturesContract.COLUMN_VALUE)
        val value = if (valueIndex >= 0 && !cursor.isNull(valueIndex)) cursor.getString(valueIndex) else null
        val enabledIndex = cursor.getColumnIndex(BootstrapFeaturesContract.COLUMN_ENABLED)
        // Any nonzero stored integer counts as enabled, so both 1 and 2 give true.
        val enabled = enabledIndex >= 0 && cursor.getInt(enabledIndex) != 0
        return ConfigurationFeature(name, type, value, enabled)
    }
}
