/*
 * Builds the navigation actions that leave ChooseDestinyFragment. Each function wraps one action
 * id in argument-free ActionOnlyNavDirections, and the private constructor leaves only the
 * companion functions usable.
 */
package com.taltelin.mobile.chooseDestiny.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.taltelin.mobile.chooseDestiny.R

class ChooseDestinyFragmentDirections private constructor() {
    companion object {
        fun navigateToLinkPhysicalCardFragment(): NavDirections = ActionOnlyNavDirections(R.id.navigate_to_link_physical_card_fragment)

        fun navigateToCreateVirtualCardFragment(): NavDirections = ActionOnlyNavDirections(R.id.navigate_to_create_virtual_card_fragment)
    }
}
