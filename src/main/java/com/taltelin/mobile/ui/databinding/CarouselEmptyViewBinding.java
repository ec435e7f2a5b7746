/*
 * Binds the carousel_empty_view layout, whose CardView root holds a text view and an image view;
 * inflate hands off to bind, which requires both children and casts the root to CardView only
 * after both are found.
 */
package com.taltelin.mobile.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.ui.R;

/**
 * A view binding implementation for the carousel_empty_view layout.
 */
public final class CarouselEmptyViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView carouselEmptyText;

  @NonNull
  public final ImageView emptyViewImage;

  private CarouselEmptyViewBinding(@NonNull CardView rootView,
      @NonNull TextView carouselEmptyText, @NonNull ImageView emptyViewImage) {
    this.rootView = rootView;
    this.carouselEmptyText = carouselEmptyText;
    this.emptyViewImage = emptyViewImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarouselEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the parent can supply layout params while
    // attachment stays under the caller's flag.
    View root = inflater.inflate(R.layout.carousel_empty_view, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run text first, then image, so when both are absent the error names
    // carousel_empty_text.
    missingId: {
      id = R.id.carousel_empty_text;
      TextView carouselEmptyText = rootView.findViewById(id);
      if (carouselEmptyText == null) {
        break missingId;
      }

      id = R.id.empty_view_image;
      ImageView emptyViewImage = rootView.findViewById(id);
      if (emptyViewImage == null) {
        break missingId;
      }

      return new CarouselEmptyViewBinding((CardView) rootView, carouselEmptyText, emptyViewImage);
    }
    // getResourceName turns the numeric id of the first missing child into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
