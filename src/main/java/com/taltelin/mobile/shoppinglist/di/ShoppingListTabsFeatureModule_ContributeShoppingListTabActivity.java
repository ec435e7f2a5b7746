/*
 * Declares a Dagger module that registers an injector for ShoppingListTabsActivity. The
 * subcomponent's factory is multibound by activity class, and dagger.android looks that key up to
 * build a subcomponent, with ShoppingListViewModelModule, when the activity is injected.
 */
package com.taltelin.mobile.shoppinglist.di;

import com.taltelin.mobile.shoppinglist.ui.ShoppingListTabsActivity;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Injector for the ShoppingListTabsActivity
 */
@dagger.Module(subcomponents = ShoppingListTabsFeatureModule_ContributeShoppingListTabActivity.ShoppingListTabsActivitySubcomponent.class)
public abstract class ShoppingListTabsFeatureModule_ContributeShoppingListTabActivity {

  /**
   * The private constructor keeps the module from being instantiated outside the class.
   */
  private ShoppingListTabsFeatureModule_ContributeShoppingListTabActivity(){}

  /**
   * Registers the factory under ShoppingListTabsActivity's class; a second entry with that key
   * fails graph building.
   */
  @Binds
  @IntoMap
  @ClassKey(ShoppingListTabsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ShoppingListTabsActivitySubcomponent.Factory builder);

  /**
   * This subcomponent uses ActivityScope, so scoped bindings are shared only within one activity's
   * subcomponent.
   */
  @ActivityScope
  @Subcomponent(modules = {
      ShoppingListViewModelModule.class
  })
  public interface ShoppingListTabsActivitySubcomponent
      extends AndroidInjector<ShoppingListTabsActivity> {
    // create receives the activity instance, which is then bound for the subcomponent.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ShoppingListTabsActivity> {
    }
  }

}
