/*
 * Builds InStoreMapViewModel objects for Dagger from nine providers: user modality, polygon map
 * utilities, preferences, the in-store switcher, IMDF-enabled stores, banner analytics, map state
 * changes, the shopping list helper and the map flow. The constructor only stores the providers,
 * and nothing is resolved until get(). get() asks each provider once, in field order, and hands
 * the nine values to newInstance. create() does the same thing as the public constructor.
 * newInstance lets code that already holds the objects build the view model without going through
 * providers.
 */
package com.taltelin.mobile.instore.map.models;

import com.taltelin.analytics.BannerAnalytics;
import com.taltelin.mobile.context.TaltelinPreferencesManager;
import com.taltelin.mobile.instore.map.interactors.MapStateChanger;
import com.taltelin.mobile.instore.map.shoppinglist.model.InStoreMapShoppingListHelper;
import com.taltelin.mobile.instore.map.util.PolygonMapUtils;
import com.taltelin.mobile.instore.utils.InStoreSwitcher;
import com.taltelin.mobile.modality.data.UserModalityManager;
import com.taltelin.mobile.polygongeofences.api.InStoreImdfEnabledStores;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InStoreMapViewModel_Factory implements Factory<InStoreMapViewModel> {
  // Provider fields are kept instead of resolved values so that each get() receives whatever the
  // bindings supply at that moment. It also means that building the factory does not force any
  // dependency to be created.
  private final Provider<UserModalityManager> userModalityManagerProvider;

  private final Provider<PolygonMapUtils> polygonMapUtilsProvider;

  private final Provider<TaltelinPreferencesManager> preferenceManagerProvider;

  private final Provider<InStoreSwitcher> inStoreSwitcherProvider;

  private final Provider<InStoreImdfEnabledStores> inStoreImdfEnabledStoresProvider;

  private final Provider<BannerAnalytics> bannerAnalyticsProvider;

  private final Provider<MapStateChanger> mapStateChangerProvider;

  private final Provider<InStoreMapShoppingListHelper> shoppingListHelperProvider;

  private final Provider<InStoreMapFlow> inStoreMapFlowProvider;

  public InStoreMapViewModel_Factory(Provider<UserModalityManager> userModalityManagerProvider,
      Provider<PolygonMapUtils> polygonMapUtilsProvider,
      Provider<TaltelinPreferencesManager> preferenceManagerProvider,
      Provider<InStoreSwitcher> inStoreSwitcherProvider,
      Provider<InStoreImdfEnabledStores> inStoreImdfEnabledStoresProvider,
      Provider<BannerAnalytics> bannerAnalyticsProvider,
      Provider<MapStateChanger> mapStateChangerProvider,
      Provider<InStoreMapShoppingListHelper> shoppingListHelperProvider,
      Provider<InStoreMapFlow> inStoreMapFlowProvider) {
    this.userModalityManagerProvider = userModalityManagerProvider;
    this.polygonMapUtilsProvider = polygonMapUtilsProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.inStoreSwitcherProvider = inStoreSwitcherProvider;
    this.inStoreImdfEnabledStoresProvider = inStoreImdfEnabledStoresProvider;
    this.bannerAnalyticsProvider = bannerAnalyticsProvider;
    this.mapStateChangerProvider = mapStateChangerProvider;
    this.shoppingListHelperProvider = shoppingListHelperProvider;
    this.inStoreMapFlowProvider = inStoreMapFlowProvider;
  }

  @Override
  public InStoreMapViewModel get() {
    // Each provider is called once per get(), left to right, and its value goes to the matching
    // newInstance parameter position. If any provider fails, construction stops before the view
    // model exists.
    return newInstance(userModalityManagerProvider.get(), polygonMapUtilsProvider.get(), preferenceManagerProvider.get(), inStoreSwitcherProvider.get(), inStoreImdfEnabledStoresProvider.get(), bannerAnalyticsProvider.get(), mapStateChangerProvider.get(), shoppingListHelperProvider.get(), inStoreMapFlowProvider.get());
  }

  // Static entry point used when wiring the graph. It adds nothing over the constructor and
  // returns a new factory on every call, unlike a holder-based singleton.
  public static InStoreMapViewModel_Factory create(
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<PolygonMapUtils> polygonMapUtilsProvider,
      Provider<TaltelinPreferencesManager> preferenceManagerProvider,
      Provider<InStoreSwitcher> inStoreSwitcherProvider,
      Provider<InStoreImdfEnabledStores> inStoreImdfEnabledStoresProvider,
      Provider<BannerAnalytics> bannerAnalyticsProvider,
      Provider<MapStateChanger> mapStateChangerProvider,
      Provider<InStoreMapShoppingListHelper> shoppingListHelperProvider,
      Provider<InStoreMapFlow> inStoreMapFlowProvider) {
    return new InStoreMapViewModel_Factory(userModalityManagerProvider, polygonMapUtilsProvider, preferenceManagerProvider, inStoreSwitcherProvider, inStoreImdfEnabledStoresProvider, bannerAnalyticsProvider, mapStateChangerProvider, shoppingListHelperProvider, inStoreMapFlowProvider);
  }

  // No provider lookup happens here, so tests or manual wiring can pass ready-made objects. The
  // parameter list mirrors the view model constructor one to one.
  public static InStoreMapViewModel newInstance(UserModalityManager userModalityManager,
      PolygonMapUtils polygonMapUtils, TaltelinPreferencesManager preferenceManager,
      InStoreSwitcher inStoreSwitcher, InStoreImdfEnabledStores inStoreImdfEnabledStores,
      BannerAnalytics bannerAnalytics, MapStateChanger mapStateChanger,
      InStoreMapShoppingListHelper shoppingListHelper, InStoreMapFlow inStoreMapFlow) {
    return new InStoreMapViewModel(userModalityManager, polygonMapUtils, preferenceManager, inStoreSwitcher, inStoreImdfEnabledStores, bannerAnalytics, mapStateChanger, shoppingListHelper, inStoreMapFlow);
  }
}
