/*
 * Declares a Dagger module with one binding, which builds a ProductManager from a context, a cart
 * helper, a modality manager and a shopping-list action helper. The module also places the
 * shopping-list repository module and the modality service module in the same graph.
 */
package com.taltelin.mobile.productcatalog.addproduct.config;

import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.modality.data.UserModalityManager;
import com.taltelin.mobile.modality.di.ModalityServiceModule;
import com.taltelin.mobile.productmanager.ProductManager;
import com.taltelin.mobile.shoppinglist.data.ShoppingListItemActionHelper;
import com.taltelin.mobile.shoppinglist.di.ShoppingListRepositoryModule;

import dagger.Provides;

@dagger.Module(includes = {
      ShoppingListRepositoryModule.class,
      ModalityServiceModule.class
})
public class AddProductModule {

    @Provides
    ProductManager provideAddProduct(
            TaltelinContext taltelinContext,
            CartHelper cartOperation,
            UserModalityManager userModalityManager,
            ShoppingListItemActionHelper shoppingListActionHelper) {

        // The constructor takes the cart helper first and the context second, the reverse of this
        // method's parameter order, so keep them aligned when editing.
        return new ProductManager(
            cartOperation,
            taltelinContext,
            userModalityManager,
            shoppingListActionHelper
        );
    }
}
