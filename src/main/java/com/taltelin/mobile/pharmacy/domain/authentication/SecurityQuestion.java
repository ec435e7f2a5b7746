package com.taltelin.mobile.pharmacy.domain.authentication;

/**
 * One security question of GET /mobilepharmacy/security/questions. Nothing in the app reads its fields, so it maps none.
 */
public class SecurityQuestion {
}
