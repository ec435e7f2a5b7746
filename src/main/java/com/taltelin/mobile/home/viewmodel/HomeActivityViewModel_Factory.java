/*
 * Supplies HomeActivityViewModel objects via a dagger Factory built from fourteen Providers, one
 * per constructor dependency. These range from an Android Context and preferences to sign-out,
 * search category and purchase helpers. The constructor only stores the Providers. Each get()
 * resolves all fourteen in a fixed order and passes the values to newInstance, which invokes the
 * view model constructor. create is a static alias for the constructor, and newInstance can be
 * used alone when the dependencies are already resolved.
 */
package com.taltelin.mobile.home.viewmodel;

import android.content.Context;

import com.taltelin.bedrock.telemetry.Telemeter;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.context.TaltelinPreferencesManager;
import com.taltelin.mobile.espot.EspotService;
import com.taltelin.mobile.espot.util.EspotAnalyticsWrapper;
import com.taltelin.mobile.home.logout.SignOutManager;
import com.taltelin.mobile.instore.utils.InStoreComponentUtils;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.mypurchases.common.network.MyPurchasesInteractor;
import com.taltelin.mobile.search.category.cache.SearchCategoryCacheManager;
import com.taltelin.mobile.search.category.service.SearchCategoryFetcher;
import com.taltelin.mobile.toggle.Toggles;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeActivityViewModel_Factory implements Factory<HomeActivityViewModel> {
  /**
   * The factory holds only this Provider, not a Context, so the Provider decides at get() time
   * which Context each view model receives.
   */
  private final Provider<Context> contextProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<EspotAnalyticsWrapper> espotAnalyticsWrapperProvider;

  private final Provider<MyPurchasesInteractor> myPurchasesInteractorProvider;

  private final Provider<TaltelinPreferencesManager> preferencesManagerProvider;

  private final Provider<EspotService> espotServiceProvider;

  /**
   * Toggles and Telemeter are resolved on each get() like every other field. A view model
   * therefore receives whatever these Providers return at that moment, not a value fixed when the
   * factory was built.
   */
  private final Provider<Toggles> togglesProvider;

  private final Provider<Telemeter> telemeterProvider;

  private final Provider<TaltelinUserManagerComponent> userManagerProvider;

  private final Provider<InStoreComponentUtils> inStoreComponentUtilsProvider;

  private final Provider<SignOutManager> signOutManagerProvider;

  private final Provider<SearchCategoryFetcher> searchCategoryFetcherProvider;

  /**
   * The search category fetcher and the cache manager come from separate Providers, so the view
   * model gets both objects independently and nothing in this factory ties one to the other.
   */
  private final Provider<SearchCategoryCacheManager> searchCategoryCacheManagerProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  public HomeActivityViewModel_Factory(Provider<Context> contextProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<EspotAnalyticsWrapper> espotAnalyticsWrapperProvider,
      Provider<MyPurchasesInteractor> myPurchasesInteractorProvider,
      Provider<TaltelinPreferencesManager> preferencesManagerProvider,
      Provider<EspotService> espotServiceProvider, Provider<Toggles> togglesProvider,
      Provider<Telemeter> telemeterProvider, Provider<TaltelinUserManagerComponent> userManagerProvider,
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider,
      Provider<SignOutManager> signOutManagerProvider,
      Provider<SearchCategoryFetcher> searchCategoryFetcherProvider,
      Provider<SearchCategoryCacheManager> searchCategoryCacheManagerProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    // Fourteen assignments in the same order as the parameters. No Provider is called here, so
    // building the factory cannot fail because a dependency is unavailable.
    this.contextProvider = contextProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.espotAnalyticsWrapperProvider = espotAnalyticsWrapperProvider;
    this.myPurchasesInteractorProvider = myPurchasesInteractorProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.espotServiceProvider = espotServiceProvider;
    this.togglesProvider = togglesProvider;
    this.telemeterProvider = telemeterProvider;
    this.userManagerProvider = userManagerProvider;
    this.inStoreComponentUtilsProvider = inStoreComponentUtilsProvider;
    this.signOutManagerProvider = signOutManagerProvider;
    this.searchCategoryFetcherProvider = searchCategoryFetcherProvider;
    this.searchCategoryCacheManagerProvider = searchCategoryCacheManagerProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
  }

  @Override
  public HomeActivityViewModel get() {
    // One get() per Provider, evaluated left to right from contextProvider to
    // lafSelectorsProvider. If any Provider throws, the ones after it are never asked and no
    // HomeActivityViewModel is created.
    return newInstance(contextProvider.get(), taltelinBannerProvider.get(), espotAnalyticsWrapperProvider.get(), myPurchasesInteractorProvider.get(), preferencesManagerProvider.get(), espotServiceProvider.get(), togglesProvider.get(), telemeterProvider.get(), userManagerProvider.get(), inStoreComponentUtilsProvider.get(), signOutManagerProvider.get(), searchCategoryFetcherProvider.get(), searchCategoryCacheManagerProvider.get(), lafSelectorsProvider.get());
  }

  public static HomeActivityViewModel_Factory create(Provider<Context> contextProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<EspotAnalyticsWrapper> espotAnalyticsWrapperProvider,
      Provider<MyPurchasesInteractor> myPurchasesInteractorProvider,
      Provider<TaltelinPreferencesManager> preferencesManagerProvider,
      Provider<EspotService> espotServiceProvider, Provider<Toggles> togglesProvider,
      Provider<Telemeter> telemeterProvider, Provider<TaltelinUserManagerComponent> userManagerProvider,
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider,
      Provider<SignOutManager> signOutManagerProvider,
      Provider<SearchCategoryFetcher> searchCategoryFetcherProvider,
      Provider<SearchCategoryCacheManager> searchCategoryCacheManagerProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    // Static entry point that forwards all fourteen Providers to the constructor unchanged and
    // returns a new factory each time.
    return new HomeActivityViewModel_Factory(contextProvider, taltelinBannerProvider, espotAnalyticsWrapperProvider, myPurchasesInteractorProvider, preferencesManagerProvider, espotServiceProvider, togglesProvider, telemeterProvider, userManagerProvider, inStoreComponentUtilsProvider, signOutManagerProvider, searchCategoryFetcherProvider, searchCategoryCacheManagerProvider, lafSelectorsProvider);
  }

  public static HomeActivityViewModel newInstance(Context context, TaltelinBanner taltelinBanner,
      EspotAnalyticsWrapper espotAnalyticsWrapper, MyPurchasesInteractor myPurchasesInteractor,
      TaltelinPreferencesManager preferencesManager, EspotService espotService, Toggles toggles,
      Telemeter telemeter, TaltelinUserManagerComponent userManager,
      InStoreComponentUtils inStoreComponentUtils, SignOutManager signOutManager,
      SearchCategoryFetcher searchCategoryFetcher,
      SearchCategoryCacheManager searchCategoryCacheManager, LAFSelectors lafSelectors) {
    // Forwards its arguments by position to the HomeActivityViewModel constructor. With fourteen
    // parameters, each dependency stays in its own slot only while this list, the call in get()
    // and that constructor share the same order. Type checking catches a swap unless the two types
    // involved are assignable to each other.
    return new HomeActivityViewModel(context, taltelinBanner, espotAnalyticsWrapper, myPurchasesInteractor, preferencesManager, espotService, toggles, telemeter, userManager, inStoreComponentUtils, signOutManager, searchCategoryFetcher, searchCategoryCacheManager, lafSelectors);
  }
}
