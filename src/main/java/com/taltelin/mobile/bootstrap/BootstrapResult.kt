package com.taltelin.mobile.bootstrap

import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper

/**
 * How getting the bootstrap features ended.
 */
sealed class BootstrapResult {

    /**
     * The features are known and in the configuration.
     *
     * @param fromCache true when they came from the cache, without asking the service.
     */
    data class Success(
        val features: List<BootstrapFeatureWrapper>,
        val fromCache: Boolean
    ) : BootstrapResult()

    /**
     * The service could not be asked or gave no features; the configuration keeps the last cached
     * features, if any.
     */
    data class Failure(val cause: Throwable) : BootstrapResult()
}
