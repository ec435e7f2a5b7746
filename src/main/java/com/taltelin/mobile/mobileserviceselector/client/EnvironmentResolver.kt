package com.taltelin.mobile.mobileserviceselector.client

import android.content.Context
import android.net.Uri
import com.taltelin.mobile.mobileserviceselector.client.dto.BootstrapFeaturesContract
import com.taltelin.mobile.mobileserviceselector.client.dto.Environment
import javax.inject.Inject

/**
 * Finds the server environment that a tester selected in the mobile service selector app.
 */
class EnvironmentResolver @Inject constructor(private val context: Context) {

    /**
     * The selected environment with its options, read from the selector on every access; null
     * when the selector app is not installed or nothing is selected there.
     */
    val selectedEnvironment: Environment?
        get() {
            if (!isServiceSelectorInstalled()) {
                return null
            }
            val cursor = context.contentResolver.query(SELECTED_ENVIRONMENT, null, null, null, null)
                ?: return null
            return cursor.use {
                var name: String? = null
                val options = mutableMapOf<String, String>()
                // One row per option of the selected environment, each row naming the environment.
                while (it.moveToNext()) {
                    name = it.getString(it.getColumnIndexOrThrow(COLUMN_ENVIRONMENT_NAME))
                    val key = it.getString(it.getColumnIndexOrThrow(COLUMN_OPTION_KEY))
                    val value = it.getString(it.getColumnIndexOrThrow(COLUMN_OPTION_VALUE))
                    if (key != null && value != null) {
                        options[key] = value
                    }
                }
                name?.let { environmentName -> Environment(environmentName, options) }
            }
        }

    private fun isServiceSelectorInstalled(): Boolean =
        context.packageManager.resolveContentProvider(BootstrapFeaturesContract.AUTHORITY, 0) != null

    private companion object {
        val SELECTED_ENVIRONMENT: Uri = Uri.parse("content://${BootstrapFeaturesContract.AUTHORITY}/environment/selected")
        const val COLUMN_ENVIRONMENT_NAME = "environment"
        const val COLUMN_OPTION_KEY = "key"
        const val COLUMN_OPTION_VALUE = "value"
    }
}
