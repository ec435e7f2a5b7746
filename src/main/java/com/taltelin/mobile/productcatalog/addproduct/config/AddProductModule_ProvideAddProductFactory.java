/*
 * Adapts AddProductModule's provideAddProduct binding to Dagger's Factory interface. The factory
 * keeps the module instance and four providers. get() resolves the providers in the order context,
 * cart helper, modality manager, shopping-list helper. It then passes them, with the module, to
 * the static provideAddProduct, which invokes the module method and rejects a null result.
 */
package com.taltelin.mobile.productcatalog.addproduct.config;

import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.modality.data.UserModalityManager;
import com.taltelin.mobile.productmanager.ProductManager;
import com.taltelin.mobile.shoppinglist.data.ShoppingListItemActionHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddProductModule_ProvideAddProductFactory implements Factory<ProductManager> {
  /**
   * The module is held because provideAddProduct is an instance method, so this same module object
   * serves every get() call.
   */
  private final AddProductModule module;

  private final Provider<TaltelinContext> taltelinContextProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  private final Provider<ShoppingListItemActionHelper> shoppingListItemActionHelperProvider;

  public AddProductModule_ProvideAddProductFactory(AddProductModule module,
      Provider<TaltelinContext> taltelinContextProvider, Provider<CartHelper> cartHelperProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<ShoppingListItemActionHelper> shoppingListItemActionHelperProvider) {
    this.module = module;
    this.taltelinContextProvider = taltelinContextProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
    this.shoppingListItemActionHelperProvider = shoppingListItemActionHelperProvider;
  }

  @Override
  public ProductManager get() {
    // Whether a new ProductManager comes back on each call depends on the module, and the module
    // shown constructs a new one every time.
    return provideAddProduct(module, taltelinContextProvider.get(), cartHelperProvider.get(), userModalityManagerProvider.get(), shoppingListItemActionHelperProvider.get());
  }

  public static AddProductModule_ProvideAddProductFactory create(AddProductModule module,
      Provider<TaltelinContext> taltelinContextProvider, Provider<CartHelper> cartHelperProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<ShoppingListItemActionHelper> shoppingListItemActionHelperProvider) {
    return new AddProductModule_ProvideAddProductFactory(module, taltelinContextProvider, cartHelperProvider, userModalityManagerProvider, shoppingListItemActionHelperProvider);
  }

  public static ProductManager provideAddProduct(AddProductModule instance,
      TaltelinContext taltelinContext, CartHelper cartOperation,
      UserModalityManager userModalityManager,
      ShoppingListItemActionHelper shoppingListActionHelper) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
    // ProductManager from this path is never null. Note that the parameter named cartOperation
    // receives the CartHelper.
    return Preconditions.checkNotNullFromProvides(instance.provideAddProduct(taltelinContext, cartOperation, userModalityManager, shoppingListActionHelper));
  }
}
