package com.taltelin.mobile.pharmacy.domain.easyfill;

/**
 * Reply of an easy-fill query (POST /mobilepharmacy/orders/submit-easyfill read as a query). Nothing in the app reads its fields, so it maps none.
 */
public class EasyFillQueryResponse {
}
