/*
 * Binds the eight child views of the rxtracker_message_state layout, rooted in a ConstraintLayout,
 * into typed final fields. Both inflate overloads end in bind. bind looks each child up by id in a
 * fixed order, then either builds the binding or throws a NullPointerException naming the first id
 * it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class RxtrackerMessageStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView rxMessageBannerLogo;

  @NonNull
  public final FrameLayout rxMessageBannerLogoContainer;

  @NonNull
  public final TextView rxMessageBody;

  /**
   * A ConstraintLayout Group that references other views; it is bound like an ordinary view.
   */
  @NonNull
  public final Group rxMessageGroup;

  @NonNull
  public final TextView rxMessageHeader;

  @NonNull
  public final TextView rxMessageLink;

  @NonNull
  public final ImageView rxMessageLogo;

  @NonNull
  public final ProgressBar rxMessageProgressBar;

  /**
   * Reached only from bind, once all eight lookups have returned non-null views.
   */
  private RxtrackerMessageStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView rxMessageBannerLogo, @NonNull FrameLayout rxMessageBannerLogoContainer,
      @NonNull TextView rxMessageBody, @NonNull Group rxMessageGroup,
      @NonNull TextView rxMessageHeader, @NonNull TextView rxMessageLink,
      @NonNull ImageView rxMessageLogo, @NonNull ProgressBar rxMessageProgressBar) {
    this.rootView = rootView;
    this.rxMessageBannerLogo = rxMessageBannerLogo;
    this.rxMessageBannerLogoContainer = rxMessageBannerLogoContainer;
    this.rxMessageBody = rxMessageBody;
    this.rxMessageGroup = rxMessageGroup;
    this.rxMessageHeader = rxMessageHeader;
    this.rxMessageLink = rxMessageLink;
    this.rxMessageLogo = rxMessageLogo;
    this.rxMessageProgressBar = rxMessageProgressBar;
  }

  /**
   * Returns the root typed as ConstraintLayout so callers can use it without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RxtrackerMessageStateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes have no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RxtrackerMessageStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Attaching is done below so that bind
    // always receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.rxtracker_message_state, parent, false);
    // A true flag with a null parent fails inside addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view must be the ConstraintLayout root of this layout; for any other root type, the
   * cast in the return throws ClassCastException.
   */
  @NonNull
  public static RxtrackerMessageStateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rx_message_banner_logo;
      ImageView rxMessageBannerLogo = rootView.findViewById(id);
      if (rxMessageBannerLogo == null) {
        break missingId;
      }

      id = R.id.rx_message_banner_logo_container;
      FrameLayout rxMessageBannerLogoContainer = rootView.findViewById(id);
      if (rxMessageBannerLogoContainer == null) {
        break missingId;
      }

      id = R.id.rx_message_body;
      TextView rxMessageBody = rootView.findViewById(id);
      if (rxMessageBody == null) {
        break missingId;
      }

      id = R.id.rx_message_group;
      Group rxMessageGroup = rootView.findViewById(id);
      if (rxMessageGroup == null) {
        break missingId;
      }

      id = R.id.rx_message_header;
      TextView rxMessageHeader = rootView.findViewById(id);
      if (rxMessageHeader == null) {
        break missingId;
      }

      id = R.id.rx_message_link;
      TextView rxMessageLink = rootView.findViewById(id);
      if (rxMessageLink == null) {
        break missingId;
      }

      id = R.id.rx_message_logo;
      ImageView rxMessageLogo = rootView.findViewById(id);
      if (rxMessageLogo == null) {
        break missingId;
      }

      id = R.id.rx_message_progress_bar;
      ProgressBar rxMessageProgressBar = rootView.findViewById(id);
      if (rxMessageProgressBar == null) {
        break missingId;
      }

      // The ImageView and TextView arguments must stay in constructor order, because swapping two
      // of the same type would still compile.
      return new RxtrackerMessageStateBinding((ConstraintLayout) rootView, rxMessageBannerLogo,
          rxMessageBannerLogoContainer, rxMessageBody, rxMessageGroup, rxMessageHeader,
          rxMessageLink, rxMessageLogo, rxMessageProgressBar);
    }
    // id holds the last value assigned before the break. For example, if the link view is missing
    // it holds R.id.rx_message_link, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
