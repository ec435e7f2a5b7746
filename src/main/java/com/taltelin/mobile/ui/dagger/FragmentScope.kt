package com.taltelin.mobile.ui.dagger

import javax.inject.Scope

/**
 * Scope of the bindings that live as long as one fragment's injector: one instance per fragment.
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentScope
