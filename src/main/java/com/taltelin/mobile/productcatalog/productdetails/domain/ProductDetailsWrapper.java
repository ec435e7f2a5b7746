package com.taltelin.mobile.productcatalog.productdetails.domain;

import androidx.annotation.Nullable;

import com.taltelin.mobile.commons.domains.EnrichedProduct;

/**
 * What the product details screen shows of a product: the product, how many of it are in the
 * cart and on the active list, the customer's instructions for it, where the item came from (the
 * catalog, or a list item the customer typed in) and whether it can be put in the cart.
 */
public class ProductDetailsWrapper {

    private EnrichedProduct product;
    private int cartQty;
    private int listQty;
    @Nullable
    private String specialInstructions;
    @Nullable
    private String itemSource;
    private boolean canAddToCart;

    public EnrichedProduct getProduct() {
        return product;
    }

    public void setProduct(EnrichedProduct product) {
        this.product = product;
    }

    public int getCartQty() {
        return cartQty;
    }

    public void setCartQty(int cartQty) {
        this.cartQty = cartQty;
    }

    public int getListQty() {
        return listQty;
    }

    public void setListQty(int listQty) {
        this.listQty = listQty;
    }

    @Nullable
    public String getSpecialInstructions() {
        return specialInstructions;
    }

    public void setSpecialInstructions(@Nullable String specialInstructions) {
        this.specialInstructions = specialInstructions;
    }

    /**
     * The name of the {@link com.taltelin.mobile.commons.domains.ItemSource} the item came from.
     */
    @Nullable
    public String getItemSource() {
        return itemSource;
    }

    public void setItemSource(@Nullable String itemSource) {
        this.itemSource = itemSource;
    }

    public void setCanAddToCart(boolean canAddToCart) {
        this.canAddToCart = canAddToCart;
    }
}
