package com.taltelin.mobile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * A [BaseFragment] whose view is inflated and bound by a ViewBinding class: pass its `inflate`
 * function (`FooBinding::inflate`). The binding lives as long as the fragment's view: it is set
 * in onCreateView and cleared in onDestroyView.
 */
abstract class ViewBindingFragment<T : ViewBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> T
) : BaseFragment() {

    private var _binding: T? = null

    /**
     * The binding of the fragment's view. Only valid between onCreateView and onDestroyView;
     * reading it outside that throws.
     */
    val binding: T
        get() = _binding ?: throw IllegalStateException(
            "${javaClass.simpleName}: the binding is only available while the fragment has a view"
        )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val newBinding = bindingInflater(inflater, container, false)
        _binding = newBinding
        return newBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is gone: drop the binding so the views are not leaked.
        _binding = null
    }
}
