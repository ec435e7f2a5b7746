package com.taltelin.mobile.dev.tools

import dagger.Module

/**
 * The developer tools' bindings, included by AppComponent. This build binds no developer tools,
 * so the module declares nothing.
 */
@Module
object DevModeModule
