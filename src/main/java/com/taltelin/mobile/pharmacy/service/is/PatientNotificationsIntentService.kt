/*
 * Handles two notification requests: loading the notifications and saving the notification
 * settings. A caller builds an intent with a companion builder, which tags it with an action
 * number and, for saving, attaches the settings. handleRequest reads that number, makes the
 * matching pharmacyApi call through execute and wraps the result with successReply.
 */
package com.taltelin.mobile.pharmacy.service.`is`

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import com.taltelin.mobile.pharmacy.domain.patient.NotificationSettings
import com.taltelin.mobile.util.app.ApplicationException
import com.taltelin.mobile.pharmacy.service.PharmacyIntentService

/**
 * The signed-in patient's pharmacy notifications and notification settings.
 */
class PatientNotificationsIntentService : PharmacyIntentService(SERVICE_NAME) {

    /**
     * The action number picks the branch. A value matching neither constant throws
     * ApplicationException instead of replying, so every intent must carry one of the two.
     */
    override fun handleRequest(intent: Intent): Bundle = when (intent.getIntExtra(EXTRA_ACTION, ACTION_NONE)) {
        ACTION_NOTIFICATIONS -> successReply(execute(pharmacyApi.patientNotifications))
        // readRequest must name NotificationSettings, the type buildSaveNotificationSettingsIntent
        // attaches with withRequest; changing one side means changing the other.
        ACTION_SAVE_SETTINGS -> successReply(execute(pharmacyApi.savePatientNotificationSettings(readRequest(intent, NotificationSettings::class.java))))
        else -> throw ApplicationException("Unknown PatientNotificationsIntentService action")
    }

    companion object {
        private const val SERVICE_NAME = "PatientNotificationsIntentService"
        /**
         * The builders and handleRequest share these numbers through this companion. They only
         * need to be distinct within this service.
         */
        const val ACTION_NOTIFICATIONS = 1
        const val ACTION_SAVE_SETTINGS = 2

        /** Loads the notifications; the reply carries the NotificationsResponse. */
        @JvmStatic
        fun buildNotificationsIntent(context: Context, handler: Handler?): Intent =
            buildIntent(context, PatientNotificationsIntentService::class.java, handler, ACTION_NOTIFICATIONS)

        /** Saves how the patient is notified. */
        @JvmStatic
        fun buildSaveNotificationSettingsIntent(context: Context, handler: Handler?, settings: NotificationSettings): Intent =
            withRequest(buildIntent(context, PatientNotificationsIntentService::class.java, handler, ACTION_SAVE_SETTINGS), settings)
    }
}
