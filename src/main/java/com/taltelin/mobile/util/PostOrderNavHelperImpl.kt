/*
 * Implements post-order navigation: it opens the product detail screen for a result, passes URL
 * deep links to DeepLinkLauncher, and starts the cart. It keeps no per-call state and has an
 * injectable empty constructor, so the Dagger binding can supply it wherever PostOrderNavHelper is
 * requested.
 */
package com.taltelin.mobile.util

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.taltelin.mobile.R
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.deeplink.DeepLinkLauncher
import com.taltelin.mobile.newcart.ui.CartActivity
import com.taltelin.mobile.productcatalog.domain.ProductAnalytic
import com.taltelin.mobile.productcatalog.productdetails.ui.ProductDetailFragmentActivity
import com.taltelin.mobile.util.log.Log
import javax.inject.Inject

class PostOrderNavHelperImpl @Inject constructor() : PostOrderNavHelper {

    override fun goToPdpFromPostOrder(
        fragment: Fragment,
        upc: String,
        position: Int,
        orderId: String?
    ) {
        val context = fragment.activity
        // A fragment that is not attached to an activity returns null here. In that case nothing
        // is launched and only a warning is logged.
        if (context != null) {
            val productAnalyticDetails = ProductAnalytic.Builder()
                .withItemPosition(position)
                .withBasketType(BasketType.FULFILLABLE)
                .build()
            val intent = ProductDetailFragmentActivity.launchForProduct(
                context, upc, productAnalyticDetails,
                position, null, orderId
            )
            // Starting from the fragment rather than the activity sends the result, tagged with
            // POST_ORDER_PDP_NAVIGATE_RESULT, to this fragment's onActivityResult.
            fragment.startActivityForResult(intent, PostOrderNavHelper.POST_ORDER_PDP_NAVIGATE_RESULT)
            // This must come after the start call so the slide animations apply to that
            // transition.
            context.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
        } else {
            Log.w(TAG, "launchPDP called before Activity has been initialised")
        }
    }

    override fun launchDeepLink(context: Context, url: String) {
        DeepLinkLauncher.launch(context, url)
    }

    override fun launchCart(activity: Activity) {
        activity.startActivity(CartActivity.buildIntent(activity.baseContext))
    }

    companion object {
        private val TAG = PostOrderNavHelperImpl::class.java.name
    }
}
