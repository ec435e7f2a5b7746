/*
 * Builds the navigation action from the choose-substitute sheet to the substitution search. It
 * packs the CartItem into the argument Bundle under "item", the key the destination's args read
 * back.
 */
package com.taltelin.mobile.modifyorder.view.preferredsubs

import android.os.Bundle
import androidx.navigation.NavDirections
import com.taltelin.mobile.R
import com.taltelin.mobile.cart.domain.CartItem

class ChoosePreferredSubSheetDirections private constructor() {
  /**
   * Carries the CartItem to find a substitution for; "item" is the destination's argument name.
   */
  private data class ActionChoosePreferredSubSheetToPreferredSubSearchFragment(
    val item: CartItem
  ) : NavDirections {
    /**
     * Must match the action id declared in the navigation graph.
     */
    override fun getActionId(): Int = R.id.action_choosePreferredSubSheet_to_preferredSubSearchFragment

    /**
     * A new Bundle is built on each call.
     */
    override fun getArguments(): Bundle = Bundle().apply { putParcelable("item", item) }
  }

  companion object {
    /**
     * The only way to obtain the action, since its class is private.
     */
    fun actionChoosePreferredSubSheetToPreferredSubSearchFragment(
      item: CartItem
    ): NavDirections = ActionChoosePreferredSubSheetToPreferredSubSearchFragment(item)
  }
}
