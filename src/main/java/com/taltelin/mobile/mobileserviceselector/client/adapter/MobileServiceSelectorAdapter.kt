package com.taltelin.mobile.mobileserviceselector.client.adapter

import android.content.Context
import android.net.Uri
import com.taltelin.mobile.mobileserviceselector.client.EnvironmentResolver
import com.taltelin.mobile.mobileserviceselector.client.dto.BootstrapFeaturesContract
import com.taltelin.mobile.mobileserviceselector.client.dto.Environment
import javax.inject.Inject

/**
 * The app's way to what testers set in the mobile service selector app: the server environment and
 * the canned answers that stand in for services.
 */
class MobileServiceSelectorAdapter @Inject constructor(private val context: Context) {

    private val environmentResolver = EnvironmentResolver(context)

    /**
     * The environment selected in the selector app, or production when none is.
     */
    val selectedEnvironment: Environment
        get() = environmentResolver.selectedEnvironment ?: Environment.PRODUCTION

    /**
     * @return the canned answer the selector keeps under this name, or null when it keeps none
     * (or is not installed).
     */
    fun getStubDataByName(name: String): String? =
        try {
            context.contentResolver.query(
                STUB_DATA,
                arrayOf(COLUMN_DATA),
                "$COLUMN_NAME = ?",
                arrayOf(name),
                null
            )?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_DATA)) else null
            }
        } catch (e: SecurityException) {
            null
        }

    private companion object {
        val STUB_DATA: Uri = Uri.parse("content://${BootstrapFeaturesContract.AUTHORITY}/stubdata")
        const val COLUMN_NAME = "name"
        const val COLUMN_DATA = "data"
    }
}
