/*
 * Declares a Dagger module that registers an injector for ShoppingListFragment. The factory of the
 * nested subcomponent is added to the class-keyed injector map, and dagger.android uses that entry
 * to inject such fragments with bindings from ShoppingListViewModelModule.
 */
package com.taltelin.mobile.shoppinglist.di;

import com.taltelin.mobile.shoppinglist.ui.ShoppingListFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Injector for the ShoppingListFragment
 */
@dagger.Module(subcomponents = ShoppingListTabsFeatureModule_ContributeShoppingListFragment.ShoppingListFragmentSubcomponent.class)
public abstract class ShoppingListTabsFeatureModule_ContributeShoppingListFragment {

  /**
   * Cannot be instantiated outside the class; Dagger reads only the declarations.
   */
  private ShoppingListTabsFeatureModule_ContributeShoppingListFragment(){}

  /**
   * The entry is keyed by ShoppingListFragment's class, so injection of that fragment resolves to
   * this subcomponent's factory.
   */
  @Binds
  @IntoMap
  @ClassKey(ShoppingListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ShoppingListFragmentSubcomponent.Factory builder);

  /**
   * Objects scoped with FragmentScope are shared only within one such subcomponent.
   */
  @FragmentScope
  @Subcomponent(modules = {
      ShoppingListViewModelModule.class
  })
  public interface ShoppingListFragmentSubcomponent
      extends AndroidInjector<ShoppingListFragment> {
    // The injected fragment is passed in through create and bound inside the subcomponent.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ShoppingListFragment> {
    }
  }

}
