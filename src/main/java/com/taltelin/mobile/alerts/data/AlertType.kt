/*
 * Defines four alert severities, each pairing its wire string with a design-system message state,
 * plus lookups between strings, enum values and message states. Parsing is lenient, so any
 * unrecognized or null string becomes Info.
 */
package com.taltelin.mobile.alerts.data

import com.taltelin.design.components.ValidationMessageState

enum class AlertType(val value: String, val messageState: ValidationMessageState) {
    Info(value = "info", messageState = ValidationMessageState.INFO),
    Warning(value = "warning", messageState = ValidationMessageState.ALERT),
    Error(value = "error", messageState = ValidationMessageState.ERROR),
    Success(value = "success", messageState = ValidationMessageState.SUCCESS);

    companion object {
        private const val ALERT_TYPE_SUCCESS = "success"
        private const val ALERT_TYPE_INFO = "info"
        private const val ALERT_TYPE_WARNING = "warning"
        private const val ALERT_TYPE_ERROR = "error"

        /**
         * Matching is case-sensitive: "warning" gives Warning, while "WARNING" falls through to
         * Info.
         */
        fun getAlertType(type: String?): AlertType {
            return when (type) {
                ALERT_TYPE_SUCCESS -> Success
                ALERT_TYPE_INFO -> Info
                ALERT_TYPE_ERROR -> Error
                ALERT_TYPE_WARNING -> Warning
                else -> Info
            }
        }

        /**
         * Returns the same string as the value property, read from the companion constants.
         */
        fun getValue(type: AlertType): String {
            return when (type) {
                Success -> ALERT_TYPE_SUCCESS
                Info -> ALERT_TYPE_INFO
                Warning -> ALERT_TYPE_WARNING
                Error -> ALERT_TYPE_ERROR
            }
        }

        /**
         * Unlike the messageState property, this maps only Success to SUCCESS; Info, Warning and
         * Error all map to INFO.
         */
        fun getKdsMessageType(type: AlertType): ValidationMessageState {
            return when (type) {
                Success -> ValidationMessageState.SUCCESS
                Info -> ValidationMessageState.INFO

                Warning -> ValidationMessageState.INFO

                Error -> ValidationMessageState.INFO
            }
        }
    }
}
