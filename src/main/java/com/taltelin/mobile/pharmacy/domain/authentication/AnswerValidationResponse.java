package com.taltelin.mobile.pharmacy.domain.authentication;

/**
 * Reply of the security question answer check. Nothing in the app reads its fields, so it maps none.
 */
public class AnswerValidationResponse {
}
