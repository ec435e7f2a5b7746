package com.taltelin.mobile.pharmacy.dagger

import javax.inject.Qualifier

/**
 * Marks the pharmacy's own network bindings (base URL, OkHttp client, Gson and Retrofit), which
 * talk to the pharmacy backend with its extra headers, apart from the app's unqualified ones.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Pharmacy
