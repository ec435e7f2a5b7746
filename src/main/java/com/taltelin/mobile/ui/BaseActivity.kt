/*
 * Provides a shared activity base that logs lifecycle events through Telemetry. Unless it is
 * constructed with injected set to false, it runs Dagger Android injection in onCreate. The
 * injected flag gates both injection and androidInjector(), which throws when injection was opted
 * out, so fragments hosted by such an activity cannot be injected through it. Subclasses can
 * override inject() to change how injection happens.
 */
package com.taltelin.mobile.ui

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.bedrock.telemetry.d
import com.taltelin.bedrock.telemetry.v
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

/**
 * Base application activity for injecting with dagger 2 dependency injection.
 */
abstract class BaseActivity(@LayoutRes layoutId: Int = 0, private val injected: Boolean = true) : AppCompatActivity(layoutId), HasAndroidInjector {

    @Inject lateinit var androidInjector: DispatchingAndroidInjector<Any>

    protected open fun inject() {
        AndroidInjection.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Telemetry.d(this::class.java.simpleName, "${this::class.java.simpleName}.onCreate()")

        // Injection comes before super.onCreate, so fields and androidInjector are set before any
        // restored fragment attaches during that call.
        if (injected) {
            inject()
        }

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

    override fun onDestroy() {
        Telemetry.v(this::class.java.simpleName, "${this::class.java.simpleName}.onDestroy()")

        super.onDestroy()
    }

    override fun androidInjector(): AndroidInjector<Any> {
        if (!injected) {
            throw IllegalStateException(javaClass.toString()
                    + " has opted out of dependency injection and " +
                    "cannot provide a fragment injector")
        }
        return androidInjector
    }
}
