/*
 * Maps list positions in a list that mixes products and espots, where each espot's position is a
 * 1-based slot in the combined list. It answers whether a slot holds an espot and which product
 * index a slot maps to.
 */
package com.taltelin.mobile.espot.viewmodel

import com.taltelin.mobile.espot.model.Espot

class EspotController(
    var eSpots: MutableList<Espot> = mutableListOf(),
) {
    fun isEspotPosition(position: Int) =
        eSpots.any { it.position - 1 == position }

    /**
     * Subtracts the espots placed before this slot; with espots at positions 2 and 5, slot 6 maps
     * to product 6 - 2 = 4.
     */
    fun translateToProductPosition(position: Int) =
        position - eSpots.count { it.position - 1 < position }

    fun eSpotForPosition(position: Int) =
        eSpots.firstOrNull { it.position - 1 == position }
    
    fun getEspotsCount(): Int = eSpots.size
    
    fun removeEspot(espot: Espot): Boolean = eSpots.remove(espot)

    /**
     * For example, with 3 products and espots at positions 1 and 5, the second espot's slot 4 is
     * not less than 3 + 1, so it is dropped.
     */
    companion object {
        // Keeps only espots whose slot falls within the products plus the espots placed before it
        fun filterInvalidEspots(productSize: Int, eSpots: List<Espot>) =
            eSpots.filter { eSpot ->
                eSpot.position - 1 < productSize + eSpots.count { it.position - 1 < eSpot.position - 1 }
            }
    }
}
