/*
 * Shows a warning that switches between a short snippet and the full text with a read-more button.
 * The snippet and text setters update the same child views and compare against each other, so the
 * button's visibility and the snippet's ellipsis depend on both values. The constructor inflates
 * the layout before applying XML attributes, since every setter looks up child views. Button
 * clicks flip the private expanded flag and call expand or collapse, which swap the visible text
 * and reset the button label and the warning group's accessibility description.
 */
package com.taltelin.design.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.taltelin.design.R
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.invisible
import com.taltelin.design.extensions.visible

public class KdsProp65Accordion : ConstraintLayout {
    /**
     * The button is shown only when the snippet differs from the full text; otherwise the snippet
     * is shown as-is with no ellipsis.
     */
    public var snippet: String? = null
        set(value) {
            field = value
            val button = findViewById<Button>(R.id.readMoreButton)
            button.visibility = if (value != text) View.VISIBLE else View.GONE
            val snippetTextView = findViewById<TextView>(R.id.snippet_text)
            val snippetText = if(value == text) {
                value
            } else {
                // The value is formatted into the ellipsis string resource to mark that more text
                // follows.
                context.resources.getString(R.string.ellipsis, value)
            }
            snippetTextView.text = snippetText
        }

    /**
     * Mirrors the snippet setter's comparison, so whichever of the two is assigned last gives the
     * same final button and snippet state.
     */
    public var text: String? = null
        set(value) {
            field = value
            val fullTextView = findViewById<TextView>(R.id.full_text)
            fullTextView.text = value
            val button = findViewById<Button>(R.id.readMoreButton)
            button.visibility = if (value != snippet) View.VISIBLE else View.GONE
            val snippetTextView = findViewById<TextView>(R.id.snippet_text)
            val snippetText = if(value == snippet) {
                snippet
            } else {
                context.resources.getString(R.string.ellipsis, snippet)
            }
            snippetTextView.text = snippetText
        }

    /**
     * Setting a link makes the link view visible and formats the value into the
     * prop65_accordion_link resource.
     */
    public var link: String? = null
        set(value) {
            field = value
            val linkTextView = findViewById<TextView>(R.id.linkAddress)
            linkTextView.visible()
            val linkAddress = findViewById<TextView>(R.id.linkAddress)
            linkAddress.text = context.resources.getString(R.string.prop65_accordion_link, value)
        }

    public var expandButtonText: String = context.resources.getString(R.string.prop65_read_more)
        set(value) {
            field = value
            val readMoreButton = findViewById<Button>(R.id.readMoreButton)
            readMoreButton.text = value
        }

    /**
     * Only read when expanding; unlike expandButtonText, assigning it does not update the button
     * immediately.
     */
    public var collapseButtonText: String = context.resources.getString(R.string.prop65_read_less)

    /**
     * When false, expanding hides the button with invisible(), so its layout space is kept.
     */
    public var buttonExistAfterExpand: Boolean = true

    private var expanded = false

    private fun setExpanded(value: Boolean) {
        expanded = value
        if(expanded) expand() else collapse()
    }

    @JvmOverloads
    public constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)

    /**
     * Inflation must come first because the attribute-driven setters below call findViewById on
     * the inflated children.
     */
    public constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.kds_prop65accordion_layout, this, true)
        clipChildren = false
        clipToPadding = false
        context.theme.obtainStyledAttributes(attrs, R.styleable.KdsProp65Accordion, 0, 0).apply{
          // Blank or missing text, snippet and link attributes are skipped, leaving those
          // properties null and their views untouched.
          if(!getString(R.styleable.KdsProp65Accordion_android_text).isNullOrBlank()) text = getString(R.styleable.KdsProp65Accordion_android_text)
          if(!getString(R.styleable.KdsProp65Accordion_snippet).isNullOrBlank()) snippet = getString(R.styleable.KdsProp65Accordion_snippet)
          if(!getString(R.styleable.KdsProp65Accordion_link).isNullOrBlank()) link = getString(R.styleable.KdsProp65Accordion_link)
          expandButtonText = getString(R.styleable.KdsProp65Accordion_expandButtonText) ?: context.resources.getString(R.string.prop65_read_more)
          collapseButtonText = getString(R.styleable.KdsProp65Accordion_collapseButtonText) ?: context.resources.getString(R.string.prop65_read_less)
          buttonExistAfterExpand = getBoolean(R.styleable.KdsProp65Accordion_buttonExistAfterExpand, true)

          recycle()
        }
        // The toggle flips expanded, then setExpanded stores that value again and runs expand or
        // collapse to match it.
        findViewById<Button>(R.id.readMoreButton).setOnClickListener { _ ->
            expanded = !expanded
            setExpanded(expanded)
            // Moving focus to the full text lets accessibility services land on the newly revealed
            // content.
            findViewById<TextView>(R.id.full_text).requestFocus()
        }
    }

    private fun expand() {
      val button = findViewById<Button>(R.id.readMoreButton)
      button.text = collapseButtonText
      val snippetTextView = findViewById<TextView>(R.id.snippet_text)
      snippetTextView.gone()
      val fullTextView = findViewById<TextView>(R.id.full_text)
      fullTextView.visible()
      val warningGroup = findViewById<ConstraintLayout>(R.id.warningGroup)
      // Making the group focusable in touch mode and sending a focus event, then announcing the
      // full text, tells screen readers that the content changed.
      warningGroup.isFocusableInTouchMode = true
      warningGroup.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
      warningGroup.announceForAccessibility(text)
      if(!buttonExistAfterExpand) {
        button.invisible()
      }
      // The content description is rebuilt on each toggle, so it always carries the text currently
      // shown.
      warningGroup.contentDescription = "Warning! $text"
    }

    private fun collapse() {
      val button = findViewById<Button>(R.id.readMoreButton)
      button.text = expandButtonText
      val snippetTextView = findViewById<TextView>(R.id.snippet_text)
      snippetTextView.visible()
      val fullTextView = findViewById<TextView>(R.id.full_text)
      fullTextView.gone()
      val warningGroup = findViewById<ConstraintLayout>(R.id.warningGroup)
      // Collapsing restores the snippet-based description, mirroring the full-text description set
      // in expand.
      warningGroup.contentDescription = "Warning! $snippet"
    }
}
