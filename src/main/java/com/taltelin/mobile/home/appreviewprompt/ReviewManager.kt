package com.taltelin.mobile.home.appreviewprompt

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.taltelin.mobile.R
import com.taltelin.mobile.context.TaltelinPreferencesManager
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The prompt asking the customer to rate the app. A completed order arms it
 * ([setShowReviewPrompt]); the next visit to the home screen shows it once ([requestReview]) and
 * disarms it. Rating opens the app's page in the store.
 */
@Singleton
class ReviewManager @Inject constructor(
    private val preferencesManager: TaltelinPreferencesManager
) {

    /** Arms the prompt for the next home screen visit. */
    fun setShowReviewPrompt() {
        preferencesManager.setBoolean(PREF_SHOW_REVIEW_PROMPT, true)
    }

    /** Shows the prompt if it is armed; it is disarmed whether or not the customer rates. */
    fun requestReview(activity: Activity) {
        if (!preferencesManager.getBoolean(PREF_SHOW_REVIEW_PROMPT, false)) return
        if (activity.isFinishing) return
        preferencesManager.setBoolean(PREF_SHOW_REVIEW_PROMPT, false)
        AlertDialog.Builder(activity)
            .setTitle(R.string.app_review_prompt_title)
            .setMessage(R.string.app_review_prompt_message)
            .setPositiveButton(R.string.app_review_prompt_rate) { _, _ -> openStorePage(activity) }
            .setNegativeButton(R.string.app_review_prompt_not_now, null)
            .show()
    }

    private fun openStorePage(activity: Activity) {
        val packageName = activity.packageName
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            )
        }
    }

    companion object {
        const val PREF_SHOW_REVIEW_PROMPT = "SHOW_APP_REVIEW_PROMPT"
    }
}
