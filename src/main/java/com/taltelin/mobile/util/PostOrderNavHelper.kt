package com.taltelin.mobile.util

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment

interface PostOrderNavHelper {

    /**
     * This function is for navigating to PDP from post order screens
     * */
    fun goToPdpFromPostOrder(fragment: Fragment, upc: String, position: Int, orderId: String? = null)

    fun launchDeepLink(context: Context, url: String)

    fun launchCart(activity: Activity)

    companion object {
        // Request code for the product detail launch, matched in onActivityResult.
        const val POST_ORDER_PDP_NAVIGATE_RESULT = 3324
    }
}
