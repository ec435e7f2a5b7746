package com.taltelin.mobile.dumplog.domain

/**
 * What a support log email carries: the app version, the log lines and who sends them (empty
 * when the customer is signed out).
 */
data class DumpLogWrapper(
    val appVersion: String,
    val logs: List<DumpLog>?,
    val email: String?,
    val memberId: String?
) {
    /** The email body: the sender's details, then one log line per row, oldest first. */
    fun toEmailBody(): String = buildString {
        append("App version: ").append(appVersion).append('\n')
        if (!email.isNullOrEmpty()) append("Email: ").append(email).append('\n')
        if (!memberId.isNullOrEmpty()) append("Member ID: ").append(memberId).append('\n')
        append('\n')
        logs.orEmpty().forEach { append(it.toLogLine()).append('\n') }
    }
}
