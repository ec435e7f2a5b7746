/*
 * Creates android-job Job instances by looking up the tag in an injected map of providers; unknown
 * tags yield null.
 */
package com.taltelin.mobile.androidjob

import com.evernote.android.job.Job
import com.evernote.android.job.JobCreator
import javax.inject.Inject
import javax.inject.Provider

class DaggerJobCreator @Inject constructor(
    private val creators: Map<String, @JvmSuppressWildcards Provider<Job>>
) : JobCreator {
    override fun create(tag: String): Job? = creators[tag]?.get()
}
