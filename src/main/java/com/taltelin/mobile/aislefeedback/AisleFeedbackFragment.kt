/*
 * Builds a dialog form in code, with a title, a spinner of cannot-find reasons, an aisle field
 * prefilled from the arguments and a comment field, and hands the filled report to the host. build
 * stores the product, division, store number and aisle in the arguments. onAttach takes the host
 * from the context. submit reads the arguments and the views and calls the host twice: first with
 * the reason's index, then with the report fields. The views are lateinit, but submit is only
 * reached through the button created in onCreateView, so they are set by then.
 */
package com.taltelin.mobile.aislefeedback

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.core.os.bundleOf
import com.taltelin.mobile.R
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.ui.dialog.AbstractDialogFragment

/**
 * The dialog where a customer reports that a product was not at the aisle the app shows for it:
 * the reason (picked from a list), the aisle it was looked for in and a comment. The report goes
 * to the host, which sends it.
 */
class AisleFeedbackFragment : AbstractDialogFragment() {

    /**
     * The screen sending the report.
     */
    interface AisleFeedbackFragmentHost {
        /** Reports the reason picked ([reasonIndex] in [CannotFindReason]) for [product]. */
        fun sendAnalyticFeedbackEvent(product: EnrichedProduct?, reasonIndex: Int)

        /**
         * Gets every field as text: values missing from the arguments or the product arrive as
         * empty strings, and the aisle and comment arrive trimmed.
         */
        fun onAisleFeedbackSubmit(
            upc: String,
            division: String,
            storeNumber: String,
            aisleNumber: String,
            comment: String,
            cannotFindReasonCode: String
        )
    }

    /**
     * The reasons offered, with the code each is sent as.
     */
    enum class CannotFindReason(val code: String, val labelRes: Int) {
        /**
         * The order of these entries is the spinner's item order, and submit maps the selected
         * position back by index, so reordering changes which reason a position sends.
         */
        NOT_IN_AISLE("NOT_IN_AISLE", R.string.aisle_feedback_reason_not_in_aisle),
        OUT_OF_STOCK("OUT_OF_STOCK", R.string.aisle_feedback_reason_out_of_stock),
        WRONG_LOCATION("WRONG_LOCATION", R.string.aisle_feedback_reason_wrong_location),
        OTHER("OTHER", R.string.aisle_feedback_reason_other)
    }

    /**
     * Null when the context does not implement the host interface, or after detach; submit then
     * calls nothing.
     */
    private var host: AisleFeedbackFragmentHost? = null

    private lateinit var reasonSpinner: Spinner
    private lateinit var aisleInput: EditText
    private lateinit var commentInput: EditText

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With as?, a context that is not a host leaves host null instead of throwing.
        host = context as? AisleFeedbackFragmentHost
    }

    override fun onDetach() {
        // Cleared so the fragment keeps no reference to the activity once detached.
        host = null
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val padding = dp(PADDING_DP)
        val title = TextView(context).apply {
            setText(R.string.aisle_feedback_title)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, TITLE_TEXT_SP)
        }
        reasonSpinner = Spinner(context).apply {
            // Labels come from each reason's string resource in enum order, so item i is
            // CannotFindReason.values()[i].
            adapter = ArrayAdapter(
                context,
                android.R.layout.simple_spinner_dropdown_item,
                CannotFindReason.values().map { getString(it.labelRes) }
            )
        }
        aisleInput = EditText(context).apply {
            setHint(R.string.aisle_feedback_aisle_hint)
            inputType = InputType.TYPE_CLASS_TEXT
            // Prefilled with the aisle given to build; a null aisle gives an empty field.
            setText(arguments?.getString(ARG_AISLE_NUMBER).orEmpty())
        }
        commentInput = EditText(context).apply {
            setHint(R.string.aisle_feedback_comment_hint)
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        }
        val submit = Button(context).apply {
            setText(R.string.aisle_feedback_submit)
            setOnClickListener { submit() }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(title)
            addView(reasonSpinner)
            addView(aisleInput)
            addView(commentInput)
            addView(submit)
        }
    }

    /**
     * Returns without calling the host when the fragment has no arguments.
     */
    private fun submit() {
        val arguments = arguments ?: return
        // selectedItemPosition is -1 when nothing is selected; coercing it to 0 sends NOT_IN_AISLE
        // instead of indexing out of range.
        val reasonIndex = reasonSpinner.selectedItemPosition.coerceAtLeast(0)
        val reason = CannotFindReason.values()[reasonIndex]
        // The product may be null, in which case the upc sent is an empty string.
        val product: EnrichedProduct? = arguments.getParcelable(ARG_PRODUCT)
        // The analytics call gets the raw spinner index, not the reason code, and runs before the
        // report.
        host?.sendAnalyticFeedbackEvent(product, reasonIndex)
        host?.onAisleFeedbackSubmit(
            product?.upc.orEmpty(),
            arguments.getString(ARG_DIVISION).orEmpty(),
            arguments.getString(ARG_STORE_NUMBER).orEmpty(),
            aisleInput.text.toString().trim(),
            commentInput.text.toString().trim(),
            reason.code
        )
    }

    /**
     * Truncates to whole pixels: 16 dp at density 1.5 gives 24, and 10 dp at 1.33 gives 13.
     */
    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

    companion object {
        private const val ARG_PRODUCT = "ARG_PRODUCT"
        private const val ARG_DIVISION = "ARG_DIVISION"
        private const val ARG_STORE_NUMBER = "ARG_STORE_NUMBER"
        private const val ARG_AISLE_NUMBER = "ARG_AISLE_NUMBER"
        private const val PADDING_DP = 16
        private const val TITLE_TEXT_SP = 18f

        /**
         * The dialog for [product] at the store [storeNumber] of division [division];
         * [aisleNumber], when known, is the aisle the app shows for it.
         */
        fun build(product: EnrichedProduct, division: String, storeNumber: String, aisleNumber: String?): AisleFeedbackFragment =
            AisleFeedbackFragment().apply {
                // A null aisleNumber is stored as a null String, which onCreateView reads back as
                // an empty field.
                arguments = bundleOf(
                    ARG_PRODUCT to product,
                    ARG_DIVISION to division,
                    ARG_STORE_NUMBER to storeNumber,
                    ARG_AISLE_NUMBER to aisleNumber
                )
            }
    }
}
