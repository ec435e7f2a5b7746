/*
 * Wires SortAndFilterActivity into dagger-android injection. The module declares a subcomponent
 * for the activity and binds its factory into the class-keyed injector map.
 */
package com.taltelin.mobile.home.search.dagger;

import com.taltelin.mobile.search.filter.SortAndFilterActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Installing this module adds SortAndFilterActivitySubcomponent as a child of the installing
 * component.
 */
@dagger.Module(
    subcomponents = SearchFilterModule_ContributeSortAndFilterV3Activity.SortAndFilterActivitySubcomponent.class
)
public abstract class SearchFilterModule_ContributeSortAndFilterV3Activity {
  /**
   * The private constructor stops instantiation. Dagger uses the abstract binding only as a
   * declaration.
   */
  private SearchFilterModule_ContributeSortAndFilterV3Activity() {
  }

  /**
   * This binding is found by looking up SortAndFilterActivity's own class in the injector map.
   */
  @Binds
  @IntoMap
  @ClassKey(SortAndFilterActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SortAndFilterActivitySubcomponent.Factory builder);

  /**
   * With no modules of its own, the subcomponent draws every binding the activity needs from its
   * parent.
   */
  @Subcomponent
  public interface SortAndFilterActivitySubcomponent extends AndroidInjector<SortAndFilterActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SortAndFilterActivity> {
    }
  }
}
