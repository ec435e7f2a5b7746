package com.taltelin.mobile.dumplog.components

import com.taltelin.mobile.context.TaltelinComponent
import com.taltelin.mobile.dumplog.interactor.DumpLogInteractor

/**
 * The support log, as the app's components hand it out.
 */
interface DumpLogComponent : TaltelinComponent {

    /** Reads the support log and gives it to [receiver] (see [DumpLogInteractor.getLogDumps]). */
    fun getLogDumps(receiver: DumpLogInteractor.DumpLogReceiver)
}
