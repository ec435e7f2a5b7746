/*
 * Binds a toolbar layout whose root Toolbar is exposed both as the root and as toolbar, along with
 * a scan icon, a search container, a hint text and a search icon found by id beneath it. inflate
 * creates the tree from the layout resource and hands the root to bind. bind resolves the four
 * children in a fixed order and returns them together, or stops at the first missing one and
 * throws, naming its id. The fields are final, so a binding always refers to the tree it was built
 * from.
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
public final class ToolbarCommonSearchBinding implements ViewBinding {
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
   * Private, so every instance comes from bind once all four children have been found.
   */
  private ToolbarCommonSearchBinding(@NonNull Toolbar rootView, @NonNull ImageView scanProduct,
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
  public static ToolbarCommonSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the toolbar is returned detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCommonSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.toolbar_common_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCommonSearchBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Lookups run scan icon, container, hint, search icon; for example, if only the hint and the
      // search icon are absent, the hint is reported.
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

      // The root is taken as the Toolbar directly, so the layout root must be a Toolbar; the cast
      // happens only after all lookups pass.
      Toolbar toolbar = (Toolbar) rootView;

      return new ToolbarCommonSearchBinding((Toolbar) rootView, scanProduct, searchContainer,
          searchHint, searchImage, toolbar);
    }
    // id holds the value from the failed lookup, resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
