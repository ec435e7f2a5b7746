/*
 * Builds ShoppingListRepositoryImpl for dagger by pulling each dependency from its Provider and
 * passing them to the constructor. get returns a new repository on every call because nothing is
 * cached here. The static create wraps the four providers, and newInstance calls the constructor
 * directly with values that are already resolved.
 */
package com.taltelin.mobile.shoppinglist.data.repository;

import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.shoppinglist.action.CouponAction;
import com.taltelin.mobile.shoppinglist.data.local.sql.dao.ShoppingListDAO;
import com.taltelin.mobile.shoppinglist.data.local.sql.dao.ShoppingListItemDAO;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingListRepositoryImpl_Factory implements Factory<ShoppingListRepositoryImpl> {
  /**
   * Providers are read only inside get, so each new repository receives whatever instances their
   * bindings supply at that moment.
   */
  private final Provider<TaltelinContext> kontextProvider;

  private final Provider<ShoppingListDAO> shoppingListDAOProvider;

  private final Provider<ShoppingListItemDAO> shoppingListItemDAOProvider;

  private final Provider<CouponAction> couponActionProvider;

  public ShoppingListRepositoryImpl_Factory(Provider<TaltelinContext> kontextProvider,
      Provider<ShoppingListDAO> shoppingListDAOProvider,
      Provider<ShoppingListItemDAO> shoppingListItemDAOProvider,
      Provider<CouponAction> couponActionProvider) {
    this.kontextProvider = kontextProvider;
    this.shoppingListDAOProvider = shoppingListDAOProvider;
    this.shoppingListItemDAOProvider = shoppingListItemDAOProvider;
    this.couponActionProvider = couponActionProvider;
  }

  @Override
  public ShoppingListRepositoryImpl get() {
    // Calls every provider again on each call; newInstance keeps the constructor's argument order.
    return newInstance(kontextProvider.get(), shoppingListDAOProvider.get(), shoppingListItemDAOProvider.get(), couponActionProvider.get());
  }

  public static ShoppingListRepositoryImpl_Factory create(
      Provider<TaltelinContext> kontextProvider,
      Provider<ShoppingListDAO> shoppingListDAOProvider,
      Provider<ShoppingListItemDAO> shoppingListItemDAOProvider,
      Provider<CouponAction> couponActionProvider) {
    return new ShoppingListRepositoryImpl_Factory(kontextProvider, shoppingListDAOProvider, shoppingListItemDAOProvider, couponActionProvider);
  }

  public static ShoppingListRepositoryImpl newInstance(TaltelinContext taltelinContext,
      ShoppingListDAO shoppingListDAO, ShoppingListItemDAO shoppingListItemDAO,
      CouponAction couponAction) {
    return new ShoppingListRepositoryImpl(taltelinContext, shoppingListDAO, shoppingListItemDAO, couponAction);
  }
}
