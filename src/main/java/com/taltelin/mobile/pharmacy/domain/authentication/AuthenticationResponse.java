package com.taltelin.mobile.pharmacy.domain.authentication;

/**
 * Reply of the pharmacy sign-in (GET /mobilepharmacy/security/signin). Nothing in the app reads its fields, so it maps none.
 */
public class AuthenticationResponse {
}
