package com.taltelin.mobile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.taltelin.mobile.ui.dialog.BaseDialogFragment

/**
 * A [BaseDialogFragment] whose view is inflated and bound by a ViewBinding class: pass its
 * `inflate` function (`FooBinding::inflate`). The binding lives as long as the dialog's view.
 */
abstract class ViewBindingDialogFragment<T : ViewBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> T
) : BaseDialogFragment() {

    private var _binding: T? = null

    /**
     * The binding of the dialog's view. Only valid between onCreateView and onDestroyView;
     * reading it outside that throws.
     */
    val binding: T
        get() = _binding ?: throw IllegalStateException(
            "${javaClass.simpleName}: the binding is only available while the dialog has a view"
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
        _binding = null
    }
}
