package com.taltelin.mobile.pharmacy.service

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import com.taltelin.mobile.pharmacy.domain.authentication.AnswerValidationRequest
import com.taltelin.mobile.pharmacy.service.ws.BasicAuthCredentials
import com.taltelin.mobile.util.app.ApplicationException

/**
 * Pharmacy sign-in: the session token for a user name and password, the security question and the check of its answer.
 */
class PharmacyAuthenticationIntentService : PharmacyIntentService(SERVICE_NAME) {

    override fun handleRequest(intent: Intent): Bundle = when (intent.getIntExtra(EXTRA_ACTION, ACTION_NONE)) {
        ACTION_SIGN_IN -> successReply(
            execute(
                pharmacyApi.getSecSigninToken(
                    BasicAuthCredentials(requireExtra(intent, EXTRA_USER_NAME), requireExtra(intent, EXTRA_PASSWORD))
                        .headers[BasicAuthCredentials.AUTHORIZATION_KEY]
                )
            )
        )
        ACTION_SECURITY_QUESTIONS -> successReply(execute(pharmacyApi.secQuestions))
        ACTION_VALIDATE_ANSWER -> successReply(execute(pharmacyApi.validateSecQuestionAnswer(readRequest(intent, AnswerValidationRequest::class.java))))
        else -> throw ApplicationException("Unknown PharmacyAuthenticationIntentService action")
    }

    companion object {
        private const val SERVICE_NAME = "PharmacyAuthenticationIntentService"
        private const val EXTRA_USER_NAME = "userName"
        private const val EXTRA_PASSWORD = "password"
        const val ACTION_SIGN_IN = 1
        const val ACTION_SECURITY_QUESTIONS = 2
        const val ACTION_VALIDATE_ANSWER = 3

        /** Signs in with [userName] and [password]; the reply carries the AuthenticationResponse. */
        @JvmStatic
        fun buildSignInIntent(context: Context, handler: Handler?, userName: String, password: String): Intent =
            buildIntent(context, PharmacyAuthenticationIntentService::class.java, handler, ACTION_SIGN_IN).putExtra(EXTRA_USER_NAME, userName).putExtra(EXTRA_PASSWORD, password)

        /** Loads the security questions of the signing-in user. */
        @JvmStatic
        fun buildSecurityQuestionsIntent(context: Context, handler: Handler?): Intent =
            buildIntent(context, PharmacyAuthenticationIntentService::class.java, handler, ACTION_SECURITY_QUESTIONS)

        /** Checks the answer to a security question; the reply carries the AnswerValidationResponse. */
        @JvmStatic
        fun buildValidateAnswerIntent(context: Context, handler: Handler?, request: AnswerValidationRequest): Intent =
            withRequest(buildIntent(context, PharmacyAuthenticationIntentService::class.java, handler, ACTION_VALIDATE_ANSWER), request)
    }
}
