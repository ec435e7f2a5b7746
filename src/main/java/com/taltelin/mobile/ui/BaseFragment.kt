/*
 * Provides a shared fragment base that logs each lifecycle callback through Telemetry. When
 * injected is true, it performs Dagger support injection in onAttach. androidInjector() serves
 * child fragments and throws IllegalStateException if this fragment opted out. inject() is open,
 * so a subclass can replace the injection call.
 */
package com.taltelin.mobile.ui

import android.content.Context
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.bedrock.telemetry.d
import com.taltelin.bedrock.telemetry.v
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

abstract class BaseFragment(@LayoutRes layoutId: Int = 0, private val injected: Boolean = true) : Fragment(layoutId), HasAndroidInjector {

    @Inject lateinit var androidInjector: DispatchingAndroidInjector<Any>

    protected open fun inject() {
        AndroidSupportInjection.inject(this)
    }

    override fun onAttach(context: Context) {
        Telemetry.v(this::class.java.simpleName, "${this::class.java.simpleName}.onAttach()")
        // Injection happens in onAttach, before super.onAttach and before onCreate, so injected
        // members are available by the time onCreate runs.
        if (injected) {
            inject()
        }

        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Telemetry.d(this::class.java.simpleName, "${this::class.java.simpleName}.onCreate()")

        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        Telemetry.v(this::class.java.simpleName, "${this::class.java.simpleName}.onResume()")

        super.onResume()
    }

    override fun onPause() {
        Telemetry.v(this::class.java.simpleName, "${this::class.java.simpleName}.onPause()")

        super.onPause()
    }

    override fun onDetach() {
        Telemetry.v(this::class.java.simpleName, "${this::class.java.simpleName}.onDetach()")

        super.onDetach()
    }

    override fun onDestroy() {
        Telemetry.v(this::class.java.simpleName, "${this::class.java.simpleName}.onDestroy()")

        super.onDestroy()
    }

    /**
     * The injected check throws before the lateinit field is read, since that field stays unset in
     * fragments that skipped injection.
     */
    override fun androidInjector(): AndroidInjector<Any> {
        if (!injected) {
            throw IllegalStateException(javaClass.toString()
                    + " has opted out of injection, it cannot be used to inject child Fragments")
        }
        return androidInjector
    }
}
