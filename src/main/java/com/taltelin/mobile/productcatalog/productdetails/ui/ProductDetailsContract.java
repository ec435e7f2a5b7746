package com.taltelin.mobile.productcatalog.productdetails.ui;

import androidx.annotation.NonNull;

import com.taltelin.mobile.analytics.ProductViewScenario;
import com.taltelin.mobile.analytics.domain.list.RecipeInfo;
import com.taltelin.mobile.analytics.domain.list.SearchInfo;
import com.taltelin.mobile.cart.BasketType;
import com.taltelin.mobile.checkout.domain.FulfillmentType;
import com.taltelin.mobile.common.util.response.ResultProcessor;
import com.taltelin.mobile.commons.domains.AdditionalDetails;
import com.taltelin.mobile.commons.domains.CartProduct;
import com.taltelin.mobile.commons.domains.CouponDetails;
import com.taltelin.mobile.commons.domains.EnrichedProduct;
import com.taltelin.mobile.commons.domains.NutritionalInfoV3;
import com.taltelin.mobile.commons.domains.ProductLocation;
import com.taltelin.mobile.components.mvp.AbstractPresenter;
import com.taltelin.mobile.components.product_price.ProductPriceViewModel;
import com.taltelin.mobile.modality.ModalityType;
import com.taltelin.mobile.modality.domain.Modality;
import com.taltelin.mobile.productcatalog.domain.ProductAnalytic;
import com.taltelin.mobile.productcatalog.productdetails.domain.ProductDetailsWrapper;
import com.taltelin.mobile.util.app.Optional;

import java.util.ArrayList;
import java.util.List;

/**
 * Interface for the ProductDetailFragment
 */
public interface ProductDetailsContract {

    /**
     * An abstract presenter defines additional inputs provided by the framework,
     * along with outputs required by the framework.
     */
    abstract class Presenter extends AbstractPresenter<View> implements ResultProcessor<EnrichedProduct> {

        /**
         * Called when a fetch is complete.
         *
         * @param optDetails The product details, if any
         */
        public abstract void onLoadFinished(Optional<ProductDetailsWrapper> optDetails);

        /**
         * Save the quantity of the product in cart.
         *
         * @param qty Quantity of the product in cart.
         */
        public abstract void setCartQuantity(int qty);

        /**
         * Check if cart button need to enabled or not.
         *
         * @return boolean true if cart enabled, false otherwise.
         */
        public abstract boolean isCartEnabled();

        /**
         * Get the current store.
         */
        public abstract String getStore();

        /**
         * Returns the current basketId.
         */
        public abstract String getBasketId();

        /**
         * Returns the current basketType.
         */
        public abstract BasketType getBasketType();

        /**
         * handle add to cart button visibility.
         *
         * @param visibility true or false
         */
        public abstract void setAddToCartVisibility(boolean visibility);

        /**
         * handle add to list button visibility.
         *
         * @param visibility true or false
         */
        public abstract void setAddToListVisibility(boolean visibility);

        /**
         * whether product is SBG or not
         */
        public abstract boolean isSbgActive();

        /**
         * getting product details wrapper
         */
        public abstract ProductDetailsWrapper getDetailsWrapper();

        /**
         * On product quantity change, set quantity and show snack bar to user.
         */
        public abstract void onProductQuantityChange(CartProduct cartProduct);

        /**
         * On tap of accordion toggle
         */
        public abstract void accordionTap();

        /**
         * For fresh cat users, sbg or disc users, add item to list.
         */
        public abstract void addToList();

        /**
         * For fresh cat users, sbg or disc users, remove item from list.
         */
        public abstract void removeFromList();

        /**
         * The add-to-list stepper's plus: puts the product on the list, or one more of it.
         */
        public abstract void addPlus();

        /**
         * The add-to-list stepper's minus: one less on the list; the last one leaves the list.
         */
        public abstract void addMinus();

        /**
         * The add-to-list stepper's delete: takes the product off the list.
         */
        public abstract void deleteClick();

        /**
         * A list quantity the customer typed into the add-to-list stepper.
         */
        public abstract void enteredQtyByUser(int quantity);

