/*
 * Inflates or wraps the preferred store screen layout and hands back its app bar, content frame
 * and root as typed fields. The inflate overloads pass the new view to bind, which finds the two
 * child views by ID. The wrapper field is not looked up at all, because it is the root itself.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.taltelin.mobile.R;

public final class PreferredStoreActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The same object as rootView, since bind assigns the cast root here instead of searching for a
   * child.
   */
  @NonNull
  public final LinearLayout contentContainerWrapper;

  @NonNull
  public final FrameLayout preferredStoreContent;

  private PreferredStoreActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout contentContainerWrapper,
      @NonNull FrameLayout preferredStoreContent) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contentContainerWrapper = contentContainerWrapper;
    this.preferredStoreContent = preferredStoreContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload: there is no parent, so the root's layout params from XML are not applied
   * and nothing is attached.
   */
  @NonNull
  public static PreferredStoreActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferredStoreActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; bind depends on getting
    // that root back.
    View root = inflater.inflate(R.layout.preferred_store_activity, parent, false);
    // Attaching requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferredStoreActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, reported below.
    int id;
    // IDs are checked in field order and the first one missing is reported. Only the app bar and
    // the content frame can trigger the throw.
    missingId: {
      AppBarLayout appBarLayout = rootView.findViewById(com.bakersplus.mobile.R.id.app_bar_layout);
      if (appBarLayout == null) {
        id = com.bakersplus.mobile.R.id.app_bar_layout;
        break missingId;
      }

      // No findViewById here: the wrapper's ID is on the root, and findViewById does match the
      // view it is called on, but the root is used directly.
      LinearLayout contentContainerWrapper = (LinearLayout) rootView;

      FrameLayout preferredStoreContent = rootView.findViewById(R.id.preferred_store_content);
      if (preferredStoreContent == null) {
        id = R.id.preferred_store_content;
        break missingId;
      }

      return new PreferredStoreActivityBinding((LinearLayout) rootView, appBarLayout,
          contentContainerWrapper, preferredStoreContent);
    }
    // Produces a readable name such as package:id/preferred_store_content for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
