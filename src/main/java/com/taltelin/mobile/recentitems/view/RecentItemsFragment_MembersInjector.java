/*
 * Fills the injected fields of RecentItemsFragment: first the dispatching Android injector
 * inherited from the base fragment, then kontext, analytics, navHelper and viewModelFactory. The
 * constructor and create only store the five providers, and nothing is resolved until
 * injectMembers runs. At that point each provider is resolved just before its matching field is
 * written. Each field also has its own static setter, so the same write can be done elsewhere with
 * a value already in hand.
 */
package com.taltelin.mobile.recentitems.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.recentitems.utility.RecentItemsAnalytics;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;
import com.taltelin.mobile.util.PostOrderNavHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class RecentItemsFragment_MembersInjector implements MembersInjector<RecentItemsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<TaltelinContext> kontextProvider;

  private final Provider<RecentItemsAnalytics> analyticsProvider;

  private final Provider<PostOrderNavHelper> navHelperProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * The parameter order here must match what create passes in. Swapping two providers of different
   * types would not compile, which protects against misordering.
   */
  public RecentItemsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TaltelinContext> kontextProvider, Provider<RecentItemsAnalytics> analyticsProvider,
      Provider<PostOrderNavHelper> navHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.kontextProvider = kontextProvider;
    this.analyticsProvider = analyticsProvider;
    this.navHelperProvider = navHelperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RecentItemsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TaltelinContext> kontextProvider, Provider<RecentItemsAnalytics> analyticsProvider,
      Provider<PostOrderNavHelper> navHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new RecentItemsFragment_MembersInjector(androidInjectorProvider, kontextProvider, analyticsProvider, navHelperProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RecentItemsFragment instance) {
    // The base fragment's field is written first; the subclass fields then follow in the order
    // their setters are declared below.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectKontext(instance, kontextProvider.get());
    // Whatever RecentItemsAnalytics the graph binds is stored here, and the fragment only sees the
    // interface type.
    injectAnalytics(instance, analyticsProvider.get());
    injectNavHelper(instance, navHelperProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation records the target field by its fully qualified name; renaming kontext in the
   * fragment requires updating this string too.
   */
  @InjectedFieldSignature("com.taltelin.mobile.recentitems.view.RecentItemsFragment.kontext")
  public static void injectKontext(RecentItemsFragment instance, TaltelinContext kontext) {
    // A direct field assignment, so kontext has to be non-private and reachable from this package.
    instance.kontext = kontext;
  }

  @InjectedFieldSignature("com.taltelin.mobile.recentitems.view.RecentItemsFragment.analytics")
  public static void injectAnalytics(RecentItemsFragment instance, RecentItemsAnalytics analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.taltelin.mobile.recentitems.view.RecentItemsFragment.navHelper")
  public static void injectNavHelper(RecentItemsFragment instance, PostOrderNavHelper navHelper) {
    instance.navHelper = navHelper;
  }

  /**
   * A second injector handles viewModelFactory on the carousel fragment; each class is given its
   * own factory from the graph.
   */
  @InjectedFieldSignature("com.taltelin.mobile.recentitems.view.RecentItemsFragment.viewModelFactory")
  public static void injectViewModelFactory(RecentItemsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
