package com.taltelin.mobile.mypurchases.common.model

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.taltelin.mobile.mypurchases.R
import com.taltelin.mobile.ui.extensions.openAlertDialog

/**
 * A user facing error of the purchases screens, shown in a dialog with [title] and [message].
 */
sealed class MyPurchasesErrorMessage(
    @StringRes val title: Int,
    @StringRes val message: Int
) {

    /**
     * Shows the error in an alert dialog.
     */
    open fun display(context: Context) {
        context.openAlertDialog(titleID = title, messageID = message)
    }

    object Generic : MyPurchasesErrorMessage(R.string.generic_error_title, R.string.generic_error_message)

    object InvalidModality : MyPurchasesErrorMessage(R.string.generic_error_title, R.string.my_purchases_details_error_card)

    object ProductUnavailable : MyPurchasesErrorMessage(R.string.generic_error_title, R.string.recent_items_product_unavailable)

    object RefundPending : MyPurchasesErrorMessage(R.string.my_purchases_action_request_refund, R.string.begin_refund)

    /**
     * The order could not be canceled; the dialog adds the banner's support phone to call instead.
     */
    data class CancelFailed(val supportPhone: String) :
        MyPurchasesErrorMessage(R.string.generic_error_title, R.string.generic_error_message) {

        override fun display(context: Context) {
            AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(
                    context.getString(message) + "\n" +
                        context.getString(R.string.about_support_phone_number, supportPhone)
                )
                .setPositiveButton(R.string.common_ok, null)
                .show()
        }
    }
}
