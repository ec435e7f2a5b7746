/*
 * Builds a dialog that reports a loyalty card link failure, with a help text whose phone numbers
 * can be tapped. The companion builders put the message into the fragment arguments, either passed
 * in directly or composed from a bundle of errors. When the view is created, the views are looked
 * up first. Then the message is read back from the arguments, and the help text is bannerized,
 * prefixed and linkified. The injected banner must be set before the view is created, because
 * formatting the help text reads it.
 */
package com.taltelin.mobile.chooseDestiny.ui

import android.app.Dialog
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import com.taltelin.mobile.banner.BannerizeHelper
import com.taltelin.mobile.chooseDestiny.R
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.ui.dialog.BaseDialogFragment
import javax.inject.Inject
import kotlin.jvm.JvmStatic

/**
 * Dialog showing a loyalty card link error message together with a bannerized help text.
 */
class LoyaltyLinkErrorFragment : BaseDialogFragment() {
    private var errorMessageTextView: TextView? = null
    private var errorMessageHelpTextView: TextView? = null
    private var confirmationButton: Button? = null
    /**
     * Read from the arguments under the error message key; stays null when there are no arguments
     * or no such string.
     */
    private var errorMessage: String? = null

    @Inject
    internal lateinit var banner: TaltelinBanner
    /**
     * The no-title feature is requested on the dialog before it is returned, so the dialog shows
     * without a title bar.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogFragment = super.onCreateDialog(savedInstanceState)
        dialogFragment.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialogFragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        /* Inflate the layout for this fragment */
        val view = inflater.inflate(R.layout.registration_loyalty_error_dialog, container, false)

        // Views are looked up before formatting because the formatting helpers use null-safe
        // calls; running them first would silently leave both texts unset.
        wireUpTextControls(view)
        wireUpButtons(view)
        displayAndFormatErrorText()
        return view
    }

    private fun wireUpTextControls(view: View){
        errorMessageTextView = view.findViewById(R.id.registration_loyalty_error_message)
        errorMessageHelpTextView = view.findViewById(R.id.registration_loyalty_error_help)

    }

    private fun wireUpButtons(view: View){
        /* Wire up confirmation button */
        confirmationButton = view.findViewById(R.id.registration_loyalty_error_confirm)
        confirmationButton?.setOnClickListener {
            dismiss()
        }
    }

    private fun setDisplayText() {
        errorMessageHelpTextView?.let {
            val helpMessage = getString(R.string.registration_loyalty_error_help_message_bannerize)
            it.text = BannerizeHelper.bannerize(helpMessage, banner)
        }
    }

    private fun displayAndFormatErrorText() {
       setErrorTextToTextView()
       linkifyErrorHelpText()
       setDisplayText()
        // Replaces the bannerized help with parsed HTML: a colored lead-in followed by the current
        // text, flattened with toString, so spans set earlier, including links, are dropped.
        errorMessageHelpTextView?.let {
            it.text = Html.fromHtml("<font color='#4286B2'>Still need help?</font> "
                    + errorMessageHelpTextView?.text.toString())
        }
        /* Links are applied again since the text was replaced */
        errorMessageHelpTextView?.let {
            Linkify.addLinks(it, Linkify.PHONE_NUMBERS)
            it.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun setErrorTextToTextView() {
        // A missing key or missing arguments leaves the message TextView with null text.
        errorMessage = arguments?.getString(KEY_ERROR_MESSAGE)
        errorMessageTextView?.text = errorMessage
    }

    private fun linkifyErrorHelpText() {
        /* Apply linkify to make phone numbers clickable */
        errorMessageHelpTextView?.let {
            Linkify.addLinks(it, Linkify.PHONE_NUMBERS)
            it.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    companion object {
        private const val KEY_ERROR_MESSAGE: String = "KEY_ERROR_MESSAGE"
        private const val KEY_FRED_MEYER_USER: String = "KEY_FRED_MEYER_USER"

        @JvmStatic
        fun buildFragment(errorMessage: String): LoyaltyLinkErrorFragment {
            val frag = LoyaltyLinkErrorFragment()
            val args = Bundle()
            args.putString(KEY_ERROR_MESSAGE, errorMessage)
            frag.arguments = args
            return frag
        }

        @JvmStatic
        fun buildFragment(errors: Bundle) : LoyaltyLinkErrorFragment{
            // Starts as a fixed prefix and stays exactly that when the error list is missing or
            // empty; if the boolean flag is set, it is replaced by the single stored string, which
            // may be null.
            var errorMessage: String? = "Oops!! Something's wrong with "
            val frag = LoyaltyLinkErrorFragment()
            val args = Bundle()

            if (errors.getBoolean(KEY_FRED_MEYER_USER)) {
                errorMessage = errors.getString(KEY_ERROR_MESSAGE)
            } else {
                val errorListSize = errors.getStringArrayList(KEY_ERROR_MESSAGE)?.size

                errorListSize?.let {
                    for (i in 0 until it) {
                        // The size-one case is tested first so a lone error gets no "and". For
                        // ["a","b","c"] the loop appends "a, ", "b, " and "and c.", giving "Oops!!
                        // Something's wrong with a, b, and c.".
                        errorMessage += when {
                            it == 1 -> errors.getStringArrayList(KEY_ERROR_MESSAGE)?.get(i) + "."
                            i == it - 1 -> "and " +  errors.getStringArrayList(KEY_ERROR_MESSAGE)?.get(i) + "."
                            else ->  errors.getStringArrayList(KEY_ERROR_MESSAGE)?.get(i) + ", "
                        }
                    }
                }
            }

            args.putString(KEY_ERROR_MESSAGE, errorMessage)
            frag.arguments = args
            return frag
        }
    }
}
