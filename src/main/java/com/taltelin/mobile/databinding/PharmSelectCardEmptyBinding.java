/*
 * Binds the pharm_select_card_empty layout: a ConstraintLayout root with three text views and an
 * image view. The inflate overloads build the tree and pass its root to bind. bind resolves the
 * four children in a fixed order and throws on the first one missing, so a returned instance
 * always has all four fields set.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class PharmSelectCardEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a TextView, so anything that needs Button-specific behaviour must not rely on this
   * type.
   */
  @NonNull
  public final TextView emptyWalletAddCardBtn;

  @NonNull
  public final TextView emptyWalletBody;

  @NonNull
  public final TextView emptyWalletHeader;

  @NonNull
  public final ImageView emptyWalletLogo;

  private PharmSelectCardEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyWalletAddCardBtn, @NonNull TextView emptyWalletBody,
      @NonNull TextView emptyWalletHeader, @NonNull ImageView emptyWalletLogo) {
    this.rootView = rootView;
    this.emptyWalletAddCardBtn = emptyWalletAddCardBtn;
    this.emptyWalletBody = emptyWalletBody;
    this.emptyWalletHeader = emptyWalletHeader;
    this.emptyWalletLogo = emptyWalletLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmSelectCardEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmSelectCardEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent only supplies layout params; the explicit
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.pharm_select_card_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmSelectCardEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before calling findViewById, so a break leaves id naming the view
    // that came back null. For example, if the body and logo are both absent, only the body is
    // reported, because it is checked first.
    missingId: {
      id = com.bakersplus.mobile.R.id.empty_wallet_add_card_btn;
      TextView emptyWalletAddCardBtn = rootView.findViewById(com.bakersplus.mobile.R.id.empty_wallet_add_card_btn);
      if (emptyWalletAddCardBtn == null) {
        break missingId;
      }

      id = R.id.empty_wallet_body;
      // findViewById is generic, so a view with this id but of an incompatible type fails with
      // ClassCastException here rather than by breaking out.
      TextView emptyWalletBody = rootView.findViewById(R.id.empty_wallet_body);
      if (emptyWalletBody == null) {
        break missingId;
      }

      id = R.id.empty_wallet_header;
      TextView emptyWalletHeader = rootView.findViewById(R.id.empty_wallet_header);
      if (emptyWalletHeader == null) {
        break missingId;
      }

      id = R.id.empty_wallet_logo;
      ImageView emptyWalletLogo = rootView.findViewById(R.id.empty_wallet_logo);
      if (emptyWalletLogo == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null views.
      return new PharmSelectCardEmptyBinding((ConstraintLayout) rootView, emptyWalletAddCardBtn,
          emptyWalletBody, emptyWalletHeader, emptyWalletLogo);
    }
    // Turns the stored id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
