/*
 * Lets dagger-android inject RelatedTagsFragment. It declares a subcomponent for the fragment and
 * adds that subcomponent's factory to the injector map, keyed by the fragment class.
 */
package com.taltelin.mobile.home.search.dagger;

import com.taltelin.mobile.home.search.products.RelatedTagsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here makes it a child of whichever component installs this module.
 */
@dagger.Module(
    subcomponents = HomeSearchComponentActivityModule_ContributeRelatedTagsFragment.RelatedTagsFragmentSubcomponent.class
)
public abstract class HomeSearchComponentActivityModule_ContributeRelatedTagsFragment {
  /**
   * Instances are never needed, because Dagger only reads the abstract declaration.
   */
  private HomeSearchComponentActivityModule_ContributeRelatedTagsFragment() {
  }

  /**
   * The map key is the exact class, so the injector for a RelatedTagsFragment instance is found
   * through this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(RelatedTagsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RelatedTagsFragmentSubcomponent.Factory builder);

  /**
   * No modules are listed, so the fragment can be injected only with bindings that come from the
   * parent component.
   */
  @Subcomponent
  public interface RelatedTagsFragmentSubcomponent extends AndroidInjector<RelatedTagsFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<RelatedTagsFragment> {
    }
  }
}