        /**
         * Returns the current modality.
         * @return the current modality.
         */
        public abstract ModalityType getCurrentModality();

        /**
         * Takes the ended flag, the product and the modality. The view's bindPrice accepts only a
         * finished ProductPriceViewModel, so turning these inputs into that model falls to the
         * presenter.
         */
        public abstract void bindPrice(boolean isItemEnded, EnrichedProduct productDetails, ModalityType currentModality);

        /**
         * Stores the logic to show or hide the carousels based on modality and item type
         * @return {@code true} if the carousel should be hidden, {@code false} otherwise
         */
        public abstract boolean shouldHideCarousels();

        /**
         * Sends analytics for nutrition related information when view PDP or when nutrition information is fetched
         */
        public abstract void sendAnalyticsForNutritionalInfo(String upc);

        /**
         * Decides price display for a modality. PriceView offers exactly two outcomes for this:
         * bindPrice with a model or hidePrice.
         */
        public abstract void handleShowingPrice(ModalityType modality);

        /**
         * Checks whether the minimum quantity can be shown for the given modality.
         */
        public abstract boolean canShowMinimumQuantity(ModalityType modalityType);

        /**
         * Handles a click on the max quantity sub-com message.
         */
        public abstract void onMaxQtySubComMessageClicked(@NonNull String subComValue);

        /**
         * Logic for aisle location feedback
         * Opens the feedback form web view
         */
        public abstract void aisleLocationFeedback();

        /**
         * Checks if the modality is Pickup/Delivery to hide aisle feedback
         * @return true if modality is Pickup/Delivery, false otherwise
         */
        public abstract boolean isCurrentModalityShip();

        /**
         * Checks if the modality is to hide aisle feedback
         * @return true if modality is In Store, false otherwise
         */
        public abstract boolean isFromInStore();

        /**
         * @return whether the shop ratings and reviews configurable feature is enabled or not
         */
        public abstract boolean isPdpRatingsAndReviewsEnabled();

        /**
         * Checks if the Special Instructions section needs to be shown or hidden
         */
        public abstract void showOrHideSpecialInstructions(boolean isCartFlow);

        /**
         * Cart Only mode: this method saves the item quantity and upc to ProductCartRepo.
         * @param quantity We need to add quantity from [productCatDetailsStepper] to current quantity from [cartLListingQty]
         *                 and then save it to ProductCartRepo.
         * @param cartQuantity - This is is the String value coming from the view logic. If the StepperView is visible
         *                       then it will have the newly updated value. Else it will have the value from cartLListingQty (the previous value)
         * @param upc Upc of the product
         */
        public abstract void saveItemToCartIfNeeded(final int quantity, final String cartQuantity, final String upc);

        /**
         * Modify mode - this method saves the item quantity to ProductCartRepo and also sends the item to the cart api.
         */
        public abstract void saveItemIfNeeded(int quantity, final int listingQty, final String listQuantity);

        /**
         * Loads the fulfillment type and delivery times for modality set
         */
        public abstract void loadFulfillmentTimeSlots();

        /**
         * whether user is authenticated or not.
         */
        public abstract boolean isAuthenticated();
    }

    /**
     * An abstract view defines the native interface necessary for the application to support
     * a product details screen.
     */
    interface View extends PriceView {

        /**
         * Sets the special instructions text.
         */
        void setSpecialInstructions(String specialInstruction);

        /**
         * Sets the Shipping Stepper quantity of the product in cart.
         */
        void setStepperQuantity(int qty);

        /**
         * In cart flow, update cart stepper quantity when Delivery is selected.
         *
         * @param qty Quantity of the product in cart.
         */
        void setCartStepperQuantityInModalityDrawer(int qty);

        /**
         * Shows a general error.
         */
        void showGeneralError();

        /**
         * used to data fetch loader error
         */
        void showLoaderError();

        /**
         * used to show min product min quantity
         */
        void showMinimumQuantity(ModalityType modalityType);

        /**
         * Gets a description of how many slots are available at current store
         * for current item.
         */
        String getInStoreAvailableText();

