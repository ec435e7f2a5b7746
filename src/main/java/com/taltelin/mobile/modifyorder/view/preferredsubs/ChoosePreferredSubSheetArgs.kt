/*
 * Moves the sheet's single required argument, a CartItem, into and out of a Bundle under the key
 * "item". toBundle stores it as Parcelable or Serializable, depending on which of the two
 * interfaces CartItem implements. fromBundle reads it back with an untyped get and a cast, and
 * throws IllegalArgumentException when the key is missing or holds null. In both directions,
 * UnsupportedOperationException is thrown if CartItem implements neither interface.
 */
package com.taltelin.mobile.modifyorder.view.preferredsubs

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.taltelin.mobile.cart.domain.CartItem

import java.io.Serializable

data class ChoosePreferredSubSheetArgs(
    val item: CartItem
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a CartItem implementing both interfaces is always
        // written with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(CartItem::class.java)) {
            result.putParcelable("item", this.item as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CartItem::class.java)) {
            result.putSerializable("item", this.item as Serializable)
        } else {
            throw UnsupportedOperationException(CartItem::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChoosePreferredSubSheetArgs {
            // Sets the class loader so the bundle can unmarshal CartItem with this app's classes
            // instead of the framework's.
            bundle.classLoader = ChoosePreferredSubSheetArgs::class.java.classLoader
            val __item : CartItem?
            if (bundle.containsKey("item")) {
                if (Parcelable::class.java.isAssignableFrom(CartItem::class.java) ||
                        Serializable::class.java.isAssignableFrom(CartItem::class.java)) {
                    // get returns the value whether it was stored with putParcelable or
                    // putSerializable, so this one read covers both branches of toBundle.
                    __item = bundle.get("item") as CartItem?
                } else {
                    throw UnsupportedOperationException(CartItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected here, separately from the
                // missing-key case below.
                if (__item == null) {
                    throw IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue")
            }
            return ChoosePreferredSubSheetArgs(__item)
        }
    }
}
