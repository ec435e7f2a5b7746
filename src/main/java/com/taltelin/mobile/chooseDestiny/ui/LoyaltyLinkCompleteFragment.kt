/*
 * Builds the confirmation text after a loyalty card is linked, using card data from the
 * activity-scoped ChooseDestinyViewModel. createFragment stores the virtual-card flag in the
 * arguments. From that flag and whether an alternate id exists, onViewCreated chooses one of four
 * string resources. It formats the chosen resource twice, once with the raw numbers for display
 * and once with the numbers passed through getStringForAccessibility for the content description,
 * and both results pass through replaceBannerCardName. It then bolds the card number, and the
 * alternate id when there is one, by fixed offsets from punctuation in the displayed text. The
 * button and the back press both set RESULT_OK and finish the activity.
 */
package com.taltelin.mobile.chooseDestiny.ui

import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.chooseDestiny.R
import com.taltelin.mobile.ui.BaseFragment
import javax.inject.Inject

/**
 * Fragment to display loyalty card successfully linked.
 */
class LoyaltyLinkCompleteFragment : BaseFragment(R.layout.registration_loyalty_link_complete) {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: ChooseDestinyViewModel by activityViewModels(factoryProducer = { viewModelFactory })
    /**
     * Every branch of onViewCreated assigns both lateinit builders before they are read.
     */
    private lateinit var spannableText: SpannableStringBuilder
    /**
     * Both ids default to empty, so a null card number or a missing altIds list is formatted as
     * empty text, not "null".
     */
    private var shopperCardNumber = ""
    private var alternateIdNumber = ""
    private lateinit var accessibilityString: SpannableStringBuilder
    /**
     * A missing arguments bundle and a missing key both give false, so a fragment built without
     * createFragment shows the physical-card text.
     */
    private fun isVirtualCard(): Boolean {
        return arguments?.getBoolean(IS_VIRTUAL_CARD, false) ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        shopperCardNumber = viewModel.loyaltyCardNumber ?: EMPTY_STRING
        val altIds = viewModel.altIds
        // Only the first altIds entry is used. A null or empty list, or a null alternateId, leaves
        // alternateIdNumber empty.
        if (!altIds.isNullOrEmpty()) {
            alternateIdNumber = altIds[0].alternateId ?: EMPTY_STRING
        }
        // Physical cards take their id from viewModel.altIDNumber and use the with-altid text only
        // when that id is exactly ALT_ID_NUMBER_LENGTH (10) characters; any other length,
        // including empty, gives the text without it. Virtual cards use the altIds value whenever
        // it is non-empty.
        if (!isVirtualCard()) {
            if (viewModel.altIDNumber.length == ALT_ID_NUMBER_LENGTH) {
                spannableText = SpannableStringBuilder(
                    viewModel.replaceBannerCardName(
                        getString(
                            R.string.registration_linkcard_physical_complete_text_with_altid,
                            shopperCardNumber,
                            viewModel.altIDNumber
                        )
                    )
                )

                // This uses the same resource as the displayed text, but each number first goes
                // through getStringForAccessibility, so the spoken text can differ from the
                // visible one.
                accessibilityString = SpannableStringBuilder(
                    viewModel.replaceBannerCardName(
                        getString(
                            R.string.registration_linkcard_physical_complete_text_with_altid,
                            viewModel.getStringForAccessibility(shopperCardNumber),
                            viewModel.getStringForAccessibility(viewModel.altIDNumber)
                        )
                    )
                )
            } else {
                spannableText = SpannableStringBuilder(
                    viewModel.replaceBannerCardName(
                        getString(
                            R.string.registration_linkcard_physical_complete_text_without_altid,
                            shopperCardNumber
                        )
                    )
                )

                accessibilityString = SpannableStringBuilder(
                    viewModel.replaceBannerCardName(
                        getString(
                            R.string.registration_linkcard_physical_complete_text_without_altid,
                            viewModel.getStringForAccessibility(shopperCardNumber)
                        )
                    )
                )
            }
        } else {
            if (alternateIdNumber.isEmpty()) {
                spannableText = SpannableStringBuilder(
                    viewModel.replaceBannerCardName(
                        getString(
                            R.string.registration_linkcard_virtual_complete_text_without_altid,
                            shopperCardNumber
                        )
                    )
                )

                accessibilityString = SpannableStringBuilder(
                    viewModel.replaceBannerCardName(
                        getString(
                            R.string.registration_linkcard_virtual_complete_text_without_altid,
                            viewModel.getStringForAccessibility(shopperCardNumber)
                        )
                    )
                )
            } else {
                spannableText = SpannableStringBuilder(
                    viewModel.replaceBannerCardName(
                        getString(
                            R.string.registration_linkcard_virtual_complete_text_with_altid,
                            shopperCardNumber,
                            alternateIdNumber
                        )
                    )
                )

                accessibilityString = SpannableStringBuilder(
                    viewModel.replaceBannerCardName(
                        getString(
                            R.string.registration_linkcard_virtual_complete_text_with_altid,
                            viewModel.getStringForAccessibility(shopperCardNumber),
                            viewModel.getStringForAccessibility(alternateIdNumber)
                        )
                    )
                )
            }
        }
        // The bold run starts 22 characters after the first '!' in the formatted text and is as
        // long as the card number. For example, with '!' at index 10 and a 12-character number, it
        // covers indices 32 to 43. If there is no '!', indexOf gives -1 and the start is 21. The
        // resource wording must put the number at that offset.
        val startIndex = spannableText.indexOf('!') + SPANNABLE_TEXT_LENGTH_22
        val endIndex = startIndex + shopperCardNumber.length
        spannableText.setSpan(
            StyleSpan(Typeface.BOLD),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // This check uses the id taken from altIds, and for physical cards also requires the
        // text with the alt id. The
        // bold range starts 16 characters after the first '-' and is always 11 characters long,
        // whatever the id's length.
        if (alternateIdNumber.isNotEmpty() &&
            (isVirtualCard() || viewModel.altIDNumber.length == ALT_ID_NUMBER_LENGTH)
        ) {
            // For example, with the first '-' at index 40, the bold run covers indices 56 to 66.
            val startAlternateCard = spannableText.indexOf('-') + SPANNABLE_TEXT_LENGTH_16
            val endAlternateCard = startAlternateCard + SPANNABLE_TEXT_LENGTH_11
            spannableText.setSpan(
                StyleSpan(Typeface.BOLD),
                startAlternateCard,
                endAlternateCard,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // The same view is looked up twice. The styled text goes to text, and the unstyled
        // accessibility version goes to contentDescription, which screen readers announce.
        requireView().findViewById<TextView>(R.id.registration_linkcard_complete_detail_textview)
            .text = spannableText

        requireView().findViewById<TextView>(R.id.registration_linkcard_complete_detail_textview)
            .let { it.contentDescription = accessibilityString }

        // The button and the back press both report RESULT_OK and finish the host activity, so the
        // result does not tell them apart.
        requireView().findViewById<Button>(R.id.registration_linkcard_complete_button).setOnClickListener {
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }

        // Setting up onBackPressed click listener.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            // addCallback(this) ties this callback to the fragment's lifecycle, so it intercepts
            // back only while the fragment is at least started and is removed when the fragment is
            // destroyed.
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }
    }

    companion object {
        /**
         * Keeping the flag in the arguments bundle lets it survive fragment recreation, which a
         * constructor parameter would not.
         */
        fun createFragment(isVirtualCard: Boolean): LoyaltyLinkCompleteFragment {
            return LoyaltyLinkCompleteFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(IS_VIRTUAL_CARD, isVirtualCard)
                }
            }
        }

        const val IS_VIRTUAL_CARD = "IS_VIRTUAL_CARD"
        const val TAG = "LoyaltyLinkCompleteFragment"
        const val EMPTY_STRING = ""
        /**
         * These are the offsets that onViewCreated uses for the bold spans. They land on the right
         * characters only while the string resources keep their current wording.
         */
        private const val SPANNABLE_TEXT_LENGTH_11 = 11
        private const val SPANNABLE_TEXT_LENGTH_16 = 16
        private const val SPANNABLE_TEXT_LENGTH_22 = 22
        private const val ALT_ID_NUMBER_LENGTH = 10
    }
}
