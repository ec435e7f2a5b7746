package com.taltelin.mobile.components.network_notification;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The device's connection state: {@link #isConnected()} tells it now, and, while observed, the
 * monitor emits a {@link NetworkStatus} each time it changes (and the current one first).
 *
 * Written in Java so that Kotlin callers may read {@code isConnected} as a property or call it.
 */
@Singleton
public class NetworkMonitor extends LiveData<NetworkStatus> {

    @Nullable
    private final ConnectivityManager connectivityManager;

    @Nullable
    private volatile NetworkStatus lastStatus;

    private final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(@NonNull Network network) {
            postStatus();
        }

        @Override
        public void onLost(@NonNull Network network) {
            postStatus();
        }

        @Override
        public void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities capabilities) {
            postStatus();
        }
    };

    @Inject
    public NetworkMonitor(@NonNull Context context) {
        connectivityManager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Whether a network with internet access is connected now.
     */
    public boolean isConnected() {
        if (connectivityManager == null) {
            return false;
        }
        Network network = connectivityManager.getActiveNetwork();
        if (network == null) {
            return false;
        }
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    @Override
    protected void onActive() {
        super.onActive();
        lastStatus = currentStatus();
        setValue(lastStatus);
        if (connectivityManager != null) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        }
    }

    @Override
    protected void onInactive() {
        super.onInactive();
        if (connectivityManager != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
        }
    }

    private void postStatus() {
        NetworkStatus status = currentStatus();
        // Only changes are emitted; callbacks repeat the same state often.
        if (status != lastStatus) {
            lastStatus = status;
            postValue(status);
        }
    }

    @NonNull
    private NetworkStatus currentStatus() {
        return isConnected() ? NetworkStatus.Available.INSTANCE : NetworkStatus.Unavailable.INSTANCE;
    }
}
