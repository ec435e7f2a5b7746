package com.taltelin.mobile.myaccount.domain

/**
 * The activity hosting the my account screens.
 */
interface MyAccountHost {

    /**
     * Shows (true) or hides (false) the loading dialog over the screens.
     */
    fun showLoadingDialog(isShow: Boolean)
}
