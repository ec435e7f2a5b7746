/*
 * Binds the product display page layout to typed view references. inflate builds the view tree
 * from R.layout.product_display_page and hands its root to bind. bind looks up each required child
 * by id, wraps included sub-layouts in their own binding classes, and passes the results to the
 * private constructor. The root must be a SwipeRefreshLayout, and that one object fills both
 * rootView and swipeRefreshLayout. A missing child ends binding with a NullPointerException naming
 * its id, so callers get either a fully filled instance or none.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.espot.view.custom.ESpotToaView;
import com.taltelin.mobile.productcatalog.productdetails.ui.HeadingToStoreContainer;
import com.taltelin.mobile.ui.navigation.bottom.BottomBar;

/**
 * Every field is final and set once in the constructor, pointing at a view or nested binding that
 * bind found inside a single inflated tree.
 */
public final class ProductDisplayPageBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as swipeRefreshLayout, because bind casts the root
   * view for both.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final BottomBar bottomSheetContainer;

  /**
   * Nested binding for an included layout, built by DividerSpaceBinding.bind from the view found
   * under divider_space.
   */
  @NonNull
  public final DividerSpaceBinding dividerSpace;

  @NonNull
  public final HeadingToStoreContainer headingToStoreContainer;

  /**
   * Nested binding built from the view found under location_container, so its own children are
   * reached through this object rather than by separate lookups.
   */
  @NonNull
  public final LocationContainerBinding locationContainer;

  @NonNull
  public final FrameLayout modalityBottomSheetContainer;

  @NonNull
  public final NestedScrollView noInterceptScrollview;

  @NonNull
  public final FrameLayout nutritionalInfoContainer;

  @NonNull
  public final RelativeLayout pdpContainer;

  @NonNull
  public final ESpotToaView pdpEspotToaView;

  @NonNull
  public final View pdpScrim;

  @NonNull
  public final FrameLayout productBazaarVoiceFrame;

  @NonNull
  public final FrameLayout productComplementsFrame;

  @NonNull
  public final FrameLayout productCouponsContainer;

  /**
   * Nested binding over the view found under product_description_wrapper; its inner views are
   * resolved when that binding's bind runs.
   */
  @NonNull
  public final ProductDescriptionWrapperBinding productDescriptionWrapper;

  @NonNull
  public final FrameLayout productDetailImageCarouselFragmentHolder;

  @NonNull
  public final FrameLayout productSimilarItemsFrame;

  /**
   * Nested binding built by PdpSavingsTagBinding.bind from the view found under save_coupon_tag.
   */
  @NonNull
  public final PdpSavingsTagBinding saveCouponTag;

  /**
   * Not looked up by id: bind casts the root view itself, so this field and getRoot return one
   * object.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private ProductDisplayPageBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull BottomBar bottomSheetContainer, @NonNull DividerSpaceBinding dividerSpace,
      @NonNull HeadingToStoreContainer headingToStoreContainer,
      @NonNull LocationContainerBinding locationContainer,
      @NonNull FrameLayout modalityBottomSheetContainer,
      @NonNull NestedScrollView noInterceptScrollview,
      @NonNull FrameLayout nutritionalInfoContainer, @NonNull RelativeLayout pdpContainer,
      @NonNull ESpotToaView pdpEspotToaView, @NonNull View pdpScrim,
      @NonNull FrameLayout productBazaarVoiceFrame, @NonNull FrameLayout productComplementsFrame,
      @NonNull FrameLayout productCouponsContainer,
      @NonNull ProductDescriptionWrapperBinding productDescriptionWrapper,
      @NonNull FrameLayout productDetailImageCarouselFragmentHolder,
      @NonNull FrameLayout productSimilarItemsFrame, @NonNull PdpSavingsTagBinding saveCouponTag,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.bottomSheetContainer = bottomSheetContainer;
    this.dividerSpace = dividerSpace;
    this.headingToStoreContainer = headingToStoreContainer;
    this.locationContainer = locationContainer;
    this.modalityBottomSheetContainer = modalityBottomSheetContainer;
    this.noInterceptScrollview = noInterceptScrollview;
    this.nutritionalInfoContainer = nutritionalInfoContainer;
    this.pdpContainer = pdpContainer;
    this.pdpEspotToaView = pdpEspotToaView;
    this.pdpScrim = pdpScrim;
    this.productBazaarVoiceFrame = productBazaarVoiceFrame;
    this.productComplementsFrame = productComplementsFrame;
    this.productCouponsContainer = productCouponsContainer;
    this.productDescriptionWrapper = productDescriptionWrapper;
    this.productDetailImageCarouselFragmentHolder = productDetailImageCarouselFragmentHolder;
    this.productSimilarItemsFrame = productSimilarItemsFrame;
    this.saveCouponTag = saveCouponTag;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against any
   * container, and the caller must attach the returned root itself.
   */
  @NonNull
  public static ProductDisplayPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDisplayPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflating with true would return parent
    // instead of the layout's own root. Passing parent still lets its layout parameters apply.
    View root = inflater.inflate(R.layout.product_display_page, parent, false);
    if (attachToParent) {
      // Attaches the root by hand only when asked, after inflation has produced the root view that
      // bind needs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDisplayPageBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress, so after a break it names the view that was
    // missing.
    int id;
    // A labeled block replaces a null check per field: every failed lookup breaks out to the
    // single error path after the block.
    missingId: {
      id = com.bakersplus.mobile.R.id.bottom_sheet_container;
      BottomBar bottomSheetContainer = rootView.findViewById(com.bakersplus.mobile.R.id.bottom_sheet_container);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.divider_space;
      View dividerSpace = rootView.findViewById(com.bakersplus.mobile.R.id.divider_space);
      if (dividerSpace == null) {
        break missingId;
      }
      // The nested bind runs as soon as its included view is found, so it can throw its own
      // missing-view error before later ids here are checked.
      DividerSpaceBinding binding_dividerSpace = DividerSpaceBinding.bind(dividerSpace);

      id = com.bakersplus.mobile.R.id.heading_to_store_container;
      HeadingToStoreContainer headingToStoreContainer = rootView.findViewById(com.bakersplus.mobile.R.id.heading_to_store_container);
      if (headingToStoreContainer == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.location_container;
      View locationContainer = rootView.findViewById(com.bakersplus.mobile.R.id.location_container);
      if (locationContainer == null) {
        break missingId;
      }
      LocationContainerBinding binding_locationContainer = LocationContainerBinding.bind(locationContainer);

      id = com.bakersplus.mobile.R.id.modality_bottom_sheet_container;
      FrameLayout modalityBottomSheetContainer = rootView.findViewById(com.bakersplus.mobile.R.id.modality_bottom_sheet_container);
      if (modalityBottomSheetContainer == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.no_intercept_scrollview;
      NestedScrollView noInterceptScrollview = rootView.findViewById(com.bakersplus.mobile.R.id.no_intercept_scrollview);
      if (noInterceptScrollview == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.nutritional_info_container;
      FrameLayout nutritionalInfoContainer = rootView.findViewById(com.bakersplus.mobile.R.id.nutritional_info_container);
      if (nutritionalInfoContainer == null) {
        break missingId;
      }

      id = R.id.pdp_container;
      RelativeLayout pdpContainer = rootView.findViewById(R.id.pdp_container);
      if (pdpContainer == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.pdp_espot_toa_view;
      ESpotToaView pdpEspotToaView = rootView.findViewById(com.bakersplus.mobile.R.id.pdp_espot_toa_view);
      if (pdpEspotToaView == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.pdp_scrim;
      View pdpScrim = rootView.findViewById(com.bakersplus.mobile.R.id.pdp_scrim);
      if (pdpScrim == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.product_bazaar_voice_frame;
      FrameLayout productBazaarVoiceFrame = rootView.findViewById(com.bakersplus.mobile.R.id.product_bazaar_voice_frame);
      if (productBazaarVoiceFrame == null) {
        break missingId;
      }

      id = R.id.product_complements_frame;
      FrameLayout productComplementsFrame = rootView.findViewById(R.id.product_complements_frame);
      if (productComplementsFrame == null) {
        break missingId;
      }

      id = R.id.product_coupons_container;
      FrameLayout productCouponsContainer = rootView.findViewById(R.id.product_coupons_container);
      if (productCouponsContainer == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.product_description_wrapper;
      View productDescriptionWrapper = rootView.findViewById(com.bakersplus.mobile.R.id.product_description_wrapper);
      if (productDescriptionWrapper == null) {
        break missingId;
      }
      ProductDescriptionWrapperBinding binding_productDescriptionWrapper = ProductDescriptionWrapperBinding.bind(productDescriptionWrapper);

      id = R.id.product_detail_image_carousel_fragment_holder;
      FrameLayout productDetailImageCarouselFragmentHolder = rootView.findViewById(R.id.product_detail_image_carousel_fragment_holder);
      if (productDetailImageCarouselFragmentHolder == null) {
        break missingId;
      }

      id = R.id.product_similar_items_frame;
      FrameLayout productSimilarItemsFrame = rootView.findViewById(R.id.product_similar_items_frame);
      if (productSimilarItemsFrame == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.save_coupon_tag;
      View saveCouponTag = rootView.findViewById(com.bakersplus.mobile.R.id.save_coupon_tag);
      if (saveCouponTag == null) {
        break missingId;
      }
      PdpSavingsTagBinding binding_saveCouponTag = PdpSavingsTagBinding.bind(saveCouponTag);

      // The root is cast rather than found by id; a root of any other type throws
      // ClassCastException instead of the missing-id message.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      // Reached only when every lookup succeeded. The root is passed twice, as rootView and as
      // swipeRefreshLayout.
      return new ProductDisplayPageBinding((SwipeRefreshLayout) rootView, bottomSheetContainer,
          binding_dividerSpace, headingToStoreContainer, binding_locationContainer,
          modalityBottomSheetContainer, noInterceptScrollview, nutritionalInfoContainer,
          pdpContainer, pdpEspotToaView, pdpScrim, productBazaarVoiceFrame,
          productComplementsFrame, productCouponsContainer, binding_productDescriptionWrapper,
          productDetailImageCarouselFragmentHolder, productSimilarItemsFrame, binding_saveCouponTag,
          swipeRefreshLayout);
    }
    // Example: if pdp_scrim is the first missing view, id still equals R.id.pdp_scrim here, and
    // getResourceName returns its full resource name ending in id/pdp_scrim.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException for a missing view so a broken layout fails at bind time rather
    // than when a null field is later used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
