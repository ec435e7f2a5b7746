/*
 * Binds the card location layout, a CardView root holding address texts, a change button, a
 * first-address button, an ineligible-address KdsMessage, a loading bar, a Guideline and an
 * included error view. bind finds each child by id in a fixed order and throws on the first absent
 * one. The included error view is itself bound by SchedulingErrorRetryBinding.bind and stored as
 * that nested binding. Only when every step succeeds does the private constructor receive the full
 * set.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.R;

/**
 * FragmentCardLocationBinding.java
 *
 * <p>
 *     View binding class for the layout "R.layout.fragment_card_location"
 * </p>
 */
public final class FragmentCardLocationBinding implements ViewBinding {
  /**
   * Only getRoot exposes this CardView; bind casts the passed view to it after all lookups.
   */
  @NonNull
  private final CardView rootView;

  /**
   * {@code TextView} container for the add first address button
   */
  @NonNull
  public final TextView locationAddFirstAddressButton;

  /**
   * {@code TextView} container for where the address/location text will go
   */
  @NonNull
  public final TextView locationAddress;

  /**
   * {@code TextView} container for the header for the address/location
   */
  @NonNull
  public final TextView locationAddressHeader;

  /**
   * {@code TextView} container for the button for changing address
   */
  @NonNull
  public final TextView locationChangeButton;

  /**
   * View binding for container for location error view.
   * {@code SchedulingErrorRetryBinding} is a viewbinding for the error retry view.
   */
  @NonNull
  public final SchedulingErrorRetryBinding locationErrorView;

  /**
   * {@code KdsMessage} container for the ineligible address message
   */
  @NonNull
  public final KdsMessage locationIneligibleAddressMessage;

  /**
   * {@code ConstraintLayout} container for the location
   */
  @NonNull
  public final ConstraintLayout locationLayout;

  /**
   * {@code ProgressBar} container for when the location is loading
   */
  @NonNull
  public final ProgressBar locationLocationLoading;

  /**
   * {@code Guideline} container for the vertical guide
   */
  @NonNull
  public final Guideline verticalGuide;

  /**
   * Takes the nested error binding rather than its root view, so locationErrorView is a binding
   * object, not a View.
   */
  private FragmentCardLocationBinding(@NonNull CardView rootView,
                                      @NonNull TextView locationAddFirstAddressButton,
                                      @NonNull TextView locationAddress,
                                      @NonNull TextView locationAddressHeader,
                                      @NonNull TextView locationChangeButton,
                                      @NonNull SchedulingErrorRetryBinding locationErrorView,
                                      @NonNull KdsMessage locationIneligibleAddressMessage,
                                      @NonNull ConstraintLayout locationLayout,
                                      @NonNull ProgressBar locationLocationLoading,
                                      @NonNull Guideline verticalGuide) {
    this.rootView = rootView;
    this.locationAddFirstAddressButton = locationAddFirstAddressButton;
    this.locationAddress = locationAddress;
    this.locationAddressHeader = locationAddressHeader;
    this.locationChangeButton = locationChangeButton;
    this.locationErrorView = locationErrorView;
    this.locationIneligibleAddressMessage = locationIneligibleAddressMessage;
    this.locationLayout = locationLayout;
    this.locationLocationLoading = locationLocationLoading;
    this.verticalGuide = verticalGuide;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static FragmentCardLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the CardView root; attaching, when asked, is
    // done separately below.
    View root = inflater.inflate(R.layout.fragment_card_location, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardLocationBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, which the throw reports after a break.
    int id;
    missingId: {
      // Lookups go in field order; with, say, location_address and location_layout both absent,
      // the first reached, location_address, is the one reported.
      id = com.bakersplus.mobile.R.id.location_add_first_address_button;
      TextView locationAddFirstAddressButton = rootView.findViewById(id);
      if (locationAddFirstAddressButton == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.location_address;
      TextView locationAddress = rootView.findViewById(id);
      if (locationAddress == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.location_address_header;
      TextView locationAddressHeader = rootView.findViewById(id);
      if (locationAddressHeader == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.location_change_button;
      TextView locationChangeButton = rootView.findViewById(id);
      if (locationChangeButton == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.location_error_view;
      // Found as a plain View because it is the root of an included layout that gets its own
      // binding below; only its presence is checked here.
      View locationErrorView = rootView.findViewById(id);
      if (locationErrorView == null) {
        break missingId;
      }
      // Runs before the lookups that follow, so any failure inside the nested bind surfaces before
      // the ineligible message, layout, loading bar and guide are checked; it is not caught here.
      SchedulingErrorRetryBinding binding_locationErrorView = SchedulingErrorRetryBinding.bind(locationErrorView);

      id = com.bakersplus.mobile.R.id.location_ineligible_address_message;
      KdsMessage locationIneligibleAddressMessage = rootView.findViewById(id);
      if (locationIneligibleAddressMessage == null) {
        break missingId;
      }

      // location_layout is a ConstraintLayout found by id inside the CardView root, separate from
      // the root itself.
      id = com.bakersplus.mobile.R.id.location_layout;
      ConstraintLayout locationLayout = rootView.findViewById(id);
      if (locationLayout == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.location_location_loading;
      ProgressBar locationLocationLoading = rootView.findViewById(id);
      if (locationLocationLoading == null) {
        break missingId;
      }

      // The guide id comes from the layout's own R class, unlike the lookups above.
      id = R.id.vertical_guide;
      Guideline verticalGuide = rootView.findViewById(id);
      if (verticalGuide == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a CardView but holds every id fails with a
      // ClassCastException rather than the exception below.
      return new FragmentCardLocationBinding((CardView) rootView, locationAddFirstAddressButton,
          locationAddress, locationAddressHeader, locationChangeButton, binding_locationErrorView,
          locationIneligibleAddressMessage, locationLayout, locationLocationLoading, verticalGuide);
    }
    // Turns the failing id into a resource name, e.g. a missing vertical_guide yields a message
    // ending in id/vertical_guide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
