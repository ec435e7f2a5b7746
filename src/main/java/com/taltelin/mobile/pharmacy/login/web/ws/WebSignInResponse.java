package com.taltelin.mobile.pharmacy.login.web.ws;

/**
 * Reply of the pharmacy web sign-in (GET /mobilepharmacy/security/websignin). Nothing in the app reads its fields, so it maps none.
 */
public class WebSignInResponse {
}
