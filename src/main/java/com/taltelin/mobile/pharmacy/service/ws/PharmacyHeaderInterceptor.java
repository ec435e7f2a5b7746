/*
 * Adds pharmacy headers to each OkHttp request that passes through it. intercept first checks the
 * Authorization header. If the header is absent, the current user's machine and session tokens
 * from PharmacyUserRepo are added. If it holds the exact marker "Authorization: No-Authorization",
 * it is removed and no tokens are added. Any other value is left as it is. Then, in every case,
 * User-Agent, Content-Type, a new correlation id and, when known, the banner are appended before
 * the rebuilt request is passed on.
 */
package com.taltelin.mobile.pharmacy.service.ws;

import androidx.annotation.NonNull;

import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.context.TaltelinVersion;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo;

import java.io.IOException;
import java.util.Objects;
import java.util.UUID;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public class PharmacyHeaderInterceptor implements Interceptor {

    protected static final String USER_AGENT_PREFIX = "krogerco/";

    protected static final String USER_AGENT_ENDING = "/Android";

    protected static final String REQUEST_HEADER_USER_AGENT = "User-Agent";

    protected static final String REQUEST_HEADER_RX_SESSION_TOKEN = "sessionId";

    protected static final String REQUEST_HEADER_RX_MACHINE_TOKEN = "TaltelinCo-RxMachineToken";

    protected static final String REQUEST_HEADER_CORRELATION_ID = "x-correlation-id";

    private final PharmacyUserRepo pharmacyUserRepo;

    private final TaltelinVersion version;

    private final TaltelinBanner banner;

    @Inject
    public PharmacyHeaderInterceptor(TaltelinVersion version,
                                     TaltelinBanner banner,
                                     PharmacyUserRepo pharmacyUserRepo) {
        this.pharmacyUserRepo = pharmacyUserRepo;
        this.version = version;
        this.banner = banner;
    }

    @Override
    @NotNull
    public Response intercept(@NonNull Chain chain) throws IOException {
        final Request originalRequest = chain.request();

        Request.Builder requestBuilder = originalRequest.newBuilder();
        // The tokens are read from the repo on every request, so a change to the stored user takes
        // effect on the next call without rebuilding the client.
        if (originalRequest.header(PharmacyApi.AUTHORIZATION_KEY) == null) {
            addPharmacyMachineToken(requestBuilder);
            addPharmacySessionToken(requestBuilder);
        } else if (Objects.equals(originalRequest.header(PharmacyApi.AUTHORIZATION_KEY),
                "Authorization: No-Authorization")) {
            requestBuilder.removeHeader(PharmacyApi.AUTHORIZATION_KEY);
        }
        setupCommonHeaders(requestBuilder);
        // The banner key is read again for each request. A null key means no banner header is
        // sent.
        addBannerHeader(banner.getBannerKey(), requestBuilder);

        return chain.proceed(requestBuilder.build());
    }

    private void setupCommonHeaders(Request.Builder requestBuilder) {
        // addHeader appends rather than replaces, so any header of the same name already on the
        // request stays alongside the new one. The correlation id is a new random UUID on every
        // intercept call.
        requestBuilder
                .addHeader(REQUEST_HEADER_USER_AGENT, buildUserAgent(version))
                .addHeader("Content-Type", "application/json")
                .addHeader(REQUEST_HEADER_CORRELATION_ID, UUID.randomUUID().toString());
    }

    private String buildUserAgent(TaltelinVersion version) {
        // For example, a user-agent version of "5.0" gives USER_AGENT_PREFIX + "5.0" + "/Android".
        return USER_AGENT_PREFIX + version.getUserAgentVersion() + USER_AGENT_ENDING;
    }

    private void addBannerHeader(final String bannerKey, final Request.Builder requestBuilder) {
        if (bannerKey != null) {
            // The key is lowercased before it is sent; for example, "ABC" becomes "abc".
            requestBuilder.addHeader("TaltelinCo-ApplicableBanner", bannerKey.toLowerCase());
        }
    }

    private void addPharmacySessionToken(final Request.Builder requestBuilder) {
        // The header is added only when both the user and its session token are non-null.
        // Otherwise the request goes out without a session header.
        if (pharmacyUserRepo.getPharmacyUser() != null &&
                pharmacyUserRepo.getPharmacyUser().getSessionToken() != null) {
            requestBuilder
                    .addHeader(REQUEST_HEADER_RX_SESSION_TOKEN, pharmacyUserRepo.getPharmacyUser().getSessionToken());
        }
    }

    private void addPharmacyMachineToken(final Request.Builder requestBuilder) {
        // Each link of the chain (user, machine token, token value) is checked for null, and the
        // header is sent only when all three are present.
        if (pharmacyUserRepo.getPharmacyUser() != null &&
                pharmacyUserRepo.getPharmacyUser().getMachineToken() != null &&
                pharmacyUserRepo.getPharmacyUser().getMachineToken().getValue() != null) {
            requestBuilder.
                    addHeader(REQUEST_HEADER_RX_MACHINE_TOKEN, pharmacyUserRepo.getPharmacyUser()
                            .getMachineToken().getValue());
        }
    }
}
