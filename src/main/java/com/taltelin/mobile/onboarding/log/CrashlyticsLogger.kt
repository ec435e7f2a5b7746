package com.taltelin.mobile.onboarding.log

import javax.inject.Inject

/**
 * The Crashlytics logger the onboarding screens are given: caught exceptions are recorded as
 * non-fatal reports.
 */
class CrashlyticsLogger @Inject constructor() : com.taltelin.mobile.log.CrashlyticsLogger()
