/*
 * Shows the user's favorite products in a list, with promotional espots mixed in by position,
 * using a FavoritesViewModel shared through the host activity. onCreate reads the two entry flags
 * from saved state or arguments and subscribes to the favorites and espot LiveData. onViewCreated
 * builds the adapter that receives those lists. onResume reloads and registers a coupon
 * ContentObserver that refreshes favorites and espots; onPause unregisters it and hides espots.
 * Adapter callbacks send item actions through ProductManager and then fire add-to-cart,
 * add-to-list, view-product or coupon analytics, whose page and component names follow
 * mFromShoppingList.
 */
package com.taltelin.mobile.favorites.view.ui;

import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltelin.mobile.R;
import com.taltelin.mobile.analytics.DisplayAlertAnalyticsWrapper;
import com.taltelin.mobile.analytics.EngageModalityDrawerAnalyticsWrapper;
import com.taltelin.mobile.analytics.events.transforms.AddToCartScenarioProductTransformKt;
import com.taltelin.mobile.analytics.events.transforms.AddToListScenarioProductTransformKt;
import com.taltelin.mobile.analytics.events.transforms.AnalyticGeneralTransformsKt;
import com.taltelin.mobile.analytics.events.transforms.ViewProductScenarioProductTransformKt;
import com.taltelin.mobile.analytics.events.util.CouponAnalyticUtil;
import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductMegaEvent;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductRecipe;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartComponentName;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartFilter;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartPostOrder;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartScenario;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartSearch;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListComponentName;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListEvent;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListFilter;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListPostOrder;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListScenario;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListSearch;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListWeeklyAd;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductComponent;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductScenario;
import com.taltelin.mobile.cart.BasketType;
import com.taltelin.mobile.cart.utils.CartUtils;
import com.taltelin.mobile.commons.domains.CartProduct;
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithEspots;
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithViewCoupon;
import com.taltelin.mobile.coupon.list.model.CouponPage;
import com.taltelin.mobile.deeplink.DeepLinkLauncher;
import com.taltelin.mobile.digitalcoupons.domain.CouponContentUri;
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticAction;
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticActionManager;
import com.taltelin.mobile.espot.model.Espot;
import com.taltelin.mobile.espot.util.EspotUtils;
import com.taltelin.mobile.favorites.model.ShopAllItemsPage;
import com.taltelin.mobile.favorites.view.adapter.FavoriteItemAdapter;
import com.taltelin.mobile.favorites.view.data.FavoritesViewModel;
import com.taltelin.mobile.fragments.common.AbstractFragment;
import com.taltelin.mobile.home.favorites.FavoritesAdapterHost;
import com.taltelin.mobile.instore.utils.InStoreComponentUtils;
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction;
import com.taltelin.mobile.productcatalog.domain.ProductAnalytic;
import com.taltelin.mobile.productcatalog.productdetails.ui.ProductDetailFragmentActivity;
import com.taltelin.mobile.productmanager.ProductManager;
import com.taltelin.mobile.shoppinglist.ui.CreateNewShoppingListFragment;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * Shows the favorite items, prompting the view model to load the data. Reloads the favorites when
 * they change.
 */
public class FavoritesFragment extends AbstractFragment implements FavoritesAdapterHost {
    /**
     * Each key is used both as a fragment argument and as a saved-state entry, so onCreate reads
     * the same name from whichever bundle applies.
     */
    private static final String EXTRA_FROM_SHOPPING_LIST = "EXTRA_FROM_SHOPPING_LIST";
    private static final String EXTRA_FROM_SIGN_IN = "EXTRA_FROM_SIGN_IN";

    @Inject
    EngageModalityDrawerAnalyticsWrapper analyticsWrapper;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Inject
    AnalyticsManager analyticsManager;

    @Inject
    ProductCouponAnalyticActionManager productCouponAnalyticActionManager;

    @Inject
    DisplayAlertAnalyticsWrapper displayAlertAnalyticsWrapper;

    @Inject
    ProductManager mProductManager;

    @Inject
    InStoreComponentUtils inStoreComponentUtils;

