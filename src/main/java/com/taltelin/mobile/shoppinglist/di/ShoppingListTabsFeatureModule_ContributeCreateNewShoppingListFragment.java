/*
 * Declares a Dagger module that registers an injector for CreateNewShoppingListFragment. Its map
 * binding places the subcomponent factory under that fragment's class key, and dagger.android
 * looks that key up when such a fragment is injected, creating a subcomponent that installs
 * ShoppingListViewModelModule.
 */
package com.taltelin.mobile.shoppinglist.di;

import com.taltelin.mobile.shoppinglist.ui.CreateNewShoppingListFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Injector for the CreateNewShoppingListFragment
 */
@dagger.Module(subcomponents = ShoppingListTabsFeatureModule_ContributeCreateNewShoppingListFragment.CreateNewShoppingListFragmentSubcomponent.class)
public abstract class ShoppingListTabsFeatureModule_ContributeCreateNewShoppingListFragment {

  /**
   * Private, so the module class cannot be instantiated outside itself.
   */
  private ShoppingListTabsFeatureModule_ContributeCreateNewShoppingListFragment(){}

  /**
   * The class key must be unique across the graph's injector map, or graph building fails with a
   * duplicate key.
   */
  @Binds
  @IntoMap
  @ClassKey(CreateNewShoppingListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreateNewShoppingListFragmentSubcomponent.Factory builder);

  /**
   * FragmentScope bindings live as long as one subcomponent, and a subcomponent is made per
   * injected fragment instance.
   */
  @FragmentScope
  @Subcomponent(modules = {
      ShoppingListViewModelModule.class
  })
  public interface CreateNewShoppingListFragmentSubcomponent
      extends AndroidInjector<CreateNewShoppingListFragment> {
    // The fragment instance passed to create is bound inside the subcomponent.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreateNewShoppingListFragment> {
    }
  }

}
