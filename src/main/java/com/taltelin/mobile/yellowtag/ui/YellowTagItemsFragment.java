/*
 * Shows sale ("yellow tag") products in a RecyclerView grid and routes taps on those cards to
 * product details, cart or list additions and analytics. The view model supplies the product list
 * through LiveData, which feeds the list adapter created once the view exists. Reloads are asked
 * for on resume, when the coupon content provider changes, when the view model reports item
 * changes while resumed, and after a cancelled list-creation dialog. The service handler and
 * coupon observer are registered in onResume and removed in onPause, so they are active only while
 * the fragment is resumed.
 */
package com.taltelin.mobile.yellowtag.ui;

import android.database.ContentObserver;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.taltelin.mobile.R;
import com.taltelin.mobile.analytics.DisplayAlertAnalyticsWrapper;
import com.taltelin.mobile.analytics.EngageModalityDrawerAnalyticsWrapper;
import com.taltelin.mobile.analytics.events.transforms.AddToCartScenarioProductTransformKt;
import com.taltelin.mobile.analytics.events.transforms.AddToListScenarioProductTransformKt;
import com.taltelin.mobile.analytics.events.transforms.AnalyticGeneralTransformsKt;
import com.taltelin.mobile.analytics.events.transforms.ViewProductScenarioProductTransformKt;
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
import com.taltelin.mobile.bootstrap.BootstrapFeaturesServiceEvent;
import com.taltelin.mobile.cart.BasketType;
import com.taltelin.mobile.cart.utils.CartUtils;
import com.taltelin.mobile.commons.domains.CartProduct;
import com.taltelin.mobile.coupon.list.model.CouponPage;
import com.taltelin.mobile.digitalcoupons.domain.CouponContentUri;
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticAction;
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticActionManager;
import com.taltelin.mobile.fragments.common.AbstractFragment;
import com.taltelin.mobile.modality.domain.Modality;
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction;
import com.taltelin.mobile.productcatalog.domain.ProductAnalytic;
import com.taltelin.mobile.productcatalog.productdetails.ui.ProductDetailFragmentActivity;
import com.taltelin.mobile.productmanager.ProductManager;
import com.taltelin.mobile.saleitems.view.data.SaleItemsViewModel;
import com.taltelin.mobile.service.HandleService;
import com.taltelin.mobile.service.ServiceEventHandler;
import com.taltelin.mobile.shoppinglist.analytics.AddToListAnalyticsBuilder;
import com.taltelin.mobile.shoppinglist.ui.CreateNewShoppingListFragment;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;
import com.taltelin.mobile.util.LayoutTypeSpecifications;
import com.taltelin.mobile.yellowtag.ui.adapter.HostAdapter;
import com.taltelin.mobile.yellowtag.ui.adapter.YellowTagListAdapter;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * Displays list of Yellowtag items.
 */
public class YellowTagItemsFragment extends AbstractFragment implements HostAdapter {
    public static final String LOG_TAG = YellowTagItemsFragment.class.getSimpleName();
    /**
     * Bundle key for the in-store flag that buildFragment writes and onCreate reads back.
     */
    private static final String IS_IN_STORE_MODE = "isInStoreMode";

    @Inject
    ProductManager mProductManager;

    @Inject
    AnalyticsManager analyticsManager;

    @Inject
    ProductCouponAnalyticActionManager productCouponAnalyticActionManager;

    @Inject
    DisplayAlertAnalyticsWrapper displayAlertAnalyticsWrapper;

    @Inject
    AddToListAnalyticsBuilder addToListAnalyticsBuilder;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Inject
    EngageModalityDrawerAnalyticsWrapper engageModalityAnalyticsWrapper;

    /**
     * Created in onCreate, so any callback that reaches it (the coupon observer, the service
     * handler or an adapter action) must run after onCreate.
     */
    private SaleItemsViewModel saleItemsViewModel;

    // region View properties

    RecyclerView recyclerView;

    /**
     * Built in onViewCreated; the list observer registered in onCreate writes into it, which works
     * because LiveData delivers only once the fragment is at least started, after its view exists.
     */
    private YellowTagListAdapter adapter;

