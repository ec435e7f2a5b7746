/*
 * Registers InStoreShoppingListFragment with dagger.android. A map entry keyed by the fragment
 * class points to the factory of a fragment-scoped subcomponent, which injects the fragment using
 * InStoreShoppingListModule.
 */
package com.taltelin.mobile.instore.map.shoppinglist.dagger;

import com.taltelin.mobile.instore.map.shoppinglist.ui.InStoreShoppingListFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger module for creating binding
 * [InStoreShoppingListFragmentSubcomponent]  to
 * [InStoreShoppingListFragment] .
 */
@Module(
  subcomponents = {
    InStoreShoppingListFragmentModule_ContributeInStoreShoppingListFragment.InStoreShoppingListFragmentSubcomponent.class
  }
)
public abstract class InStoreShoppingListFragmentModule_ContributeInStoreShoppingListFragment {
  // The private constructor keeps the module from being instantiated, since Dagger only reads its
  // annotations.
  private InStoreShoppingListFragmentModule_ContributeInStoreShoppingListFragment() {}

  // The returned AndroidInjector.Factory is looked up by the fragment's class when injection runs,
  // so the key must stay the exact fragment class.
  @Binds
  @IntoMap
  @ClassKey(InStoreShoppingListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      InStoreShoppingListFragmentSubcomponent.Factory builder
  );

  @FragmentScope
  @Subcomponent(modules = InStoreShoppingListModule.class)
  public interface InStoreShoppingListFragmentSubcomponent extends
      AndroidInjector<InStoreShoppingListFragment> {
    @Subcomponent.Factory
    interface Factory extends
        AndroidInjector.Factory<InStoreShoppingListFragment> {
    }
  }
}
