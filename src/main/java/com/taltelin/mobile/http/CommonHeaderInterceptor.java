/*
 * OkHttp interceptor that rewrites every outgoing request with a common set of headers and passes
 * it down the chain. intercept copies the request and sets a correlation id, user agent, device
 * type, language, tenant, time zone and channel. It removes the channel again when the caller
 * marked the request with MarkerHeader.NO_X_TALTELIN_CHANNEL, then adds the login and session
 * scope headers from UserScopeIds. Because header() replaces rather than appends, any same-named
 * header already on the request is overwritten.
 */
package com.taltelin.mobile.http;

import android.content.Context;

import androidx.annotation.NonNull;

import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.user.domain.UserScopeIds;
import com.taltelin.mobile.util.LayoutTypeSpecifications;
import com.taltelin.mobile.util.StringUtil;

import java.io.IOException;
import java.util.TimeZone;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.Interceptor;
import okhttp3.Request;

import org.jetbrains.annotations.NotNull;

/**
 * Adds common headers needed by the system
 */
public class CommonHeaderInterceptor implements Interceptor {

    private static final String HEADER_DEVICE_TYPE = "X-Device-Type";
    public static final String CHANNEL = "X-Taltelin-Channel";
    private static final String USER_TENANT = "X-Taltelin-Tenant";
    public static final String HEADER_CORRELATION_ID = "X-Correlation-Id";
    public static final String USER_TIME_ZONE = "User-Time-Zone";
    /**
     * Read on every request, so scope ids that change after login show up on the next call without
     * rebuilding the interceptor.
     */
    private final UserScopeIds userScopeIds;
    private static final String HEADER_LOGIN_SCOPE = "Login-Scope";
    private static final String HEADER_APP_SESSION_SCOPE = "App-Session-Scope";
    private static final String HEADER_USER_AGENT = "User-Agent";

    private final Context context;
    private final TaltelinBanner banner;
    private final String userAgent;

    /**
     * Constructor for {@link  CommonHeaderInterceptor}
     *
     * @param context used to determine the device type
     */
    @Inject
    public CommonHeaderInterceptor(
            final UserScopeIds userScopeIds,
            final Context context,
            final TaltelinBanner banner,
            @Named("userAgent") final String userAgent
    ) {
        this.userScopeIds = userScopeIds;
        this.context = context;
        this.banner = banner;
        this.userAgent = userAgent;
    }

    @Override
    @NotNull
    public okhttp3.Response intercept(@NonNull Chain chain) throws IOException {
        // A new random UUID is made on each pass through intercept, so no two requests share a
        // correlation id.
        final Request.Builder builder = chain.request()
                .newBuilder()
                .header(HEADER_CORRELATION_ID, UUID.randomUUID().toString())
                .header(HEADER_USER_AGENT, userAgent)
                .header(HEADER_DEVICE_TYPE, buildDeviceTypeHeader())
                .header("Accept-Language", "en-US")
                .header(USER_TENANT, banner.getBannerKey().toLowerCase())
                .header(USER_TIME_ZONE, TimeZone.getDefault().getID())
                .header(CHANNEL, "MOBILE;ANDROID");

        // Reads the caller's original request, because the builder already carries the channel
        // header; only the channel header is removed, not the marker.
        if (chain.request().header(MarkerHeader.NO_X_TALTELIN_CHANNEL) != null) {
            builder.removeHeader(CHANNEL);
        }

        // Runs after the channel check, so the scope headers are never affected by the marker.
        addScopeHeaders(builder);

        return chain.proceed(builder.build());
    }

    private String buildDeviceTypeHeader() {
        return LayoutTypeSpecifications.deviceType(context);
    }

    private void addScopeHeaders(Request.Builder builder) {
        final String loginScope = this.userScopeIds.getUserLoginGuid();
        // When the guid is empty, no Login-Scope header is set by this method.
        if (StringUtil.isNotEmpty(loginScope)) {
            builder.header(HEADER_LOGIN_SCOPE, loginScope);
        }

        final String sessionScope = this.userScopeIds.getUserSessionGuid();
        // Checked separately from the login scope, so a request can carry either scope header
        // without the other.
        if (StringUtil.isNotEmpty(sessionScope)) {
            builder.header(HEADER_APP_SESSION_SCOPE, sessionScope);
        }
    }
}
