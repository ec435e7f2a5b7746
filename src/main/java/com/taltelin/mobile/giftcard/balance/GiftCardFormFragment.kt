/*
 * Shows a form for a gift card number and PIN. It inserts dashes into the number as it is typed
 * and enables the check-balance button only when both fields pass their length checks. Values
 * passed through buildWithData are read in onCreate. They are written into the fields after the
 * validators and the dash watcher are attached. Submitting passes the raw field texts to the
 * presenter. The presenter calls back navigateToBalance, which forwards to the host activity.
 */
package com.taltelin.mobile.giftcard.balance

import android.os.Bundle
import android.view.View
import android.widget.Button
import com.taltelin.design.components.ValidationMessageState
import com.taltelin.design.components.input.KdsGenericInput
import com.taltelin.design.extensions.setEnabledState
import com.taltelin.mobile.R
import com.taltelin.mobile.components.TextWatcherAdapter
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.ui.util.GUIUtil
import com.taltelin.mobile.util.permission.PermissionUtil
import javax.inject.Inject

@Suppress("ComplexMethod")
class GiftCardFormFragment : AbstractFragment(), GiftCardFormContract.View {

    /**
     * Prefill values from the fragment arguments. They are empty when the fragment was created
     * with build() or an argument is missing.
     */
    private var formattedCardNumber: String = ""
    private var pin: String = ""

    @Inject
    lateinit var presenter: GiftCardFormContract.Presenter

    init {
        // Keeps this fragment instance, with these fields and the injected presenter, across
        // configuration changes of the host activity.
        retainInstance = true
        setHasOptionsMenu(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        formattedCardNumber = arguments?.getString(CARD_NUMBER) ?: ""
        pin = arguments?.getString(PIN) ?: ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.attachView(this)

        requireView().findViewById<KdsGenericInput>(R.id.gift_card_number_field)
            .addValidator(onChange = { setButtonStatus() }) {
                // Length 22 includes the dashes inserted by the watcher below: 10 characters, then
                // three groups of 3 separated by dashes, which is 19 digits plus 3 dashes.
                if (it.length != 22) {
                    Invalid(ValidationMessageState.ERROR, R.string.gift_card_length_validation_message)
                } else {
                    Valid
                }
            }

        // Adds a dash after each group of digits while typing and drops it again when deleting
        requireView().findViewById<KdsGenericInput>(R.id.gift_card_number_field)
            .addTextChangedListener(object : TextWatcherAdapter() {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // While typing, the 10th character brings the length to 10 and a dash is
                    // appended, giving 11. The same happens at 14 and 18, so a full entry is
                    // 10-3-3-3. When a deletion brings the length to 10, 14 or 18, the last
                    // remaining character is removed as well.
                    if (s.length == 10
                        || s.length == 14
                        || s.length == 18) {
                        // before < count means characters were added rather than removed. setText
                        // calls this listener again, but the new length is 9, 11, 13, 15, 17 or
                        // 19, none of which triggers it, so it does not repeat.
                        val textToPut = if (before < count) {
                            "$s-"
                        } else {
                            s.toString().substring(0, s.length - 1)
                        }
                        requireView().findViewById<KdsGenericInput>(R.id.gift_card_number_field)
                            .setText(textToPut.trim())
                        // Puts the cursor after the rewritten text so typing continues at the end.
                        requireView().findViewById<KdsGenericInput>(R.id.gift_card_number_field)
                            .setSelection(textToPut.length)
                    }
                }
            })

        requireView().findViewById<KdsGenericInput>(R.id.gift_card_pin_field)
            .addValidator(onChange = { setButtonStatus() }) {
                // The PIN must be exactly 4 characters.
                if (it.length != 4) {
                    Invalid(ValidationMessageState.ERROR, R.string.gift_card_pin_length_validation_message)
                } else {
                    Valid
                }
            }

        // This runs after all listeners are attached, so a prefilled value goes through the
        // validators and setButtonStatus just like typed input.
        if (formattedCardNumber.isNotEmpty()) {
            requireView().findViewById<KdsGenericInput>(R.id.gift_card_number_field).setText(formattedCardNumber)
        }
        if (pin.isNotEmpty()) {
            requireView().findViewById<KdsGenericInput>(R.id.gift_card_pin_field).setText(pin)
        }

        // Sends the field texts with dashes included; the presenter strips them.
        requireView().findViewById<Button>(R.id.check_balance_button).setOnClickListener {
            GUIUtil.hideSoftKeyboard(it)
            presenter.onNavigateToBalance(
                requireView().findViewById<KdsGenericInput>(R.id.gift_card_number_field).text,
                requireView().findViewById<KdsGenericInput>(R.id.gift_card_pin_field).text)
        }

        // Only shows a camera-permission snackbar; nothing in this form depends on the permission.
        if (!GiftCardBalanceActivity.verifyHostActivity(activity).hasCameraPermission()) {
            PermissionUtil.showSnackForCamera(requireContext(), activity, requireActivity()
                .findViewById(android.R.id.content), R.color.colorAccent)
        }
    }

    /**
     * Called from each validator's onChange after every text change in either field. The button is
     * enabled only when both inputs report SUCCESS, and addValidator sets SUCCESS only for a Valid
     * result.
     */
    private fun setButtonStatus() {
        val cardNumberValid =
            requireView().findViewById<KdsGenericInput>(R.id.gift_card_pin_field).messageState ==
                ValidationMessageState.SUCCESS
        val giftCardNumberValid =
            requireView().findViewById<KdsGenericInput>(R.id.gift_card_number_field).messageState ==
                ValidationMessageState.SUCCESS
        requireView().findViewById<Button>(R.id.check_balance_button).setEnabledState(cardNumberValid
            && giftCardNumberValid)
    }

    /**
     * Delegates to the activity returned by GiftCardBalanceActivity.verifyHostActivity.
     */
    override fun navigateToBalance(cardNumber: String, pin: String, fromCapture: Boolean) {
        GiftCardBalanceActivity.verifyHostActivity(activity).onNavigateToBalance(cardNumber, pin, fromCapture)
    }

    override fun navigateToCapture() {
        GiftCardBalanceActivity.verifyHostActivity(activity).onNavigateToCapture()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_gift_card_form
    }

    companion object Builder {
        const val CARD_NUMBER = "CARD_NUMBER"
        const val PIN = "PIN"

        fun build(): GiftCardFormFragment {
            return GiftCardFormFragment()
        }

        /**
         * The values go through arguments so that onCreate can read them back into the prefill
         * fields.
         */
        fun buildWithData(formattedCardNumber: String, pin: String): GiftCardFormFragment {
            val fragment = GiftCardFormFragment()
            val bundle = Bundle()
            bundle.putString(CARD_NUMBER, formattedCardNumber)
            bundle.putString(PIN, pin)
            fragment.arguments = bundle
            return fragment
        }
    }
}
