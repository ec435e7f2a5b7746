package com.taltelin.mobile.commons.domains;

import com.taltelin.mobile.commons.viewmodel.ProductViewModel;
import com.taltelin.mobile.modality.ModalityType;

/**
 * A product with how many of it the customer has on their list and in their carts.
 */
public interface ProductQuantity {

    int getListQuantity();

    void setListQuantity(int quantity);

    /**
     * @return the cart quantities of every modality.
     */
    ModalityCartQuantities getAllCartQuantities();

    int getCartQuantity(ModalityType modalityType);

    void setCartQuantity(int quantity, ModalityType modalityType);

    ProductViewModel getProductViewModel(ModalityType modalityType);
}
