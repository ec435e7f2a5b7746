package com.taltelin.mobile.mypurchases.details.view.adapter

/**
 * A row of an order's item list on the details screen: a shipment package header or an item.
 */
interface MyPurchaseDetailsAdapterItem
