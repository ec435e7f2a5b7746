/*
 * Gson model for a product search response: the items list, optional espots and a metadata block.
 * SerializedName maps the JSON keys, and fields are included where marked Expose. MetaData and its
 * Facets are Parcelable so they can pass between Android components, and each writes its fields in
 * the same order its Parcel constructor reads them.
 */
package com.taltelin.mobile.commons.service;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.taltelin.mobile.commons.domains.EnrichedProduct;
import com.taltelin.mobile.espot.model.Espot;

import java.util.ArrayList;
import java.util.List;

/**
 * ProductsJson needs an object wrapper
 *
 */
public class ProductJsonWrapper {

    public static final String ALL = "all";

    @SerializedName("metadata")
    @Expose
    public MetaData metaData;

    @SerializedName("items")
    @Expose
    public List<EnrichedProduct> productList;

    @SerializedName("espots")
    @Expose
    @Nullable
    public List<Espot> eSpots;

    /**
     * Only sets the product list; metadata and espots stay null when an object is built this way.
     */
    public ProductJsonWrapper(List<EnrichedProduct> products) {
        productList = products;
    }

    public List<EnrichedProduct> getProductList() {
        return productList;
    }

    public static class MetaData implements Parcelable {

        @Expose
        public int totalCount;

        @Expose
        public Facets facets;

        @Expose
        public String id;

        @Expose
        public boolean isBroaderCategorySearch;

        @Expose
        public List<SearchResultsMessage> searchResultsMessages;

        public MetaData() { }

        /**
         * Read order must mirror writeToParcel exactly: count, facets, id, flag, then messages.
         * Changing one side alone corrupts every field read after the change.
         */
        protected MetaData(Parcel in) {
            totalCount = in.readInt();
            facets = in.readParcelable(Facets.class.getClassLoader());
            id = in.readString();
            // Booleans travel as ints: 1 for true, 0 for false.
            isBroaderCategorySearch = in.readInt() != 0;
            searchResultsMessages = in.createTypedArrayList(SearchResultsMessage.CREATOR);
        }

        public static final Creator<MetaData> CREATOR = new Creator<MetaData>() {
            @Override
            public MetaData createFromParcel(Parcel in) {
                return new MetaData(in);
            }

            @Override
            public MetaData[] newArray(int size) {
                return new MetaData[size];
            }
        };

        /**
         * True only when facets exist and at least one facet list is non-null.
         */
        public boolean hasFacets() {
            return facets != null && facets.hasAny();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(totalCount);
            dest.writeParcelable(facets, flags);
            dest.writeString(id);
            dest.writeInt(isBroaderCategorySearch ? 1 : 0);
            // A null message list is written as an empty one, so after a round trip
            // searchResultsMessages is an empty list, not null.
            if(searchResultsMessages != null) {
                dest.writeTypedList(searchResultsMessages);
            } else {
                dest.writeTypedList(new ArrayList<SearchResultsMessage>());
            }
        }
    }

    public static class Facets implements Parcelable {

        @Expose
        public ArrayList<Department> departments;

        @Expose
        public ArrayList<Brand> brands;

        @SerializedName("nutrition")
        @Expose
        public ArrayList<Nutrition> nutritions;

        public Facets() { }

        protected Facets(Parcel in) {
            departments = in.createTypedArrayList(Department.CREATOR);
            brands = in.createTypedArrayList(Brand.CREATOR);
            nutritions = in.createTypedArrayList(Nutrition.CREATOR);
        }

        public static final Creator<Facets> CREATOR = new Creator<Facets>() {
            @Override
            public Facets createFromParcel(Parcel in) {
                return new Facets(in);
            }

            @Override
            public Facets[] newArray(int size) {
                return new Facets[size];
            }
        };

        /**
         * Checks only for null, so an empty list still counts as present.
         */
        public boolean hasDept() {
            return departments != null;
        }

        public boolean hasBrand() {
            return brands != null;
        }

        public boolean hasNutrition() {
            return nutritions != null;
        }

        /**
         * For example, if departments is an empty list and the other two are null, hasDept is true
         * and this returns true, so MetaData.hasFacets is true with nothing to show.
         */
        public boolean hasAny() {
            return hasDept() || hasBrand() || hasNutrition();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Unlike in MetaData, null lists are written as they are: writeTypedList records null
            // and createTypedArrayList reads it back as null. The has checks therefore give the
            // same answers after unparceling.
            dest.writeTypedList(departments);
            dest.writeTypedList(brands);
            dest.writeTypedList(nutritions);
        }
    }

}
