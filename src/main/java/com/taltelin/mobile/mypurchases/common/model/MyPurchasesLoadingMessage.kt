package com.taltelin.mobile.mypurchases.common.model

import androidx.annotation.StringRes
import com.taltelin.mobile.mypurchases.R

/**
 * The message shown while a purchase action runs.
 *
 * @property message The text of the loading indicator
 */
sealed class MyPurchasesLoadingMessage(@StringRes val message: Int) {

    object Modify : MyPurchasesLoadingMessage(R.string.my_purchases_action_modify_this_order)

    object Cancel : MyPurchasesLoadingMessage(R.string.my_purchases_action_cancel_order)
}
