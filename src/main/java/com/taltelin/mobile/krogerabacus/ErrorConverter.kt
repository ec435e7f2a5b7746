/*
 * Maps a failure from the abacus library to an ErrorCode by checking the throwable and its direct
 * cause against known library exceptions. Toggle system init failures map to
 * COULD_NOT_CONNECT_TO_EXPERIMENT_SYSTEM and a missing experiment maps to EXPERIMENT_NOT_FOUND.
 * The three parse failures map to INVALID_EXPERIMENT_JSON, and anything else becomes NON_ABACUS.
 */
package com.taltelin.mobile.krogerabacus

import com.taltelin.mobile.abacus.ExperimentDoesNotExistException
import com.taltelin.mobile.abacus.ExperimentJsonParseException
import com.taltelin.mobile.abacus.ExperimentStatusParseException
import com.taltelin.mobile.abacus.ExperimentVariantParseException
import com.taltelin.mobile.abacus.FirebaseToggleSystemInitException

class ErrorConverter {

    fun convertToErrorCode(abacusError: Throwable): ErrorCode {
        // Branches are tried top to bottom, so when the error and its cause match different
        // branches, the earlier branch wins. For example, an ExperimentJsonParseException caused
        // by ExperimentDoesNotExistException gives EXPERIMENT_NOT_FOUND. Only the immediate cause
        // is inspected, not deeper ones.
        return when {
            abacusError is FirebaseToggleSystemInitException || abacusError.cause is FirebaseToggleSystemInitException ->
                ErrorCode.COULD_NOT_CONNECT_TO_EXPERIMENT_SYSTEM

            abacusError is ExperimentDoesNotExistException || abacusError.cause is ExperimentDoesNotExistException ->
                ErrorCode.EXPERIMENT_NOT_FOUND

            // In comes an instance of ExperimentStatusParseException
            // Out goes INVALID_EXPERIMENT_JSON
            abacusError is ExperimentStatusParseException || abacusError.cause is ExperimentStatusParseException ->
                ErrorCode.INVALID_EXPERIMENT_JSON

            // In comes an instance of ExperimentVariantParseException
            // Out goes INVALID_EXPERIMENT_JSON
            abacusError is ExperimentVariantParseException || abacusError.cause is ExperimentVariantParseException ->
                ErrorCode.INVALID_EXPERIMENT_JSON

            // In comes an instance of ExperimentJsonParseException
            // Out goes INVALID_EXPERIMENT_JSON
            abacusError is ExperimentJsonParseException || abacusError.cause is ExperimentJsonParseException ->
                ErrorCode.INVALID_EXPERIMENT_JSON

            else -> ErrorCode.NON_ABACUS
        }
    }
}