        /**
         * Shows an error indicating that we don't have information on this item
         * for this store.
         */
        void showUnknownProductError();

        /**
         * used to show the max quantity modal
         */
        void showMaxQtyModal(@NonNull String getMessage);


        /**
         * Both this and getItemId hand raw strings to the presenter. This interface fixes no
         * format for them and does not rule out null.
         */
        String getCreatedDate();

        String getItemId();

        /**
         * Displays the list view, either with spinner shown or hidden based on hasLoaderShown
         *
         * @param hasLoaderShown - A boolean indicating whether the user has seen the loading icon
         */
        void handleViewList(boolean hasLoaderShown);

        /**
         * launching loader
         */
        void startProductLoad();


        /**
         * The cart analytic comes from the view rather than being built by the presenter, so the
         * view must be able to supply it whenever cart actions are possible.
         */
        ProductAnalytic getCartAnalytic();

        /**
         * Check if the screen is in cart only mode.
         *
         * @return true if in cart only mode else false.
         */
        boolean isCartOnlyMode();

        /**
         * get fulfillment type from shopping list to find out if its eligible for emart selection or not
         *
         * @return String: fulfillmentType
         */
        String getFulfillmentType();

        /**
         * get UPC field visibility from LAF
         *
         * @param hideUpc: true to suppress field
         */
        void hideUpcField(boolean hideUpc);

        /**
         * get special instructions field visibility from LAF
         *
         * @param hideSpecialInstr: true to suppress field
         */
        void hideSpecialInstructions(boolean hideSpecialInstr);

        /**
         * Handles aisle location feedback for the product.
         *
         * @param locations The product locations.
         */
        void handleAisleFeedBack(ArrayList<ProductLocation> locations, EnrichedProduct pDetails);

        /**
         * Takes a list of protein details. This interface does not say whether null or an empty
         * list is allowed, so an implementation has to cope with both.
         */
        void loadExtraInformation(List<String> proteinsInfo);

        /**
         * renders romance additional details.
         *
         * @param additionalDetails the additional details.
         */
        ExtraDetailRenderer getRomanceRenderer(
                AdditionalDetails additionalDetails);

        /**
         * renders additional details for nutrition.
         */
        ExtraDetailRenderer getNutritionRenderer();

        /**
         * renders additional details for nutrition.
         */
        ExtraDetailRenderer getNutritionRenderer(
                NutritionalInfoV3 nutritionalInfo,
                String itemId);

        /**
         * Gets the coupon renderer.
         *
         * @param details The details.
         * @return The coupon renderer.
         */
        ExtraDetailRenderer getCouponRender(CouponDetails details);

        /**
         * renders additional details for nutrition with instruction text.
         */
        ExtraDetailRenderer getNutritionRenderer(NutritionalInfoV3 nutritionalInfo, EnrichedProduct pDetails,
                                                 String instructionText);

        /**
         * the text to show on product card in case of unavailability
         *
         * @return itemUnavailableForSale
         */
        String getItemUnavailableForSale();

        /**
         * Updates the open state of the accordion sections for the product.
         */
        void updateUIAccordingToToggle(String product_id, boolean firstSectionIsOpen,
                                       boolean secondSectionIsOpen, boolean thirdSectionIsOpen);

        /**
         * whether in cart flow or not
         *
         * @return cartFlow
         */
        boolean isCartFlow();

        /**
         * Check if in modify order mode.
         *
         * @return boolean, true if its in modify mode else false.
         */
        boolean isModifyOrderMode();

        /**
         * returns boolean value
         *
         * @return boolean, true if its in readonly mode else false.
         */
        boolean isReadOnlyMode();

        /**
         * Unlike the presenter's getDetailsWrapper, which returns the wrapper directly, this one
         * returns an Optional. onLoadFinished also receives an Optional, so an empty value is a
         * normal result of a fetch and callers must check for it.
         */
        Optional<ProductDetailsWrapper> getDetailsWrapper();

        void showDisplayTag(String displayTag);

        ProductViewScenario getScenarioAnalytics();

