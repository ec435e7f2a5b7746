/*
 * Persists seen error code and experiment id pairs as one string set under the abacus_errors
 * preference, so callers can check for repeats; clear drops the whole set.
 */
package com.taltelin.mobile.krogerabacus

import com.taltelin.mobile.context.TaltelinPreferencesManager
import javax.inject.Inject

class ErrorCache @Inject constructor(
    private val sharedPreferencesManager: TaltelinPreferencesManager
) {

    fun contains(errorCode: Int, experimentId: String): Boolean {
        val errorSet = sharedPreferencesManager.getStringSet(ABACUS_ERRORS, emptySet())
        // The key is the code's digits followed directly by the id, so code 30 with id "3x" and
        // code 303 with id "x" both become "303x".
        return (errorCode.toString() + experimentId) in errorSet
    }

    fun add(errorCode: Int, experimentId: String) {
        val errors = sharedPreferencesManager.getStringSet(ABACUS_ERRORS, emptySet())
        sharedPreferencesManager.setStringSet(
            ABACUS_ERRORS,
            errors + setOf(errorCode.toString() + experimentId)
        )
    }

    fun clear() {
        sharedPreferencesManager.remove(ABACUS_ERRORS)
    }

    companion object {
        const val ABACUS_ERRORS = "abacus_errors"
    }
}
