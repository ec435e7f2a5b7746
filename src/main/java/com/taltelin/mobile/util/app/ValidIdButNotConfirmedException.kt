package com.taltelin.mobile.util.app

/**
 * The service knows the customer but refused the call because the account is not confirmed yet
 * (the confirmation e-mail was not answered).
 */
class ValidIdButNotConfirmedException : Exception()
