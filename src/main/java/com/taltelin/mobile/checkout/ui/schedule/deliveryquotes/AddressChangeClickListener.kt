/*
 * Routes a click on the view it is attached to straight into the delivery quotes fragment's
 * changeAddress call and does nothing else.
 */
package com.taltelin.mobile.checkout.ui.schedule.deliveryquotes

import android.view.View

import com.taltelin.mobile.addressdomain.AddressContract

internal class AddressChangeClickListener(
    private val contract: AddressContract,
    private val fragment: DeliveryQuotesFragment,
    private val addressContract: AddressContract
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.changeAddress()
    }
}
