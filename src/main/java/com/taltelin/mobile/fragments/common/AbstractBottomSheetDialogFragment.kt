/*
 * Base class that gives bottom sheet dialogs optional dependency injection, access to the
 * application's TaltelinContext and crash-report breadcrumbs. On attach it injects the fragment's
 * members if possible and takes the context from the application object. On create it reads that
 * context to record the fragment's class name with the crash-reporting component. The attach step
 * must run first, which the Android lifecycle guarantees, so subclasses that override these
 * methods must call super.
 */
package com.taltelin.mobile.fragments.common

import android.content.Context
import android.os.Bundle

import androidx.annotation.CallSuper

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.taltelin.mobile.CrashlyticsConfigComponent
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.context.TaltelinContextProvider
import com.taltelin.mobile.util.log.Log

import dagger.android.support.AndroidSupportInjection

/**
 * BottomSheetDialogFragment base class that encapsulates added common functionality.
 */
abstract class AbstractBottomSheetDialogFragment : BottomSheetDialogFragment(), TaltelinContextProvider {

    /**
     * Set only in onAttach. Reading taltelinContext before attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var attachedTaltelinContext: TaltelinContext

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both calls are skipped silently when the context has no CrashlyticsConfigComponent,
        // because getComponent may return null here.
        this.taltelinContext
            .getComponent(CrashlyticsConfigComponent::class.java)?.setLastViewedFragment(this.javaClass.simpleName)
        this.taltelinContext
            .getComponent(CrashlyticsConfigComponent::class.java)?.setLog(this.javaClass.simpleName)
    }

    @CallSuper
    override fun onAttach(context: Context) {
        try {
            // Injection happens before super.onAttach so injected members are ready for anything
            // the superclass or subclasses do during attach.
            AndroidSupportInjection.inject(this)
        } catch (ex: IllegalArgumentException) {
            // Only a missing injector is tolerated; the fragment keeps working with its injected
            // fields uninitialized, so subclasses that need them must have a component.
            Log.d("Android Injection", "Failed to find a component for ${this.javaClass.simpleName}. This is only a problem if you wanted it to be injected.")
        }

        super.onAttach(context)
        // Throws ClassCastException if the application does not implement TaltelinContextProvider.
        val taltelinApp = context.applicationContext as TaltelinContextProvider
        this.attachedTaltelinContext = taltelinApp.taltelinContext
    }

    /**
     * Expose the taltelin context to subclasses.
     *
     * @return the application's taltelin context
     */
    override fun getTaltelinContext(): TaltelinContext {
        // Throws UninitializedPropertyAccessException if called before onAttach, for example from
        // a constructor or field initializer.
        return this.attachedTaltelinContext
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
