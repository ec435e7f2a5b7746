/*
 * Passes support-log requests straight to the DumpLogInteractor, which reads the log off the main
 * thread and answers the receiver on it.
 */
package com.taltelin.mobile.dumplog.components

import com.taltelin.mobile.context.TaltelinComponent
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.dumplog.interactor.DumpLogInteractor
import javax.inject.Inject

/**
 * The app's [DumpLogComponent]: reads the support log through the [DumpLogInteractor].
 */
class DumpLogManagerComponent @Inject constructor(
    @Suppress("unused") private val kontext: TaltelinContext,
    private val dumpLogInteractor: DumpLogInteractor
) : DumpLogComponent {

    override fun getComponentDependencies(): List<Class<out TaltelinComponent>>? = null

    override fun getLogDumps(receiver: DumpLogInteractor.DumpLogReceiver) {
        // The receiver is told "loading" at once and gets the lines or an error later.
        dumpLogInteractor.getLogDumps(receiver)
    }
}
