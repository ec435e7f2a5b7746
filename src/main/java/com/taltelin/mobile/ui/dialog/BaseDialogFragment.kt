package com.taltelin.mobile.ui.dialog

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.bedrock.telemetry.d
import com.taltelin.bedrock.telemetry.v
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * A [DialogFragment] that applies common configuration.
 */
abstract class BaseDialogFragment @JvmOverloads constructor(
        private val injected: Boolean = true
) : DialogFragment(), HasAndroidInjector {

    /**
     * Set by inject() only when injected is true; when injection is opted out this field stays
     * uninitialized.
     */
    @Inject
    @Suppress("MemberVisibilityCanBePrivate")
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * Inject this fragment from within [onAttach]
     *
     * By default, interacts with [AndroidSupportInjection] to inject the fragment instance.
     */
    protected open fun inject() {
        AndroidSupportInjection.inject(this)
    }

    override fun onAttach(context: Context) {
        Telemetry.v(javaClass.simpleName, "${javaClass.simpleName}.onAttach()")
        // Injection runs before super.onAttach so injected members are set before any later
        // framework callback reads them.
        if (injected) {
            inject()
        }
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Telemetry.d(javaClass.simpleName, "${javaClass.simpleName}.onCreate()")
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        Telemetry.v(javaClass.simpleName, "${javaClass.simpleName}.onResume()")
        super.onResume()
    }

    override fun onPause() {
        Telemetry.v(javaClass.simpleName, "${javaClass.simpleName}.onPause()")
        super.onPause()
    }

    override fun onDetach() {
        Telemetry.v(javaClass.simpleName, "${javaClass.simpleName}.onDetach()")
        super.onDetach()
    }

    override fun onDestroy() {
        Telemetry.v(javaClass.simpleName, "${javaClass.simpleName}.onDestroy()")
        super.onDestroy()
    }

    override fun androidInjector(): AndroidInjector<Any> {
        // Fails with IllegalStateException and a clear message, rather than letting the
        // uninitialized lateinit field throw on return.
        check(injected) {
            "$javaClass has opted out of injection, it cannot be used to inject child Fragments"
        }
        return androidInjector
    }

    /**
     * Shows the [BaseDialogFragment] in the [FragmentActivity]. Helper function mimics the
     * [DialogFragment.show] including the optional [tag].
     */
    @Suppress("WeakerAccess")
    open fun showIn(activity: FragmentActivity, tag: String?) = this.show(activity.supportFragmentManager, tag)

    /**
     * Shows the [BaseDialogFragment] in the [FragmentActivity] without a tag.
     */
    @Suppress("WeakerAccess")
    open fun showIn(activity: FragmentActivity) = showIn(activity, null)

    /**
     * Shows the [BaseDialogFragment] in the [Fragment]. Helper function mimics the
     * [DialogFragment.show] including the [tag].
     */
    @Suppress("WeakerAccess")
    open fun showIn(fragment: Fragment, tag: String?) = this.show(fragment.childFragmentManager, tag)

    /**
     * Dismisses the [BaseDialogFragment] if it's safe to do so. It will safely do nothing if the
     * fragment has been disposed or is currently being removed.
     */
    fun safelyDismiss() {
        // Skipped when the fragment is not attached or is already being removed, so repeated or
        // late calls do nothing.
        if (isAdded && !isRemoving) {
            dismiss()
        }
    }
}
