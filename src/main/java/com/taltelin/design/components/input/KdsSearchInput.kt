/*
 * A search field built from an inflated layout that wraps an AppCompat SearchView, a scan icon and
 * an optional title. The constructor inflates the layout, tints the scan and clear icons, installs
 * a composite focus listener on the SearchView and then applies styled attributes through the
 * property setters, so each value reaches its view at once. Focus changes go through that
 * composite listener, where an internal listener toggles the scan icon and swaps the background by
 * focus and transparency. Most public members forward to the SearchView or its inner text field,
 * and setEnabled dims and disables the whole inner view tree.
 */
package com.taltelin.design.components.input

import android.app.SearchableInfo
import android.content.Context
import android.graphics.PorterDuff
import android.os.Build
import android.text.InputFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.cursoradapter.widget.CursorAdapter
import com.taltelin.design.R
import com.taltelin.design.components.ComponentSize
import com.taltelin.design.extensions.getDrawable
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.design.extensions.visible
import com.taltelin.design.listeners.CompositeOnFocusChangeListener
import com.taltelin.design.util.ResourceUtils
import kotlinx.android.synthetic.main.kds_search_input.view.*

class KdsSearchInput : ConstraintLayout {

    // Passes null attributes to the other constructor, so every styled value below falls back to
    // its default.
    constructor(context: Context) : this(context, null)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {

        // attachToRoot true makes the layout's views children of this view; the synthetic
        // references iv_scan, search_field, search_cl and title_text_search only resolve after
        // this call.
        LayoutInflater.from(this.context).inflate(R.layout.kds_search_input, this, true)

        // mutate gives the drawable its own state, so tinting it with the theme's inkAction colour
        // does not recolour other users of the same resource; below Lollipop a SRC_IN colour
        // filter keeps the icon's shape and replaces its colour.
        val drawable = ContextCompat.getDrawable(this.context, R.drawable.kds_icons_barcode)
        if (drawable != null) {
            DrawableCompat.wrap(drawable)
            val drawableColor: Int = this.context.resolveColorAttribute(R.attr.inkAction)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawable.mutate()
                DrawableCompat.setTint(drawable, drawableColor)
            } else {
                drawable.mutate().setColorFilter(drawableColor, PorterDuff.Mode.SRC_IN)
            }
        }

