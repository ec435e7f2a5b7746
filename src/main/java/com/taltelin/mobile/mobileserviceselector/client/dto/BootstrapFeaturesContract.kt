package com.taltelin.mobile.mobileserviceselector.client.dto

import android.net.Uri

/**
 * Where the mobile service selector app keeps the bootstrap features, and the columns of its rows.
 * One row is one feature; its name is the feature's key.
 */
object BootstrapFeaturesContract {

    const val AUTHORITY = "com.taltelin.mobile.mobileserviceselector.provider"

    const val COLUMN_NAME = "name"
    const val COLUMN_TYPE = "type"
    const val COLUMN_VALUE = "value"

    /**
     * 1 when the feature is enabled, 0 when it is not.
     */
    const val COLUMN_ENABLED = "enabled"

    @JvmField
    val bootstrap: Uri = Uri.parse("content://$AUTHORITY/bootstrap")
}
