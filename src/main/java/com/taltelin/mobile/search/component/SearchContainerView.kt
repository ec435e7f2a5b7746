package com.taltelin.mobile.search.component

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.taltelin.mobile.R

/**
 * The search bar of the shopping list: a field-like bar with a hint, which opens the product
 * search, and a barcode button, which opens the scanner.
 */
class SearchContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val searchIcon = ImageView(context)
    private val hint = TextView(context)
    private val barcodeButton = ImageView(context)
    private val searchBar = LinearLayout(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = dp(PADDING_DP)
        setPadding(padding, padding, padding, padding)
        val iconSize = dp(ICON_SIZE_DP)

        searchBar.orientation = HORIZONTAL
        searchBar.gravity = Gravity.CENTER_VERTICAL
        searchBar.addView(searchIcon, LayoutParams(iconSize, iconSize).apply { marginEnd = padding })
        searchBar.addView(hint, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(searchBar, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))

        barcodeButton.setImageResource(R.drawable.kds_icons_barcode)
        barcodeButton.contentDescription = context.getString(R.string.search_container_scan_barcode)
        addView(barcodeButton, LayoutParams(iconSize, iconSize).apply { marginStart = padding })
    }

    /**
     * Shows [hintText] with [image] (the search icon when null); tapping the bar reports
     * [navigateToSearch] and starts the search ([startSearch]), the barcode button starts the
     * scanner ([startBarcodeScan]).
     */
    fun bindSearchView(
        hintText: String,
        image: Drawable?,
        navigateToSearch: () -> Unit,
        startSearch: (Context) -> Unit,
        startBarcodeScan: (Context) -> Unit
    ) {
        hint.text = hintText
        if (image != null) searchIcon.setImageDrawable(image) else searchIcon.setImageResource(R.drawable.kds_icons_search)
        searchBar.setOnClickListener {
            navigateToSearch()
            startSearch(context)
        }
        barcodeButton.setOnClickListener { startBarcodeScan(context) }
    }

    /** Shows or hides the whole bar. */
    fun toggleSearchBarVisibility(isVisible: Boolean) {
        visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

    private companion object {
        const val PADDING_DP = 8
        const val ICON_SIZE_DP = 24
    }
}
