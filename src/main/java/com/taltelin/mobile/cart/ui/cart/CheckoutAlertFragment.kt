/*
 * Shows a checkout alert whose message and optional link button come from CheckoutAlertUtil, which
 * reads them from the current taltelin context. checkoutAlertBuilder stores the divider and
 * close-button flags in the fragment arguments, and onCreate reads them back. When the close
 * button is wanted, onCreate takes the parent fragment, or failing that the activity, as the
 * CheckoutAlertCallback that receives close clicks. onViewCreated then either fills in and reveals
 * parts of the layout, or hides the whole container when the toggle is off or the info is blank.
 * The link URL is bannerized with the injected banner before it is validated and opened.
 */
package com.taltelin.mobile.cart.ui.cart

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.View
import android.webkit.URLUtil
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.taltelin.mobile.R
import com.taltelin.mobile.banner.BannerizeHelper
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.context.TaltelinContextProvider
import com.taltelin.mobile.fragments.common.AbstractFragment
import javax.inject.Inject

/**
 * Checkout Alert Fragment class
 */
class CheckoutAlertFragment : AbstractFragment(), TaltelinContextProvider {

    /**
     * checkout alert fragment callback, to close the fragment.
     */
    interface CheckoutAlertCallback {
        /** onClick close checkout alert fragment */
        fun onCheckoutAlertClose()
    }

    /**
     * Both flags are set from the fragment arguments in onCreate and stay false when the arguments
     * or either key are absent.
     */
    private var withDivider = false
    private var withCloseButton = false
    /**
     * Assigned in onCreate, and only when withCloseButton is true.
     */
    private lateinit var listener: CheckoutAlertCallback

    /**
     * Supplies the banner passed to BannerizeHelper when building the alert link.
     */
    @Inject
    lateinit var banner: TaltelinBanner

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            withDivider = args.getBoolean(WITH_DIVIDER, false)
            withCloseButton = args.getBoolean(WITH_CLOSE_BUTTON, false)
        }

        // The parent fragment takes precedence over the activity. The "as" cast throws
        // ClassCastException right here if the chosen host does not implement
        // CheckoutAlertCallback. If there is neither a parent nor an activity, listener stays
        // unassigned.
        if (withCloseButton) {
            val parentAsFragment = parentFragment
            when {
                parentAsFragment != null -> {
                    onAttachToParent(parentAsFragment as CheckoutAlertCallback)
                }
                activity != null -> {
                    onAttachToParent(activity as CheckoutAlertCallback)
                }
            }
        }
    }

    private fun onAttachToParent(parentFragment: CheckoutAlertCallback) {
        try {
            listener = parentFragment
        } catch (castException: ClassCastException) {
            /** The parent activity does not implement the interface. */
            throw ClassCastException(
                parentFragment.toString() +
                " must implement CheckoutAlertFragment"
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // CheckoutAlertUtil is referenced without construction, so this is only a local alias for
        // the shared object.
        val checkoutAlertUtil = CheckoutAlertUtil
        // The alert shows only when the toggle is on and the info text has at least one
        // non-whitespace character; otherwise the else branch hides everything.
        if (checkoutAlertUtil.isCheckoutAlertToggleEnabled(taltelinContext) &&
            checkoutAlertUtil.getCheckoutAlertInfo(taltelinContext).isNotBlank()
        ) {
            // The click handler is attached whenever the alert shows, but this code makes the
            // button visible only when withCloseButton is true, which is also the only case where
            // listener is assigned.
            requireView().findViewById<ImageButton>(R.id.checkout_alert_close_button).setOnClickListener {
                listener.onCheckoutAlertClose()
            }

            val checkoutAlertURL = checkoutAlertUtil.getCheckoutAlertURL(taltelinContext)
            // The raw URL from the context goes through BannerizeHelper with the injected banner,
            // and it is the result that gets validated and opened.
            val bannerizeURL = BannerizeHelper.bannerize(checkoutAlertURL, banner)

            // If URLUtil rejects the bannerized URL, the button is hidden; a valid URL opens in
            // whatever app handles ACTION_VIEW.
            if (URLUtil.isValidUrl(bannerizeURL)) {
                requireView().findViewById<Button>(R.id.checkout_alert_button).apply {
                    visibility = View.VISIBLE
                }
                requireView().findViewById<Button>(R.id.checkout_alert_button).setOnClickListener {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(bannerizeURL))
                    startActivity(intent)
                }
            } else {
                requireView().findViewById<Button>(R.id.checkout_alert_button).apply {
                    visibility = View.GONE
                }
            }
            requireView().findViewById<TextView>(R.id.checkout_alert_message).apply {
                // The info is read from the context a second time and parsed as HTML, so any
                // markup in it shows formatted rather than as raw tags.
                text = Html.fromHtml(checkoutAlertUtil.getCheckoutAlertInfo(taltelinContext))
            }
            // The divider and close button are only ever set to VISIBLE here, never hidden, so
            // when their flag is false they keep whatever visibility the layout gives them.
            if (withDivider) {
                requireView().findViewById<View>(R.id.checkout_alert_divider).apply {
                    visibility = View.VISIBLE
                }
            }
            if (withCloseButton) {
                requireView().findViewById<ImageButton>(R.id.checkout_alert_close_button).apply {
                    visibility = View.VISIBLE
                }
            }
        } else {
            // Hiding the container hides the whole alert, and this branch attaches no click
            // handlers.
            requireView().findViewById<ConstraintLayout>(R.id.checkout_alert_container).apply {
                visibility = View.GONE
            }
        }
    }

    /**
     * This layout must contain every view ID looked up in onViewCreated, since each findViewById
     * result is used without a null check.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_checkout_alert
    }

    companion object {

        /**
         * Builds a checkout alert fragment.
         *
         * @param withDivider boolean value to indicate if divider should be shown
         * @param withCloseButton boolean value to indicate if close button should be shown.
         * */
        @JvmStatic
        fun checkoutAlertBuilder(withDivider: Boolean, withCloseButton: Boolean): CheckoutAlertFragment {
            // The flags go into the arguments bundle rather than a constructor so that they
            // survive fragment recreation and can be read back in onCreate.
            val fragment = CheckoutAlertFragment()
            val fragmentArgs = Bundle()
            fragmentArgs.putBoolean(WITH_DIVIDER, withDivider)
            fragmentArgs.putBoolean(WITH_CLOSE_BUTTON, withCloseButton)
            fragment.arguments = fragmentArgs
            return fragment
        }

        /** fragment tag for checkoutAlertFragment*/
        const val CHECKOUT_ALERT_TAG = "CHECKOUT_ALERT_TAG"

        /**
         * Extra for showing the checkout alert fragment.
         * */
        const val EXTRA_SHOW_CHECKOUT_ALERT = "EXTRA_SHOW_CHECKOUT_ALERT"

        /**
         * Bundle keys shared by checkoutAlertBuilder and onCreate; changing only one side makes
         * that flag read back as false.
         */
        const val WITH_DIVIDER = "withDivider"
        const val WITH_CLOSE_BUTTON = "withCloseButton"
    }
}
