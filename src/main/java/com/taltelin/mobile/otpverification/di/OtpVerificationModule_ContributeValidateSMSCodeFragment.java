/*
 * Registers an injector for OtpVerificationFragment in dagger.android's class-keyed injector map.
 * The map entry points to the factory of a @FragmentScope subcomponent, so each injected fragment
 * gets its own subcomponent, and fragment-scoped bindings live only as long as that one instance.
 */
package com.taltelin.mobile.otpverification.di;

import com.taltelin.mobile.otpverification.ui.OtpVerificationFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = OtpVerificationModule_ContributeValidateSMSCodeFragment.OtpVerificationFragmentSubcomponent.class)
public abstract class OtpVerificationModule_ContributeValidateSMSCodeFragment {
  /**
   * The private constructor blocks instantiation; Dagger only reads the module's annotations.
   */
  private OtpVerificationModule_ContributeValidateSMSCodeFragment() {}

  @Binds
  @ClassKey(OtpVerificationFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OtpVerificationFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface OtpVerificationFragmentSubcomponent extends
      AndroidInjector<OtpVerificationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OtpVerificationFragment> { }
  }
}
