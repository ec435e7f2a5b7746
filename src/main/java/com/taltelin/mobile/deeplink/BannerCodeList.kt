/*
 * Holds a fixed table of two-character banner codes, each paired with a banner name, and answers
 * whether a given code is one of them. Only the keys are consulted: validateBannerCode uppercases
 * its argument before checking the table, so lookups ignore case while the names sit alongside as
 * data.
 */
package com.taltelin.mobile.deeplink

/**
 * Banner Code list
 */
object BannerCodeList{
    /**
     * Each *_KEY constant is a code accepted by validateBannerCode, and the constant after it is
     * the name paired with it in the table below; keys must be uppercase because input is
     * uppercased before lookup.
     */
    private const val BANNER_TALTELIN_KEY = "K1"
    private const val BANNER_TALTELIN = "Taltelin"
    private const val BANNER_FOODFORLESS_FREMONT_KEY = "F1"
    private const val BANNER_FOODFORLESS_FREMONT = "Food4LessFremont"
    private const val BANNER_FOODFORLESS_KEY = "F2"
    private const val BANNER_FOODFORLESS = "Food4Less"
    private const val BANNER_FOODSCO_KEY = "F3"
    private const val BANNER_FOODSCO = "FoodsCo"
    private const val BANNER_GERBES_KEY = "G1"
    private const val BANNER_GERBES = "Gerbes"
    private const val BANNER_BAKERSPLUS_KEY = "B1"
    private const val BANNER_BAKERSPLUS = "BakersPlus"
    private const val BANNER_PAYLESS_KEY = "P1"
    private const val BANNER_PAYLESS = "Payless"
    private const val BANNER_SMITHSFOODANDDRUG_KEY = "S1"
    private const val BANNER_SMITHSFOODANDDRUG = "SmithsFoodAndDrug"
    private const val BANNER_RALPHS_KEY = "R1"
    private const val BANNER_RALPHS = "Ralphs"
    private const val BANNER_QFC_KEY = "Q1"
    private const val BANNER_QRF = "qfc"
    private const val BANNER_KINGSOOPERS_KEY = "K2"
    private const val BANNER_KINGSOOPERS = "kingsoopers"
    private const val BANNER_JAYCFOODS_KEY = "J1"
    private const val BANNER_JAYCFOODS = "jaycfoods"
    private const val BANNER_FRYSFOOD_KEY = "F4"
    private const val BANNER_FRYSFOODS = "FrysFood"
    private const val BANNER_DILLONS_KEY = "D1"
    private const val BANNER_DILLONS = "Dillons"
    private const val BANNER_CITYMARKET_KEY = "C1"
    private const val BANNER_CITYMARKET = "CityMarket"
    private const val BANNER_FREDMEYER_KEY = "F5"
    private const val BANNER_FREDMEYER = "FredMeyer"

    /**
     * Sixteen code-to-name pairs with distinct keys; adding a code means adding a pair here with
     * an uppercase key.
     */
    private val bannerCodeList = mapOf(BANNER_TALTELIN_KEY to BANNER_TALTELIN,
            BANNER_FOODFORLESS_FREMONT_KEY to BANNER_FOODFORLESS_FREMONT,
            BANNER_FOODFORLESS_KEY to BANNER_FOODFORLESS,
            BANNER_FOODSCO_KEY to BANNER_FOODSCO,
            BANNER_GERBES_KEY to BANNER_GERBES,
            BANNER_BAKERSPLUS_KEY to BANNER_BAKERSPLUS,
            BANNER_PAYLESS_KEY to BANNER_PAYLESS,
            BANNER_SMITHSFOODANDDRUG_KEY to BANNER_SMITHSFOODANDDRUG,
            BANNER_RALPHS_KEY to BANNER_RALPHS,
            BANNER_QFC_KEY to BANNER_QRF, BANNER_KINGSOOPERS_KEY to BANNER_KINGSOOPERS,
            BANNER_JAYCFOODS_KEY to BANNER_JAYCFOODS, BANNER_FRYSFOOD_KEY to BANNER_FRYSFOODS,
            BANNER_DILLONS_KEY to BANNER_DILLONS, BANNER_CITYMARKET_KEY to BANNER_CITYMARKET,
            BANNER_FREDMEYER_KEY to BANNER_FREDMEYER)


    /**
     * Example: "q1" becomes "Q1" and returns true, while "Z9" is not a key and returns false.
     */
    fun validateBannerCode(bannerCode: String): Boolean {
        return bannerCodeList.containsKey(bannerCode.toUpperCase())
    }
}
