package com.taltelin.mobile.pharmacy.checkout.payment

import android.content.Context
import androidx.annotation.DrawableRes
import com.taltelin.mobile.Content
import com.taltelin.mobile.Error
import com.taltelin.mobile.Lce
import com.taltelin.mobile.Loading
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.payment.PaymentCardType
import com.taltelin.mobile.checkout.payment.PaymentCards
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.http.getSanitizedResponsePath
import com.taltelin.mobile.pharmacy.service.CardsResponse
import com.taltelin.mobile.pharmacy.service.PharmacyWalletService
import com.taltelin.mobile.service.PostExecutionThread
import com.taltelin.mobile.util.app.ApplicationException
import java.io.IOException
import java.util.concurrent.Executor
import javax.inject.Inject

/**
 * Loads the pharmacy wallet's saved cards for the refill checkout. The call runs on [executor];
 * Loading is reported on the caller's thread, every later result through [mainThread].
 */
open class PaymentCardsInteractor @Inject constructor(
    private val executor: Executor,
    internal val mainThread: PostExecutionThread,
    internal val pharmacyWalletService: PharmacyWalletService,
    private val taltelinBanner: TaltelinBanner,
    private val context: Context
) {

    /**
     * Loads the saved cards; [selectedCardId] is the card chosen so far, if any. An unauthorized
     * response is reported with its status code "401" as the exception message and the pharmacy
     * sign-in prompt as the user-facing one.
     */
    fun getCards(selectedCardId: String?, callback: (Lce<CardsResponse>) -> Unit) {
        callback(Loading)
        executor.execute {
            try {
                val response = pharmacyWalletService.getPaymentCards(selectedCardId.orEmpty()).execute()
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    mainThread.post { callback(Content(body)) }
                } else {
                    val status = response.code()
                    val exception = if (status == UNAUTHORIZED) {
                        // The pharmacy session ended: the user is asked to sign in again.
                        ApplicationException(
                            status.toString(),
                            context.getString(R.string.pharmacy_sign_in_dialog_message)
                        )
                    } else {
                        ApplicationException(
                            "Unknown problem with no details",
                            context.getString(R.string.pharmacy_checkout_generic_error),
                            response.getSanitizedResponsePath(taltelinBanner),
                            status.toString()
                        )
                    }
                    mainThread.post { callback(Error(exception)) }
                }
            } catch (e: IOException) {
                mainThread.post {
                    callback(
                        Error(
                            ApplicationException(
                                "Network error during get cards call",
                                e,
                                context.getString(R.string.pharmacy_checkout_generic_error)
                            )
                        )
                    )
                }
            }
        }
    }

    companion object {
        private const val UNAUTHORIZED = 401

        /**
         * The card art of a card type, the same as the app's checkout shows.
         */
        @JvmStatic
        @DrawableRes
        fun imageResourceFor(type: PaymentCardType): Int = PaymentCards.imageResourceFor(type)
    }
}
