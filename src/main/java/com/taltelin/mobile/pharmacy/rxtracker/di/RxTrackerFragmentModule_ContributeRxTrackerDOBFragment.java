/*
 * Lets dagger.android inject RxTrackerDOBFragment. It declares a fragment-scoped subcomponent with
 * no modules of its own and binds that subcomponent's Factory into the multibound map under the
 * RxTrackerDOBFragment class key.
 */
package com.taltelin.mobile.pharmacy.rxtracker.di;

import com.taltelin.mobile.pharmacy.rxtracker.newui.dob.RxTrackerDOBFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = RxTrackerFragmentModule_ContributeRxTrackerDOBFragment.RxTrackerDOBFragmentSubcomponent.class
)
public abstract class RxTrackerFragmentModule_ContributeRxTrackerDOBFragment {
  private RxTrackerFragmentModule_ContributeRxTrackerDOBFragment() {}

  @Binds
  @IntoMap
  @ClassKey(RxTrackerDOBFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RxTrackerDOBFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface RxTrackerDOBFragmentSubcomponent extends AndroidInjector<RxTrackerDOBFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RxTrackerDOBFragment> {}
  }
}
