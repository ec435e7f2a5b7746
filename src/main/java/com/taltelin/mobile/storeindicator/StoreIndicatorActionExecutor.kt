/*
 * Routes a tap on the store indicator to the screen where the shopper changes how and where they
 * shop. In-store and pickup open the modality options selector, while delivery and ship open the
 * address book's select-address screen. It holds no state and is built by injection, so one
 * instance can serve any number of views.
 */
package com.taltelin.mobile.storeindicator

import android.content.Context
import com.taltelin.mobile.addressbook.ui.AddressBookActivity
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.ModalityType.DELIVERY
import com.taltelin.mobile.modality.ModalityType.IN_STORE
import com.taltelin.mobile.modality.ModalityType.PICKUP
import com.taltelin.mobile.modality.ModalityType.SHIP
import com.taltelin.mobile.modality.view.ModalityOptionsSelectorActivity
import javax.inject.Inject

class StoreIndicatorActionExecutor @Inject constructor() : StoreIndicatorAction {

    /**
     * open appropriate activity to change modality/location
     */
    override fun onClick(modalityType: ModalityType, context: Context) {
        when (modalityType) {
            IN_STORE, PICKUP -> {
                context.startActivity(
                    ModalityOptionsSelectorActivity.buildIntent(context, modalityType)
                )
            }
            // Delivery and ship depend on a destination address rather than a store, so they open
            // address selection instead of the store-based selector.
            DELIVERY, SHIP -> {
                context.startActivity(
                        AddressBookActivity.buildSelectAddressIntent(
                                context,
                                modalityType,
                                true
                        )
                )
            }
        }
    }
}
