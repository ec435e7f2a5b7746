package com.taltelin.mobile.http

import javax.inject.Qualifier

/**
 * Marks the interceptors that go on the network level of the OkHttp client (they see the request
 * as it goes out, after redirects and retries), as opposed to the application-level ones.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class NetworkInterceptor
