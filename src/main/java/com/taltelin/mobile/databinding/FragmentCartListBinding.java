/*
 * Binds the cart list layout to final typed fields so callers reach its nine child views without
 * repeated lookups. Either inflate overload builds the view tree from the cart list layout and
 * hands its root to bind. bind finds each child by ID and throws on the first one absent;
 * otherwise it passes them all, with the root, to the private constructor. The object holds only
 * references captured at bind time, and getRoot returns the top ConstraintLayout of that tree.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * Implementing ViewBinding lets this object be used wherever a binding's root view is expected,
 * through getRoot.
 */
public final class FragmentCartListBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot; it is typed as ConstraintLayout
   * because bind casts the view it is given to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cartItemsRecyclerView;

  @NonNull
  public final ProgressBar cartTabProgressBar;

  /**
   * A ConstraintLayout Group holds no children itself but references other views by ID, so their
   * visibility can be switched together.
   */
  @NonNull
  public final Group cartTabZeroState;

  @NonNull
  public final FrameLayout checkoutAlertCartFragment;

  @NonNull
  public final CardView didYouForgetCard;

  @NonNull
  public final FrameLayout didYouForgetContainer;

  @NonNull
  public final ImageView modalityIcon;

  @NonNull
  public final TextView modalityText;

  @NonNull
  public final NestedScrollView zeroStateScrollView;

  /**
   * Private so that instances come only from bind, which passes a view here only after its lookup
   * returned non-null.
   */
  private FragmentCartListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cartItemsRecyclerView, @NonNull ProgressBar cartTabProgressBar,
      @NonNull Group cartTabZeroState, @NonNull FrameLayout checkoutAlertCartFragment,
      @NonNull CardView didYouForgetCard, @NonNull FrameLayout didYouForgetContainer,
      @NonNull ImageView modalityIcon, @NonNull TextView modalityText,
      @NonNull NestedScrollView zeroStateScrollView) {
    this.rootView = rootView;
    this.cartItemsRecyclerView = cartItemsRecyclerView;
    this.cartTabProgressBar = cartTabProgressBar;
    this.cartTabZeroState = cartTabZeroState;
    this.checkoutAlertCartFragment = checkoutAlertCartFragment;
    this.didYouForgetCard = didYouForgetCard;
    this.didYouForgetContainer = didYouForgetContainer;
    this.modalityIcon = modalityIcon;
    this.modalityText = modalityText;
    this.zeroStateScrollView = zeroStateScrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the inflater build layout params suited
    // to that parent without adding the view yet.
    View root = inflater.inflate(R.layout.fragment_cart_list, parent, false);
    // Attaching is done by hand after inflating. A true flag with a null parent fails here with a
    // NullPointerException, so callers must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing, the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCartListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, while id still
    // holds the ID that failed. For example, if cart_tab_progress_bar is absent, the recycler view
    // lookup has already passed and id was overwritten with the progress bar ID, so that name
    // reaches the message.
    missingId: {
      id = com.bakersplus.mobile.R.id.cart_items_recycler_view;
      RecyclerView cartItemsRecyclerView = rootView.findViewById(id);
      if (cartItemsRecyclerView == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.cart_tab_progress_bar;
      ProgressBar cartTabProgressBar = rootView.findViewById(id);
      if (cartTabProgressBar == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.cart_tab_zero_state;
      Group cartTabZeroState = rootView.findViewById(id);
      if (cartTabZeroState == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.checkout_alert_cart_fragment;
      FrameLayout checkoutAlertCartFragment = rootView.findViewById(id);
      if (checkoutAlertCartFragment == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.did_you_forget_card;
      CardView didYouForgetCard = rootView.findViewById(id);
      if (didYouForgetCard == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.did_you_forget_container;
      FrameLayout didYouForgetContainer = rootView.findViewById(id);
      if (didYouForgetContainer == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.modality_icon;
      ImageView modalityIcon = rootView.findViewById(id);
      if (modalityIcon == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.modality_text;
      TextView modalityText = rootView.findViewById(id);
      if (modalityText == null) {
        break missingId;
      }

      id = R.id.zero_state_scroll_view;
      NestedScrollView zeroStateScrollView = rootView.findViewById(id);
      if (zeroStateScrollView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new FragmentCartListBinding((ConstraintLayout) rootView, cartItemsRecyclerView,
          cartTabProgressBar, cartTabZeroState, checkoutAlertCartFragment, didYouForgetCard,
          didYouForgetContainer, modalityIcon, modalityText, zeroStateScrollView);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
