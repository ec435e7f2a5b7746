/*
 * Binds product_detail_find_item, whose root ConstraintLayout also serves as the findItem field,
 * plus two text views. inflate delegates to bind, which first casts the root, then looks up the
 * help text and the let-us-know text in that order, and throws for the first one missing.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * findItem and the private root refer to the same view object, so changing one through either
 * field affects the other.
 */
public final class ProductDetailFindItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout findItem;

  @NonNull
  public final TextView findItemHelp;

  @NonNull
  public final TextView letUsKnow;

  private ProductDetailFindItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout findItem, @NonNull TextView findItemHelp,
      @NonNull TextView letUsKnow) {
    this.rootView = rootView;
    this.findItem = findItem;
    this.findItemHelp = findItemHelp;
    this.letUsKnow = letUsKnow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailFindItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailFindItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done separately when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.product_detail_find_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailFindItemBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException even if both text views exist.
    ConstraintLayout findItem = (ConstraintLayout) rootView;

    int id;
    // id tracks the current lookup so the error path can name the absent text view.
    missingId: {
      id = com.bakersplus.mobile.R.id.find_item_help;
      TextView findItemHelp = rootView.findViewById(id);
      if (findItemHelp == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.let_us_know;
      TextView letUsKnow = rootView.findViewById(id);
      if (letUsKnow == null) {
        break missingId;
      }

      // Both findItem and the root argument are the same rootView cast twice.
      return new ProductDetailFindItemBinding((ConstraintLayout) rootView, findItem, findItemHelp,
          letUsKnow);
    }
    // For example, if find_item_help is present but let_us_know is not, id still holds let_us_know
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
