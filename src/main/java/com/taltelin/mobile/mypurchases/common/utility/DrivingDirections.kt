/*
 * Builds a one-line destination from an address and hands it to a map app by implicit intent,
 * trying navigation first, then a generic geo query, then a toast.
 */
package com.taltelin.mobile.mypurchases.common.utility

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.taltelin.mobile.mypurchases.R
import com.taltelin.mobile.store.model.Address

/**
 * Opens the map app with driving directions to [address]; without a map app, says so.
 */
internal fun openDrivingDirections(address: Address, context: Context) {
    val destination = listOfNotNull(
        address.streetAddress,
        address.addressLine2,
        address.city,
        address.state,
        address.postalCode
    ).filter { it.isNotBlank() }.joinToString(", ")
    // Uri.encode escapes the spaces and commas so the whole address stays one q value; mode=d asks
    // for driving.
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=${Uri.encode(destination)}&mode=d"))
    val fallback = Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=${Uri.encode(destination)}"))
    // Checking resolveActivity first avoids the ActivityNotFoundException that startActivity
    // throws when no app handles the intent.
    when {
        intent.resolveActivity(context.packageManager) != null -> context.startActivity(intent)
        fallback.resolveActivity(context.packageManager) != null -> context.startActivity(fallback)
        else -> Toast.makeText(context, R.string.order_complete_no_map_app, Toast.LENGTH_SHORT).show()
    }
}