        // The clear icon gets the same inkAction tint as the barcode icon.
        val crossDrawable = ContextCompat.getDrawable(this.context, R.drawable.kds_icons_close)
        if (crossDrawable != null) {
            DrawableCompat.wrap(crossDrawable)
            val drawableColor: Int = this.context.resolveColorAttribute(R.attr.inkAction)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                crossDrawable.mutate()
                DrawableCompat.setTint(crossDrawable, drawableColor)
            } else {
                crossDrawable.mutate().setColorFilter(drawableColor, PorterDuff.Mode.SRC_IN)
            }
        }

        // The tinted clear icon replaces the SearchView's own clear button, found inside it by the
        // id search_close_btn.
        iv_scan.setImageDrawable(drawable)
        (search_field.findViewById<View>(R.id.search_close_btn) as ImageView).setImageDrawable(crossDrawable)

        // SearchView keeps a single focus listener, so the composite carries the internal one plus
        // any added through setOnQueryTextFocusChangeListener.
        compositeListener.registerListener(listenerForSearch)
        search_field.setOnQueryTextFocusChangeListener(compositeListener)

        // Property initializers have already run after the super call, so disabledOpacity exists
        // here; setEnabled reads the resolved value with .float.
        resources.getValue(R.dimen.kds_opacity_disabled, disabledOpacity, true)

        // Default style attribute and resource are both 0, so values come only from the given
        // attrs and the theme.
        val a = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.KdsSearchInput, 0, 0
        )
        inputTitle = a.getString(R.styleable.KdsSearchInput_inputTitle) ?: ""
        // This assignment runs the overridden setEnabled below.
        isEnabled = a.getBoolean(R.styleable.KdsSearchInput_android_enabled, true)
        // After the hint, the inner text field gets a single LengthFilter with maxLength, 250 by
        // default, which replaces any filters it had.
        queryHint = a.getString(R.styleable.KdsSearchInput_android_queryHint) ?: ""
        (search_field.findViewById<View>(R.id.search_src_text) as TextView).filters = arrayOf(InputFilter.LengthFilter(a.getInt(R.styleable.KdsSearchInput_android_maxLength, 250)))
        showTitle(a.getBoolean(R.styleable.KdsSearchInput_titleVisibility, false))
        // Any non-zero enum value selects COMPACT; 0 or a missing attribute leaves the setter
        // uncalled, so the height stays as set in the layout.
        if (a.getInt(R.styleable.KdsSearchInput_componentSize, 0) != 0) {
            componentSize = ComponentSize.COMPACT
        }
        showIcon = a.getBoolean(R.styleable.KdsSearchInput_showIcon, true)
        // At construction hasFocus() is normally false, so the transparent default gives the plain
        // kds_et_background.
        setTransparent(a.getBoolean(R.styleable.KdsSearchInput_isTransparent, true))

        a.recycle()
    }


    private var compositeListener = CompositeOnFocusChangeListener()

    // Shows the scan icon only when the query is blank, focus is lost and showIcon is true; if
    // "abc" was typed and focus leaves, the icon stays hidden.
    private val listenerForSearch = object : OnFocusChangeListener {
        override fun onFocusChange(view: View?, hasFocus: Boolean) {
            iv_scan.gone()
            updateBackground(hasFocus)
            if (search_field.query.isBlank() && !hasFocus && showIcon) {
                iv_scan.visible()
            }
        }
    }

    private val disabledOpacity: TypedValue = TypedValue()
    private val enabledOpacity: Float = 1f

    // Together with focus, this picks one of four backgrounds in updateBackground.
    private var isTransparent: Boolean = true

    var inputTitle: String = ""
        set(value) {
            field = value
            title_text_search.text = value
        }

    var queryHint: String = ""
        set(value) {
            field = value
            search_field.queryHint = value
        }


    // Only COMPACT gives the compact height; any other value restores the standard height, and
    // both dimensions are cut to whole pixels by toInt.
    var componentSize = ComponentSize.STANDARD
        set(value) {
            field = value
            val initialHeight: Int = resources.getDimension(R.dimen.kds_size_control_field_standard_height).toInt()

            val layoutParams = search_cl.layoutParams
            layoutParams.height = if (value == ComponentSize.COMPACT) {
                resources.getDimension(R.dimen.kds_size_control_field_compact_height).toInt()
            } else {
                initialHeight
            }

            search_cl.layoutParams = layoutParams
        }

    // The getter reads the SearchView, so the backing field only mirrors the last value set.
    var suggestionsAdapter: CursorAdapter? = null
        get() = search_field.suggestionsAdapter
        set(value) {
            field = value
            search_field.suggestionsAdapter = field
        }

    // The getter returns the live text; the setter never submits, unlike setQuery(query, true).
    var query: CharSequence = ""
        get() = search_field.query
        set(value) {
            field = value
            search_field.setQuery(value, false)
        }

    var queryRefinementEnabled: Boolean = true
        get() = search_field.isQueryRefinementEnabled
        set(value) {
            field = value
            search_field.isQueryRefinementEnabled = field
        }

    // Sets visibility at once, whatever the focus or query; the focus listener applies its own
    // rule again on the next focus change.
    var showIcon: Boolean = true
        set(value) {
            field = value
            iv_scan.visibility = if (value) View.VISIBLE else View.GONE
        }


    // Redraws the background at once using the current focus.
    private fun setTransparent(transparent: Boolean) {
        isTransparent = transparent
        updateBackground(hasFocus())
    }

    /**
     * Sets title text from string resource
     */
    fun setInputTitle(@StringRes resId : Int) {
        // Assigns through the inputTitle setter, so the title view updates.
        inputTitle = ResourceUtils.resolveStringResourceSafely(context, resId)
    }

    /**
     * Sets text field hint from string resource
     */
    fun setQueryHint(@StringRes resId : Int) {
        // Assigns through the queryHint setter, so the SearchView hint updates.
        queryHint = ResourceUtils.resolveStringResourceSafely(context, resId)
    }

    fun setOnScanClickListener(listener: View.OnClickListener) {
        iv_scan.setOnClickListener(listener)
    }

    // With submit true, SearchView reports the query to its query text listener as a submission.
    fun setQuery(query: CharSequence, submit: Boolean) {
        search_field.setQuery(query, submit)
    }

    fun setOnCloseListener(listener: SearchView.OnCloseListener) {
        search_field.setOnCloseListener(listener)
    }

    // Adds to the composite rather than replacing it, so the internal icon and background handling
    // keeps running.
    fun setOnQueryTextFocusChangeListener(listener: OnFocusChangeListener) {
        compositeListener.registerListener(listener)
    }

    fun setOnQueryTextListener(listener: SearchView.OnQueryTextListener) {
        // Replaces any query text listener set before.
        search_field.setOnQueryTextListener(listener)
    }

    // Targets the inner text field, so editor actions such as the keyboard search key reach the
    // listener.
    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener) {
        (search_field.findViewById<View>(R.id.search_src_text) as TextView).setOnEditorActionListener(listener)
    }

    // Kotlin lambda form of the overload above, passed by SAM conversion.
    fun setOnEditorActionListener(listener: (TextView?, Int, KeyEvent?) -> Boolean) {
        (search_field.findViewById<View>(R.id.search_src_text) as TextView).setOnEditorActionListener(listener)
    }

    fun setOnSuggestionListener(listener: SearchView.OnSuggestionListener) {
        search_field.setOnSuggestionListener(listener)
    }

    fun setSearchableInfo(searchable: SearchableInfo) {
        search_field.setSearchableInfo(searchable)
    }

    fun setSubmitButtonEnabled(enabled: Boolean) {
        search_field.isSubmitButtonEnabled = enabled
    }

    /**
     * Sets visibility for input title
     */
    fun showTitle(isVisible : Boolean) {
        when (isVisible) {
            true -> title_text_search.visible()
            false -> title_text_search.gone()
        }
    }

    // Disabling greys out the container and title with the resolved opacity and stops the field
    // and icon from taking focus or clicks; enabling restores full opacity 1f.
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (!enabled) {
            enableSearchView(search_field, false)
            search_cl.alpha = disabledOpacity.float
            search_field.isFocusable = false
            search_field.isClickable = false
            iv_scan.isFocusable = false
            iv_scan.isClickable = false
            title_text_search.isEnabled = false
            title_text_search.alpha = disabledOpacity.float
        } else {
            enableSearchView(search_field, true)
            search_cl.alpha = enabledOpacity
            iv_scan.isFocusable = true
            iv_scan.isClickable = true
            search_field.isFocusable = true
            search_field.isClickable = true
            title_text_search.isEnabled = true
            title_text_search.alpha = enabledOpacity
        }
    }

    // Walks the view tree depth first, so nested children inside the SearchView change state too.
    private fun enableSearchView(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child: View = view.getChildAt(i)
                enableSearchView(child, enabled)
            }
        }
    }

    // Focused gives a focused drawable, with or without surface by isTransparent; unfocused and
    // opaque gives the surface drawable; unfocused and transparent falls to kds_et_background.
    private fun updateBackground(hasFocus: Boolean) {
        search_cl.background = when {
            isTransparent && hasFocus -> getDrawable(this, R.drawable.kds_et_background_focused)
            !isTransparent && hasFocus -> getDrawable(this, R.drawable.kds_et_background_focused_with_surface)
            !isTransparent && !hasFocus -> getDrawable(this, R.drawable.kds_et_background_with_surface)
            else -> getDrawable(this, R.drawable.kds_et_background)
        }
    }

}
