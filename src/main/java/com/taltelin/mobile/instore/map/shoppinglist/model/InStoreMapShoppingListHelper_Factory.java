/*
 * Builds InStoreMapShoppingListHelper instances for Dagger from seven providers, one for each
 * constructor argument. The constructor and create only store the providers and call none of them.
 * Each get() asks every provider for a value in constructor-argument order, then passes the values
 * to newInstance, which calls the helper's constructor. As a result, every get() returns a new
 * helper, while each dependency is fresh or shared according to how its own provider behaves.
 */
package com.taltelin.mobile.instore.map.shoppinglist.model;

import android.content.Context;

import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.context.TaltelinPreferencesManager;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.shoppinglist.action.CartAction;
import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepository;
import com.taltelin.mobile.toggle.Toggles;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This class is an implementation of the {@link Factory} interface with a parameterized type of {@link
 * InStoreMapShoppingListHelper}.
 */
public final class InStoreMapShoppingListHelper_Factory implements Factory<InStoreMapShoppingListHelper> {
  /**
   * Providers are held here rather than resolved values, so no dependency is created until get()
   * runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ShoppingListRepository> shoppingListRepositoryProvider;

  private final Provider<CartAction> cartActionProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<Toggles> togglesProvider;

  private final Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  /**
   * The constructor stores references only and invokes no provider.
   */
  public InStoreMapShoppingListHelper_Factory(
    Provider<Context> contextProvider, Provider<ShoppingListRepository> shoppingListRepositoryProvider,
    Provider<CartAction> cartActionProvider, Provider<CartHelper> cartHelperProvider,
    Provider<Toggles> togglesProvider, Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider,
    Provider<LAFSelectors> lafSelectorsProvider) {
    this.contextProvider = contextProvider;
    this.shoppingListRepositoryProvider = shoppingListRepositoryProvider;
    this.cartActionProvider = cartActionProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.togglesProvider = togglesProvider;
    this.taltelinPreferencesManagerProvider = taltelinPreferencesManagerProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
  }

  @Override
  public InStoreMapShoppingListHelper get() {
    // Java evaluates the arguments left to right, so the providers are queried from context
    // through lafSelectors in that order. If one of them throws, the helper's constructor is never
    // reached.
    return newInstance( contextProvider.get(), shoppingListRepositoryProvider.get(), cartActionProvider.get(),
     cartHelperProvider.get(), togglesProvider.get(), taltelinPreferencesManagerProvider.get(),
         lafSelectorsProvider.get());
  }

  /**
   * Static equivalent of the constructor. It returns a new factory that wraps the same seven
   * providers.
   */
  public static InStoreMapShoppingListHelper_Factory create(
    Provider<Context> contextProvider, Provider<ShoppingListRepository> shoppingListRepositoryProvider,
    Provider<CartAction> cartActionProvider, Provider<CartHelper> cartHelperProvider,
    Provider<Toggles> togglesProvider, Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider,
    Provider<LAFSelectors> lafSelectorsProvider) {
    return new InStoreMapShoppingListHelper_Factory(contextProvider, shoppingListRepositoryProvider, cartActionProvider,
     cartHelperProvider, togglesProvider, taltelinPreferencesManagerProvider, lafSelectorsProvider);
  }

  /**
   * Builds a helper from dependencies the caller already has, with no providers involved. get()
   * routes through this method, so construction happens in one place.
   */
  public static InStoreMapShoppingListHelper newInstance(Context context,
      ShoppingListRepository shoppingListRepo,
      CartAction cartAction,
      CartHelper cartHelper,
      Toggles toggles,
      TaltelinPreferencesManager taltelinPreferencesManager,
      LAFSelectors lafSelectors) {
    // The arguments are passed by position. A change to the helper's constructor needs matching
    // changes here, in get(), in create and in the constructor.
    return new InStoreMapShoppingListHelper(context, shoppingListRepo, cartAction, cartHelper, toggles, taltelinPreferencesManager,lafSelectors);
  }
}
