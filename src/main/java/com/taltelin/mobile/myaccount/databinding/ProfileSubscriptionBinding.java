/*
 * Binds the profile_subscription layout, whose root is a NonFocusingScrollView, to its
 * RecyclerView list and its save button. inflate builds the tree and passes the root to bind,
 * which finds both children by ID. If either is missing, bind throws a NullPointerException naming
 * the first missing ID; otherwise it casts the root and builds the binding through the private
 * constructor.
 */
package com.taltelin.mobile.myaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.components.NonFocusingScrollView;
import com.taltelin.mobile.myaccount.R;

public final class ProfileSubscriptionBinding implements ViewBinding {
  /**
   * bind casts the root to NonFocusingScrollView, so this binding fits only a layout whose root is
   * of that class. Any other root fails with a ClassCastException.
   */
  @NonNull
  private final NonFocusingScrollView rootView;

  /**
   * Holds only the list view itself; no adapter or items are set on it here.
   */
  @NonNull
  public final RecyclerView emailSubscriptionsList;

  @NonNull
  public final Button saveEmailSubscriptionsBtn;

  private ProfileSubscriptionBinding(@NonNull NonFocusingScrollView rootView,
      @NonNull RecyclerView emailSubscriptionsList, @NonNull Button saveEmailSubscriptionsBtn) {
    this.rootView = rootView;
    this.emailSubscriptionsList = emailSubscriptionsList;
    this.saveEmailSubscriptionsBtn = saveEmailSubscriptionsBtn;
  }

  @Override
  @NonNull
  public NonFocusingScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root rather than parent.
    // Attaching, if asked for, happens on the next lines, and it fails with a NullPointerException
    // when parent is null.
    View root = inflater.inflate(R.layout.profile_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileSubscriptionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.email_subscriptions_list;
      RecyclerView emailSubscriptionsList = rootView.findViewById(id);
      if (emailSubscriptionsList == null) {
        break missingId;
      }

      id = R.id.save_email_subscriptions_btn;
      Button saveEmailSubscriptionsBtn = rootView.findViewById(id);
      if (saveEmailSubscriptionsBtn == null) {
        break missingId;
      }

      return new ProfileSubscriptionBinding((NonFocusingScrollView) rootView, emailSubscriptionsList,
          saveEmailSubscriptionsBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
