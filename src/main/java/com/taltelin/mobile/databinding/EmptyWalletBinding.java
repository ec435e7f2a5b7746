/*
 * Binds the empty_wallet layout, a LinearLayout with one inner container. inflate builds the tree
 * and calls bind, which looks up that container and throws with its resource name if it is absent.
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

public final class EmptyWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyWalletAddCardContainer;

  private EmptyWalletBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyWalletAddCardContainer) {
    this.rootView = rootView;
    this.emptyWalletAddCardContainer = emptyWalletAddCardContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the layout's own root; attaching needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.empty_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyWalletBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, a failure always leaves id on this container's ID; it is read from a
      // different generated R class than the layout.
      id = com.bakersplus.mobile.R.id.empty_wallet_add_card_container;
      LinearLayout emptyWalletAddCardContainer = rootView.findViewById(id);
      if (emptyWalletAddCardContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and the inner container is a separate child, not the
      // root.
      return new EmptyWalletBinding((LinearLayout) rootView, emptyWalletAddCardContainer);
    }
    // Only a missing container reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
