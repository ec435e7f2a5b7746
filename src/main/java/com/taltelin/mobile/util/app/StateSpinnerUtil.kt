package com.taltelin.mobile.util.app

import android.content.Context
import com.taltelin.mobile.R

/**
 * Reads the state and province spinner of the address forms. Its entries are
 * R.array.state_or_province_names; the abbreviation and country of each entry sit at the same
 * index of R.array.state_or_province_abbreviations and R.array.state_or_province_countries.
 * Position 0 is the prompt, with no state.
 */
object StateSpinnerUtil {

    /**
     * @return the country code ("US", "CA") of the entry at [index], or "" for the prompt or an
     * index outside the list
     */
    @JvmStatic
    fun getCountryFromIndex(context: Context, index: Int): String =
        context.resources.getStringArray(R.array.state_or_province_countries).getOrNull(index).orEmpty()

    /**
     * @return the abbreviation ("OH", "ON") of the entry at [index], or "" for the prompt or an
     * index outside the list
     */
    @JvmStatic
    fun getSelectedStateOrProvinceAbbreviation(context: Context, index: Int): String =
        context.resources.getStringArray(R.array.state_or_province_abbreviations).getOrNull(index).orEmpty()

    /**
     * @return the spinner position of the state or province [abbreviation] (any letter case), or
     * 0, the prompt, when there is none
     */
    @JvmStatic
    fun getStateIndexByAbbreviation(context: Context?, abbreviation: String?): Int {
        if (context == null || abbreviation.isNullOrBlank()) return 0
        val index = context.resources.getStringArray(R.array.state_or_province_abbreviations)
            .indexOfFirst { it.equals(abbreviation.trim(), ignoreCase = true) }
        return if (index > 0) index else 0
    }
}
