/*
 * Draws the title row of a form field: a title, a helper text, and an underlined helper link with
 * its icon, all inflated into this ConstraintLayout. Each setter stores its string, then shows or
 * hides the matching views and sets their text. During init, the XML attributes go through these
 * same setters after inflation, because every setter and setEnabled looks up child views by id.
 * setEnabled switches the clickability of the link and icon, and moves the alpha of four children
 * between full opacity and a resource value.
 */
package com.taltelin.design.components.input

import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.taltelin.design.R
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.design.util.ResourceUtils

class KdsInputTitle @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var inputTitle: String
    private var helperText: String
    private var helperLink: String
    /**
     * Filled in init from the kds_opacity_disabled dimen with resolveRefs true, and later read
     * with TypedValue.float.
     */
    private var disabledOpacity = TypedValue()
    private var enabledOpacity = 1.0F

    init {
        // Inflation has to come first, because the setters and the isEnabled assignment below call
        // findViewById on these children.
        LayoutInflater.from(context).inflate(R.layout.kds_input_title, this, true)
        resources.getValue(R.dimen.kds_opacity_disabled, disabledOpacity, true)

        inputTitle = ""
        helperText = ""
        helperLink = ""

        // get our custom attributes from XML and set relevant vars
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.KdsInputTitle,
            0, 0
        )
        // A missing attribute becomes an empty string, which the setters treat as blank and so
        // hide the matching views.
        setInputTitle(a.getString(R.styleable.KdsInputTitle_inputTitle) ?: "")
        setHelperText(a.getString(R.styleable.KdsInputTitle_helperText) ?: "")
        setHelperLink(a.getString(R.styleable.KdsInputTitle_helperLink) ?: "")
        // This goes through the overridden setEnabled, so the children's alpha and clickability
        // follow the XML flag, which defaults to enabled.
        isEnabled = a.getBoolean(R.styleable.KdsInputTitle_android_enabled, true)
        a.recycle()

    }

    fun getInputTitle() = inputTitle

    fun setInputTitle(text: String) {
        inputTitle = text

        // Visibility is toggled on the cl_title container, while the text goes to
        // title_text_form_field. A title made only of spaces hides the row but is still stored.
        if (text.isNotBlank()) {
            findViewById<View>(R.id.cl_title).visible()
        } else {
            findViewById<View>(R.id.cl_title).gone()
        }
        findViewById<TextView>(R.id.title_text_form_field).text = text
    }

    fun getHelperText() = helperText

    fun setHelperText(text: String) {
        helperText = text

        // show/hide the helper text field and set text
        if (text.isNotBlank()) {
            findViewById<TextView>(R.id.context_text_form_field).visible()
        } else {
            findViewById<TextView>(R.id.context_text_form_field).gone()
        }
        findViewById<TextView>(R.id.context_text_form_field).text = text
    }

    fun getHelperLink() = helperLink

    fun setHelperLink(text: String) {
        helperLink = text
        // if the text field isn't blank
        if (text.isNotBlank()) {
            //getting the text field, creating underline for the text, putting it back in place
            val stringLink = SpannableString(text)
            // The span runs from index 0 to the full length, so every character of the link is
            // underlined.
            stringLink.setSpan(
                UnderlineSpan(), 0, stringLink.length, 0
            )
            findViewById<TextView>(R.id.helper_text_link).text = stringLink

            // show helper_text_link and helper_text_icon
            findViewById<TextView>(R.id.helper_text_link).visible()
            findViewById<ImageView>(R.id.helper_text_icon).visible()
        } else {
            // otherwise hide them
            findViewById<TextView>(R.id.helper_text_link).gone()
            findViewById<ImageView>(R.id.helper_text_icon).gone()
        }
    }

    /**
     * The resource overloads resolve the id through ResourceUtils, then apply the same show and
     * hide logic as the String setters.
     */
    fun setInputTitle(@StringRes resId: Int) {
        setInputTitle(ResourceUtils.resolveStringResourceSafely(context, resId))
    }

    fun setHelperText(@StringRes resId: Int) {
        setHelperText(ResourceUtils.resolveStringResourceSafely(context, resId))
    }

    fun setHelperLink(@StringRes resId: Int) {
        setHelperLink(ResourceUtils.resolveStringResourceSafely(context, resId))
    }

    /**
     * View.setOnClickListener marks a view clickable, so attaching a listener while the view is
     * disabled makes the link and icon clickable again until setEnabled runs.
     */
    fun setOnHelperLinkClickListener(listener: OnClickListener) {
        findViewById<TextView>(R.id.helper_text_link).setOnClickListener(listener)
        findViewById<ImageView>(R.id.helper_text_icon).setOnClickListener(listener)
    }

    /**
     * Only the four children are dimmed. The container itself just gets the standard enabled state
     * from super.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (!enabled) { // everything disabled/made translucent
            findViewById<TextView>(R.id.helper_text_link).isClickable = false
            findViewById<ImageView>(R.id.helper_text_icon).isClickable = false
            findViewById<TextView>(R.id.title_text_form_field).alpha = disabledOpacity.float
            findViewById<ImageView>(R.id.helper_text_icon).alpha = disabledOpacity.float
            findViewById<TextView>(R.id.helper_text_link).alpha = disabledOpacity.float
            findViewById<TextView>(R.id.context_text_form_field).alpha = disabledOpacity.float
        } else { //everything enabled/fully opaque
            findViewById<TextView>(R.id.helper_text_link).isClickable = true
            findViewById<ImageView>(R.id.helper_text_icon).isClickable = true
            findViewById<TextView>(R.id.title_text_form_field).alpha = enabledOpacity
            findViewById<ImageView>(R.id.helper_text_icon).alpha = enabledOpacity
            findViewById<TextView>(R.id.helper_text_link).alpha = enabledOpacity
            findViewById<TextView>(R.id.context_text_form_field).alpha = enabledOpacity
        }
    }

    /**
     * Sets labelFor on the title TextView, so accessibility services can present the title as the
     * label of the view with id v.
     */
    fun setTitleLabelFor(v: Int) {
        findViewById<TextView>(R.id.title_text_form_field).labelFor = v
    }
}
