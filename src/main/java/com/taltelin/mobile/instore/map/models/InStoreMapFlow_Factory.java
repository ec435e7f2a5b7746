/*
 * Builds InStoreMapFlow objects for Dagger from two providers that are stored at construction: a
 * shopping list helper and a user modality manager. Each get() pulls one value from each provider
 * and passes both to newInstance, which also serves callers that already hold both objects.
 */
package com.taltelin.mobile.instore.map.models;

import com.taltelin.mobile.instore.map.shoppinglist.model.InStoreMapShoppingListHelper;
import com.taltelin.mobile.modality.data.UserModalityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InStoreMapFlow_Factory implements Factory<InStoreMapFlow> {
  private final Provider<InStoreMapShoppingListHelper> shoppingListHelperProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  public InStoreMapFlow_Factory(Provider<InStoreMapShoppingListHelper> shoppingListHelperProvider,
      Provider<UserModalityManager> userModalityManagerProvider) {
    this.shoppingListHelperProvider = shoppingListHelperProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
  }

  @Override
  public InStoreMapFlow get() {
    // Argument order must match the InStoreMapFlow constructor, helper first and then modality
    // manager. Both providers are asked again on every get().
    return newInstance(shoppingListHelperProvider.get(), userModalityManagerProvider.get());
  }

  public static InStoreMapFlow_Factory create(
      Provider<InStoreMapShoppingListHelper> shoppingListHelperProvider,
      Provider<UserModalityManager> userModalityManagerProvider) {
    return new InStoreMapFlow_Factory(shoppingListHelperProvider, userModalityManagerProvider);
  }

  public static InStoreMapFlow newInstance(InStoreMapShoppingListHelper shoppingListHelper,
      UserModalityManager userModalityManager) {
    return new InStoreMapFlow(shoppingListHelper, userModalityManager);
  }
}
