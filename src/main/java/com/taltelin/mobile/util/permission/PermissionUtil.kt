package com.taltelin.mobile.util.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.taltelin.mobile.R

/**
 * Runtime permission checks shared by the screens that use the location and the camera.
 */
object PermissionUtil {

    private val LOCATION_PERMISSIONS = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /**
     * The permissions a location request asks for.
     */
    @JvmStatic
    fun getLocationPermissions(): Array<String> = LOCATION_PERMISSIONS.copyOf()

    /**
     * True when the app may read the location, fine or coarse (false without a [context]). The
     * state is read on every call.
     */
    @JvmStatic
    fun isLocationEnabled(context: Context?): Boolean =
        context != null && LOCATION_PERMISSIONS.any { isGranted(context, it) }

    /**
     * True when every one of [permissions] is granted; false without a context (a fragment no
     * longer attached, for example).
     */
    @JvmStatic
    fun checkPermissionsGranted(context: Context?, vararg permissions: String): Boolean =
        context != null && permissions.all { isGranted(context, it) }

    /**
     * True when the system wants an explanation shown before location is asked for again, that
     * is the user denied it once without "don't ask again".
     */
    @JvmStatic
    fun shouldShowRequestPermissionRationaleForLocation(activity: Activity): Boolean =
        LOCATION_PERMISSIONS.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }

    /**
     * Tells the user location is denied, with an action that opens this app's settings page.
     */
    @JvmStatic
    fun showSnackForLocation(context: Context, activity: Activity?, view: View?, @ColorRes actionColor: Int) {
        showSettingsSnack(context, activity, view, actionColor, R.string.location_services_dialog_enable_text)
    }

    /**
     * Tells the user the camera is denied, with an action that opens this app's settings page.
     */
    @JvmStatic
    fun showSnackForCamera(context: Context, activity: Activity?, view: View?, @ColorRes actionColor: Int) {
        showSettingsSnack(context, activity, view, actionColor, R.string.permission_camera_denied_settings)
    }

    private fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Nothing is shown without a view to anchor the snackbar on; without an activity the action
     * starts the settings page as a new task from [context].
     */
    private fun showSettingsSnack(
        context: Context,
        activity: Activity?,
        view: View?,
        @ColorRes actionColor: Int,
        @StringRes message: Int
    ) {
        if (view == null) return
        Snackbar.make(view, context.getString(message), Snackbar.LENGTH_LONG)
            .setActionTextColor(ContextCompat.getColor(context, actionColor))
            .setAction(R.string.permissions_settings) {
                val intent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + context.packageName)
                )
                if (activity != null) {
                    activity.startActivity(intent)
                } else {
                    context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
            }
            .show()
    }
}
