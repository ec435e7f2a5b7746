/*
 * Registers a Dagger subcomponent that injects CouponGroupFragment and puts its factory into a map
 * keyed by the fragment class, so dagger.android can find the injector for that fragment type when
 * the fragment is injected.
 */
package com.taltelin.mobile.coupon.tab.di;

import com.taltelin.mobile.coupon.list.view.CouponGroupFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * A binding to contribute the coupon group fragment.
 */
@dagger.Module(
	subcomponents = CouponSectionModule_ContributeCouponGroupFragment.CouponGroupFragmentSubcomponent.class
)
public abstract class  CouponSectionModule_ContributeCouponGroupFragment {
	private  CouponSectionModule_ContributeCouponGroupFragment() { }

	/**
	 * The subcomponent factory is bound as AndroidInjector.Factory<?>; the ClassKey must be the
	 * fragment's exact class, or the map lookup for that fragment finds nothing.
	 */
	@Binds
	@IntoMap
	@ClassKey(CouponGroupFragment.class)
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
		CouponGroupFragmentSubcomponent.Factory factory);

	/**
	 * FragmentScope ties scoped bindings to one subcomponent instance, which serves one injected
	 * fragment.
	 */
	@FragmentScope
	@Subcomponent
	public interface CouponGroupFragmentSubcomponent extends AndroidInjector<CouponGroupFragment> {
		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<CouponGroupFragment> { }
	}
}
