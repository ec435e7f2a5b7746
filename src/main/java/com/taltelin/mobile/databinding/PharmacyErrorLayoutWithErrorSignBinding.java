/*
 * Binds the pharmacy_error_layout_with_error_sign layout to typed fields: a TextView, an ImageView
 * and a LinearLayout found by ID, plus the root LinearLayout. Callers create it either with
 * inflate, which builds the tree and can attach it, or with bind on a tree that already exists.
 * Both paths end in the same checked lookups before the private constructor runs.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * LayoutBinding for pharmacy_error_layout_with_error_sign.xml
 */
public final class PharmacyErrorLayoutWithErrorSignBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind was given, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pharmacyErrorHelpTextId;

  @NonNull
  public final ImageView pharmacyErrorImageId;

  @NonNull
  public final LinearLayout pharmacySimpleErrorLayout;

  private PharmacyErrorLayoutWithErrorSignBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pharmacyErrorHelpTextId, @NonNull ImageView pharmacyErrorImageId,
      @NonNull LinearLayout pharmacySimpleErrorLayout) {
    this.rootView = rootView;
    this.pharmacyErrorHelpTextId = pharmacyErrorHelpTextId;
    this.pharmacyErrorImageId = pharmacyErrorImageId;
    this.pharmacySimpleErrorLayout = pharmacySimpleErrorLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyErrorLayoutWithErrorSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyErrorLayoutWithErrorSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view by hand means this method returns
    // the binding for the new subtree in both cases, while a given parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.pharmacy_error_layout_with_error_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyErrorLayoutWithErrorSignBinding bind(@NonNull View rootView) {
    // One int is reused for all three lookups; its value at the time of the break is the ID the
    // thrown message names.
    int id;
    missingId: {
      id = R.id.pharmacy_error_help_text_id;
      TextView pharmacyErrorHelpTextId = rootView.findViewById(id);
      if (pharmacyErrorHelpTextId == null) {
        break missingId;
      }

      id = R.id.pharmacy_error_image_id;
      ImageView pharmacyErrorImageId = rootView.findViewById(id);
      if (pharmacyErrorImageId == null) {
        break missingId;
      }

      // Found by ID like the other children rather than taken from the root, so the tree must
      // contain a LinearLayout with this ID.
      id = R.id.pharmacy_simple_error_layout;
      LinearLayout pharmacySimpleErrorLayout = rootView.findViewById(id);
      if (pharmacySimpleErrorLayout == null) {
        break missingId;
      }

      return new PharmacyErrorLayoutWithErrorSignBinding((LinearLayout) rootView,
          pharmacyErrorHelpTextId, pharmacyErrorImageId, pharmacySimpleErrorLayout);
    }
    // Reached only through a break, that is when one lookup returned null; the lookups after it
    // are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
