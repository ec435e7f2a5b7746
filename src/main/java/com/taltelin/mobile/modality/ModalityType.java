package com.taltelin.mobile.modality;

import com.taltelin.mobile.checkout.domain.FulfillmentType;

/**
 * The ways a customer can shop: pick up an order at a store, have it delivered, have it shipped, or
 * shop in the store.
 */
public enum ModalityType {

    PICKUP("CURBSIDE", "PICKUP", "Pickup", "pickup", FulfillmentType.CURBSIDE),
    DELIVERY("HOME_DELIVERY", "DELIVERY", "Delivery", "delivery", FulfillmentType.HOME_DELIVERY),
    SHIP("SHIP_TO_HOME", "SHIP", "Ship", "ship", FulfillmentType.SHIP_TO_HOME),
    /**
     * In-store items go into the pickup cart, so they share its fulfillment type.
     */
    IN_STORE("IN_STORE", "IN_STORE", "In-Store", "in-store", FulfillmentType.CURBSIDE);

    /**
     * Modality used when the user has none active.
     */
    public static final ModalityType defaultModalityType = PICKUP;

    private final String value;
    private final String aLayerSerializedName;
    private final String displayName;
    private final String analyticValue;
    private final FulfillmentType cartFulfillmentType;

    ModalityType(String value, String aLayerSerializedName, String displayName, String analyticValue,
                 FulfillmentType cartFulfillmentType) {
        this.value = value;
        this.aLayerSerializedName = aLayerSerializedName;
        this.displayName = displayName;
        this.analyticValue = analyticValue;
        this.cartFulfillmentType = cartFulfillmentType;
    }

    /**
     * @return the fulfillment value of this modality as products list it in their fulfillment
     * options and cart items store it, e.g. "CURBSIDE" for pickup.
     */
    public String getValue() {
        return value;
    }

    /**
     * @return the name of this modality in the location (LAF) preferences and requests, e.g.
     * "PICKUP".
     */
    public String getALayerSerializedName() {
        return aLayerSerializedName;
    }

    /**
     * @return the name shown to the user, e.g. "Pickup".
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * @return the fulfillment type of the cart that items of this modality go into.
     */
    public FulfillmentType getCartFulfillmentType() {
        return cartFulfillmentType;
    }

    public static ModalityType getDefaultModalityType() {
        return defaultModalityType;
    }

    /**
     * @param value a fulfillment value such as "CURBSIDE" or "SHIP_TO_HOME" (see [getValue]).
     * @return the matching modality, or null for an unknown or null value.
     */
    public static ModalityType byValue(String value) {
        if (value == null) {
            return null;
        }
        for (ModalityType type : values()) {
            if (type.value.equalsIgnoreCase(value)) {
                return type;
            }
        }
        return null;
    }

    /**
     * @return the analytics name of the modality, e.g. "in-store"; null for a null modality.
     */
    public static String getAnalyticByValue(ModalityType modalityType) {
        return modalityType == null ? null : modalityType.analyticValue;
    }
}
