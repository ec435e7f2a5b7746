/*
 * Packs one required cart item into a navigation Bundle under the key "item" and rebuilds the args
 * from such a Bundle for the preferred-substitute search screen. toBundle and fromBundle each
 * check at runtime whether CartItem implements Parcelable or Serializable, and both use the same
 * key, so a Bundle made by one can be read by the other.
 */
package com.taltelin.mobile.modifyorder.view.preferredsubs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.taltelin.mobile.cart.domain.CartItem
import java.io.Serializable

data class PreferredSubSearchFragmentArgs(
  val item: CartItem
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a CartItem that implements both interfaces is stored as a
    // Parcelable.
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
    fun fromBundle(bundle: Bundle): PreferredSubSearchFragmentArgs {
      // The class loader is set before reading so that a Parcelable item can be unmarshalled with
      // this class's loader.
      bundle.setClassLoader(PreferredSubSearchFragmentArgs::class.java.classLoader)
      val __item : CartItem?
      if (bundle.containsKey("item")) {
        if (Parcelable::class.java.isAssignableFrom(CartItem::class.java) ||
            Serializable::class.java.isAssignableFrom(CartItem::class.java)) {
          __item = bundle.get("item") as CartItem?
        } else {
          throw UnsupportedOperationException(CartItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null is rejected like a missing key, so callers get
        // IllegalArgumentException instead of an args object.
        if (__item == null) {
          throw IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue")
      }
      return PreferredSubSearchFragmentArgs(__item)
    }
  }
}
