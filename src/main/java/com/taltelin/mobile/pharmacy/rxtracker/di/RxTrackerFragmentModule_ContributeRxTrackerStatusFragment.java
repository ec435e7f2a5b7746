/*
 * Lets dagger.android inject RxTrackerStatusFragment. It declares a fragment-scoped subcomponent
 * with no modules of its own and binds that subcomponent's Factory into the multibound map under
 * the RxTrackerStatusFragment class key.
 */
package com.taltelin.mobile.pharmacy.rxtracker.di;

import com.taltelin.mobile.pharmacy.rxtracker.newui.status.RxTrackerStatusFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = RxTrackerFragmentModule_ContributeRxTrackerStatusFragment.RxTrackerStatusFragmentSubcomponent.class
)
public abstract class RxTrackerFragmentModule_ContributeRxTrackerStatusFragment {
  private RxTrackerFragmentModule_ContributeRxTrackerStatusFragment() {}

  @Binds
  @IntoMap
  @ClassKey(RxTrackerStatusFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RxTrackerStatusFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface RxTrackerStatusFragmentSubcomponent extends AndroidInjector<RxTrackerStatusFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RxTrackerStatusFragment> {}
  }
}
