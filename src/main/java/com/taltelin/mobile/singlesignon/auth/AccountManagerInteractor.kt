package com.taltelin.mobile.singlesignon.auth

import android.accounts.AccountManager
import android.content.Context
import androidx.annotation.WorkerThread
import javax.inject.Inject

/**
 * Keeps the signed-in customer's account in the Android account manager, where single sign-on
 * finds it. The accounts are of the app's own type, its package name.
 */
class AccountManagerInteractor @Inject constructor(
    private val context: Context,
    private val accountManager: AccountManager
) {

    private val accountType: String
        get() = context.packageName

    /**
     * Removes the app's accounts on sign-out, so no other app signs in with them any more.
     * Runs on the calling thread.
     */
    @WorkerThread
    fun removeAccountBlocking() {
        accountManager.getAccountsByType(accountType).forEach { account ->
            accountManager.removeAccountExplicitly(account)
        }
    }
}
