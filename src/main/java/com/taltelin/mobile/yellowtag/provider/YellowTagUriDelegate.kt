package com.taltelin.mobile.yellowtag.provider

import android.net.Uri
import com.taltelin.mobile.commons.provider.CacheTableUriDelegate
import com.taltelin.mobile.provider.ApplicationContentProvider
import com.taltelin.mobile.yellowtag.provider.sql.YellowTagSQLSchema

/**
 * Reads and writes the stored sale items ("yellow tags") of the stores as they are.
 */
class YellowTagUriDelegate : CacheTableUriDelegate(YellowTagSQLSchema.TABLE) {

    companion object {
        /** Root content path of the yellow tag data. */
        const val YELLOW_TAG_ROOT_PATH = "yellowtag"

        /** Content path of the stored sale items. */
        const val YELLOW_TAG_ITEMS_PATH = "$YELLOW_TAG_ROOT_PATH/items"

        /**
         * Root URI of the yellow tag data; a change notified here reaches the observers of every
         * yellow tag URI below it.
         */
        @JvmField
        val YELLOW_TAG_ROOT_URI: Uri = ApplicationContentProvider.buildUri(YELLOW_TAG_ROOT_PATH)

        /**
         * URI of the stored sale items; observers of it (with descendants) see every change.
         */
        @JvmField
        val YELLOW_TAG_ITEMS_URI: Uri = ApplicationContentProvider.buildUri(YELLOW_TAG_ITEMS_PATH)
    }
}
