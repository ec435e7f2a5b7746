/*
 * Fetches a gift card balance and reports it through a callback as Lce states. Loading is reported
 * at once on the caller's thread, then Content or Error is posted to mainThread. The blocking
 * service request runs on the injected executor, so the caller's thread does not wait on the
 * network.
 */
package com.taltelin.mobile.giftcard.balance

import com.taltelin.mobile.Content
import com.taltelin.mobile.Error
import com.taltelin.mobile.Loading
import com.taltelin.mobile.Lce
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.http.getSanitizedResponsePath
import com.taltelin.mobile.service.PostExecutionThread
import java.io.IOException
import java.util.concurrent.Executor
import javax.inject.Inject

open class GiftCards @Inject constructor(
        private val executor: Executor,
        internal val mainThread: PostExecutionThread,
        internal val giftCardService: GiftCardService,
        internal val banner: TaltelinBanner
) {
    fun getGiftCardBalance(
            balanceRequest: BalanceRequest,
            callback: (Lce<BalanceResponse>) -> Unit
    ) {
        callback(Loading)
        executor.execute {
            try {
                // execute() blocks this executor thread until the HTTP response arrives.
                val apiResponse = giftCardService.getGiftCardBalance(balanceRequest).execute()

                if (apiResponse.isSuccessful) {
                    mainThread.post(Runnable { callback(Content(apiResponse.body()!!)) })
                } else {
                    mainThread.post(
                            Runnable {
                                callback(
                                        Error(
                                                GiftCardsServiceException(
                                                        null,
                                                        apiResponse.getSanitizedResponsePath(banner),
                                                        apiResponse.code()
                                                )
                                        )
                                )
                            }
                    )
                }
            } catch (e: IOException) {
                // Network failures thrown as IOException are passed to the callback as Error
                // wrapping that exception.
                mainThread.post(Runnable { callback(Error(e)) })
            }
        }
    }
}
