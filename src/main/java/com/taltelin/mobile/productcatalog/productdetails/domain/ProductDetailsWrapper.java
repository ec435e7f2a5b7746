package com.taltelin.mobile.productcatalog.productdetails.domain;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.taltelin.mobile.commons.domains.EnrichedProduct;

/**
 * What the product details screen shows of a product: the product, how many of it are in the
 * cart and on the active list, the customer's instructions for it, where the item came from (the
 * catalog, or a list item the customer typed in) and whether it can be put in the cart. It is
 * Parcelable so the screen keeps it across recreation.
 */
public class ProductDetailsWrapper implements Parcelable {

    public static final Creator<ProductDetailsWrapper> CREATOR = new Creator<ProductDetailsWrapper>() {
        @Override
        public ProductDetailsWrapper createFromParcel(Parcel in) {
            return new ProductDetailsWrapper(in);
        }

        @Override
        public ProductDetailsWrapper[] newArray(int size) {
            return new ProductDetailsWrapper[size];
        }
    };

    private EnrichedProduct product;
    private int cartQty;
    private int listQty;
    @Nullable
    private String specialInstructions;
    @Nullable
    private String itemSource;
    private boolean canAddToCart;

    public ProductDetailsWrapper() {
    }

    protected ProductDetailsWrapper(Parcel in) {
        product = in.readParcelable(EnrichedProduct.class.getClassLoader());
        cartQty = in.readInt();
        listQty = in.readInt();
        specialInstructions = in.readString();
        itemSource = in.readString();
        canAddToCart = in.readByte() != 0;
    }

    /**
     * @return whether a product with a UPC is held, i.e. the screen can be shown from this wrapper.
     */
    public boolean hasValidProduct() {
        return product != null && product.getUpc() != null;
    }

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(product, flags);
        dest.writeInt(cartQty);
        dest.writeInt(listQty);
        dest.writeString(specialInstructions);
        dest.writeString(itemSource);
        dest.writeByte((byte) (canAddToCart ? 1 : 0));
    }
}
