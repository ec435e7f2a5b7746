package com.taltelin.mobile.pharmacy.domain.storepharmacy;

/**
 * Reply of GET /mobilepharmacy/recentstores/{patientNumber}. Nothing in the app reads its fields, so it maps none.
 */
public class RecentStores {
}