        String getOrderId();

        /**
         * Returns the checkout FulfillmentType, while getFulfillmentType returns the shopping
         * list's value as a String. These are two separate sources and are not converted into each
         * other here.
         */
        FulfillmentType getProductFulfillment();

        SearchInfo getSearchInfo();

        RecipeInfo getRecipeInfo();

        /**
         * Flow flags. Nothing in this interface makes isFromRecipeFlow, isFromCheckoutFlow,
         * isCartFlow, isModifyOrderMode, isReadOnlyMode and isCartOnlyMode mutually exclusive.
         */
        boolean isFromRecipeFlow();

        boolean isFromCheckoutFlow();

        /**
         * Quantities come back as ints. The presenter's save methods instead take a String
         * cartQuantity or listQuantity that carries the value from the view logic.
         */
        int getCartQuantity();

        int getListQuantity();

        /**
         * Returns the current modality.
         */
        Modality getModality();

        /**
         * Shows the location container with the given location.
         *
         * @param loc the location text.
         */
        void showLocationContainer(String loc);

        /**
         * Hides the location container.
         */
        void hideLocationContainer();

        /**
         * Sets the p65 text and the visibility of its layout.
         */
        void setProp65Visibility(boolean visible, String text);

        /**
         * Shows the seller information.
         */
        void showSellerInformation(String text);

        /**
         * used to hide the heading to the store section
         */
        void hideHeadingToTheStoreContainer();

        /**
         * Shows the heading to the store section
         */
        void showHeadingToStoreSection(boolean isVendorHeadToMainStore, boolean isVendorHeadToMainStoreLocation,
                                       int hpadding, int topMargin);

        /**
         * Returns whether the user has scrolled to the "Heading to the Store" Section or not.
         * This is done so that on clicks of the "Add to Cart" button, it should scroll to the respective section
         *
         * @return True if user has scrolled to the respective section, False is not yet scrolled
         */
        Boolean showHeadingToTheStoreSection();

        /**
         * show or hide the bottom buttons for add to cart and add to list based on visibility passed
         */
        void showBottomOption(int visibility);

        /**
         * Shows the product stepper container.
         */
        void showProductStepperContainer();

        /**
         * Hides the product stepper container.
         */
        void hideProductStepperContainer();

        /**
         * @return whether device is in autolaunch from scan mode or not.
         */
        boolean isAutoLaunchedFromScan();

        /**
         * Handle Accessibility Logic
         */
        void setItemAccessibility();

        /**
         * Takes the header text of the first accordion section. The open state of all three
         * sections goes through updateUIAccordingToToggle instead.
         */
        void toggleHeader(String firstAccordionHeader);

        /**
         * Displays the product details.
         */
        void displayProductDetails(EnrichedProduct pDetails);

        /**
         * Same name as Presenter.accordionTap, but it is a separate method on the view. Neither
         * interface requires one to call the other.
         */
        void accordionTap();

        /**
         * Like displayProductDetails, this takes the product as an argument rather than reading it
         * from getDetailsWrapper.
         */
        void showImages(EnrichedProduct pDetails);

        /**
         * Checks if the product is eligible for aisle or not
         *
         * @return true, if the item is not eligible for aisle, else false
         */
        boolean showAisle();

        /**
         * Returns the special instructions text.
         */
        String getSpecialInstructions();

        /**
         * Interface defining methods which will be implemented by view which renders extra details like nutrition and
         * romance.
         */
        interface ExtraDetailRenderer {
            /**
             * Each renderer is shown or hidden as a whole. The getters above return one renderer
             * per kind of detail, and nutrition has three overloads depending on which inputs are
             * at hand.
             */
            void hide();

            void show();
        }
    }

    /**
     * Interface defining methods on which binds price in views and cartstepper.
     */
    interface PriceView {

        /**
         * Takes a finished, non-null view model, so no price logic lives in the view.
         */
        void bindPrice(@NonNull ProductPriceViewModel viewModel);

        /**
         * Hides the price and restricting the clicks
         */
        void hidePrice();
    }

}