    /**
     * One dialog instance is kept for the fragment's life, so its isAdded check in onActionPressed
     * can stop it being shown twice.
     */
    private CreateNewShoppingListFragment createNewShoppingListFragment;

    /**
     * Read back from the arguments in onCreate and passed on to the product detail screen.
     */
    private Modality modality;

    /**
     * Boolean value determining is yellow tag items are being called from inside the store.
     */
    private Boolean isInStoreMode;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment, so
     * onChange runs there rather than on a binder thread.
     */
    ContentObserver contentObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // Any coupon database change, including one under a child URI, triggers a full reload
            // of the sale items.
            saleItemsViewModel.getSaleItems();
        }
    };

    // endregion

    public static YellowTagItemsFragment buildFragment(Modality modality, Boolean isInStoreMode) {
        // Callers must pass a non-null modality and a non-null isInStoreMode, because the flag is
        // unboxed into a primitive boolean and the modality is written straight into the bundle.
        YellowTagItemsFragment yellowTagFragment = new YellowTagItemsFragment();
        Bundle bundle = new Bundle();
        modality.persistIntoBundle(bundle);
        bundle.putBoolean(IS_IN_STORE_MODE, isInStoreMode);
        yellowTagFragment.setArguments(bundle);
        return yellowTagFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The factory is injected, so it must already be set before this line runs.
        saleItemsViewModel = ViewModelProviders.of(this, viewModelFactory).get(SaleItemsViewModel.class);
        saleItemsViewModel.getSaleItemsLiveData().observe(this, this::loadYellowTagListItems);
        createNewShoppingListFragment = new CreateNewShoppingListFragment();
        modality = Modality.readFromBundle(getArguments());
        // The arguments must come from buildFragment. If the key is missing, getBoolean falls back
        // to false.
        isInStoreMode = getArguments().getBoolean(IS_IN_STORE_MODE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.yellowtag_items_list, container, false);
        recyclerView = v.findViewById(R.id.yellow_tag_list);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The current sign-in state is captured once here. Later changes reach the adapter only
        // through authenticationChange.
        adapter = new YellowTagListAdapter(
            this,
            getTaltelinContext(),
            getTaltelinContext().getComponent(TaltelinUserManagerComponent.class).isAuthenticated(),
            false,
            mProductManager);
        recyclerView.setAdapter(adapter);

        SimpleItemAnimator rvAnimator = new DefaultItemAnimator();
        // Turning off change animations makes items updated in place rebind without the default
        // cross-fade between the old and new views.
        rvAnimator.setSupportsChangeAnimations(false);
        recyclerView.setItemAnimator(rvAnimator);

        // The column count is computed once per view creation, so a new count needs a new view,
        // such as after a configuration change.
        final int numberOfColumns = getColumnsForScreenSize();

        final GridLayoutManager manager = new GridLayoutManager(getContext(), numberOfColumns);
        // On small devices the grid has a single column, so every span size is 1 and no lookup is
        // needed.
        if (!LayoutTypeSpecifications.isThisDeviceSmall(getContext())) {
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Views of type TYPE_ITEM take one cell. Any other view type fills the whole
                    // row, e.g. with 3 columns it gets a span of 3.
                    switch (adapter.getItemViewType(position)) {
                        case TYPE_ITEM:
                            return 1;

                        default:
                            return numberOfColumns;
                    }
                }
            });
        }
        recyclerView.setLayoutManager(manager);
        observeYellowTagChanges();

        if (isInStoreMode) {
            // In store mode the bottom padding and bottom margin are set to zero, while the other
            // three sides keep their values.
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), 0);
            // The cast requires the fragment's view to sit in a FrameLayout parent; any other
            // parent type throws ClassCastException here.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, 0);
            view.setLayoutParams(params);
        }
    }

    /**
     * The span lookup compares adapter view types with this value, so it has to match the type the
     * adapter gives to product cards.
     */
    private static final int TYPE_ITEM = -4;

    /**
     * Returns the number of grid columns: 1 on small devices, otherwise how many whole item widths
     * fit across the display.
     */
    public int getColumnsForScreenSize() {

        int numberOfColumns;

        // for Tablets we will show multiple columns to reduce too much vertical scrolling
        // this is backed by the column width.
        if (LayoutTypeSpecifications.isThisDeviceSmall(getContext())) {
            numberOfColumns = 1;
        }
        else {
            // One item slot is the item width plus a margin on each side. For example, a 16 px
            // margin and 300 px width give 332 px.
            int itemWidth = (2 * getResources().getDimensionPixelSize(R.dimen.yellow_tag_grid_margin))
                + getResources().getDimensionPixelSize(R.dimen.yellow_tag_grid_width);
            // return the number of columns that can fit according to current device width.
            final Point point = new Point();
            getActivity().getWindowManager().getDefaultDisplay().getSize(point);
            // Integer division drops the remainder, so a 1200 px wide display with 332 px slots
            // gets 3 columns and 204 px is left over.
            numberOfColumns = point.x / itemWidth;
        }
        return numberOfColumns;
    }

    // region Service handler

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means bootstrap events are handled only
        // while the fragment is resumed.
        YellowTagFragmentServiceHandler.register();
        registerCouponObserver();
        // The reload on each resume also covers coupon or item changes that happened while the
        // observers were inactive.
        reloadYellowTagItems();

    }

    private void registerCouponObserver() {
        // Passing true for notifyForDescendants means changes to any URI below the coupon database
        // URI also reach contentObserver.
        getActivity().getContentResolver().registerContentObserver(CouponContentUri.CONTENT_URI_COUPON_DATABASE, true, contentObserver);
    }

    private void unRegisterCouponObserver() {
        getActivity().getContentResolver().unregisterContentObserver(contentObserver);
    }

    private void reloadYellowTagItems() {
        saleItemsViewModel.getSaleItems();
    }

    @Override
    public void onPause() {
        super.onPause();
        // This pairs with the registrations in onResume, so the observer and handler cannot fire
        // into a paused fragment.
        YellowTagFragmentServiceHandler.unregister();
        unRegisterCouponObserver();
    }

    private ServiceEventHandler YellowTagFragmentServiceHandler = new ServiceEventHandler() {
        // RunOnUiThread makes the handler run on the UI thread, where the RecyclerView may be
        // touched.
        @HandleService(RunOnUiThread = true)
        public void handleBootstrapRefresh(BootstrapFeaturesServiceEvent bootstrapFeaturesServiceEvent) {
            // Setting the same adapter again makes the RecyclerView drop and rebind all of its
            // views, so cards redraw after a bootstrap refresh.
            recyclerView.setAdapter(adapter);
        }
    };

    // endregion

    @Override
    public void showItemDetails(CartProduct item, int adapterPos, boolean collapseModality, boolean isLastItem) {
        // The third argument is forwarded as launchPDP's third parameter.
        launchPDP(item, adapterPos, collapseModality);
    }

    /**
     * Launch the product details page and capture related analytics
     */
    protected void launchPDP(CartProduct product, int adapterPos, boolean collapseModality) {

        // If modals are supported analytics need to be called with modality drawer.
        // We only want to do this if the tap is on a product from a modality item.
        if (collapseModality) {
            // The position and product passed here are the same ones the view-product event below
            // uses.
            engageModalityAnalyticsWrapper.sendExpandModalityAnalytics(
                    getPageName(),
                    product,
                    adapterPos,
                    ComponentName.SaleItems.INSTANCE,
                    null);
        }

        // A view-product event is always sent, whether or not the modality event above was sent.
        getAnalyticsManager().sendScenarioAnalytics(
                new ViewProductScenario(
                        getPageName(),
                        new ViewProductComponent.SaleItems(adapterPos),
                        Collections.singletonList(
                                ViewProductScenarioProductTransformKt.viewProductAnalyticProduct(
                                        product,
                                        true,
                                        ProductMegaEvent.IsNotFromMegaEvent.INSTANCE,
                                        ProductRecipe.IsNotRecipe.INSTANCE,
                                        null,
                                        null,
                                        null
                                )
                        ),
                        null,
                        null,
                        null
                )
        );

        // The basket id comes from stored preferences for the fulfillable basket. The item
        // position and the product's monetization details are added to it.
        ProductAnalytic productAnalytic =
                new ProductAnalytic.Builder().withItemPosition(adapterPos).withBasketId(CartUtils.getBasketId(BasketType.FULFILLABLE,
                        getTaltelinContext().getPreferencesManager())).withBasketType(BasketType.FULFILLABLE)
                        .withMonetizationDetails(product.getMonetizationDetails())
                        .build();
        // The detail screen is opened by the product's UPC, together with this fragment's modality
        // and the analytics object built above.
        ProductDetailFragmentActivity.launchForProductTempStore(getActivity(), product.getUpc(), productAnalytic, modality, false, null);
    }

    private AnalyticsPageName.HomePages.SaleItems getPageName() {
        return AnalyticsPageName.HomePages.SaleItems.INSTANCE;
    }

    private AnalyticsManager getAnalyticsManager() {
        return analyticsManager;
    }

    @Override
    public void onActionPressed(CartProduct cartProduct, int adapterPos, ItemAction itemAction) {
        // The view model decides whether this action needs a new shopping list to be created
        // first. If not, the action runs straight away.
        if (saleItemsViewModel.shouldListBeCreated(itemAction)) {
            // If the dialog is already added, a second tap does nothing, and the first tap's
            // listener stays in place.
            if (!createNewShoppingListFragment.isAdded()) {
                createNewShoppingListFragment.updateListener(new CreateNewShoppingListFragment.CreateDialogListener() {
                    @Override
                    public void onCancelClick() {
                        // A cancel performs no action and only asks the view model to reload the
                        // sale items.
                        reloadYellowTagItems();
                    }

                    @Override
                    public void onOkayClick() {
                        // The action the user started runs only after a list has been confirmed,
                        // and the dialog is dismissed after that.
                        handleActionClicked(cartProduct, adapterPos, itemAction);
                        createNewShoppingListFragment.onDismissDialog();
                    }

                });
                // The dialog is shown through the parent fragment manager under a fixed tag.
                createNewShoppingListFragment.show(getParentFragmentManager(), "ShoppingListFragment");
            }
        }
        else {
            handleActionClicked(cartProduct, adapterPos, itemAction);
        }
    }

    private void handleActionClicked(CartProduct product, final int adapterPos, ItemAction itemAction) {
        // Analytics are chosen from the action the product manager reports it actually performed,
        // which can differ from the requested itemAction.
        mProductManager.addProduct(product, itemAction, productAddResult -> {
            // Cart increments send an add-to-cart event with a quantity of 1 and the fulfillable
            // basket id, mapped by the result's modality type.
            if (productAddResult.getPerformedAction() == ItemAction.CART_INCREMENT) {
                // The position is sent as a 1-based index, so adapter position 0 is reported as 1.
                getAnalyticsManager().sendScenarioAnalytics(
                        new AddToCartScenario(
                                AddToCartComponentName.SaleItems.INSTANCE,
                                getPageName(),
                                Collections.singletonList(
                                        AddToCartScenarioProductTransformKt.addToCartAnalyticProduct(
                                                product,
                                                productAddResult.getInitialAdd(),
                                                ProductMegaEvent.IsNotFromMegaEvent.INSTANCE,
                                                productAddResult.getModalityType(),
                                                productAddResult.getModalityType(),
                                                1,
                                                ProductRecipe.IsNotRecipe.INSTANCE,
                                                null,
                                                null,
                                                null,
                                                true
                                        )
                                ),
                                AnalyticGeneralTransformsKt.toFulfillmentBasketIDType(
                                        productAddResult.getModalityType(),
                                        CartUtils.getBasketId(BasketType.FULFILLABLE, getTaltelinContext().getPreferencesManager())
                                ),
                                AddToCartSearch.IsNotFromSearch.INSTANCE,
                                AddToCartFilter.IsNotFromFilter.INSTANCE,
                                AddToCartPostOrder.IsNotFromPostOrder.INSTANCE,
                                AddToCartScenarioProductTransformKt.addToCartCouponsFromProduct(product),
                                Integer.valueOf(1 + adapterPos),
                                null,
                                null));
            } else if (productAddResult.getPerformedAction() == ItemAction.LIST_INCREMENT) {
                // List increments send an add-to-list event that also uses a 1-based index. Any
                // other performed action sends no analytics.
                getAnalyticsManager().sendScenarioAnalytics(
                        new AddToListScenario(
                                AddToListEvent.AddToList.INSTANCE,
                                AddToListComponentName.SaleItems.INSTANCE,
                                getPageName(),
                                Collections.singletonList(
                                        AddToListScenarioProductTransformKt.toAnalyticsAddToListProduct(
                                                product,
                                                productAddResult.getInitialAdd(),
                                                productAddResult.getModalityType()
                                        )
                                ),
                                AddToListSearch.IsNotFromSearch.INSTANCE,
                                AddToListFilter.IsNotFromFilter.INSTANCE,
                                AddToListPostOrder.IsNotFromPostOrder.INSTANCE,
                                AddToListWeeklyAd.IsNotFromWeeklyAd.INSTANCE,
                                AddToListScenarioProductTransformKt.getAnalyticsAddToListCoupons(product),
                                new AnalyticsObject.Index.Value(1 + adapterPos),
                                null
                        )
                );
            }
            // The callback is a function that returns Unit, so Java code has to return
            // Unit.INSTANCE explicitly.
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onMaxQuantityReached() {
        // A wrapper is built here from the fragment's analytics manager on every call, and the
        // same component and page name are used as in the other events.
        new DisplayAlertAnalyticsWrapper(getAnalyticsManager()).sendMaxQuantityReachedAnalytics(
                ComponentName.SaleItems.INSTANCE,
                getPageName());
    }

    @Override
    public void onCouponAnalyticsAction(CartProduct productWithCoupons, int adapterPos, ProductCouponAnalyticAction productCouponAnalyticAction) {
        // The product analytic is built the same way as in launchPDP: fulfillable basket, item
        // position and the product's monetization details.
        ProductAnalytic productAnalytic = new ProductAnalytic.Builder().withItemPosition(adapterPos).withBasketId(CartUtils.
                getBasketId(BasketType.FULFILLABLE,
                getTaltelinContext().getPreferencesManager())).withBasketType(BasketType.FULFILLABLE)
                .withMonetizationDetails(productWithCoupons.getMonetizationDetails())
                .build();

        // The coupon event is tagged with the sale-items product card page, and the raw adapter
        // position is passed along as well.
        productCouponAnalyticActionManager.sendAnalyticEvent(CouponPage.SaleItemsProductCardPage.INSTANCE,
                productCouponAnalyticAction, productWithCoupons, productAnalytic, adapterPos);
    }

    /**
     * The list from the view model's LiveData is handed to the adapter in full, replacing its
     * current contents.
     */
    private void loadYellowTagListItems(List<CartProduct> yellowTagList) {
        adapter.setYellowTagsLists(yellowTagList);
    }

    /**
     * The adapter is updated with the current sign-in state and then set again so that every
     * visible card rebinds with it.
     */
    public void authenticationChange() {
        adapter.setUserAuthentication(getTaltelinContext().getComponent(TaltelinUserManagerComponent.class).isAuthenticated());
        recyclerView.setAdapter(adapter);
    }

    private void observeYellowTagChanges() {
        // The raw LiveData type means the emitted value is never used; any emission only signals
        // that something changed.
        LiveData liveData = saleItemsViewModel.getSaleItemsChangesLiveData();

        // If the view model gives no changes LiveData, no change observer is registered and
        // reloads still come from onResume and the coupon observer.
        if (liveData != null) {
            // This observer is tied to the view's lifecycle, so it is removed when the view is
            // destroyed, even though the view model lives longer.
            liveData.observe(getViewLifecycleOwner(), (Observer<List>) o -> {
                // Changes are ignored unless the fragment is resumed, because onResume reloads
                // anyway and a reload here would then be duplicated.
                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    reloadYellowTagItems();
                }
            });
        }
    }

}
