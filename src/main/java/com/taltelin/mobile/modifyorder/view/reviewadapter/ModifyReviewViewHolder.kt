/*
 * Binds a cart item into a review row and forwards the user's edits to an ItemPreferenceListener,
 * tagged with the row's adapter position. The row shows special instructions, either a
 * substitution checkbox or a preferred-substitute panel, and sell-by-weight and Prop 65 notices.
 * bind writes the stored values while the text watcher is detached, then attaches the click,
 * editor, focus and text listeners. afterTextChanged screens out rejected characters by restoring
 * the last accepted text from oldEditable. isDone records that the Done action already reported
 * the finish, so that losing focus does not report it a second time.
 */
package com.taltelin.mobile.modifyorder.view.reviewadapter

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.taltelin.design.extensions.visible
import com.taltelin.mobile.R
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.commons.domains.PricingMethod
import com.taltelin.mobile.components.recyclerview.ProductViewHolder
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.ui.extensions.isNotEmpty

import kotlinx.android.synthetic.main.modify_review_row.view.*

/**
 * The review item view that shows special instructions, whether substitute are allowed.
 *
 * @param builder [ModifyReviewViewHolder.Builder]
 */
internal class ModifyReviewViewHolder private constructor(builder: Builder) :
    ProductViewHolder(builder), TextWatcher {
    private val substitutionListener: ItemPreferenceListener
    private var isDone = false
    private var isEmptying = false
    // Matches any character other than ASCII letters, digits, whitespace, parentheses, period,
    // comma, slash, square brackets and hyphen. For example, "a&b" matches on "&".
    private val rejectedCharacters = Regex("[^a-zA-Z0-9\\s\\(\\)\\.,\\/\\[\\]\\-]")

    // Last text that passed the filter. It is put back into the field when an edit brings in a
    // rejected character.
    private var oldEditable: String
    // setOrderInstructionOptions must run before addListeners, so that the bound text is set while
    // the watcher is detached.
    fun bind(cartItem: CartItem) {
        super.bind(cartItem, cartItem.itemFulfillmentToModalityType())
        setOrderInstructionOptions(cartItem.specialInstructions, cartItem.isAllowSubstitutes)
        itemView.cart_review_sell_by_weight_instructions.visibility =
            if (cartItem.soldByMethod == PricingMethod.WEIGHT) {
                View.VISIBLE
            } else {
                View.GONE
            }
        itemView.preferred_sub_label.text = cartItem.preferredSub

        itemView.prop_65_warning.visibility =
            if (cartItem.isProp65) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // Runs on every bind. The set-style listeners replace the previous ones, and the watcher
        // was removed during this bind, so only one copy of it is attached.
        addListeners()
    }

    private fun addListeners() {
        addAllowSubstitutionListener()
        addEditPreferredSubListener()
        addSpecialInstructionFocusAndActionListener()
        itemView.cart_review_special_instructions_input.addTextChangedListener(this)
    }

    private fun addSpecialInstructionFocusAndActionListener() {
        itemView.cart_review_special_instructions_input.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE && itemView.cart_review_special_instructions_input.isNotEmpty()) {
                substitutionListener.onSpecialInstructionsFinish(adapterPosition)
                isDone = true
            }
            false
        }

        itemView.cart_review_special_instructions_input.onFocusChangeListener =
            View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
                if (!hasFocus &&
                    !isDone && itemView.cart_review_special_instructions_input.isNotEmpty() &&
                    adapterPosition != RecyclerView.NO_POSITION
                ) {
                    substitutionListener.onSpecialInstructionsFinish(adapterPosition)
                }
            }
    }

    private fun addAllowSubstitutionListener() {
        itemView.checkbox_allow_substitutes.setOnClickListener {
            // Clicks are ignored while the row has no adapter position.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                substitutionListener.onAllowSubstitutesClick(
                    adapterPosition,
                    itemView.checkbox_allow_substitutes.isChecked
                )
            }
        }
    }

    private fun addEditPreferredSubListener() {
        itemView.edit_preferred_sub_btn.setOnClickListener {
            substitutionListener.onEditPreferredSub(
                adapterPosition
            )
        }
    }

    private fun setOrderInstructionOptions(specialInstructionText: String?, allowSubstitutes: Boolean) {
        // The watcher is detached while the bound value is set, so that value is neither checked
        // nor reported. addListeners attaches the watcher again. oldEditable must pass the
        // pattern, or restoring it after a rejected edit would be rejected again without end, so
        // the characters that the pattern rejects are left out of it.
        itemView.cart_review_special_instructions_input.removeTextChangedListener(this)
        itemView.cart_review_special_instructions_input.setText(specialInstructionText)
        oldEditable = specialInstructionText.orEmpty().replace(rejectedCharacters, "")
        // A new binding starts with no finish reported, so its first focus loss can report one.
        isDone = false
        // Setting isChecked from code does not fire the click listener, so the bound value is not
        // echoed back to the listener.
        itemView.checkbox_allow_substitutes.isChecked = allowSubstitutes
    }

    override fun afterTextChanged(s: Editable) {

        // Example: oldEditable is "abc" and the user types "#". clear re-enters this method with
        // empty text and isEmptying true, so nothing is reported. append then re-enters with
        // "abc", which reports "abc" and stores it again.
        if (rejectedCharacters.containsMatchIn(s)) {
            isEmptying = true
            s.clear()
            isEmptying = false
            s.append(oldEditable)
        } else if (!isEmptying) {
            substitutionListener.onSpecialInstructionsChanged(
                adapterPosition,
                s.toString()
            )
            oldEditable = s.toString()
        }
        // Any edit, including a restore, clears isDone, so the next focus loss reports the finish
        // again.
        isDone = false
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    // Each callback identifies its row by adapter position.
    interface ItemPreferenceListener {
        /**
         * On Click of allow substitute item option in the cart
         * @param adapterPosition
         * @param checked
         */
        fun onAllowSubstitutesClick(
            adapterPosition: Int,
            checked: Boolean
        )

        /**
         * On special instruction entered set in the cart
         * @param adapterPosition
         * @param specialInstructions
         */
        fun onSpecialInstructionsChanged(
            adapterPosition: Int,
            specialInstructions: String?
        )

        /**
         * On pressing tick on special instruction entered in the cart
         * @param adapterPosition
         */
        fun onSpecialInstructionsFinish(
            adapterPosition: Int
        )

        /**
         * Edit preferred substitution item for specific cart item
         * @param adapterPosition
         */
        fun onEditPreferredSub(adapterPosition: Int)
    }

    /**
     * Builds a ModifyReviewViewHolder
     * @param configComponent
     * @param parent
     */
    class Builder(
        configComponent: ConfigurationComponent,
        parent: ViewGroup,
        val prefListener: ItemPreferenceListener,
        val showNewSubsView: Boolean = false
    ) :
        ProductViewHolder.Builder<Builder>(configComponent, parent) {
        /**
         * create builds this holder, and getLayoutId supplies the row layout that the base builder
         * inflates.
         */
        override fun create(): ModifyReviewViewHolder {
            return ModifyReviewViewHolder(this)
        }

        override fun getLayoutId(): Int =
            R.layout.modify_review_row
    }

    // showNewSubsView chooses which substitution UI is shown. When it is true, the preferred-sub
    // panel is shown and the checkbox is hidden; when it is false, the reverse.
    init {
        substitutionListener = builder.prefListener
        title.isEnabled = true
        itemView.checkbox_allow_substitutes.visibility =
            if (builder.showNewSubsView) View.GONE else View.VISIBLE
        itemView.preferred_subs_container.visibility =
            if (builder.showNewSubsView) View.VISIBLE else View.GONE
        // The Done action set here is the one the editor listener reacts to.
        itemView.cart_review_special_instructions_input.imeOptions = EditorInfo.IME_ACTION_DONE
        itemView.cart_review_special_instructions_input.setRawInputType(InputType.TYPE_CLASS_TEXT)
        itemView.checkbox_allow_substitutes.isEnabled = true
        itemView.cart_review_special_instructions_input.isEnabled = true
        itemView.special_instructions_container.visible()
        itemView.special_instructions_view_divider.visible()
        // Starts empty until bind sets it from the item.
        oldEditable = ""
    }
}
