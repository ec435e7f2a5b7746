/*
 * Makes InstacartAdditionalDetailsDialog injectable through dagger.android. The module declares a
 * subcomponent for the dialog and places that subcomponent's factory into the injector-factory map
 * under the dialog's class key. The dispatching injector finds the factory there when the dialog
 * asks to be injected.
 */
package com.taltelin.mobile.checkout.di;

import com.taltelin.mobile.checkout.ui.ordermethod.InstacartAdditionalDetailsDialog;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = CheckoutFragmentsModule_ContributeInstacartAdditionalDetailsDialog.InstacartAdditionalDetailsDialogSubcomponent.class
)
public abstract class CheckoutFragmentsModule_ContributeInstacartAdditionalDetailsDialog {
  private CheckoutFragmentsModule_ContributeInstacartAdditionalDetailsDialog() {}

  @Binds
  @IntoMap
  @ClassKey(InstacartAdditionalDetailsDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      InstacartAdditionalDetailsDialogSubcomponent.Factory builder);

  /**
   * Its scoped bindings are shared only within a single dialog injection.
   */
  @FragmentScope
  @Subcomponent
  public interface InstacartAdditionalDetailsDialogSubcomponent extends AndroidInjector<InstacartAdditionalDetailsDialog> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<InstacartAdditionalDetailsDialog> {}
  }
}
