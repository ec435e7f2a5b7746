/*
 * An Espot tap callback whose empty default body makes overriding optional.
 */
package com.taltelin.mobile.espot.view.listeners

import com.taltelin.mobile.espot.model.Espot

interface EspotViewHolderActionListener {
    fun onEspotClicked(espot: Espot, position: Int) {}
}
