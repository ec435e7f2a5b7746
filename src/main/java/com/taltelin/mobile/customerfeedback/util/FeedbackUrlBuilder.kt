/*
 * Assembles the query-string URL that the feedback web view loads. Callers set optional fields
 * through chained with-calls, which mutate this instance and return it, and then call build(). The
 * fields keep their values between builds. build() picks the survey base by whether feedback is
 * non-empty, then appends platform, form factor, referrer, banner key, app version, an optional
 * store and optional feedback.
 */
package com.taltelin.mobile.customerfeedback.util

import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.context.TaltelinVersion
import com.taltelin.mobile.modality.data.LAFSelectors
import javax.inject.Inject

/**
 * This class is to help build the url for the feedback WebView
 *
 * @param lafSelectors to access laf data.
 * @param banner to access banner data
 * @param version to users version data
 */
internal class FeedbackUrlBuilder @Inject
constructor(
    private val lafSelectors: LAFSelectors,
    private val banner: TaltelinBanner,
    private val version: TaltelinVersion
) {

    // Defaults are no referrer, phone form factor and no feedback; each lasts until its with-call
    // changes it.
    private var referrer: String = ""
    private var isFormFactorSmall: Boolean = true
    private val platform: String = "android"
    private var feedback: String = ""

    companion object {
        const val KP_FEEDBACK_URL = "https://feedback.example/jfe/form/SV_KP_FEEDBACK_SURVEY_ID"
        const val APP_FEEDBACK_URL = "https://feedback.example/jfe/form/SV_APP_FEEDBACK_SURVEY_ID"
    }

    fun withReferrer(ref: String): FeedbackUrlBuilder {
        this.referrer = ref
        return this
    }

    fun withIsFormFactorSmall(small: Boolean): FeedbackUrlBuilder {
        this.isFormFactorSmall = small
        return this
    }

    fun withFeedback(feedback: String): FeedbackUrlBuilder {
        this.feedback = feedback
        return this
    }

    /**
     * Building the Url of KP or native app.
     */
    fun build(): String {

        // Non-empty feedback selects the KP survey, otherwise the app survey. For example, with
        // defaults and referrer "side" the URL starts
        // APP_FEEDBACK_URL/?platform=android&formFactor=phone&referrer=side.
        var url = if (feedback != "") {
            "$KP_FEEDBACK_URL/?platform=$platform"
        } else {
            "$APP_FEEDBACK_URL/?platform=$platform"
        }

        url += if (isFormFactorSmall) {
            "&formFactor=phone"
        } else {
            "&formFactor=tablet"
        }

        url += if (referrer != "") {
            "&referrer=$referrer"
        } else {
            ""
        } + "&bannerName=${banner.bannerKey}"

        url += "&bannerAppVersion=${version.userAgentVersion}"
        // The store parameter is left out whenever LAFSelectors reports no division store.
        url += if (divStoreNum() != null) "&bannerStore=${divStoreNum()}" else ""
        url += if (!feedback.isNullOrBlank()) "&feedback=$feedback" else ""

        return url
    }

    fun divStoreNum(): String? = lafSelectors.divStore()
}
