package com.taltelin.mobile.pharmacy.domain.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.taltelin.mobile.pharmacy.domain.patient.NotificationSettings;

/**
 * Reply of GET /mobilepharmacy/notifications: how the signed-in patient is told that a
 * prescription is ready.
 */
public class NotificationsResponse {

    @Expose
    @SerializedName("notificationSettings")
    private NotificationSettings notificationSettings = new NotificationSettings();

    public NotificationSettings getNotificationSettings() {
        return notificationSettings;
    }
}
