/*
 * Supplies ProductManager instances to Dagger from four providers: cart helper, context, user
 * modality manager and shopping list item action helper. Storing them in the constructor or
 * create() resolves nothing. Each get() call resolves all four in that order and passes them to
 * newInstance, which constructs a new manager. No member injection follows construction, so the
 * constructor receives every dependency the factory supplies.
 */
package com.taltelin.mobile.productmanager;

import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.modality.data.UserModalityManager;
import com.taltelin.mobile.shoppinglist.data.ShoppingListItemActionHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductManager_Factory implements Factory<ProductManager> {
  private final Provider<CartHelper> mCartHelperProvider;

  private final Provider<TaltelinContext> mTaltelinContextProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  private final Provider<ShoppingListItemActionHelper> shoppingListItemActionHelperProvider;

  /**
   * Only keeps the providers; dependencies are looked up lazily when get() runs.
   */
  public ProductManager_Factory(Provider<CartHelper> mCartHelperProvider,
      Provider<TaltelinContext> mTaltelinContextProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<ShoppingListItemActionHelper> shoppingListItemActionHelperProvider) {
    this.mCartHelperProvider = mCartHelperProvider;
    this.mTaltelinContextProvider = mTaltelinContextProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
    this.shoppingListItemActionHelperProvider = shoppingListItemActionHelperProvider;
  }

  @Override
  public ProductManager get() {
    // Argument order must match newInstance's parameters; a new ProductManager is returned on
    // every call.
    return newInstance(mCartHelperProvider.get(), mTaltelinContextProvider.get(), userModalityManagerProvider.get(), shoppingListItemActionHelperProvider.get());
  }

  public static ProductManager_Factory create(Provider<CartHelper> mCartHelperProvider,
      Provider<TaltelinContext> mTaltelinContextProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<ShoppingListItemActionHelper> shoppingListItemActionHelperProvider) {
    // Static equivalent of the constructor, offered alongside it for callers that prefer a factory
    // method.
    return new ProductManager_Factory(mCartHelperProvider, mTaltelinContextProvider, userModalityManagerProvider, shoppingListItemActionHelperProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build a manager without going through the
   * providers.
   */
  public static ProductManager newInstance(CartHelper mCartHelper, TaltelinContext mTaltelinContext,
      UserModalityManager userModalityManager,
      ShoppingListItemActionHelper shoppingListItemActionHelper) {
    return new ProductManager(mCartHelper, mTaltelinContext, userModalityManager, shoppingListItemActionHelper);
  }
}
