/*
 * Declares a Dagger module that registers an injector for AddShoppingListDialogFragment. The
 * abstract binding adds the subcomponent's factory to the multibound map keyed by fragment class,
 * and dagger.android uses that map to build a subcomponent, with ShoppingListViewModelModule, when
 * such a fragment is injected.
 */
package com.taltelin.mobile.shoppinglist.di;

import com.taltelin.mobile.shoppinglist.ui.AddShoppingListDialogFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Injector for the AddShoppingListDialogFragment
 */
@dagger.Module(subcomponents = ShoppingListTabsFeatureModule_ContributeAddShoppingListDialogFragment
    .AddShoppingListDialogFragmentSubcomponent.class)
public abstract class ShoppingListTabsFeatureModule_ContributeAddShoppingListDialogFragment {

  /**
   * The private constructor keeps the module from being instantiated outside the class; only its
   * annotations are read.
   */
  private ShoppingListTabsFeatureModule_ContributeAddShoppingListDialogFragment(){}

  /**
   * Two bindings under the same class key in one graph would be a duplicate map key error when the
   * graph is built.
   */
  @Binds
  @IntoMap
  @ClassKey(AddShoppingListDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AddShoppingListDialogFragmentSubcomponent.Factory builder);

  /**
   * Every subcomponent instance has its own FragmentScope, so any binding marked with that scope
   * is shared only within a single fragment's injection.
   */
  @FragmentScope
  @Subcomponent(modules = {
      ShoppingListViewModelModule.class
  })
  public interface AddShoppingListDialogFragmentSubcomponent
      extends AndroidInjector<AddShoppingListDialogFragment> {
    // create receives the fragment instance, which then becomes available to the subcomponent's
    // bindings.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddShoppingListDialogFragment> {
    }
  }

}
