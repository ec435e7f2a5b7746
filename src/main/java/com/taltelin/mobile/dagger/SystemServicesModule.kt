/*
 * Supplies Android system services to the Dagger graph, each looked up from the injected Context.
 * Every provider is @Reusable, so Dagger may reuse an earlier instance rather than repeat the
 * lookup.
 */
package com.taltelin.mobile.dagger

import android.content.Context
import android.hardware.SensorManager
import android.net.ConnectivityManager
import android.nfc.NfcManager
import android.telephony.TelephonyManager
import android.view.accessibility.AccessibilityManager

import androidx.core.content.ContextCompat

import dagger.Module
import dagger.Provides
import dagger.Reusable

/**
 * Provides system service dependencies.
 */
@Module
internal class SystemServicesModule {

    /**
     * The !! turns a null lookup into an exception when the dependency is built, so injectees
     * always receive a non-null type; the next three providers follow the same pattern.
     */
    @Provides
    @Reusable
    @JvmName("provideAccessibilityManager\$core_release")
    internal fun provideAccessibilityManager(context: Context) =
            ContextCompat.getSystemService(context, AccessibilityManager::class.java)!!

    @Provides
    @Reusable
    @JvmName("provideConnectivityManager\$core_release")
    internal fun provideConnectivityManager(context: Context) =
            ContextCompat.getSystemService(context, ConnectivityManager::class.java)!!

    @Provides
    @Reusable
    @JvmName("provideSensorManager\$core_release")
    internal fun provideSensorManager(context: Context) =
            ContextCompat.getSystemService(context, SensorManager::class.java)!!

    @Provides
    @Reusable
    @JvmName("provideTelephonyManager\$core_release")
    internal fun provideTelephonyManager(context: Context) =
            ContextCompat.getSystemService(context, TelephonyManager::class.java)!!

    /**
     * Looked up by service name and cast, so a null result fails at the cast instead of reaching
     * injectees.
     */
    @Provides
    @Reusable
    @JvmName("provideNfcManager\$core_release")
    internal fun provideNfcManager(context: Context) =
        context.getSystemService(Context.NFC_SERVICE) as NfcManager
}
