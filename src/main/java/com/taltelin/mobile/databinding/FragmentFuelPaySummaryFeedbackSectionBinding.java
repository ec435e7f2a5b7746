/*
 * Gathers the views of the fuel pay summary feedback section, whose root is a card, into final,
 * non-null fields. The inflate methods build the tree and pass the root to bind, which looks up
 * each required id in order. bind stops at the first absent id and throws with that id's name. One
 * field is not looked up: the card field is the root itself, so it and getRoot return the same
 * CardView object.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FragmentFuelPaySummaryFeedbackSectionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView fuelSummaryCommentFeedbackText;

  @NonNull
  public final ImageView fuelSummaryFeedbackBadIcon;

  /**
   * Filled by bind with the root view cast to CardView, not by an id lookup, so it is the same
   * object as rootView.
   */
  @NonNull
  public final CardView fuelSummaryFeedbackCard;

  @NonNull
  public final ImageView fuelSummaryFeedbackGoodIcon;

  @NonNull
  public final TextView fuelSummaryFeedbackText;

  @NonNull
  public final ConstraintLayout fuelSummaryInitialFeedbackContainer;

  @NonNull
  public final ConstraintLayout fuelSummaryMoreFeedbackContainer;

  @NonNull
  public final ImageView fuelSummaryMoreFeedbackIcon;

  @NonNull
  public final TextView fuelSummaryMoreFeedbackText;

  private FragmentFuelPaySummaryFeedbackSectionBinding(@NonNull CardView rootView,
      @NonNull TextView fuelSummaryCommentFeedbackText,
      @NonNull ImageView fuelSummaryFeedbackBadIcon, @NonNull CardView fuelSummaryFeedbackCard,
      @NonNull ImageView fuelSummaryFeedbackGoodIcon, @NonNull TextView fuelSummaryFeedbackText,
      @NonNull ConstraintLayout fuelSummaryInitialFeedbackContainer,
      @NonNull ConstraintLayout fuelSummaryMoreFeedbackContainer,
      @NonNull ImageView fuelSummaryMoreFeedbackIcon,
      @NonNull TextView fuelSummaryMoreFeedbackText) {
    this.rootView = rootView;
    this.fuelSummaryCommentFeedbackText = fuelSummaryCommentFeedbackText;
    this.fuelSummaryFeedbackBadIcon = fuelSummaryFeedbackBadIcon;
    this.fuelSummaryFeedbackCard = fuelSummaryFeedbackCard;
    this.fuelSummaryFeedbackGoodIcon = fuelSummaryFeedbackGoodIcon;
    this.fuelSummaryFeedbackText = fuelSummaryFeedbackText;
    this.fuelSummaryInitialFeedbackContainer = fuelSummaryInitialFeedbackContainer;
    this.fuelSummaryMoreFeedbackContainer = fuelSummaryMoreFeedbackContainer;
    this.fuelSummaryMoreFeedbackIcon = fuelSummaryMoreFeedbackIcon;
    this.fuelSummaryMoreFeedbackText = fuelSummaryMoreFeedbackText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuelPaySummaryFeedbackSectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuelPaySummaryFeedbackSectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is refused so the inflater returns this layout's root for bind, while a non-null
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_fuel_pay_summary_feedback_section, parent, false);
    // When the flag is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuelPaySummaryFeedbackSectionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.fuel_summary_comment_feedback_text;
      TextView fuelSummaryCommentFeedbackText = rootView.findViewById(id);
      if (fuelSummaryCommentFeedbackText == null) {
        break missingId;
      }

      id = R.id.fuel_summary_feedback_bad_icon;
      ImageView fuelSummaryFeedbackBadIcon = rootView.findViewById(id);
      if (fuelSummaryFeedbackBadIcon == null) {
        break missingId;
      }

      // No id is stored and no null check is made, because the root is cast directly; a root that
      // is not a CardView throws ClassCastException here, after the first two lookups and before
      // the rest run.
      CardView fuelSummaryFeedbackCard = (CardView) rootView;

      id = R.id.fuel_summary_feedback_good_icon;
      ImageView fuelSummaryFeedbackGoodIcon = rootView.findViewById(id);
      if (fuelSummaryFeedbackGoodIcon == null) {
        break missingId;
      }

      id = R.id.fuel_summary_feedback_text;
      TextView fuelSummaryFeedbackText = rootView.findViewById(id);
      if (fuelSummaryFeedbackText == null) {
        break missingId;
      }

      id = R.id.fuel_summary_initial_feedback_container;
      ConstraintLayout fuelSummaryInitialFeedbackContainer = rootView.findViewById(id);
      if (fuelSummaryInitialFeedbackContainer == null) {
        break missingId;
      }

      id = R.id.fuel_summary_more_feedback_container;
      ConstraintLayout fuelSummaryMoreFeedbackContainer = rootView.findViewById(id);
      if (fuelSummaryMoreFeedbackContainer == null) {
        break missingId;
      }

      id = R.id.fuel_summary_more_feedback_icon;
      ImageView fuelSummaryMoreFeedbackIcon = rootView.findViewById(id);
      if (fuelSummaryMoreFeedbackIcon == null) {
        break missingId;
      }

      id = R.id.fuel_summary_more_feedback_text;
      TextView fuelSummaryMoreFeedbackText = rootView.findViewById(id);
      if (fuelSummaryMoreFeedbackText == null) {
        break missingId;
      }

      // This second cast of the root cannot fail, since the same cast already passed above.
      return new FragmentFuelPaySummaryFeedbackSectionBinding((CardView) rootView,
          fuelSummaryCommentFeedbackText, fuelSummaryFeedbackBadIcon, fuelSummaryFeedbackCard,
          fuelSummaryFeedbackGoodIcon, fuelSummaryFeedbackText, fuelSummaryInitialFeedbackContainer,
          fuelSummaryMoreFeedbackContainer, fuelSummaryMoreFeedbackIcon, fuelSummaryMoreFeedbackText);
    }
    // For example, if fuel_summary_feedback_good_icon is absent, id still holds it because the
    // card step never changed id, so the message names the good icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
