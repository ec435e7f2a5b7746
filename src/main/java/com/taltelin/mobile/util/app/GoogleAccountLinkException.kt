package com.taltelin.mobile.util.app

/**
 * Signing in with a Google account failed because the account is not (or could not be) linked
 * to a customer account; [message] says why.
 */
class GoogleAccountLinkException(message: String) : Exception(message)
