package com.taltelin.mobile.esbg.repository

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The store's scan, bag, go exceptions as stored in the database.
 */
class ExceptionsCacheRepository @Inject constructor(
    private val loadExceptionsCacheFromFileUseCase: LoadExceptionsCacheFromFileUseCase,
    private val sbgExceptionsItemDAO: SbgExceptionsItemDAO
) {

    /**
     * Replaces the stored exceptions with those of the cache file, off the main thread.
     */
    suspend fun refreshCache() = withContext(Dispatchers.IO) {
        // An unreadable file leaves the stored exceptions as they are.
        val exceptions = loadExceptionsCacheFromFileUseCase() ?: return@withContext
        sbgExceptionsItemDAO.deleteAll()
        sbgExceptionsItemDAO.insertAll(exceptions)
    }
}
