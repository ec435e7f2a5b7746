/*
 * Runs one Instacart account operation off the caller's thread and reports its result through a
 * listener. execute stores the operation, the listener and an optional verification code in
 * fields, then hands this Runnable to the injected Executor. run reads those fields and picks one
 * of four blocking CheckoutService calls, each keyed by the current banner. Every call ends in
 * exactly one of three callbacks, posted through mainThread: success, HTTP error, or IOException
 * failure.
 */
package com.taltelin.mobile.checkout.interactors

import com.taltelin.mobile.checkout.CheckoutService
import com.taltelin.mobile.checkout.domain.InstacartAccessTokenResponse
import com.taltelin.mobile.checkout.domain.InstacartConfirmationCodeRequest
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.http.getSanitizedResponsePath
import com.taltelin.mobile.service.PostExecutionThread
import com.taltelin.mobile.util.app.ErrorResponse
import java.io.IOException
import java.util.concurrent.Executor
import javax.inject.Inject

/**
 * Interactor responsible for managing the user's instacart account.
 *
 * @property executor Executor that runs this interactor.
 * @property mainThread PostExecutionThread the results are posted to.
 * @property checkoutService API used to manage an instacart account.
 * @property taltelinBanner Provides the current Taltelin banner
 */
class InstacartAccountManagerInteractor @Inject constructor(
    private val executor: Executor,
    private val mainThread: PostExecutionThread,
    private val checkoutService: CheckoutService,
    private val taltelinBanner: TaltelinBanner
) : Runnable {

    /**
     * Set by execute and read by run, so execute must run first; otherwise the lateinit read in
     * run throws UninitializedPropertyAccessException.
     */
    private lateinit var action: ACTION
    /**
     * Only the VERIFY action reads this value; the other actions ignore it, so it may be null for
     * them.
     */
    private var codeToVerify: String? = null

    /**
     * Every callback posted by the private call methods goes to this listener; like action, it
     * must be assigned by execute before run reads it.
     */
    private lateinit var listener: InstacartAccountManagerCallBack

    /**
     * The three fields are instance state, so run acts on whatever the latest execute stored at
     * the moment the executor starts it.
     */
    fun execute(
        action: ACTION,
        listener: InstacartAccountManagerCallBack,
        codeToVerify: String?
    ) {
        this.action = action
        this.listener = listener
        this.codeToVerify = codeToVerify
        executor.execute(this)
    }

    /**
     * Main runnable method that gets called when kicking off this interactor.
     */
    override fun run() {
        // Each ACTION value maps to exactly one private call method, so adding an enum value needs
        // a matching branch here.
        when (action) {
            ACTION.GET_ACCOUNT -> getExistingAccount()
            ACTION.SETUP_ACCOUNT -> createNewAccount()
            ACTION.VERIFY -> verifyCode()
            ACTION.REQUEST_NEW_CODE -> requestNewCode()
        }
    }

    /**
     * Gets the current instacart account on the server.
     */
    private fun getExistingAccount() {
        // Only IOException is caught, so any other exception thrown by the call escapes on the
        // executor's thread without reaching the listener.
        try {
            val response = checkoutService.getInstacartExistingAccount(
                taltelinBanner.bannerKey
            )
                .execute()

            // On success the body, which may be null, goes straight to the listener tagged with
            // GET_ACCOUNT, so one listener can tell the four operations apart.
            if (response.isSuccessful) {
                mainThread.post {
                    listener.onInstacartAccountSuccessResponse(
                        response.body(),
                        ACTION.GET_ACCOUNT
                    )
                }
            } else {
                // A non-success HTTP reply passes the error body, the sanitized path and the
                // status code as text, for example "404", to the listener.
                mainThread.post {
                    listener.onInstacartAccountErrorResponse(
                        response.error() as ErrorResponse?,
                        ACTION.GET_ACCOUNT,
                        response.getSanitizedResponsePath(taltelinBanner),
                        response.code().toString()
                    )
                }
            }
        } catch (e: IOException) {
            mainThread.post {
                listener.onInstacartAccountFailure(
                    ACTION.GET_ACCOUNT
                )
            }
        }
    }

    /**
     * Creates an Instacart account on the server for this user.
     */
    private fun createNewAccount() {
        // Same success, error and failure routing as getExistingAccount; only the service call and
        // the SETUP_ACCOUNT tag differ.
        try {
            val response = checkoutService.createInstacartAccount(
                taltelinBanner.bannerKey
            )
                .execute()

            if (response.isSuccessful) {
                mainThread.post {
                    listener.onInstacartAccountSuccessResponse(
                        response.body(),
                        ACTION.SETUP_ACCOUNT
                    )
                }
            } else {
                mainThread.post {
                    listener.onInstacartAccountErrorResponse(
                        response.error() as ErrorResponse?,
                        ACTION.SETUP_ACCOUNT,
                        response.getSanitizedResponsePath(taltelinBanner),
                        response.code().toString()
                    )
                }
            }
        } catch (e: IOException) {
            mainThread.post {
                listener.onInstacartAccountFailure(
                    ACTION.SETUP_ACCOUNT
                )
            }
        }
    }

    /**
     * Sends the entered verification code to the server.
     */
    private fun verifyCode() {
        // This exception is not an IOException, so it propagates out of run on the executor's
        // thread and no listener callback is made.
        if (codeToVerify == null) {
            throw IllegalArgumentException("Required value was null.")
        } else {
            try {
                // codeToVerify is a mutable property, so Kotlin cannot smart-cast it after the
                // null check, which is why the non-null assertion is still required.
                val response = checkoutService.verifyInstacartCode(
                    taltelinBanner.bannerKey,
                    InstacartConfirmationCodeRequest(codeToVerify!!)
                )
                    .execute()

                if (response.isSuccessful) {
                    mainThread.post {
                        listener.onInstacartAccountSuccessResponse(
                            response.body(),
                            ACTION.VERIFY
                        )
                    }
                } else {
                    mainThread.post {
                        listener.onInstacartAccountErrorResponse(
                            response.error() as ErrorResponse?,
                            ACTION.VERIFY,
                            response.getSanitizedResponsePath(taltelinBanner),
                            response.code().toString()
                        )
                    }
                }
            } catch (e: IOException) {
                mainThread.post {
                    listener.onInstacartAccountFailure(
                        ACTION.VERIFY
                    )
                }
            }
        }
    }

    /**
     * Ask the server to send another verification code.
     */
    private fun requestNewCode() {
        try {
            val response = checkoutService.requestNewInstacartCode(
                taltelinBanner.bannerKey
            )
                .execute()

            if (response.isSuccessful) {
                mainThread.post {
                    // A new-code request reports success with a null token even when the response
                    // carries a body; only the ACTION tag marks the outcome.
                    listener.onInstacartAccountSuccessResponse(
                        null,
                        ACTION.REQUEST_NEW_CODE
                    )
                }
            } else {
                mainThread.post {
                    listener.onInstacartAccountErrorResponse(
                        response.error() as ErrorResponse?,
                        ACTION.REQUEST_NEW_CODE,
                        response.getSanitizedResponsePath(taltelinBanner),
                        response.code().toString()
                    )
                }
            }
        } catch (e: IOException) {
            mainThread.post {
                listener.onInstacartAccountFailure(
                    ACTION.REQUEST_NEW_CODE
                )
            }
        }
    }

    /**
     * Interface used for the Instacart Account operations.
     */
    interface InstacartAccountManagerCallBack {
        /**
         * Called for 2xx replies; the token may be null, and it always is for REQUEST_NEW_CODE.
         */
        fun onInstacartAccountSuccessResponse(
            instacartTokenResponse: InstacartAccessTokenResponse?,
            action: ACTION
        )
        /**
         * endpoint and httpStatus default to null, but every call in this class passes both of
         * them.
         */
        fun onInstacartAccountErrorResponse(
            errorResponse: ErrorResponse?,
            action: ACTION,
            endpoint: String? = null,
            httpStatus: String? = null
        )
        /**
         * Called only when the network call throws an IOException, so no HTTP status or error body
         * is available.
         */
        fun onInstacartAccountFailure(action: ACTION)
    }

    /**
     * Actions used by this interactor.
     */
    enum class ACTION {
        GET_ACCOUNT,
        SETUP_ACCOUNT,
        VERIFY,
        REQUEST_NEW_CODE
    }
}
