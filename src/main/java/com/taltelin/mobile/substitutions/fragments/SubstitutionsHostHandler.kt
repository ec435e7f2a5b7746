package com.taltelin.mobile.substitutions.fragments

import android.os.Handler
import com.taltelin.mobile.substitutions.interfaces.SubstitutionsHost

/**
 * The host's shared [Handler].
 */
internal fun SubstitutionsHost.getHandler(): Handler = handler
