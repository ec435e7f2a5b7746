/*
 * Binds toolbar_common_searchview, a Toolbar root holding a search container, a search image and a
 * SearchView. inflate hands off to bind, which finds the three children by id in order, uses the
 * root itself as searchToolbar, and throws with the first missing child's resource name.
 */
package com.taltelin.mobile.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.ui.R;

public final class ToolbarCommonSearchviewBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ConstraintLayout searchContainer;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final Toolbar searchToolbar;

  @NonNull
  public final SearchView searchView;

  private ToolbarCommonSearchviewBinding(@NonNull Toolbar rootView,
      @NonNull ConstraintLayout searchContainer, @NonNull ImageView searchImage,
      @NonNull Toolbar searchToolbar, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.searchContainer = searchContainer;
    this.searchImage = searchImage;
    this.searchToolbar = searchToolbar;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCommonSearchviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCommonSearchviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the parent shapes its layout params; a true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.toolbar_common_searchview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCommonSearchviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.search_container;
      ConstraintLayout searchContainer = rootView.findViewById(id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.searchImage;
      ImageView searchImage = rootView.findViewById(id);
      if (searchImage == null) {
        break missingId;
      }

      // The Toolbar cast sits between lookups, so a non-Toolbar root with container and image
      // present throws ClassCastException, while a missing container or image is reported first.
      Toolbar searchToolbar = (Toolbar) rootView;

      id = R.id.search_view;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      // rootView and searchToolbar end up as the same Toolbar, so either field reaches the root.
      return new ToolbarCommonSearchviewBinding((Toolbar) rootView, searchContainer, searchImage,
          searchToolbar, searchView);
    }
    // If the container, image and search view were all absent, only search_container would be
    // named, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
