package com.taltelin.mobile.orderAhead.common

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.taltelin.mobile.R
import java.text.NumberFormat
import java.util.Locale

/**
 * Helpers shared by the order-ahead screens.
 */
object Utils {

    /**
     * Opens driving directions to the point in the map app; without a navigation app, the point
     * is shown in whatever app handles map locations.
     */
    fun directionInGoogleMap(context: Context, latitude: Double, longitude: Double) {
        val navigation = Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=$latitude,$longitude&mode=d"))
        try {
            context.startActivity(navigation)
        } catch (e: ActivityNotFoundException) {
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude")))
            } catch (ignored: ActivityNotFoundException) {
                showMessageAlert(context, message = context.getString(R.string.order_ahead_no_map_app))
            }
        }
    }

    /**
     * A plain alert with an OK button; without a title only the message is shown.
     */
    fun showMessageAlert(context: Context, title: String? = null, message: String?) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * The amount as dollars and cents ("$4.99").
     */
    fun formatPrice(price: Double): String = NumberFormat.getCurrencyInstance(Locale.US).format(price)
}
