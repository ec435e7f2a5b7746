/*
 * Wraps an inflated toolbar_common_search_light layout so callers get typed references to its scan
 * icon, search container, hint text and search icon instead of repeated lookups. Both inflate
 * overloads end in bind, which looks up each child by id once and hands them to the private
 * constructor, so a binding is built only from a view that passed every check. The layout's root
 * is itself the Toolbar, exposed both through getRoot() and as the toolbar field.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class ToolbarCommonSearchLightBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView scanProduct;

  @NonNull
  public final ConstraintLayout searchContainer;

  @NonNull
  public final TextView searchHint;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarCommonSearchLightBinding(@NonNull Toolbar rootView,
      @NonNull ImageView scanProduct, @NonNull ConstraintLayout searchContainer,
      @NonNull TextView searchHint, @NonNull ImageView searchImage, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.scanProduct = scanProduct;
    this.searchContainer = searchContainer;
    this.searchHint = searchHint;
    this.searchImage = searchImage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCommonSearchLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCommonSearchLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view; the view is added below only when asked, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_common_search_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCommonSearchLightBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a search returns null the break leaves
    // id naming the view that was missing; lookups run in a fixed order and stop at the first
    // failure.
    missingId: {
      id = com.bakersplus.mobile.R.id.scan_product;
      ImageView scanProduct = rootView.findViewById(id);
      if (scanProduct == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.search_container;
      ConstraintLayout searchContainer = rootView.findViewById(id);
      if (searchContainer == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.search_hint;
      TextView searchHint = rootView.findViewById(id);
      if (searchHint == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.searchImage;
      ImageView searchImage = rootView.findViewById(id);
      if (searchImage == null) {
        break missingId;
      }

      // The toolbar field is the root itself rather than a child, so a root that is not a Toolbar
      // fails here with a ClassCastException instead of the missing-view error.
      Toolbar toolbar = (Toolbar) rootView;

      return new ToolbarCommonSearchLightBinding((Toolbar) rootView, scanProduct, searchContainer,
          searchHint, searchImage, toolbar);
    }
    // Reached only through a break: the numeric id is turned into its full resource name so the
    // exception message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
