package com.taltelin.mobile.krogerpay

import com.taltelin.mobile.biometric.TaltelinBiometricManager
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * What the signed-in customer has seen of in-store pay: the voice dialog, the help tag and the
 * feedback question, kept per customer profile, and when the feedback question may be asked
 * again or hides by itself.
 */
class TaltelinPayUser @Inject constructor(
    private val preferencesManager: TaltelinPreferencesManager,
    private val customerProfileRepository: CustomerProfileRepository,
    private val taltelinBiometricManager: TaltelinBiometricManager,
    private val configurationComponent: ConfigurationComponent
) {

    var hasSeenVoiceDialog: Boolean
        get() = preferencesManager.getBoolean(key(HAS_SEEN_VOICE_DIALOG), false)
        set(value) = preferencesManager.setBoolean(key(HAS_SEEN_VOICE_DIALOG), value)

    var hasSeenHelpTag: Boolean
        get() = preferencesManager.getBoolean(key(HAS_SEEN_HELP_TAG), false)
        set(value) = preferencesManager.setBoolean(key(HAS_SEEN_HELP_TAG), value)

    /**
     * A customer who has not opened the payment screen yet (it shows the help tag first).
     */
    fun isNewUser(): Boolean = !hasSeenHelpTag

    /**
     * The question may be asked when it was never answered or hidden, or when the wait set by
     * [setHasSeenFeedbackExpiration] has passed.
     */
    fun canShowFeedbackQuestion(): Boolean {
        val askAgainAt = preferencesManager.getLong(key(HAS_SEEN_FEEDBACK_EXPIRATION), NOT_SET)
        return askAgainAt == NOT_SET || System.currentTimeMillis() >= askAgainAt
    }

    /**
     * Records that the question was answered ([answered]) or hid by itself: it is asked again
     * after [FEEDBACK_ANSWERED_WAIT_DAYS] or [FEEDBACK_HIDDEN_WAIT_DAYS] days.
     */
    fun setHasSeenFeedbackExpiration(answered: Boolean) {
        val waitDays = if (answered) FEEDBACK_ANSWERED_WAIT_DAYS else FEEDBACK_HIDDEN_WAIT_DAYS
        preferencesManager.setLong(
            key(HAS_SEEN_FEEDBACK_EXPIRATION),
            System.currentTimeMillis() + TimeUnit.DAYS.toMillis(waitDays)
        )
    }

    fun removeHasSeenFeedbackExpiration() {
        preferencesManager.remove(key(HAS_SEEN_FEEDBACK_EXPIRATION))
    }

    /**
     * The question just shown hides by itself after [FEEDBACK_AUTO_HIDE_HOURS] hours unanswered.
     */
    fun setAutoHideFeedbackExpiration() {
        preferencesManager.setLong(
            key(AUTO_HIDE_FEEDBACK_EXPIRATION),
            System.currentTimeMillis() + TimeUnit.HOURS.toMillis(FEEDBACK_AUTO_HIDE_HOURS)
        )
    }

    /**
     * True once the question shown has stayed unanswered past its auto-hide time.
     */
    fun willAutoHideFeedbackQuestion(): Boolean {
        val hideAt = preferencesManager.getLong(key(AUTO_HIDE_FEEDBACK_EXPIRATION), NOT_SET)
        return hideAt != NOT_SET && System.currentTimeMillis() >= hideAt
    }

    fun removeAutoHideFeedbackExpiration() {
        preferencesManager.remove(key(AUTO_HIDE_FEEDBACK_EXPIRATION))
    }

    private fun key(name: String) = "$name.${customerProfileRepository.getProfileId()}"

    companion object {
        private const val HAS_SEEN_VOICE_DIALOG = "TaltelinPayHasSeenVoiceDialog"
        private const val HAS_SEEN_HELP_TAG = "TaltelinPayHasSeenHelpTag"
        private const val HAS_SEEN_FEEDBACK_EXPIRATION = "TaltelinPayHasSeenFeedbackExpiration"
        private const val AUTO_HIDE_FEEDBACK_EXPIRATION = "TaltelinPayAutoHideFeedbackExpiration"
        private const val NOT_SET = -1L
        private const val FEEDBACK_ANSWERED_WAIT_DAYS = 90L
        private const val FEEDBACK_HIDDEN_WAIT_DAYS = 30L
        private const val FEEDBACK_AUTO_HIDE_HOURS = 24L
    }
}
