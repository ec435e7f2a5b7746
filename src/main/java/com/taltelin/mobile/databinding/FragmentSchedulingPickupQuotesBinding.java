/*
 * Binds a pickup-quotes layout whose root is a LinearLayout holding two included sections, each
 * wrapped by its own binding class. inflate builds the tree and passes it to bind. bind looks up
 * the two sections by ID, binds each with its class, and then constructs this object. If either
 * section is missing, bind throws a NullPointerException naming the absent ID.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FragmentSchedulingPickupQuotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as the root, since bind obtains it by casting rootView rather than
   * by a lookup.
   */
  @NonNull
  public final LinearLayout pickupQuotesContainer;

  @NonNull
  public final FragmentSchedulingPickupQuotesDateTimeBinding pickupQuotesDateAndTime;

  @NonNull
  public final FragmentSchedulingPickupQuotesStoreSelectorBinding pickupQuotesStoreSelector;

  private FragmentSchedulingPickupQuotesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pickupQuotesContainer,
      @NonNull FragmentSchedulingPickupQuotesDateTimeBinding pickupQuotesDateAndTime,
      @NonNull FragmentSchedulingPickupQuotesStoreSelectorBinding pickupQuotesStoreSelector) {
    this.rootView = rootView;
    this.pickupQuotesContainer = pickupQuotesContainer;
    this.pickupQuotesDateAndTime = pickupQuotesDateAndTime;
    this.pickupQuotesStoreSelector = pickupQuotesStoreSelector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchedulingPickupQuotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchedulingPickupQuotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the single-argument path, parent only guides layout params and attaching is done by
    // hand; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_scheduling_pickup_quotes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchedulingPickupQuotesBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before any missing-view check runs.
    LinearLayout pickupQuotesContainer = (LinearLayout) rootView;

    View pickupQuotesDateAndTime = rootView.findViewById(R.id.pickup_quotes_date_and_time);
    if (pickupQuotesDateAndTime == null) {
      // Each lookup throws as soon as it fails, naming its own ID. The date-and-time section is
      // checked first, so if both sections are missing only it is named.
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.pickup_quotes_date_and_time)));
    }
    // The nested bind can throw for a view missing inside the included section, before the store
    // selector is looked up.
    FragmentSchedulingPickupQuotesDateTimeBinding binding_pickupQuotesDateAndTime = FragmentSchedulingPickupQuotesDateTimeBinding.bind(pickupQuotesDateAndTime);

    View pickupQuotesStoreSelector = rootView.findViewById(R.id.pickup_quotes_store_selector);
    if (pickupQuotesStoreSelector == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.pickup_quotes_store_selector)));
    }
    FragmentSchedulingPickupQuotesStoreSelectorBinding binding_pickupQuotesStoreSelector = FragmentSchedulingPickupQuotesStoreSelectorBinding.bind(pickupQuotesStoreSelector);

    return new FragmentSchedulingPickupQuotesBinding((LinearLayout) rootView, pickupQuotesContainer,
        binding_pickupQuotesDateAndTime, binding_pickupQuotesStoreSelector);
  }
}
