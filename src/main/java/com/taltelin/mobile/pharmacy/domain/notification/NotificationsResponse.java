package com.taltelin.mobile.pharmacy.domain.notification;

/**
 * Reply of GET /mobilepharmacy/notifications. Nothing in the app reads its fields, so it maps none.
 */
public class NotificationsResponse {
}
