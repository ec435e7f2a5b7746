/*
 * Holds the views of the fragment_profile_completion_initial layout, with one typed final field
 * for each of its seven required children, so callers never look them up themselves. Both inflate
 * overloads inflate the layout and pass its root to bind. bind finds each child by id and builds
 * the object only when all seven exist; otherwise it throws.
 */
package com.taltelin.mobile.profilecompletion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.profilecompletion.R;

public final class FragmentProfileCompletionInitialBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyText1;

  @NonNull
  public final TextView bodyText2;

  @NonNull
  public final Button buttonGetStarted;

  @NonNull
  public final TextView nameHeader;

  @NonNull
  public final CardView profileCompletionInitialCardView;

  @NonNull
  public final ImageView profileCompletionInitialKroji;

  @NonNull
  public final Button skipThisForNowButton;

  /**
   * Private, so every instance comes from bind, which passes only views it actually found under
   * rootView.
   */
  private FragmentProfileCompletionInitialBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bodyText1, @NonNull TextView bodyText2, @NonNull Button buttonGetStarted,
      @NonNull TextView nameHeader, @NonNull CardView profileCompletionInitialCardView,
      @NonNull ImageView profileCompletionInitialKroji, @NonNull Button skipThisForNowButton) {
    this.rootView = rootView;
    this.bodyText1 = bodyText1;
    this.bodyText2 = bodyText2;
    this.buttonGetStarted = buttonGetStarted;
    this.nameHeader = nameHeader;
    this.profileCompletionInitialCardView = profileCompletionInitialCardView;
    this.profileCompletionInitialKroji = profileCompletionInitialKroji;
    this.skipThisForNowButton = skipThisForNowButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static FragmentProfileCompletionInitialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, because addView is called on it
   * otherwise. It is still given to LayoutInflater with attach set to false, so the root's layout
   * params are built for that parent. Attaching is then done here before bind runs.
   */
  @NonNull
  public static FragmentProfileCompletionInitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_completion_initial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must itself be a ConstraintLayout, or the cast in the return fails with
   * ClassCastException even when every child is found.
   */
  @NonNull
  public static FragmentProfileCompletionInitialBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.body_text_1;
      TextView bodyText1 = rootView.findViewById(id);
      if (bodyText1 == null) {
        break missingId;
      }

      id = R.id.body_text_2;
      TextView bodyText2 = rootView.findViewById(id);
      if (bodyText2 == null) {
        break missingId;
      }

      id = R.id.button_get_started;
      Button buttonGetStarted = rootView.findViewById(id);
      if (buttonGetStarted == null) {
        break missingId;
      }

      id = R.id.name_header;
      TextView nameHeader = rootView.findViewById(id);
      if (nameHeader == null) {
        break missingId;
      }

      id = R.id.profile_completion_initial_card_view;
      CardView profileCompletionInitialCardView = rootView.findViewById(id);
      if (profileCompletionInitialCardView == null) {
        break missingId;
      }

      id = R.id.profile_completion_initial_kroji;
      ImageView profileCompletionInitialKroji = rootView.findViewById(id);
      if (profileCompletionInitialKroji == null) {
        break missingId;
      }

      id = R.id.skip_this_for_now_button;
      Button skipThisForNowButton = rootView.findViewById(id);
      if (skipThisForNowButton == null) {
        break missingId;
      }

      return new FragmentProfileCompletionInitialBinding((ConstraintLayout) rootView, bodyText1,
          bodyText2, buttonGetStarted, nameHeader, profileCompletionInitialCardView,
          profileCompletionInitialKroji, skipThisForNowButton);
    }
    // Example: if body_text_1 and body_text_2 are found but button_get_started is not, id still
    // holds R.id.button_get_started. The message then carries that full resource name, and the
    // four later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
