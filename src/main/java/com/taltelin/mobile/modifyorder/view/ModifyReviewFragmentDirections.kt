/*
 * Builds the navigation actions that leave the review screen. Three carry only a fixed action ID.
 * The route to the preferred-substitute sheet packs one CartItem into a Bundle under the key
 * "item".
 */
package com.taltelin.mobile.modifyorder.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.taltelin.mobile.R
import com.taltelin.mobile.cart.domain.CartItem
import java.io.Serializable

class ModifyReviewFragmentDirections private constructor() {
  private data class ActionModifyReviewFragmentToChoosePreferredSubSheet(
    val item: CartItem
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_modifyReviewFragment_to_choosePreferredSubSheet

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle
      {
        val result = Bundle()
        // The checks test CartItem's class, not the instance, so the branch is fixed for the type.
        // Parcelable is used if it applies, otherwise Serializable. A type with neither throws
        // when arguments are requested, not when the directions object is built.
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
  }

  companion object {
    fun actionModifyReviewFragmentToModifyAddItemsTabbedFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_modifyReviewFragment_to_modifyAddItemsTabbedFragment)

    fun actionModifyReviewFragmentToModifyPaymentFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_modifyReviewFragment_to_modifyPaymentFragment)

    fun actionModifyReviewFragmentToModifyFalloutFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_modifyReviewFragment_to_modifyFalloutFragment)

    /**
     * Returns a data class, so two directions built from equal items compare equal.
     */
    fun actionModifyReviewFragmentToChoosePreferredSubSheet(
      item: CartItem
    ): NavDirections = ActionModifyReviewFragmentToChoosePreferredSubSheet(item)
  }
}
