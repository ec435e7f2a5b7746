package com.taltelin.mobile.checkout.domain

/**
 * The answer of the store's point of sale to paying a scan-and-go bag. The app only needs to know
 * that the payment went through, so it reads no field of the body.
 */
class InStorePosPayNowResponse
