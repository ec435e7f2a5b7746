/*
 * Provides the hosting activity's default ViewModel factory, so that a fragment's view models come
 * from activity scope.
 */
package com.taltelin.mobile.productcatalog.productdetails.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
