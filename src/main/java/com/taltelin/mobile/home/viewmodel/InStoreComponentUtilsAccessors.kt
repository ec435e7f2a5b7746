package com.taltelin.mobile.home.viewmodel

import com.taltelin.mobile.instore.utils.InStoreComponentUtils

/** Whether the customer is shopping in a store with the in-store mode on. */
fun InStoreComponentUtils.isInStoreActive(): Boolean = isInStoreActive
