/*
 * Collects the home screen's container views into one holder with a field per view. The
 * LinearLayout root is the layout itself, and ten FrameLayout slots and three
 * FragmentContainerView slots are found beneath it by ID. inflate builds the tree and delegates to
 * bind, which checks each ID in a fixed order and stops at the first absent view, throwing a
 * NullPointerException with that ID's resource name. Only when all thirteen are present does it
 * call the private constructor.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FragmentHomeScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout alertFragment;

  @NonNull
  public final FrameLayout checkoutAlertFragmentHome;

  @NonNull
  public final FrameLayout homeCuratedPromotionContainer;

  @NonNull
  public final FrameLayout homeDiscoverOurProductsContainer;

  @NonNull
  public final FrameLayout homeEspotContainer;

  /**
   * Refers to the same object as rootView: bind assigns the root itself here rather than searching
   * for a child.
   */
  @NonNull
  public final LinearLayout homeFragmentLayout;

  @NonNull
  public final FrameLayout homeHeroContainer;

  @NonNull
  public final FrameLayout homePharmacyContainer;

  @NonNull
  public final FragmentContainerView homePushEnrollmentContainer;

  @NonNull
  public final FrameLayout homeShopByDeptContainer;

  @NonNull
  public final FrameLayout homeWayToSaveContainer;

  @NonNull
  public final FragmentContainerView inStoreReservationWidgetContainer;

  @NonNull
  public final FrameLayout postOrderFragment;

  @NonNull
  public final FragmentContainerView quickLinksContainer;

  /**
   * bind passes every view positionally in field order; since ten parameters share the FrameLayout
   * type, swapping two of them here or in bind would still compile and silently mix up the slots.
   */
  private FragmentHomeScreenBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout alertFragment, @NonNull FrameLayout checkoutAlertFragmentHome,
      @NonNull FrameLayout homeCuratedPromotionContainer,
      @NonNull FrameLayout homeDiscoverOurProductsContainer, @NonNull FrameLayout homeEspotContainer,
      @NonNull LinearLayout homeFragmentLayout, @NonNull FrameLayout homeHeroContainer,
      @NonNull FrameLayout homePharmacyContainer,
      @NonNull FragmentContainerView homePushEnrollmentContainer,
      @NonNull FrameLayout homeShopByDeptContainer, @NonNull FrameLayout homeWayToSaveContainer,
      @NonNull FragmentContainerView inStoreReservationWidgetContainer,
      @NonNull FrameLayout postOrderFragment, @NonNull FragmentContainerView quickLinksContainer) {
    this.rootView = rootView;
    this.alertFragment = alertFragment;
    this.checkoutAlertFragmentHome = checkoutAlertFragmentHome;
    this.homeCuratedPromotionContainer = homeCuratedPromotionContainer;
    this.homeDiscoverOurProductsContainer = homeDiscoverOurProductsContainer;
    this.homeEspotContainer = homeEspotContainer;
    this.homeFragmentLayout = homeFragmentLayout;
    this.homeHeroContainer = homeHeroContainer;
    this.homePharmacyContainer = homePharmacyContainer;
    this.homePushEnrollmentContainer = homePushEnrollmentContainer;
    this.homeShopByDeptContainer = homeShopByDeptContainer;
    this.homeWayToSaveContainer = homeWayToSaveContainer;
    this.inStoreReservationWidgetContainer = inStoreReservationWidgetContainer;
    this.postOrderFragment = postOrderFragment;
    this.quickLinksContainer = quickLinksContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent for layout parameters but never attaches; attachment, when
    // requested, is the explicit addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeScreenBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the error
    // path; id always holds the ID of the lookup that just failed.
    missingId: {
      id = R.id.alertFragment;
      // The generic findViewById casts to the declared type, so a view with this ID that is not a
      // FrameLayout throws ClassCastException instead of reaching the null check.
      FrameLayout alertFragment = rootView.findViewById(id);
      if (alertFragment == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.checkout_alert_fragment_home;
      FrameLayout checkoutAlertFragmentHome = rootView.findViewById(id);
      if (checkoutAlertFragmentHome == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.home_curated_promotion_container;
      FrameLayout homeCuratedPromotionContainer = rootView.findViewById(id);
      if (homeCuratedPromotionContainer == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.home_discover_our_products_container;
      FrameLayout homeDiscoverOurProductsContainer = rootView.findViewById(id);
      if (homeDiscoverOurProductsContainer == null) {
        break missingId;
      }

      id = R.id.home_espot_container;
      FrameLayout homeEspotContainer = rootView.findViewById(id);
      if (homeEspotContainer == null) {
        break missingId;
      }

      // No search for this field: the root is reused, so this step can never trigger the
      // missing-ID path, though a root that is not a LinearLayout throws ClassCastException at
      // this cast.
      LinearLayout homeFragmentLayout = (LinearLayout) rootView;

      id = R.id.home_hero_container;
      FrameLayout homeHeroContainer = rootView.findViewById(id);
      if (homeHeroContainer == null) {
        break missingId;
      }

      id = R.id.home_pharmacy_container;
      FrameLayout homePharmacyContainer = rootView.findViewById(id);
      if (homePharmacyContainer == null) {
        break missingId;
      }

      id = R.id.home_push_enrollment_container;
      // A FragmentContainerView is checked like the FrameLayout slots: only its presence and type
      // matter here, not whether a fragment is attached.
      FragmentContainerView homePushEnrollmentContainer = rootView.findViewById(id);
      if (homePushEnrollmentContainer == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.home_shop_by_dept_container;
      FrameLayout homeShopByDeptContainer = rootView.findViewById(id);
      if (homeShopByDeptContainer == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.home_way_to_save_container;
      FrameLayout homeWayToSaveContainer = rootView.findViewById(id);
      if (homeWayToSaveContainer == null) {
        break missingId;
      }

      id = R.id.in_store_reservation_widget_container;
      FragmentContainerView inStoreReservationWidgetContainer = rootView.findViewById(id);
      if (inStoreReservationWidgetContainer == null) {
        break missingId;
      }

      id = R.id.postOrderFragment;
      FrameLayout postOrderFragment = rootView.findViewById(id);
      if (postOrderFragment == null) {
        break missingId;
      }

      id = R.id.quick_links_container;
      FragmentContainerView quickLinksContainer = rootView.findViewById(id);
      if (quickLinksContainer == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; it is the same object already
      // stored as homeFragmentLayout.
      return new FragmentHomeScreenBinding((LinearLayout) rootView, alertFragment,
          checkoutAlertFragmentHome, homeCuratedPromotionContainer, homeDiscoverOurProductsContainer,
          homeEspotContainer, homeFragmentLayout, homeHeroContainer, homePharmacyContainer,
          homePushEnrollmentContainer, homeShopByDeptContainer, homeWayToSaveContainer,
          inStoreReservationWidgetContainer, postOrderFragment, quickLinksContainer);
    }
    // For example, if the layout lacked the pharmacy container, the lookups before it succeed and
    // id holds that container's ID. The message then names its resource, and any later absent
    // views go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
