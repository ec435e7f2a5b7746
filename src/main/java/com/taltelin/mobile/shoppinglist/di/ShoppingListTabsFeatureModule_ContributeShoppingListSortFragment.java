/*
 * Declares a Dagger module that registers an injector for ShoppingListSortFragment. The abstract
 * binding contributes the subcomponent factory to the injector map under that fragment's class
 * key, and dagger.android uses that entry to create a subcomponent with
 * ShoppingListViewModelModule when a sort fragment is injected.
 */
package com.taltelin.mobile.shoppinglist.di;

import com.taltelin.mobile.shoppinglist.ui.ShoppingListSortFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Injector for the ShoppingListSortFragment
 */
@dagger.Module(subcomponents = ShoppingListTabsFeatureModule_ContributeShoppingListSortFragment.ShoppingListSortFragmentSubcomponent.class)
public abstract class ShoppingListTabsFeatureModule_ContributeShoppingListSortFragment {

  /**
   * Private, so the class is never instantiated from outside; Dagger only processes its
   * declarations.
   */
  private ShoppingListTabsFeatureModule_ContributeShoppingListSortFragment(){}

  /**
   * The parameter type is written fully qualified, but it names the same nested Factory declared
   * below; the key must stay unique in the injector map.
   */
  @Binds
  @IntoMap
  @ClassKey(ShoppingListSortFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ShoppingListTabsFeatureModule_ContributeShoppingListSortFragment
          .ShoppingListSortFragmentSubcomponent.Factory builder);

  /**
   * FragmentScope ties scoped bindings to one subcomponent, that is, to one injected fragment
   * instance.
   */
  @FragmentScope
  @Subcomponent(modules = {
      ShoppingListViewModelModule.class
  })
  public interface ShoppingListSortFragmentSubcomponent
      extends AndroidInjector<ShoppingListSortFragment> {
    // The fragment passed to create is bound as an instance within the subcomponent.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ShoppingListSortFragment> {
    }
  }

}
