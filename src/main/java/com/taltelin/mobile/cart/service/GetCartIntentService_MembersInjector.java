/*
 * Fills the six dependency fields of a GetCartIntentService after the object exists, including the
 * Context it keeps. injectMembers asks each provider for a value on every call and hands it to a
 * static setter that writes the matching field directly, so the providers are the only state this
 * injector holds. Because it writes fields instead of calling a constructor, any read of those
 * fields that the service makes before injection sees null.
 */
package com.taltelin.mobile.cart.service;

import android.content.Context;

import com.taltelin.mobile.cart.service.endpoint.CartRetrofitEndPoint;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.util.syncmanager.SyncTimerManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class GetCartIntentService_MembersInjector implements MembersInjector<GetCartIntentService> {
  private final Provider<CartRetrofitEndPoint> cartRetrofitEndPointProvider;

  private final Provider<SyncTimerManager> syncTimerManagerProvider;

  private final Provider<CartSyncHelper> cartSyncHelperProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  /**
   * The Context is injected like any other dependency, and which Context gets bound is decided by
   * the graph outside this class.
   */
  private final Provider<Context> contextProvider;

  /**
   * Parameter order here and in create matches the field order that injectMembers follows, so a
   * new dependency needs a matching slot in each.
   */
  public GetCartIntentService_MembersInjector(
      Provider<CartRetrofitEndPoint> cartRetrofitEndPointProvider,
      Provider<SyncTimerManager> syncTimerManagerProvider,
      Provider<CartSyncHelper> cartSyncHelperProvider, Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<LAFSelectors> lafSelectorsProvider, Provider<Context> contextProvider) {
    this.cartRetrofitEndPointProvider = cartRetrofitEndPointProvider;
    this.syncTimerManagerProvider = syncTimerManagerProvider;
    this.cartSyncHelperProvider = cartSyncHelperProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Returns the interface type, and building the injector resolves none of the providers.
   */
  public static MembersInjector<GetCartIntentService> create(
      Provider<CartRetrofitEndPoint> cartRetrofitEndPointProvider,
      Provider<SyncTimerManager> syncTimerManagerProvider,
      Provider<CartSyncHelper> cartSyncHelperProvider, Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<LAFSelectors> lafSelectorsProvider, Provider<Context> contextProvider) {
    return new GetCartIntentService_MembersInjector(cartRetrofitEndPointProvider, syncTimerManagerProvider, cartSyncHelperProvider, taltelinBannerProvider, lafSelectorsProvider, contextProvider);
  }

  /**
   * The six setters run in a fixed order. For example, if the third provider,
   * cartSyncHelperProvider, throws, the endpoint and timer manager are already set while the
   * banner, selectors and context stay null.
   */
  @Override
  public void injectMembers(GetCartIntentService instance) {
    injectCartRetrofitEndPoint(instance, cartRetrofitEndPointProvider.get());
    injectSyncTimerManager(instance, syncTimerManagerProvider.get());
    injectCartSyncHelper(instance, cartSyncHelperProvider.get());
    injectTaltelinBanner(instance, taltelinBannerProvider.get());
    injectLafSelectors(instance, lafSelectorsProvider.get());
    injectContext(instance, contextProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.cart.service.GetCartIntentService.cartRetrofitEndPoint")
  public static void injectCartRetrofitEndPoint(GetCartIntentService instance,
      CartRetrofitEndPoint cartRetrofitEndPoint) {
    instance.cartRetrofitEndPoint = cartRetrofitEndPoint;
  }

  @InjectedFieldSignature("com.taltelin.mobile.cart.service.GetCartIntentService.syncTimerManager")
  public static void injectSyncTimerManager(GetCartIntentService instance,
      SyncTimerManager syncTimerManager) {
    instance.syncTimerManager = syncTimerManager;
  }

  @InjectedFieldSignature("com.taltelin.mobile.cart.service.GetCartIntentService.cartSyncHelper")
  public static void injectCartSyncHelper(GetCartIntentService instance,
      CartSyncHelper cartSyncHelper) {
    instance.cartSyncHelper = cartSyncHelper;
  }

  /**
   * The setter name follows the field name taltelinBanner, which differs from the field called
   * banner in the action service.
   */
  @InjectedFieldSignature("com.taltelin.mobile.cart.service.GetCartIntentService.taltelinBanner")
  public static void injectTaltelinBanner(GetCartIntentService instance, TaltelinBanner taltelinBanner) {
    instance.taltelinBanner = taltelinBanner;
  }

  @InjectedFieldSignature("com.taltelin.mobile.cart.service.GetCartIntentService.lafSelectors")
  public static void injectLafSelectors(GetCartIntentService instance, LAFSelectors lafSelectors) {
    instance.lafSelectors = lafSelectors;
  }

  /**
   * The annotation ties this setter to the service's context field by its fully qualified name,
   * and that field must be assignable from this package.
   */
  @InjectedFieldSignature("com.taltelin.mobile.cart.service.GetCartIntentService.context")
  public static void injectContext(GetCartIntentService instance, Context context) {
    instance.context = context;
  }
}
