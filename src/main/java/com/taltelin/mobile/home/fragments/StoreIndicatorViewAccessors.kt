package com.taltelin.mobile.home.fragments

import com.taltelin.mobile.storeindicator.StoreIndicatorAction
import com.taltelin.mobile.storeindicator.StoreIndicatorView

/** Whether the indicator is shown for a signed-in customer. */
fun StoreIndicatorView.setAuthenticated(authenticated: Boolean) {
    isAuthenticated = authenticated
}

/** What a tap on the indicator does. */
fun StoreIndicatorView.setStoreIndicatorAction(action: StoreIndicatorAction?) {
    storeIndicatorAction = action
}
