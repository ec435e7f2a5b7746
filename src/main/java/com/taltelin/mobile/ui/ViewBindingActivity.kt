package com.taltelin.mobile.ui

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * A [BaseActivity] whose content view is inflated and bound by a ViewBinding class: pass its
 * `inflate` function (`FooBinding::inflate`). The binding is set in onCreate, before subclasses'
 * onCreate code runs after `super.onCreate`.
 */
abstract class ViewBindingActivity<T : ViewBinding>(
    private val bindingInflater: (LayoutInflater) -> T
) : BaseActivity() {

    private var _binding: T? = null

    /**
     * The binding of the content view. Only valid from onCreate on; reading it earlier throws.
     */
    val binding: T
        get() = _binding ?: throw IllegalStateException(
            "${javaClass.simpleName}: the binding is only available once onCreate has run"
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val newBinding = bindingInflater(layoutInflater)
        _binding = newBinding
        setContentView(newBinding.root)
    }
}
