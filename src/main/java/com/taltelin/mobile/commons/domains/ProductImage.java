/*
 * An immutable image value whose four fields are set once, either by the public constructor or
 * from a Parcel. Equality and hashing use all four fields, so two images with the same URLs but
 * different UPCs or positions are different. The Parcel constructor must read the fields in the
 * order writeToParcel writes them.
 */
package com.taltelin.mobile.commons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.Objects;

/**
 * An image of a product. Its getters are not annotated: images read from the service or the
 * caches always carry their UPC and URLs, while images made for display may leave the UPC out.
 */
public class ProductImage implements Parcelable {

    @Expose
    private final String imageUrl;

    @Expose
    private final String thumbnailUrl;

    @Expose
    private final String upc;

    /**
     * The place of the image in the product's gallery, 0 for the main image.
     */
    @Expose
    private final int position;

    public ProductImage(String imageUrl, String thumbnailUrl, String upc, int position) {
        this.imageUrl = imageUrl;
        this.thumbnailUrl = thumbnailUrl;
        this.upc = upc;
        this.position = position;
    }

    /**
     * Reads imageUrl, thumbnailUrl, upc and then position, the same order writeToParcel uses.
     * Reordering either side swaps the strings silently.
     */
    protected ProductImage(Parcel in) {
        imageUrl = in.readString();
        thumbnailUrl = in.readString();
        upc = in.readString();
        position = in.readInt();
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getUpc() {
        return upc;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageUrl);
        dest.writeString(thumbnailUrl);
        dest.writeString(upc);
        dest.writeInt(position);
    }

    @Override
    public int describeContents() {
        // Nothing written holds a file descriptor, so no content flags are set.
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Also returns false for null. Because it uses instanceof, a subclass instance with the
        // same four fields compares equal.
        if (!(o instanceof ProductImage)) {
            return false;
        }
        ProductImage that = (ProductImage) o;
        // Objects.equals lets any field be null: two images that both leave the UPC out still
        // match when the rest agree.
        return position == that.position
                && Objects.equals(imageUrl, that.imageUrl)
                && Objects.equals(thumbnailUrl, that.thumbnailUrl)
                && Objects.equals(upc, that.upc);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields equals compares, so equal images always hash alike and can
        // serve as keys in hash sets or maps.
        return Objects.hash(imageUrl, thumbnailUrl, upc, position);
    }

    @Override
    public String toString() {
        return "ProductImage(imageUrl=" + imageUrl + ", thumbnailUrl=" + thumbnailUrl + ", upc=" + upc
                + ", position=" + position + ")";
    }

    /**
     * Parcelable requires this field, and unparceling goes through the protected Parcel
     * constructor.
     */
    public static final Creator<ProductImage> CREATOR = new Creator<ProductImage>() {
        @Override
        public ProductImage createFromParcel(Parcel in) {
            return new ProductImage(in);
        }

        @Override
        public ProductImage[] newArray(int size) {
            return new ProductImage[size];
        }
    };
}
