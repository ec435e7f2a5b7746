package com.taltelin.mobile.banner

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.taltelin.mobile.context.TaltelinBanner

/**
 * Helpers for the apps of the other banners.
 */
object BannerHelper {

    private const val MARKET_URI = "market://details?id="
    private const val PLAY_STORE_URL = "https://play.google.com/store/apps/details?id="

    /**
     * @return true when the app of the banner is installed on the device.
     */
    @JvmStatic
    fun isInstalled(context: Context, banner: TaltelinBanner): Boolean = try {
        context.packageManager.getPackageInfo(banner.packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /**
     * Opens the store page of the app, in the Play Store app when there is one and in the browser
     * otherwise.
     */
    @JvmStatic
    fun goToPlayStore(activity: Activity, packageName: String) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_URI + packageName)))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_STORE_URL + packageName)))
        }
    }
}
