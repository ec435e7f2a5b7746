package com.taltelin.mobile.checkout.ui.schedule.deliveryquotes

import androidx.fragment.app.Fragment

/**
 * Supplies the given fragment as the owner for view model lookups.
 */
class FragmentProducer(private val fragment: Fragment) : () -> Fragment {
    /**
     * Returns the same fragment instance on every call.
     */
    override fun invoke() = fragment
}
