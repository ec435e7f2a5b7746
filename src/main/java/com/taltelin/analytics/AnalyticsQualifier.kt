/*
 * Names the qualifier stored with each event and used to select its queue.
 */
package com.taltelin.analytics

public enum class AnalyticsQualifier(internal val value: String) {
    V0("V0"),
    V1("V1"),
    IN_STOCK("IN_STOCK")
}
