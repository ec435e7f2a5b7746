/*
 * Binds the score meter section. bind finds the help image and the OptUPScoreView by id within a
 * ConstraintLayout root and returns them, or throws naming the first absent id.
 * FragmentNutritionInsightsBinding uses it for its score_meter_container child.
 */
package com.taltelin.mobile.optup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.optup.R;
import com.taltelin.mobile.optup.ui.customview.OptUPScoreView;

public final class LayoutOptupScoreMeterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView help;

  @NonNull
  public final OptUPScoreView scoreMeter;

  private LayoutOptupScoreMeterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView help,
      @NonNull OptUPScoreView scoreMeter) {
    this.rootView = rootView;
    this.help = help;
    this.scoreMeter = scoreMeter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOptupScoreMeterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOptupScoreMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root to parent afterward, so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_optup_score_meter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOptupScoreMeterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.help;
      ImageView help = rootView.findViewById(id);
      if (help == null) {
        break missingId;
      }

      id = R.id.score_meter;
      // The custom view class is set by the assignment; findViewById casts to it, so a different
      // view type under this id throws ClassCastException.
      OptUPScoreView scoreMeter = rootView.findViewById(id);
      if (scoreMeter == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null, and the root must itself be a
      // ConstraintLayout for this cast.
      return new LayoutOptupScoreMeterBinding((ConstraintLayout) rootView, help, scoreMeter);
    }
    // If help is missing, score_meter is never looked up and help is the id named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
