package com.taltelin.mobile.components

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.taltelin.mobile.databinding.MultiLineEditTextWithCharCountBinding

/**
 * A multi-line text field with a caption above it, a "12/140" character counter and an error line
 * below it, as used for the special instructions of a product.
 *
 * The field never takes more than [maxCharacters] characters; the counter follows every change.
 */
class MultiLineEditTextWithCharCount @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding =
        MultiLineEditTextWithCharCountBinding.inflate(LayoutInflater.from(context), this, true)

    /** The most characters the field takes (140 unless set). */
    var maxCharacters: Int = DEFAULT_MAX_CHARACTERS
        set(value) {
            field = value
            binding.multiLineEditTextId.filters = arrayOf(InputFilter.LengthFilter(value))
            updateCount()
        }

    /** The text entered. */
    val text: Editable?
        get() = binding.multiLineEditTextId.text

    /** The caption shown above the field; hidden when null or empty. */
    var caption: CharSequence?
        get() = binding.multiLineEditCaptionId.text
        set(value) {
            binding.multiLineEditCaptionId.text = value
            binding.multiLineEditCaptionId.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

    /** The hint shown in the empty field. */
    var hint: CharSequence?
        get() = binding.multiLineEditTextId.hint
        set(value) {
            binding.multiLineEditTextId.hint = value
        }

    /** The error shown below the field; hidden when null or empty. */
    var errorText: CharSequence?
        get() = binding.errorHelpTextId.text
        set(value) {
            binding.errorHelpTextId.text = value
            binding.errorHelpTextId.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

    init {
        orientation = VERTICAL
        binding.multiLineEditTextId.isSingleLine = false
        binding.multiLineEditTextId.filters = arrayOf(InputFilter.LengthFilter(maxCharacters))
        binding.multiLineEditTextId.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) = updateCount()
        })
        caption = null
        errorText = null
        updateCount()
    }

    /** Replaces the text entered (cut to [maxCharacters]). */
    fun setText(text: CharSequence?) {
        binding.multiLineEditTextId.setText(text)
        binding.multiLineEditTextId.setSelection(binding.multiLineEditTextId.text?.length ?: 0)
    }

    /** Adds a listener for changes of the text. */
    fun addTextChangedListener(watcher: TextWatcher) {
        binding.multiLineEditTextId.addTextChangedListener(watcher)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.multiLineEditTextId.isEnabled = enabled
    }

    private fun updateCount() {
        val length = binding.multiLineEditTextId.text?.length ?: 0
        binding.charCountId.text = "$length/$maxCharacters"
        binding.charCountId.contentDescription = "$length of $maxCharacters characters"
    }

    private companion object {
        const val DEFAULT_MAX_CHARACTERS = 140
    }
}
