/*
 * Registers an injector subcomponent for QuoteItemsBottomSheetFragment. The binding files the
 * subcomponent's factory in the dagger.android injector-factory map under that fragment's class.
 * When the fragment requests injection, the dispatching injector finds the factory, builds the
 * subcomponent and fills the fragment's fields.
 */
package com.taltelin.mobile.checkout.di;

import com.taltelin.mobile.checkout.ui.schedule.shippingquotes.QuoteItemsBottomSheetFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = CheckoutFragmentsModule_ContributeShippingQuoteItemsFragment.QuoteItemsBottomSheetFragmentSubcomponent.class
)
public abstract class CheckoutFragmentsModule_ContributeShippingQuoteItemsFragment {
  private CheckoutFragmentsModule_ContributeShippingQuoteItemsFragment() {}

  /**
   * The key is QuoteItemsBottomSheetFragment itself, so only that exact runtime class resolves to
   * this factory; subclasses would need their own entry.
   */
  @Binds
  @IntoMap
  @ClassKey(QuoteItemsBottomSheetFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      QuoteItemsBottomSheetFragmentSubcomponent.Factory builder);

  /**
   * FragmentScope bindings last for one subcomponent, which is one injection of the bottom sheet.
   */
  @FragmentScope
  @Subcomponent
  public interface QuoteItemsBottomSheetFragmentSubcomponent extends AndroidInjector<QuoteItemsBottomSheetFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<QuoteItemsBottomSheetFragment> {}
  }
}
