package com.taltelin.mobile.ui.extensions

import android.text.SpannableString
import android.text.util.Linkify
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/**
 * Helper method for adding a positive button without a click listener.
 *
 * @param text The text to set [AlertDialog.Builder.setPositiveButton] to.
 */
fun AlertDialog.Builder.setPositiveButton(text: CharSequence): AlertDialog.Builder {
    // A null listener still gives a working button: AlertDialog closes itself on tap.
    return this.setPositiveButton(text, null)
}

/**
 * Helper method for adding a positive button without a click listener.
 *
 * @param textId The text to set [AlertDialog.Builder.setPositiveButton] to.
 */
fun AlertDialog.Builder.setPositiveButton(@StringRes textId: Int): AlertDialog.Builder {
    // Same as the CharSequence overload, with text from a string resource.
    return this.setPositiveButton(textId, null)
}

/**
 * Helper method for adding a neutral button without a click listener.
 *
 * @param text The text to set [AlertDialog.Builder.setNeutralButton] to.
 */
fun AlertDialog.Builder.setNeutralButton(text: CharSequence): AlertDialog.Builder {
    return this.setNeutralButton(text, null)
}

/**
 * Helper method for adding a neutral button without a click listener.
 *
 * @param textId The text to set [AlertDialog.Builder.setNeutralButton] to.
 */
fun AlertDialog.Builder.setNeutralButton(@StringRes textId: Int): AlertDialog.Builder {
    return this.setNeutralButton(textId, null)
}

/**
 * Helper method for adding a negative button without a click listener.
 *
 * @param text The text to set [AlertDialog.Builder.setNegativeButton] to.
 */
fun AlertDialog.Builder.setNegativeButton(text: CharSequence): AlertDialog.Builder {
    return this.setNegativeButton(text, null)
}

/**
 * Helper method for adding a negative button without a click listener.
 *
 * @param textId The text to set [AlertDialog.Builder.setNegativeButton] to.
 */
fun AlertDialog.Builder.setNegativeButton(@StringRes textId: Int): AlertDialog.Builder {
    return this.setNegativeButton(textId, null)
}

/**
 * Helper method for setting a linkable message.
 *
 * @param text The text to set [AlertDialog.Builder.setMessage] to.
 */
fun AlertDialog.Builder.setLinkableMessage(text: CharSequence): AlertDialog.Builder {
    // Linkify adds URL spans to a Spannable in place, so the text is wrapped in a SpannableString
    // first.
    val string = SpannableString(text)
    // Email addresses, phone numbers, map addresses and web URLs in the text become link spans.
    // Other text is left unchanged.
    Linkify.addLinks(
        string,
        Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS or
                Linkify.MAP_ADDRESSES or Linkify.WEB_URLS
    )
    // Returns the builder so calls can be chained.
    return this.setMessage(string)
}
