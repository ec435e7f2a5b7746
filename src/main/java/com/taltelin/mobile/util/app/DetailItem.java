package com.taltelin.mobile.util.app;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The detail of an error answer: what went wrong, in what area, and which entities it is about.
 */
public class DetailItem {

    /**
     * The part of an order or payment the error is about.
     */
    public enum ProblemArea {
        STORE,
        ITEM,
        UPC,
        FEES,
        RESERVATION,
        PAYMENT,
        MODIFICATION,
        FRAUD,
        RETRY,
        FUEL_HUB_KNOWN,
        FUEL_HUB_OTHER,
        FUEL_HUB_PAYMENT,
        UNKNOWN
    }

    /**
     * The check a request failed, for answers that name one (e.g. a fuel pump that is not ready).
     * Codes this app does not know read as {@link #UNKNOWN}.
     */
    public enum ValidationCode {
        UNKNOWN
    }

    @Expose
    @SerializedName("validationCode")
    @Nullable
    private ValidationCode validationCode;

    @Expose
    @SerializedName("errorMessage")
    @Nullable
    private String errorMessage;

    @Expose
    @SerializedName("userFacingMessage")
    @Nullable
    private String userFacingMessage;

    @Expose
    @SerializedName("problemArea")
    @Nullable
    private ProblemArea problemArea;

    @Expose
    @SerializedName("relevantEntities")
    @Nullable
    private List<RelevantEntity> relevantEntities;

    @Expose
    @SerializedName("userFacingTitle")
    @Nullable
    private String userFacingTitle;

    @Expose
    @SerializedName("cartTitle")
    @Nullable
    private String cartTitle;

    @Expose
    @SerializedName("cartMessage")
    @Nullable
    private String cartMessage;

    public DetailItem() {
    }

    public DetailItem(@Nullable String errorMessage, @Nullable String userFacingMessage,
                      @Nullable ProblemArea problemArea, @Nullable List<RelevantEntity> relevantEntities) {
        this.errorMessage = errorMessage;
        this.userFacingMessage = userFacingMessage;
        this.problemArea = problemArea;
        this.relevantEntities = relevantEntities;
    }

    @Nullable
    public String getUserFacingTitle() {
        return userFacingTitle;
    }

    @Nullable
    public String getErrorMessage() {
        return errorMessage;
    }

    @Nullable
    public String getUserFacingMessage() {
        return userFacingMessage;
    }

    /**
     * @return the failed check; {@link ValidationCode#UNKNOWN} when the answer named none or one
     * this app does not know.
     */
    public ValidationCode getValidationCode() {
        return validationCode == null ? ValidationCode.UNKNOWN : validationCode;
    }

    /**
     * @return the problem area; {@link ProblemArea#UNKNOWN} when the answer named none or one
     * this app does not know.
     */
    public ProblemArea getProblemArea() {
        return problemArea == null ? ProblemArea.UNKNOWN : problemArea;
    }

    @Nullable
    public List<RelevantEntity> getRelevantEntities() {
        return relevantEntities;
    }

    /**
     * @return the UPCs of the relevant entities, or null when there are none.
     */
    public List<String> getRelevantUpcs() {
        if (relevantEntities == null || relevantEntities.isEmpty()) {
            return null;
        }
        final List<String> upcs = new ArrayList<>();
        for (RelevantEntity entity : relevantEntities) {
            if (entity.getUpc() != null) {
                upcs.add(entity.getUpc());
            }
        }
        return upcs;
    }

    @Nullable
    public String getCartTitle() {
        return cartTitle;
    }

    @Nullable
    public String getCartMessage() {
        return cartMessage;
    }

    /**
     * @return true when the error is about items whose price changed since they were added: an
     * item error that comes with the title or message to show on the cart for those items.
     */
    public boolean isForPriceChange() {
        return getProblemArea() == ProblemArea.ITEM && (cartTitle != null || cartMessage != null);
    }

    /**
     * @return true when the error is about items that fell out of the order (can no longer be
     * had).
     */
    public boolean isForItemFallout() {
        return getProblemArea() == ProblemArea.ITEM || getProblemArea() == ProblemArea.UPC;
    }
}
