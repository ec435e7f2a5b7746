/*
 * Binds a toolbar layout whose root Toolbar is exposed both as the root and as toolbar, with a
 * scan icon, a container, a hint text and a search icon beneath it. inflate builds the tree and
 * delegates to bind. bind finds the four children by id in order and returns them with the root,
 * or throws naming the first id not found. All fields are final references into the one inflated
 * tree.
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

@SuppressWarnings("PMD.DataClass")
public final class ToolbarCartSearchBinding implements ViewBinding {
  /**
   * This is the same object as toolbar; getRoot returns it.
   */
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

  /**
   * Private, so instances come only from bind after all four lookups succeed.
   */
  private ToolbarCartSearchBinding(@NonNull Toolbar rootView, @NonNull ImageView scanProduct,
      @NonNull ConstraintLayout searchContainer, @NonNull TextView searchHint,
      @NonNull ImageView searchImage, @NonNull Toolbar toolbar) {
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
  public static ToolbarCartSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the toolbar is returned detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCartSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_cart_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCartSearchBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Lookups run scan icon, container, hint, search icon; when several are absent, the earliest
      // in this order is the one reported.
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

      // No lookup is made here: the root itself must be a Toolbar, and this cast runs only after
      // every child has been found.
      Toolbar toolbar = (Toolbar) rootView;

      return new ToolbarCartSearchBinding((Toolbar) rootView, scanProduct, searchContainer,
          searchHint, searchImage, toolbar);
    }
    // id still holds the identifier whose lookup returned null, turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
