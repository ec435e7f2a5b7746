/*
 * This Robolectric shadow of JobWorkItem intercepts the constructor that takes an Intent. It
 * records the intent in a shared list and then runs the real constructor, so the item still holds
 * its intent. Nothing here clears the list, so it accumulates across every work item built in the
 * JVM.
 */
package com.taltelin.mobile.host

import android.app.job.JobWorkItem
import android.content.Intent
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** Keeps the work the app enqueues as a job (Robolectric's job scheduler drops it). */
@Implements(JobWorkItem::class)
class RecordedWork {
    @RealObject
    private lateinit var work: JobWorkItem

    @Implementation
    fun __constructor__(intent: Intent) {
        intents += intent
        // Running the real constructor on the real object keeps the intent inside the item, which
        // the shadow alone would not set.
        Shadow.invokeConstructor(JobWorkItem::class.java, work, ClassParameter.from(Intent::class.java, intent))
    }

    companion object {
        val intents = mutableListOf<Intent>()
    }
}
