package com.taltelin.mobile.commons.domains

import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.modality.ModalityType

/**
 * Maintains a list of cart quantities per modality.
 */
class ModalityCartQuantities : ArrayList<ModalityCartQuantity>() {

    /**
     * Checks if [ModalityCartQuantities] exists for the [modalityType] already. If it does update
     * [ModalityCartQuantity.cartQuantity] with [cartQuantity] OR add new
     * [ModalityCartQuantity] to the list.
     *
     * @param cartQuantity The [ModalityCartQuantity.cartQuantity] to be set for the modality.
     * @param modalityType The [ModalityType] which defines the type of the item in the cart.
     */
    fun addOrUpdateCartQuantity(cartQuantity: Int, modalityType: ModalityType) {
        // Entries are keyed by fulfillment type, so modality types sharing one cartFulfillmentType
        // share one entry.
        val fulfillmentType: FulfillmentType = modalityType.cartFulfillmentType
        val modalityCartQuantity = getModalityCartQuantityFor(modalityType)
        var requiredCartQuantity = cartQuantity
        // Negative quantities are stored as zero, e.g. -3 becomes 0.
        if (requiredCartQuantity < 0) requiredCartQuantity = 0

        if (modalityCartQuantity != null) {
            // Mutates the existing element in place, so any holder of that reference sees the
            // change.
            modalityCartQuantity.cartQuantity = requiredCartQuantity
        } else {
            add(
                ModalityCartQuantity(requiredCartQuantity, fulfillmentType)
            )
        }
    }

    /**
     * Checks if [ModalityCartQuantities] has quantity information for the specific [modalityType].
     */
    fun hasCartQuantityFor(modalityType: ModalityType) = getModalityCartQuantityFor(modalityType) != null

    /**
     * Fetches cartQuantity for the given modality. It returns zero if modality isn't found.
     *
     * @param modalityType The [ModalityType] for which we are checking if any item exist.
     */
    fun getCartQuantity(modalityType: ModalityType) =
        getModalityCartQuantityFor(modalityType)?.cartQuantity ?: 0

    /**
     * Fetches total item count in the cart.
     **/
    fun sum(): Int {
        // Adds every entry, duplicates included, e.g. quantities 2 and 3 give 5.
        var total = 0
        forEach { modalityQuantity ->
            total += modalityQuantity.cartQuantity
        }
        return total
    }

    /**
     * Gets [ModalityCartQuantity] for a modality, if found else returns null.
     */
    private fun getModalityCartQuantityFor(modalityType: ModalityType) = find {
        // Returns the first match only; duplicates added through clearAndAdd are never read or
        // updated here.
        it.type == modalityType.cartFulfillmentType
    }

    /**
     * Replaces all entries without the clamping or de-duplication applied in
     * addOrUpdateCartQuantity.
     */
    fun clearAndAdd(quantityList: List<ModalityCartQuantity>) {
        clear()
        addAll(quantityList)
    }
}
