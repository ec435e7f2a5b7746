/*
 * Holds a fixed table of department map styles (fill and stroke colors, label string, icon
 * drawable and whether the section polygon is drawn) plus the layering constants for map elements.
 * Callers look up a style with getMapSectionData, which compares the section name with each
 * entry's polygonId, ignoring case, and returns the first match or null. The entries are private
 * and built once, so every caller shares the same instances.
 */
package com.taltelin.mobile.instore.map.models

import com.taltelin.mobile.R
import java.util.Locale

object MapMarkerData {
    /**
     * Drawing order from bottom to top is level 0, sections 1, fixtures 2, section labels 3, aisle
     * markers 4 and product markers 5, so products are drawn above aisle markers.
     */
    const val AISLE_MARKERS_ZINDEX = 4f
    const val PRODUCT_MARKERS_ZINDEX = 5f
    const val SECTION_ZINDEX = 1f
    const val SECTION_LABEL_ZINDEX = 3f
    const val FIXTURES_ZINDEX = 2f
    const val LEVEL_ZINDEX = 0f
    const val MARKER_CENTER = .5f
    private val produce = MapDepartmentData(
        "Produce",
        R.color.map_section_produce_fill,
        R.color.map_section_produce_stroke,
        R.string.map_section_produce,
        com.taltelin.mobile.instore.R.drawable.kds_icons_produce
    )

    private val produceFloral = MapDepartmentData(
        "Produce - Floral",
        R.color.map_section_produce_fill,
        R.color.map_section_produce_stroke,
        R.string.map_section_produce_floral,
        com.taltelin.mobile.instore.R.drawable.kds_icons_produce
    )

    private val bakery = MapDepartmentData(
        "Bakery",
        R.color.map_section_bakery_fill,
        R.color.map_section_bakery_stroke,
        R.string.map_section_bakery,
        com.taltelin.mobile.instore.R.drawable.kds_icons_deli_bakery
    )

    private val deli = MapDepartmentData(
        "Deli",
        R.color.map_section_deli_fill,
        R.color.map_section_deli_stroke,
        R.string.map_section_deli,
        com.taltelin.mobile.instore.R.drawable.kds_icons_deli_bakery
    )

    private val deliBakery = MapDepartmentData(
        "Deli - Bakery",
        R.color.map_section_deli_bakery_fill,
        R.color.map_section_deli_bakery_stroke,
        R.string.map_section_bakery_deli,
        com.taltelin.mobile.instore.R.drawable.kds_icons_deli_bakery
    )

    private val meat = MapDepartmentData(
        "Meat",
        R.color.map_section_meat_fill,
        R.color.map_section_meat_stroke,
        R.string.map_section_meat,
        com.taltelin.mobile.instore.R.drawable.kds_icons_meat_seafood
    )

    private val seafood = MapDepartmentData(
        "Seafood",
        R.color.map_section_seafood_fill,
        R.color.map_section_seafood_stroke,
        R.string.map_section_seafood,
        com.taltelin.mobile.instore.R.drawable.kds_icons_meat_seafood
    )

    private val meatSeafood = MapDepartmentData(
        "Meat - Seafood",
        R.color.map_section_meat_seafood_fill,
        R.color.map_section_meat_seafood_stroke,
        R.string.map_section_meat_seafood,
        com.taltelin.mobile.instore.R.drawable.kds_icons_meat_seafood
    )

    /**
     * Fill and stroke use the same aisle color, and drawSection is false, so the checkout style
     * keeps its label and cart icon but turns off polygon drawing.
     */
    private val checklane = MapDepartmentData(
        "Checklane",
        R.color.map_aisle_fill,
        R.color.map_aisle_fill,
        R.string.map_section_checkout,
        com.taltelin.mobile.instore.R.drawable.kds_icons_cart,
        drawSection = false
    )
    /**
     * drawSection is set to true here, and both colors are the background fill, so the entry/exit
     * polygon is drawn in the background color.
     */
    private val opening = MapDepartmentData(
        "opening",
        R.color.map_background_fill,
        R.color.map_background_fill,
        R.string.map_entry_exit,
        com.taltelin.mobile.instore.R.drawable.kds_icons_up_arrow,
        drawSection = true
    )

    /**
     * List order decides ties: if two entries had polygonIds that lowercase to the same text,
     * lookup would always return the earlier one.
     */
    private val mapDepartmentData = listOf(
        produce,
        produceFloral,
        bakery,
        deli,
        deliBakery,
        meat,
        seafood,
        meatSeafood,
        checklane,
        opening
    )

    /**
     * Both sides are lowercased with the device's default locale before comparing. A name that
     * matches no entry returns null, so callers must handle a missing style.
     */
    fun getMapSectionData(sectionName: String) =
        mapDepartmentData.firstOrNull {
            it.polygonId.lowercase(Locale.getDefault()) == sectionName.lowercase(Locale.getDefault())
        }
}
