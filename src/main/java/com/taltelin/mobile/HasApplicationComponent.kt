package com.taltelin.mobile

import com.taltelin.mobile.dagger.AppComponent

/**
 * Something, the application, that holds the app's dependency graph, so code that is not injected
 * itself can reach the graph's provision methods.
 */
interface HasApplicationComponent {

    /**
     * The graph built when the application was created; reading it before then throws.
     */
    fun getAppComponent(): AppComponent
}
