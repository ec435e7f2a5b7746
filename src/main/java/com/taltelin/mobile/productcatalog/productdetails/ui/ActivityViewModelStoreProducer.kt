/*
 * Provides the hosting activity's ViewModelStore, so that view models built from a fragment share
 * activity scope.
 */
package com.taltelin.mobile.productcatalog.productdetails.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
