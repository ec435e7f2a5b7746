package com.taltelin.mobile.pharmacy.domain.easyfill;

/**
 * Reply of an easy-fill submit (POST /mobilepharmacy/orders/submit-easyfill). Nothing in the app reads its fields, so it maps none.
 */
public class EasyFillSubmitResponse {
}
