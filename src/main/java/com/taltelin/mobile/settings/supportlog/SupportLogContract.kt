package com.taltelin.mobile.settings.supportlog

import com.taltelin.mobile.components.mvp.AbstractPresenter
import com.taltelin.mobile.dumplog.domain.DumpLogWrapper

/**
 * The "send the support log" action of the settings: the presenter gathers the log and who sends
 * it, the view writes the email.
 */
interface SupportLogContract {

    /** The screen that sends the support log. */
    interface SupportLogView {
        /** Opens an email to support with [dumpLogWrapper]'s log and sender. */
        fun sendEmail(dumpLogWrapper: DumpLogWrapper)
    }

    /** Gathers the support log for its [SupportLogView]. */
    abstract class SupportLogPresenter : AbstractPresenter<SupportLogView>() {
        /** Reads the log; the view's [SupportLogView.sendEmail] follows once it is read. */
        abstract fun buildLogFile()
    }
}
