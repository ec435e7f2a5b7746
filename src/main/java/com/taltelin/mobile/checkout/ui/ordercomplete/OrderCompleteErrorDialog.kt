/*
 * Shows a checkout error in a dialog. build puts the message in the arguments, and onViewCreated
 * shows it, or a generic error string when it is null or blank. Phone numbers in the message
 * become links, and a tap on the message opens the dialer with the first number. The back-to-cart
 * button reports CART_ERROR to the listener taken from the target fragment in onAttach, then
 * dismisses the dialog. When spoken feedback is on, the shown message is also announced.
 */
package com.taltelin.mobile.checkout.ui.ordercomplete

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.TextView
import androidx.core.view.accessibility.AccessibilityEventCompat
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.ui.ordercomplete.OrderCompleteViewModel.OrderCompleteNavigation
import com.taltelin.mobile.ui.dialog.AbstractDialogFragment
import com.taltelin.mobile.ui.util.AccessibilityUtil

/**
 * Order Complete Error Dialog Fragment
 *
 */
class OrderCompleteErrorDialog : AbstractDialogFragment() {

    /**
     * On Order Complete Error interface
     *
     */
    interface OrderCompleteErrorInterface {

        /**
         * Called if a link is clicked that needs to navigate
         *
         * @param linkText The text of the link
         * @param linkTo where the link is going return
         */
        fun linkClicked(linkText: String, linkTo: OrderCompleteNavigation)
    }

    private var errorListener: OrderCompleteErrorInterface? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // A null target or one that does not implement the interface makes this cast throw. In
            // that case the listener stays null and the back button only dismisses.
            errorListener = targetFragment as OrderCompleteErrorInterface
        } catch (ce: Exception) {
            // The target fragment is missing or does not handle links; keep the current listener
        }
    }

    companion object {
        /** TAG: OrderCompleteErrorDialog */
        const val TAG = "OrderCompleteErrorDialog"
        private const val EXTRA_ERROR_BODY = "EXTRA_ERROR_BODY"

        /**
         * Build
         *
         * @param errorBody the error body
         * @return the dialog
         */
        fun build(errorBody: String?): OrderCompleteErrorDialog {
            val dialog = OrderCompleteErrorDialog()
            val args = Bundle()
            // A null body is stored as is, and onViewCreated replaces it later.
            args.putString(EXTRA_ERROR_BODY, errorBody)
            dialog.arguments = args
            return dialog
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_order_complete_error, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        var errorBody = arguments?.getString(EXTRA_ERROR_BODY)
        // A blank body such as "   " also falls back to the generic message.
        if (errorBody.isNullOrBlank()) errorBody = getString(R.string.checkout_generic_error)

        requireView().findViewById<TextView>(R.id.order_comp_error_body).text = errorBody
        // This runs after the text is set, so it scans the final message, including the fallback.
        // Only phone numbers are linked.
        Linkify.addLinks(requireView().findViewById<TextView>(R.id.order_comp_error_body), Linkify.PHONE_NUMBERS)
        requireView().findViewById<TextView>(R.id.order_comp_error_body).setLinkTextColor(resolveColorAttribute(requireView().findViewById<TextView>(R.id.order_comp_error_body).context, com.taltelin.mobile.checkout.R.attr.inkAction))
        // The tap handler is added only when at least one number was found. Linkify stores phone
        // links as tel: URLs, which the DIAL action opens in the dialer without placing the call.
        if (requireView().findViewById<TextView>(R.id.order_comp_error_body).urls.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.order_comp_error_body).setOnClickListener {
                val dial = Intent("android.intent.action.DIAL")
                dial.data = Uri.parse(requireView().findViewById<TextView>(R.id.order_comp_error_body).urls.first().url)
                startActivity(dial)
            }
        }

        requireView().findViewById<TextView>(R.id.order_comp_error_back_to_cart_button)
            .setOnClickListener {
                // The host gets the back-to-cart label and CART_ERROR before the dialog dismisses.
                errorListener?.linkClicked(
                    getString(R.string.back_to_cart),
                    OrderCompleteNavigation.CART_ERROR
                )
                dismiss()
            }
        // The text read here is the message after the fallback.
        readAccessibilityEvent(requireView().findViewById<TextView>(R.id.order_comp_error_body).text.toString())
    }

    private fun readAccessibilityEvent(adaString: String) {
        val activity = activity
        // The announcement is only built when there is an activity and spoken feedback is enabled.
        if (activity != null && AccessibilityUtil.isSpokenFeedbackAccessibilityModeEnabled(activity)) {
            val event = AccessibilityEvent.obtain(
                AccessibilityEvent.TYPE_ANNOUNCEMENT
            )
            event.text.add(adaString)
            event.isEnabled = true
            event.className = OrderCompleteErrorDialog::class.java.name
            event.packageName = activity.packageName

            if (view != null) {
                // The event's source is set to the fragment's root view when there is one.
                AccessibilityEventCompat.asRecord(event).setSource(view)
            }

            val accessibilityManager =
                activity.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
            accessibilityManager?.sendAccessibilityEvent(event)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
