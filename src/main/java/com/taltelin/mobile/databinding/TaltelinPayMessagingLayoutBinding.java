/*
 * Binds the views of the taltelin_pay_messaging_layout layout, whose root is a CardView, to typed
 * fields for its images, text views and containers. The inflate overloads create the layout and
 * pass its root to bind. bind looks up each child id in order and breaks out at the first one that
 * is absent, so it can throw a NullPointerException naming that id. One field is not looked up at
 * all: kpMessagingContainer is the root itself, taken by cast partway through the lookups. A
 * constructed binding therefore holds fourteen non-null views plus the root.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class TaltelinPayMessagingLayoutBinding implements ViewBinding {
  /**
   * Same object as kpMessagingContainer; both come from the view passed to bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageComment;

  @NonNull
  public final LinearLayout imageCommentBox;

  @NonNull
  public final ImageView imageNo;

  @NonNull
  public final ImageView imageYes;

  @NonNull
  public final ConstraintLayout kpFeedbackCommentContainer;

  @NonNull
  public final LinearLayout kpFeedbackContainerNo;

  @NonNull
  public final LinearLayout kpFeedbackContainerYes;

  @NonNull
  public final TextView kpFeedbackText;

  @NonNull
  public final ConstraintLayout kpFeedbackTextBox;

  @NonNull
  public final LinearLayout kpHelpTextBox;

  /**
   * Not found by id: bind assigns the root itself, so this field and getRoot always return the
   * same CardView.
   */
  @NonNull
  public final CardView kpMessagingContainer;

  @NonNull
  public final TextView textNo;

  @NonNull
  public final TextView textYes;

  @NonNull
  public final TextView thankYouText;

  /**
   * Private; only bind calls it, after every lookup has returned a view.
   */
  private TaltelinPayMessagingLayoutBinding(@NonNull CardView rootView,
      @NonNull ImageView imageComment, @NonNull LinearLayout imageCommentBox,
      @NonNull ImageView imageNo, @NonNull ImageView imageYes,
      @NonNull ConstraintLayout kpFeedbackCommentContainer,
      @NonNull LinearLayout kpFeedbackContainerNo, @NonNull LinearLayout kpFeedbackContainerYes,
      @NonNull TextView kpFeedbackText, @NonNull ConstraintLayout kpFeedbackTextBox,
      @NonNull LinearLayout kpHelpTextBox, @NonNull CardView kpMessagingContainer,
      @NonNull TextView textNo, @NonNull TextView textYes, @NonNull TextView thankYouText) {
    this.rootView = rootView;
    this.imageComment = imageComment;
    this.imageCommentBox = imageCommentBox;
    this.imageNo = imageNo;
    this.imageYes = imageYes;
    this.kpFeedbackCommentContainer = kpFeedbackCommentContainer;
    this.kpFeedbackContainerNo = kpFeedbackContainerNo;
    this.kpFeedbackContainerYes = kpFeedbackContainerYes;
    this.kpFeedbackText = kpFeedbackText;
    this.kpFeedbackTextBox = kpFeedbackTextBox;
    this.kpHelpTextBox = kpHelpTextBox;
    this.kpMessagingContainer = kpMessagingContainer;
    this.textNo = textNo;
    this.textYes = textYes;
    this.thankYouText = thankYouText;
  }

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TaltelinPayMessagingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaltelinPayMessagingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes inflate return the layout's root rather than parent, which
    // bind needs.
    View root = inflater.inflate(R.layout.taltelin_pay_messaging_layout, parent, false);
    // Requires a non-null parent; with a null parent and attachToParent true, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaltelinPayMessagingLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id being checked, so the throw after the block can name it.
    int id;
    // A null lookup breaks out of this labeled block past the return to the throw below; returning
    // from inside the block means every view was found.
    missingId: {
      id = R.id.image_comment;
      // findViewById checks the root and its descendants; the cast throws ClassCastException if
      // the view found is not an ImageView.
      ImageView imageComment = (ImageView) rootView.findViewById(id);
      if (imageComment == null) {
        break missingId;
      }

      id = R.id.image_comment_box;
      LinearLayout imageCommentBox = (LinearLayout) rootView.findViewById(id);
      if (imageCommentBox == null) {
        break missingId;
      }

      id = R.id.image_no;
      ImageView imageNo = (ImageView) rootView.findViewById(id);
      if (imageNo == null) {
        break missingId;
      }

      id = R.id.image_yes;
      ImageView imageYes = (ImageView) rootView.findViewById(id);
      if (imageYes == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.kp_feedback_comment_container;
      ConstraintLayout kpFeedbackCommentContainer = (ConstraintLayout) rootView.findViewById(id);
      if (kpFeedbackCommentContainer == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.kp_feedback_container_no;
      LinearLayout kpFeedbackContainerNo = (LinearLayout) rootView.findViewById(id);
      if (kpFeedbackContainerNo == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.kp_feedback_container_yes;
      LinearLayout kpFeedbackContainerYes = (LinearLayout) rootView.findViewById(id);
      if (kpFeedbackContainerYes == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.kp_feedback_text;
      TextView kpFeedbackText = (TextView) rootView.findViewById(id);
      if (kpFeedbackText == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.kp_feedback_text_box;
      ConstraintLayout kpFeedbackTextBox = (ConstraintLayout) rootView.findViewById(id);
      if (kpFeedbackTextBox == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.kp_help_text_box;
      LinearLayout kpHelpTextBox = (LinearLayout) rootView.findViewById(id);
      if (kpHelpTextBox == null) {
        break missingId;
      }

      // Cast from the root instead of found by id; a root that is not a CardView throws
      // ClassCastException here, before text_no, text_yes and thank_you_text are checked.
      CardView kpMessagingContainer = (CardView) rootView;

      id = R.id.text_no;
      TextView textNo = (TextView) rootView.findViewById(id);
      if (textNo == null) {
        break missingId;
      }

      id = R.id.text_yes;
      TextView textYes = (TextView) rootView.findViewById(id);
      if (textYes == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.thank_you_text;
      TextView thankYouText = (TextView) rootView.findViewById(id);
      if (thankYouText == null) {
        break missingId;
      }

      // Passes the root twice, as rootView and as kpMessagingContainer.
      return new TaltelinPayMessagingLayoutBinding((CardView) rootView, imageComment, imageCommentBox,
          imageNo, imageYes, kpFeedbackCommentContainer, kpFeedbackContainerNo,
          kpFeedbackContainerYes, kpFeedbackText, kpFeedbackTextBox, kpHelpTextBox,
          kpMessagingContainer, textNo, textYes, thankYouText);
    }
    // Example: if text_yes is absent, id still holds it, and the exception message ends with its
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
