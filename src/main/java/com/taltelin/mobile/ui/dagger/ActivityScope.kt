package com.taltelin.mobile.ui.dagger

import javax.inject.Scope

/**
 * Scope of the bindings that live as long as one activity's injector: one instance per activity.
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
