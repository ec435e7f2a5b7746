package com.taltelin.mobile.pharmacy.domain.authentication;

/**
 * Body of the security question answer check (POST /mobilepharmacy/security/validate). Nothing in the app builds its fields, so it carries none.
 */
public class AnswerValidationRequest {
}
