package com.taltelin.mobile.http;

/**
 * Marker headers.
 */
public class MarkerHeader {
    public static final String HEADER_AUTHORIZATION = "Authorization";

    /**
     * Package-private, so code outside this package uses AUTHORIZATION_TOKEN instead.
     */
    static final String HEADER_AUTHORIZATION_TOKEN = "X-ApplicationAuthorizationToken";
    /**
     * The header name followed by ": ", ready for a value to be appended. Appending "abc" gives
     * "X-ApplicationAuthorizationToken: abc".
     */
    public static final String AUTHORIZATION_TOKEN = HEADER_AUTHORIZATION_TOKEN + ": ";

    /**
     * Supply this value as a marker header, or add it to the function used to supply
     * interceptor headers so that the Authorization header will not be added to the
     * request.
     */
    static final String NEVER_AUTH = "Never-Authorization";

    /**
     * Adds a marker header which causes this service to never have an Authorization header.
     */
    public static final String NEVER_AUTHORIZATION = HEADER_AUTHORIZATION + ": " + NEVER_AUTH;

    /**
     * Supply this value as a marker header, or add it to the function used to supply
     * interceptor headers so that the default authorization to be added is the token
     * manager token.
     */
    static final String NO_AUTH = "No-Authorization";

    /**
     * Adds a marker header which causes this service to explicitly not provide an Authorization
     * header for this request specifically.
     */
    public static final String NO_AUTHORIZATION = HEADER_AUTHORIZATION + ": " + NO_AUTH;

    /**
     * Full "Name: value" form of the AKAMAI marker. The name part must stay spelled the same as
     * AKAMAI so lookups by name find it.
     */
    public static final String HEADER_AKAMAI = "AkamaiBotmanHeaderRequired: true";
    public static final String AKAMAI = "AkamaiBotmanHeaderRequired";

    /**
     * Bare name with no value part, unlike the paired constants around it.
     */
    public static final String BASIC_AUTH_PROVIDED = "BasicAuthProvided";
    /**
     * Tell the token manager to prevent an implicit logout.
     */
    public static final String LOG_OUT_EXCLUSION_HEADER = "LogOutExclusion: true";
    /**
     * The bare name for LOG_OUT_EXCLUSION_HEADER. Keep both spellings in step.
     */
    public static final String LOG_OUT_EXCLUSION = "LogOutExclusion";

    public static final String PASSWORD_GRANT_OAUTH_TOKEN_REQUEST_KEY = "GetOAuthTokenRequestPasswordGrant";
    /**
     * Yields "Authorization: GetOAuthTokenRequestPasswordGrant". The key travels as the
     * Authorization value, so a check must read that header's value rather than look for a header
     * named after the key.
     */
    public static final String OAUTH_TOKEN_REQUEST_PASSWORD_GRANT = HEADER_AUTHORIZATION + ": "
            + PASSWORD_GRANT_OAUTH_TOKEN_REQUEST_KEY;

    public static final String AUTH_CODE_GRANT_OAUTH_TOKEN_REQUEST_KEY = "GetOAuthTokenRequestAuthCodeGrant";
    /**
     * Same form as the password grant marker, with the auth code grant key as the Authorization
     * value.
     */
    public static final String OAUTH_TOKEN_REQUEST_CODE_GRANT = HEADER_AUTHORIZATION + ": "
            + AUTH_CODE_GRANT_OAUTH_TOKEN_REQUEST_KEY;

    /**
     * Full form of the marker whose bare name is IGNORE_ACTIVE_MODALITY_KEY. Keep the two
     * spellings matched.
     */
    public static final String IGNORE_ACTIVE_MODALITY = "Ignore-Active-Modality: true";
    public static final String IGNORE_ACTIVE_MODALITY_KEY = "Ignore-Active-Modality";

    /**
     * Tells the CommonHeaderInterceptor to leave the X-Taltelin-Channel header off the request.
     */
    public static final String NO_X_TALTELIN_CHANNEL = "No-X-Taltelin-Channel";

    /**
     * Override Modality Id that can be substituted when the api cannot resolve the call.
     */
    public static final String OVERRIDE_MODALITY_ID = "Override-Modality-Id";

    public static final String LAF_HEADER = "x-laf-object";

    public static final String MODALITY = "X-MODALITY";
    public static final String MODALITY_TYPE = "X-MODALITY-TYPE";
    public static final String MODALITY_LOCATION = "X-MODALITY-LOCATION";
    public static final String MODALITY_FACILITY_ID = "X-MODALITY-FACILITY-ID";
    public static final String MODALITY_ZIP = "X-MODALITY-ZIP";

    /**
     * ABACUS Experiments used for testing.
     */
    public static final String ABACUS_EXPERIMENTS = "X-AB-TEST";
}