    /**
     * Assigned in onCreate and used by every lifecycle and adapter callback after that.
     */
    private FavoritesViewModel favoritesViewModel;
    /**
     * Created in onViewCreated. The favorites observer registered in onCreate only fires once the
     * fragment is at least STARTED, which comes after onViewCreated, so the adapter exists by
     * then.
     */
    private FavoriteItemAdapter adapter;
    /**
     * One dialog instance is reused for every click that needs a new list. The isAdded check in
     * actionButtonClicked keeps it from being shown twice.
     */
    private CreateNewShoppingListFragment createNewShoppingListFragment;

    /**
     * True if accessing start my cart from shopping list, false otherwise.
     */
    private boolean mFromShoppingList;

    /**
     * True if the fragment was opened from sign in.
     */
    private boolean mFromSignIn;

    /**
     * Set in onCreateView from the inflated layout and then given its adapter, layout manager and
     * animator in onViewCreated.
     */
    public RecyclerView favoritesRecyclerView;

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with registerCouponObserver in onResume, so coupon database changes trigger
        // reloads only while the fragment is resumed.
        unRegisterCouponObserver();
        favoritesViewModel.hideAllEspots();
    }

    /**
     * Handler() binds to the looper of the thread that builds the fragment, so onChange runs there
     * and can safely touch the view model and UI.
     */
    ContentObserver contentObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // A coupon change can affect both the products shown and the espots, so both are
            // requested again.
            reloadFavorites();
            favoritesViewModel.getEspots();
        }
    };

    private void registerCouponObserver() {
        // After sign-in, the dialog stays up until the first favorites list reaches
        // loadFavoritesTagListItems, which hides it.
        if (mFromSignIn) {
            showProgressDialog(R.string.start_my_cart_loading_message);
        }
        // Passing true as notifyForDescendants means a change to any URI under the coupon database
        // URI also triggers the observer.
        getActivity().getContentResolver().registerContentObserver(
                CouponContentUri.CONTENT_URI_COUPON_DATABASE, true, contentObserver);
    }

    private void unRegisterCouponObserver() {
        getActivity().getContentResolver().unregisterContentObserver(contentObserver);
    }

    /**
     * The flags are stored as arguments rather than fields, so they survive when the system
     * recreates the fragment.
     */
    public static FavoritesFragment createFragment(boolean fromShoppingList, boolean fromSignIn) {
        FavoritesFragment fragment = new FavoritesFragment();

        Bundle arguments = new Bundle();
        arguments.putBoolean(EXTRA_FROM_SHOPPING_LIST, fromShoppingList);
        arguments.putBoolean(EXTRA_FROM_SIGN_IN, fromSignIn);

        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scope the view model to the host activity
        FragmentActivity hostActivity = requireActivity();
        // Scoping to the activity means any other caller that asks this activity's provider for
        // FavoritesViewModel gets the same instance and data.
        ViewModelProvider viewModelProvider = ViewModelProviders.of(hostActivity, viewModelFactory);

        favoritesViewModel = viewModelProvider.get(FavoritesViewModel.class);
        // The fragment itself is the owner here, not the view lifecycle, so these two observers
        // stay attached until the fragment is destroyed.
        favoritesViewModel.getFavoritesLiveData().observe(this, favoritesList -> {
            loadFavoritesTagListItems(favoritesList);
        });
        favoritesViewModel.getEspotsLiveData().observe(this, espots -> {
            loadEspots(espots);
        });
        createNewShoppingListFragment = new CreateNewShoppingListFragment();

        // Saved state takes priority over arguments. mFromSignIn is cleared after the first load,
        // and that cleared value is saved, so a recreated fragment does not show the sign-in
        // progress dialog again.
        if (savedInstanceState != null) {
            mFromShoppingList = savedInstanceState.getBoolean(EXTRA_FROM_SHOPPING_LIST, false);
            mFromSignIn = savedInstanceState.getBoolean(EXTRA_FROM_SIGN_IN, false);
        } else {
            mFromShoppingList = getArguments().getBoolean(EXTRA_FROM_SHOPPING_LIST, false);
            mFromSignIn = getArguments().getBoolean(EXTRA_FROM_SIGN_IN, false);

        }
        // Must follow the flag reads, because getScenarioScope chooses the scope from
        // mFromShoppingList. It must also come before getEspots so the request uses the right
        // scope.
        favoritesViewModel.scope = getScenarioScope();
        // When opened from sign-in, nothing is requested here. Favorites and espots first arrive
        // when the coupon observer reports a change.
        if (!mFromSignIn) {
            // Get the espots
            favoritesViewModel.getEspots();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Same sign-in rule as in onCreate. Once the first list has cleared mFromSignIn, later
        // resumes reload and show espots normally.
        if (!mFromSignIn) {
            reloadFavorites();
            favoritesViewModel.showAllEspots();
        }
        // Registered on every resume, including the sign-in case, because that observer is what
        // starts the first load after sign-in.
        registerCouponObserver();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(EXTRA_FROM_SHOPPING_LIST, mFromShoppingList);
        outState.putBoolean(EXTRA_FROM_SIGN_IN, mFromSignIn);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.favorites_list_fragment, container, false);

        favoritesRecyclerView = v.findViewById(R.id.favorites_list);

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The in-store flag is read once here, so a change to it only takes effect when the view
        // is created again.
        adapter = new FavoriteItemAdapter(this,
                getTaltelinContext(),
                false,
                mProductManager,
                inStoreComponentUtils.isInStoreActive());
        favoritesRecyclerView.setAdapter(adapter);
        favoritesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        // Turning off change animations means rows rebound after a quantity or list update are
        // redrawn in place, without the default cross-fade.
        itemAnimator.setSupportsChangeAnimations(false);
        favoritesRecyclerView.setItemAnimator(itemAnimator);
        // Called after the adapter is attached, so change-driven reloads always have an adapter to
        // fill.
        observeFavoriteChanges();
    }

    @Override
    public void actionButtonClicked(final CartProduct cartProduct, final int adapterPos, ItemAction itemAction) {

        // When the view model says a list must exist first, the action waits until the user
        // confirms the create-list dialog. Cancelling only reloads favorites so the rows are
        // redrawn from the view model's data.
        if (favoritesViewModel.shouldListBeCreated(itemAction)) {
            // If the dialog is already showing, this tap is ignored.
            if (!createNewShoppingListFragment.isAdded()) {
                createNewShoppingListFragment.updateListener(
                        new CreateNewShoppingListFragment.CreateDialogListener() {
                            @Override
                            public void onCancelClick() {
                                reloadFavorites();
                            }

                            @Override
                            public void onOkayClick() {
                                handleActionClicked(cartProduct, adapterPos, itemAction);
                                // The dialog is dismissed only after the product action has been
                                // started with the values captured from the original click.
                                createNewShoppingListFragment.onDismissDialog();
                            }
                        });
                createNewShoppingListFragment.show(getParentFragmentManager(), "ShoppingListFragment");
            }
        } else {
            handleActionClicked(cartProduct, adapterPos, itemAction);
        }
    }

    private void handleActionClicked(CartProduct product, int adapterPos, ItemAction itemAction) {
        // Analytics follow the action ProductManager reports as performed, not the one requested.
        // Results other than CART_INCREMENT and LIST_INCREMENT send nothing.
        mProductManager.addProduct(product, itemAction, result -> {
            if (result.getPerformedAction() == ItemAction.CART_INCREMENT) {
                // The basket id is read from preferences on every add, so it reflects the current
                // fulfillable basket.
                String basketId = CartUtils.getBasketId(BasketType.FULFILLABLE,
                        getTaltelinContext().getPreferencesManager());

                // The position sent is 1-based: the first row, adapterPos 0, is reported as 1, and
                // the same applies to the list scenario below.
                analyticsManager.sendScenarioAnalytics(new AddToCartScenario(
                        mFromShoppingList
                                ? AddToCartComponentName.StartMyList.INSTANCE
                                : AddToCartComponentName.StartMyCart.INSTANCE,
                        getScenarioPageName(),
                        Collections.singletonList(AddToCartScenarioProductTransformKt.addToCartAnalyticProduct(
                                product,
                                result.getInitialAdd(),
                                ProductMegaEvent.IsNotFromMegaEvent.INSTANCE,
                                result.getModalityType(),
                                result.getModalityType(),
                                1,
                                ProductRecipe.IsNotRecipe.INSTANCE,
                                null,
                                null,
                                null,
                                true)),
                        AnalyticGeneralTransformsKt.toFulfillmentBasketIDType(result.getModalityType(), basketId),
                        AddToCartSearch.IsNotFromSearch.INSTANCE,
                        AddToCartFilter.IsNotFromFilter.INSTANCE,
                        AddToCartPostOrder.IsNotFromPostOrder.INSTANCE,
                        AddToCartScenarioProductTransformKt.addToCartCouponsFromProduct(product),
                        adapterPos + 1,
                        null, null));
            } else if (result.getPerformedAction() == ItemAction.LIST_INCREMENT) {
                analyticsManager.sendScenarioAnalytics(new AddToListScenario(
                        AddToListEvent.AddToList.INSTANCE,
                        mFromShoppingList
                                ? AddToListComponentName.StartMyList.INSTANCE
                                : AddToListComponentName.StartMyCart.INSTANCE,
                        getScenarioPageName(),
                        Collections.singletonList(AddToListScenarioProductTransformKt.toAnalyticsAddToListProduct(
                                product,
                                result.getInitialAdd(),
                                result.getModalityType())),
                        AddToListSearch.IsNotFromSearch.INSTANCE,
                        AddToListFilter.IsNotFromFilter.INSTANCE,
                        AddToListPostOrder.IsNotFromPostOrder.INSTANCE,
                        AddToListWeeklyAd.IsNotFromWeeklyAd.INSTANCE,
                        AddToListScenarioProductTransformKt.getAnalyticsAddToListCoupons(product),
                        new AnalyticsObject.Index.Value(adapterPos + 1),
                        null));
            }
            // The callback is a Kotlin function type returning Unit, so Java code must return
            // Unit.INSTANCE explicitly.
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onMaxQuantityReached() {
        // Uses the same flag-driven component and page names as the other analytics, so the alert
        // is credited to the same entry screen.
        displayAlertAnalyticsWrapper.sendMaxQuantityReachedAnalytics(getScenarioComponentName(), getScenarioPageName());
    }

    @Override
    public void onCouponAnalyticsAction(CartProduct cartProduct, int adapterPos,
                                        ProductCouponAnalyticAction action) {
        // Built before the page choice so the view model receives the same position and basket
        // details that launchPDP uses.
        ProductAnalytic productAnalytic = getProductAnalytic(cartProduct, adapterPos);
        // StartMyList is used when the fragment was opened from the shopping list; otherwise
        // StartMyCart is used.
        AnalyticsScopeWithViewCoupon couponPage = mFromShoppingList
                ? CouponPage.StartMyListProductCardPage.INSTANCE
                : CouponPage.StartMyCartProductCardPage.INSTANCE;
        favoritesViewModel.sendCouponAnalyticsScenario(
                couponPage,
                action,
                cartProduct,
                productAnalytic,
                adapterPos);
    }

    @Override
    public void showItemDetails(CartProduct cartProduct, int adapterPos, boolean expand) {
        launchPDP(cartProduct, adapterPos, expand);
    }

    /**
     * Launches the Product Details Page for the given product.
     *
     * @param expand - whether to also send the expand modality analytics
     */
    protected void launchPDP(CartProduct cartProduct, int adapterPos, boolean expand) {

        // The expand analytics are sent in addition to, never instead of, the view-product
        // scenario below.
        if (expand) {
            analyticsWrapper.sendExpandModalityAnalytics(getScenarioPageName(),
                    cartProduct,
                    adapterPos,
                    getScenarioComponentName(),
                    null);
        }

                // Unlike the cart and list scenarios, the component here receives adapterPos
                // unchanged.
                analyticsManager.sendScenarioAnalytics(new ViewProductScenario(
                        mFromShoppingList
                                ? AnalyticsPageName.HomePages.StartMyList.INSTANCE
                                : AnalyticsPageName.HomePages.StartMyCart.INSTANCE,
                        mFromShoppingList
                                ? new ViewProductComponent.StartMyList(adapterPos)
                                : new ViewProductComponent.StartMyCart(adapterPos),
                        Collections.singletonList(ViewProductScenarioProductTransformKt.viewProductAnalyticProduct(
                                cartProduct,
                                false,
                                ProductMegaEvent.IsNotFromMegaEvent.INSTANCE,
                                ProductRecipe.IsNotRecipe.INSTANCE,
                                null, null, null)),
                        null, null, null));

        final ProductAnalytic productAnalytic = getProductAnalytic(cartProduct, adapterPos);
        // Both analytics events above are sent even when the fragment is no longer attached; only
        // the launch is skipped.
        if (getActivity() != null) {
            ProductDetailFragmentActivity.launchForProduct(
                    getActivity(),
                    cartProduct.getUpc(),
                    productAnalytic,
                    null);
        }
    }

    /**
     * This and the two helpers below map the same flag to a StartMyList or StartMyCart value, each
     * from a different analytics type.
     */
    private ComponentName getScenarioComponentName() {
        return mFromShoppingList ? ComponentName.StartMyList.INSTANCE : ComponentName.StartMyCart.INSTANCE;
    }

    private AnalyticsPageName getScenarioPageName() {
        return mFromShoppingList
                ? AnalyticsPageName.HomePages.StartMyList.INSTANCE
                : AnalyticsPageName.HomePages.StartMyCart.INSTANCE;
    }

    private AnalyticsScopeWithEspots getScenarioScope() {
        return mFromShoppingList ? ShopAllItemsPage.StartMyList.INSTANCE : ShopAllItemsPage.StartMyCart.INSTANCE;
    }

    @NonNull
    private ProductAnalytic getProductAnalytic(CartProduct cartProduct, int adapterPos) {
        if (cartProduct.isMostRelevantCouponAvailable()) {
            CouponAnalyticUtil.getCoupon(cartProduct.getCouponDetails().getMostRelevantCoupon());
        }
        // The item position is passed as the raw adapterPos, and the basket is always the
        // fulfillable one.
        return new ProductAnalytic.Builder()
                .withItemPosition(adapterPos)
                .withBasketId(CartUtils.getBasketId(BasketType.FULFILLABLE, getTaltelinContext().getPreferencesManager()))
                .withBasketType(BasketType.FULFILLABLE)
                .withMonetizationDetails(cartProduct.getMonetizationDetails())
                .build();
    }

    private void loadFavoritesTagListItems(List<CartProduct> listItems) {
        // The first list delivered after sign-in closes the progress dialog shown in
        // registerCouponObserver. Clearing the flag lets onResume reload normally from then on.
        if (mFromSignIn) {
            hideProgressDialog();
            mFromSignIn = false;
        }

        adapter.setFavoritesList(false, listItems);
    }

    private void loadEspots(List<Espot> espots) {
        // Espots are keyed by their position. If two share a position, the later one in the list
        // replaces the earlier, and an empty list leaves the adapter with an empty map.
        Map<Integer, Espot> espotMap = new HashMap<>();
        for (Espot espot : espots) {
            espotMap.put(espot.getPosition(), espot);
        }
        adapter.setEspotMap(espotMap);
    }

    @Override
    public void onEspotVisible(@NotNull Espot espot, int position) {
        // Visibility and hiding are forwarded to the view model, which pairs with the
        // hideAllEspots and showAllEspots calls in onPause and onResume.
        favoritesViewModel.espotVisible(espot);
    }

    @Override
    public void onEspotGone(@NotNull Espot espot, int position) {
        favoritesViewModel.espotGone(espot);

    }

    @Override
    public void onEspotClicked(@NotNull Espot espot, int position) {
        favoritesViewModel.espotClicked(espot);
        // The click is recorded with the view model before the deep link is opened from the URL
        // built for that espot.
        String url = EspotUtils.getDeepLinkUrl(espot);
        DeepLinkLauncher.INSTANCE.launch(requireActivity(), url);
    }

    /**
     * Reloads the favorites whenever they change while the fragment is resumed.
     */
    private void observeFavoriteChanges() {
        // Raw types are used here. When the view model provides no change LiveData, no
        // change-driven reloads happen.
        LiveData favoriteChangeLivedata = favoritesViewModel.getFavoritesChangesLivedata();
        if (favoriteChangeLivedata != null) {
            // Tied to the view lifecycle, so this observer is removed when the view is destroyed
            // and added again in the next onViewCreated.
            favoriteChangeLivedata.observe(getViewLifecycleOwner(), (Observer<List>) addedItems -> {
                // Changes that arrive while the fragment is not resumed are dropped. onResume
                // reloads anyway unless the fragment was opened from sign-in.
                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    reloadFavorites();
                }
            });
        }
    }

    /**
     * Requests an updated favorites list.
     */
    private void reloadFavorites() {
        // The result comes back asynchronously through the favorites LiveData observed in
        // onCreate, which passes it to loadFavoritesTagListItems.
        favoritesViewModel.getFavorites();
    }
}
