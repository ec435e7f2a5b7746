package com.taltelin.mobile.components.search

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import com.taltelin.mobile.components.EmojiInterpreter

/**
 * The product search field of the search toolbars.
 *
 * While the user types, it asks its [ProductSearchBarViewContract] for suggestions (after a short
 * pause, so not on every key); the keyboard's search action asks for the full search; clearing the
 * text resets the screen. The query the screens use is [interpretedText]: the text with emoji
 * turned into words.
 */
class ProductSearchBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val emojiInterpreter = EmojiInterpreter()
    private val handler = Handler(Looper.getMainLooper())
    private var contract: ProductSearchBarViewContract? = null
    private var notifyingSuppressed = false
    private var pendingPrediction: Runnable? = null

    /** The hint shown while the field is empty. */
    var hintText: CharSequence?
        get() = hint
        set(value) {
            hint = value
            contentDescription = value
        }

    /** The query as the searches use it: the text with its emoji turned into words. */
    val interpretedText: String
        get() = emojiInterpreter.interpret(text?.toString().orEmpty())

    init {
        isSingleLine = true
        maxLines = 1
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_AUTO_CORRECT
        imeOptions = EditorInfo.IME_ACTION_SEARCH
        filters = arrayOf(InputFilter.LengthFilter(MAX_QUERY_LENGTH))
        setOnEditorActionListener { _, actionId, event ->
            val isSearch = actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
            if (isSearch) {
                cancelPendingPrediction()
                contract?.initiateDeepSearchFromSearchBar(EVENT_SOURCE_SEARCH)
            }
            isSearch
        }
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                if (!notifyingSuppressed) onQueryChanged()
            }
        })
    }

    /**
     * Makes [contract] the receiver of this bar's searches, resets and focus changes.
     */
    fun registerSearchBarListeners(contract: ProductSearchBarViewContract) {
        this.contract = contract
        setOnFocusChangeListener { view, hasFocus -> contract.onFocusChange(view, hasFocus) }
    }

    /**
     * Shows [query] without asking for suggestions (for a search started elsewhere, such as a
     * tapped suggestion or a deep link); the cursor goes to its end.
     */
    fun setText(query: String?) {
        notifyingSuppressed = true
        try {
            cancelPendingPrediction()
            super.setText(query)
            setSelection(text?.length ?: 0)
        } finally {
            notifyingSuppressed = false
        }
    }

    /** [interpretedText] without surrounding spaces. */
    fun getTrimmedQuery(): String = interpretedText.trim()

    override fun onDetachedFromWindow() {
        cancelPendingPrediction()
        super.onDetachedFromWindow()
    }

    private fun onQueryChanged() {
        cancelPendingPrediction()
        val query = interpretedText
        if (query.isBlank()) {
            contract?.onResetSearchView()
            return
        }
        val prediction = Runnable { contract?.initiatePredictiveSearchFromSearchBar(query) }
        pendingPrediction = prediction
        handler.postDelayed(prediction, PREDICTION_DELAY_MS)
    }

    private fun cancelPendingPrediction() {
        pendingPrediction?.let { handler.removeCallbacks(it) }
        pendingPrediction = null
    }

    private companion object {
        const val EVENT_SOURCE_SEARCH = "search"
        const val MAX_QUERY_LENGTH = 128
        const val PREDICTION_DELAY_MS = 300L
    }
}
