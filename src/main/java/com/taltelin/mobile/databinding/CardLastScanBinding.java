package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * A view binding for {@code @layout/card_last_scan}
 * The view binding allows direct access to referenced {@link android.view.View}s
 * without using {@link findViewById(int)}.
 */
public final class CardLastScanBinding implements ViewBinding {
  /**
   * The root view of the inflated layout. This is a convenience reference to the same
   * {@link View} returned from {@link getRoot}.
   */
  @NonNull
  private final CardView rootView;

  /**
   * referenced by ID {@code image_last_scan}
   */
  @NonNull
  public final ImageView imageLastScan;

  /**
   * referenced by ID {@code title_last_scan}
   */
  @NonNull
  public final TextView titleLastScan;

  /**
   * referenced by ID {@code tv_scan_description}
   */
  @NonNull
  public final TextView tvScanDescription;

  /**
   * Only bind calls this, after every required view has been found, so each field is non-null for
   * the life of the binding.
   */
  private CardLastScanBinding(@NonNull CardView rootView, @NonNull ImageView imageLastScan,
      @NonNull TextView titleLastScan, @NonNull TextView tvScanDescription) {
    this.rootView = rootView;
    this.imageLastScan = imageLastScan;
    this.titleLastScan = titleLastScan;
    this.tvScanDescription = tvScanDescription;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLastScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardLastScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without attaching; attaching is done below. If attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.card_last_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardLastScanBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the latest lookup, so after a break it names the first view that
    // was not found.
    missingId: {
      id = com.bakersplus.mobile.R.id.image_last_scan;
      ImageView imageLastScan = (ImageView) rootView.findViewById(id);
      if (imageLastScan == null) {
        break missingId;
      }

      id = R.id.title_last_scan;
      TextView titleLastScan = (TextView) rootView.findViewById(id);
      if (titleLastScan == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.tv_scan_description;
      TextView tvScanDescription = (TextView) rootView.findViewById(id);
      if (tvScanDescription == null) {
        break missingId;
      }

      // The root must itself be a CardView, or this cast throws ClassCastException.
      return new CardLastScanBinding((CardView) rootView, imageLastScan, titleLastScan,
          tvScanDescription);
    }
    // Reached only when a lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
