/*
 * Totals a cart from item prices and quantities, formats those totals, builds an HTML shopping
 * list for sharing, and reads stored basket ids. All price results come from getRunningPrice. It
 * picks each item's promo or regular price and adds up price times quantity. The estimated price
 * and total then cut that sum to two decimals. The overloads that take a map flatten the grouped
 * items into one list first. The share text is assembled as HTML with a subject and footer
 * adjusted for the banner, then converted to Spanned.
 */
package com.taltelin.mobile.cart.utils

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import com.taltelin.mobile.banner.BannerizeHelper
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.R
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.ui.util.TextUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

object CartUtils {
    const val LOG_TAG = "CartUtils"
    const val FULFILLABLE_BASKET_ID = "FULFILLABLE_BASKET_ID"
    const val MODIFIABLE_BASKET_ID = "MODIFIABLE_BASKET_ID"

    @JvmStatic
    fun formatSubtotalLegal(legalText: String, color: Int, learnMore: String): SpannableStringBuilder {
        // The link text is appended after the legal text. colorText then gets legalText.length as
        // the start offset and learnMore.length as the span length.
        val legalMessageOriginal = legalText + learnMore
        val legalMessageHtml = TextUtils.fromHtml(legalMessageOriginal)
        return TextUtils.colorText(legalMessageHtml, legalText.length, learnMore.length, color)
    }

    @JvmStatic
    fun getRunningPrice(cartItemList: List<CartItem>?): BigDecimal {
        // A null list leaves the sum at zero. For example, two items at a promo price of 1.50 plus
        // one item at a regular price of 3.00 give 6.00.
        var runningPrice = BigDecimal(0)
        cartItemList?.forEach {
            runningPrice = runningPrice.add(multiplyPriceByQuantity(getCartItemPrice(it), it.cartQuantity))
        }
        return runningPrice
    }

    @JvmStatic
    private fun getCartItemPrice(cartItem: CartItem) = if (cartItem.isPromoPriceAvailable) {
        cartItem.promoPriceValue
    } else {
        cartItem.regularPriceValue
    }

    @JvmStatic
    private fun multiplyPriceByQuantity(price: BigDecimal, quantity: Int) = price.multiply(BigDecimal(quantity))

    @JvmStatic
    fun getCartEstimatedPrice(cartItemList: List<CartItem>?): String {
        // RoundingMode.DOWN truncates rather than rounds, so 12.349 becomes "$12.34".
        return "$" + getRunningPrice(cartItemList).setScale(2, RoundingMode.DOWN).toString()
    }

    @JvmStatic
    fun getCartEstimatedTotal(cartItemList: List<CartItem>?): Double {
        return getRunningPrice(cartItemList).setScale(2, RoundingMode.DOWN).toDouble()
    }

    @JvmStatic
    private fun getCartEstimatedPriceInBigDecimal(cartItemsMap: Map<String, ArrayList<CartItem>>): BigDecimal {
        return getCartEstimatedPriceInBigDecimal(flattenCartItemsMap(cartItemsMap))
    }

    @JvmStatic
    fun getCartEstimatedPriceInBigDecimal(cartItemsList: List<CartItem>): BigDecimal {
        return getRunningPrice(cartItemsList)
    }
    
    @JvmStatic
    fun getCartQuantity(cartItemsMap: Map<String, ArrayList<CartItem>>): Int {
        return getCartQuantity(flattenCartItemsMap(cartItemsMap))
    }

    @JvmStatic
    fun getCartQuantity(cartItemList: List<CartItem>?): Int {
        // A null list gives 0. Otherwise every item's cartQuantity is summed as an Int.
        return cartItemList?.map { it.cartQuantity }?.sum() ?: 0
    }

    @JvmStatic
    fun flattenCartItemsMap(cartItemsMap: Map<String, ArrayList<CartItem>>): List<CartItem> {
        val cartItemList = ArrayList<CartItem>()
        // The result keeps the iteration order of the map's values and the order within each list.
        cartItemsMap.values.forEach {
            it.forEach { cartItem ->
                cartItemList.add(cartItem)
            }
        }
        return cartItemList
    }

    @JvmStatic
    fun getSubjectLine(context: Context, banner: TaltelinBanner): String {
        val subjectLineGeneric = context.getString(R.string.share_cart_subject)
        return BannerizeHelper.bannerize(subjectLineGeneric, banner)
    }

    @JvmStatic
    private fun getItemLine(item: CartItem): String {
        // Each line is a box character, the quantity in parentheses, then the title with size, for
        // example "(2) Milk 1 gal" after the box.
        return String.format(Locale.getDefault(), "\u25A1 (%d) %s", item.cartQuantity, item.titleWithSize)
    }

    @JvmStatic
    private fun getFooter(context: Context, banner: TaltelinBanner): String {
        val footerGeneric = context.getString(R.string.shopping_list_email_footer)
        return BannerizeHelper.bannerize(footerGeneric, banner)
    }

    @JvmStatic
    fun buildHtmlForEmailShare(cartItemList: List<CartItem>, context: Context, banner: TaltelinBanner): Spanned {
        val htmlString = StringBuilder("<html><body>")
        htmlString.append("<p><b>").append(getSubjectLine(context, banner)).append("</b></p>")
        // Each item becomes one list element, with a line break inside it.
        for (item in cartItemList) {
            htmlString.append("<li>")
                    .append(getItemLine(item))
                    .append("<br/>")
                    .append("</li>")
        }

        htmlString.append(getFooter(context, banner))
        htmlString.append("</body></html>")
        return TextUtils.fromHtml(htmlString.toString())
    }

    @JvmStatic
    fun getBasketId(basketType: BasketType, preferenceManager: TaltelinPreferencesManager): String = when (basketType) {
        BasketType.FULFILLABLE -> preferenceManager.getString(FULFILLABLE_BASKET_ID, "")
        BasketType.MODIFIABLE -> preferenceManager.getString(MODIFIABLE_BASKET_ID, "")
    }
}
