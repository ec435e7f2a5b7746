package com.taltelin.mobile.mypurchases.list.model

import com.taltelin.mobile.mypurchases.R
import com.taltelin.mobile.mypurchases.common.model.MyPurchasesErrorMessage

/**
 * Represents the current state of the "My Purchases" list
 */
sealed class MyPurchasesListState {

    /**
     * Initial loading state, should show a spinner
     */
    object Loading : MyPurchasesListState()

    /**
     * Refreshing state
     */
    object Refreshing : MyPurchasesListState()

    /**
     * Empty state, no past or pending purchases to show
     */
    object Empty : MyPurchasesListState()

    /**
     * Success state, list of [adapterItems] that will need to be displayed
     *
     * @param adapterItems Data that will be displayed in the list
     */
    data class Success(val adapterItems: List<MyPurchasesListAdapterItem>) : MyPurchasesListState()

    /**
     * Failure state.
     *
     * @property error The [MyPurchasesErrorMessage] to display in the view
     */
    data class Failed(val error: MyPurchasesErrorMessage = MyPurchasesErrorMessage.Generic) : MyPurchasesListState()

    /**
     * Used to determine what text is displayed in the header area.
     */
    val headerMessageResource
        get() = when {
            // 0 is never a valid resource ID, so it stands for no header text in every state other
            // than Empty and Failed.
            this == Empty -> R.string.my_purchases_list_empty_header
            // Failed defaults to the Generic message, so a Failed built without arguments still
            // yields that message's resource.
            this is Failed -> error.message
            else -> 0
        }

    /**
     * Used to determine what text is displayed in the sub-header area.
     */
    val subHeaderMessageResource
        get() = when {
            // Only Empty has a sub-header. Every other state, Failed included, returns 0.
            this == Empty -> R.string.my_purchases_list_empty_subheader
            else -> 0
        }

    /**
     * Used to determine if the loading spinner should be shown.
     */
    val spinnerVisible
        get() = this == Loading

    /**
     * Used to determine if the icon should be shown.
     */
    val iconVisible
        get() = this == Empty

    /**
     * Used to determine if the list of orders should be shown.
     */
    val listVisible
        get() = this == Refreshing || this is Success

    /**
     * Whether the refreshing spinner should be shown.
     */
    val isRefreshing
        get() = this == Refreshing
}
