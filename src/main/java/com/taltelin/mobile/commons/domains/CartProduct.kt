/*
 * Extends an enriched product with a list quantity and a per-modality set of cart quantities, and
 * exposes both through the ProductQuantity getters and setters. Cart quantity reads and writes go
 * straight to the held ModalityCartQuantities object. getProductInventoryQuantity bundles the
 * quantities with the modality's order limits to build a ProductViewModel. Parcelling writes the
 * superclass fields, then the list quantity, then the cart quantities, and the parcel constructor
 * reads them back in that same order.
 */
package com.taltelin.mobile.commons.domains

import android.os.Parcel
import android.os.Parcelable
import com.taltelin.mobile.commons.viewmodel.ProductInventoryQuantity
import com.taltelin.mobile.commons.viewmodel.ProductViewModel
import com.taltelin.mobile.modality.ModalityType

/**
 * A [Product] object that contains quantity information
 */
open class CartProduct : EnrichedProduct, ProductQuantity, Parcelable {

    /**
     * Negative values passed to setListQuantity are stored as 0, so -3 becomes 0; the constructors
     * assign this field without that check.
     */
    private var quantityOnList: Int = 0

    private var modalityCartQuantities = ModalityCartQuantities()

    override fun getListQuantity(): Int {
        return quantityOnList
    }

    override fun setListQuantity(quantity: Int) {
        if ( quantity < 0 ) {
            quantityOnList = 0
        } else {
            quantityOnList = quantity
        }
    }

    override fun getAllCartQuantities(): ModalityCartQuantities {
        return modalityCartQuantities
    }

    /**
     * Replaces the held object itself rather than copying it, so later changes made through either
     * reference affect this product.
     */
    fun setAllCartQuantities(modalityCartQuantities: ModalityCartQuantities) {
        this.modalityCartQuantities = modalityCartQuantities
    }

    override fun getCartQuantity(modalityType: ModalityType): Int {
        return modalityCartQuantities.getCartQuantity(modalityType)
    }

    override fun setCartQuantity(quantity: Int, modalityType: ModalityType) {
        modalityCartQuantities.addOrUpdateCartQuantity(quantity, modalityType)
    }

    fun clearCartQuantities() {
        modalityCartQuantities.clear()
    }

    companion object CREATOR : Parcelable.Creator<CartProduct> {
        override fun createFromParcel(parcel: Parcel): CartProduct {
            return CartProduct(parcel)
        }

        override fun newArray(size: Int): Array<CartProduct?> {
            return arrayOfNulls(size)
        }
    }

    constructor() {
        modalityCartQuantities = ModalityCartQuantities()
    }

    /**
     * The field initializer has already created an empty holder, so the parcelled entries are
     * appended to it.
     */
    constructor(parcel: Parcel) : super(parcel) {
        quantityOnList = parcel.readInt()
        // The cast is unchecked, and the ModalityCartQuantities class loader is used to rebuild
        // the list entries.
        val parcelledQuantities: ArrayList<ModalityCartQuantity> = parcel.readArrayList(
                ModalityCartQuantities::class.java.classLoader) as ArrayList<ModalityCartQuantity>
        modalityCartQuantities.addAll(parcelledQuantities)
    }

    constructor(product: CartProduct) : super(product) {
        quantityOnList = product.getListQuantity()
        // Shares the source's holder object rather than copying it, so cart changes on the new
        // product also change the source.
        modalityCartQuantities = product.getAllCartQuantities()
    }
    constructor(product: EnrichedProduct) : super(product)

    /**
     * The argument must also be an EnrichedProduct, or the cast throws ClassCastException.
     */
    constructor(product: ProductQuantity) : super(product as EnrichedProduct) {
        quantityOnList = product.listQuantity
        modalityCartQuantities = product.allCartQuantities
    }

    override fun getProductViewModel(currentModality: ModalityType): ProductViewModel {
        return ProductViewModel.Builder(
                this,
                getProductInventoryQuantity(currentModality),
                currentModality).build()
    }

    /** Helper function that provides a [ProductInventoryQuantity] using the class's quantity variables */
    fun getProductInventoryQuantity(currentModality: ModalityType): ProductInventoryQuantity {
        return ProductInventoryQuantity(
                getMinimumOrderQuantity(currentModality),
                getMaximumOrderQuantity(currentModality),
                getAllCartQuantities(),
                quantityOnList)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeInt(quantityOnList)
        parcel.writeList(modalityCartQuantities)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means a subclass instance is never equal to a plain
        // CartProduct, even when the fields match.
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as CartProduct

        if (quantityOnList != other.quantityOnList) return false
        if (modalityCartQuantities != other.modalityCartQuantities) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Combines the same fields that equals compares, so equal objects get equal hash codes.
        result = 31 * result + quantityOnList
        result = 31 * result + modalityCartQuantities.hashCode()
        return result
    }
}
