/*
 * Wraps a share intent in a system chooser whose callback broadcasts to
 * ShoppingListShareBroadcastReceiver. The items travel in a bundle nested under the receiver's
 * EXTRA_BUNDLE key, so the receiver can read them once a target is chosen.
 */
package com.taltelin.mobile.shoppinglist.share

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItem
import java.util.ArrayList

class ShoppingListShareIntentFactory(
    private val context: Context,
    private val shareIntent: Intent,
    private val shareTitle: String,
    private val shoppingListItems: List<ShoppingListItem>
) {

    fun createShareIntent() = Intent.createChooser(shareIntent, shareTitle, getIntentSender())

    /**
     * Creates an Android Intent Sender that, when a share target is chosen, lets
     * ShoppingListShareBroadcastReceiver record a ShareItemsScenario.
     */
    fun getIntentSender(): IntentSender {
        val receiverIntent = Intent(context.applicationContext, ShoppingListShareBroadcastReceiver::class.java)

        val bundle = Bundle()
        // putParcelableArrayList needs an ArrayList, so the list is copied into one.
        val arrayList: ArrayList<ShoppingListItem> = ArrayList(shoppingListItems)
        bundle.putParcelableArrayList(ShoppingListShareBroadcastReceiver.EXTRA_LIST_ITEMS, arrayList)
        receiverIntent.putExtra(ShoppingListShareBroadcastReceiver.EXTRA_BUNDLE, bundle)

        // Request code and target match every time, so FLAG_CANCEL_CURRENT replaces any earlier
        // pending broadcast with these items; FLAG_MUTABLE lets the system add the chosen
        // component.
        return PendingIntent.getBroadcast(
            context.applicationContext, 0, receiverIntent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE).intentSender
    }
}
