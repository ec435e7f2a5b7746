/*
 * Binds the nutrition insights fragment layout, a scroll view whose children include four sections
 * with their own layouts. bind looks up each child by id in a fixed order. Plain views are stored
 * directly, while each section root is handed to the matching nested binding's bind, so this
 * binding exposes those bindings instead of raw views. The first absent id stops the lookups and
 * is named in the thrown exception.
 */
package com.taltelin.mobile.optup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.optup.R;

public final class FragmentNutritionInsightsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LayoutAboutOptupSectionBinding aboutOptupContainer;

  @NonNull
  public final LayoutNutritionInsightActionButtonsBinding actionButtonContainer;

  @NonNull
  public final TextView labelNutritionFacts;

  @NonNull
  public final LayoutMonthSectionBinding monthSection;

  @NonNull
  public final CardView scoreCard;

  @NonNull
  public final LayoutOptupScoreMeterBinding scoreMeterContainer;

  private FragmentNutritionInsightsBinding(@NonNull NestedScrollView rootView,
      @NonNull LayoutAboutOptupSectionBinding aboutOptupContainer,
      @NonNull LayoutNutritionInsightActionButtonsBinding actionButtonContainer,
      @NonNull TextView labelNutritionFacts, @NonNull LayoutMonthSectionBinding monthSection,
      @NonNull CardView scoreCard, @NonNull LayoutOptupScoreMeterBinding scoreMeterContainer) {
    this.rootView = rootView;
    this.aboutOptupContainer = aboutOptupContainer;
    this.actionButtonContainer = actionButtonContainer;
    this.labelNutritionFacts = labelNutritionFacts;
    this.monthSection = monthSection;
    this.scoreCard = scoreCard;
    this.scoreMeterContainer = scoreMeterContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNutritionInsightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNutritionInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the parent only supplies layout params for the root; attachToParent true
    // then adds the root to parent, which must be non-null.
    View root = inflater.inflate(R.layout.fragment_nutrition_insights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNutritionInsightsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.about_optup_container;
      // Fetched as a plain View because LayoutAboutOptupSectionBinding.bind casts the section root
      // itself.
      View aboutOptupContainer = rootView.findViewById(id);
      if (aboutOptupContainer == null) {
        break missingId;
      }
      // Each nested binding is built right after its lookup, so a section missing one of its own
      // children throws from the nested bind, naming that inner id, before later ids in this
      // layout are checked.
      LayoutAboutOptupSectionBinding binding_aboutOptupContainer = LayoutAboutOptupSectionBinding.bind(aboutOptupContainer);

      id = R.id.action_button_container;
      View actionButtonContainer = rootView.findViewById(id);
      if (actionButtonContainer == null) {
        break missingId;
      }
      LayoutNutritionInsightActionButtonsBinding binding_actionButtonContainer = LayoutNutritionInsightActionButtonsBinding.bind(actionButtonContainer);

      id = R.id.label_nutrition_facts;
      TextView labelNutritionFacts = rootView.findViewById(id);
      if (labelNutritionFacts == null) {
        break missingId;
      }

      id = R.id.month_section;
      View monthSection = rootView.findViewById(id);
      if (monthSection == null) {
        break missingId;
      }
      LayoutMonthSectionBinding binding_monthSection = LayoutMonthSectionBinding.bind(monthSection);

      id = R.id.score_card;
      // findViewById casts to the assigned type, so a view with this id that is not a CardView
      // throws ClassCastException rather than reaching the null check.
      CardView scoreCard = rootView.findViewById(id);
      if (scoreCard == null) {
        break missingId;
      }

      id = R.id.score_meter_container;
      View scoreMeterContainer = rootView.findViewById(id);
      if (scoreMeterContainer == null) {
        break missingId;
      }
      LayoutOptupScoreMeterBinding binding_scoreMeterContainer = LayoutOptupScoreMeterBinding.bind(scoreMeterContainer);

      // The root must be a NestedScrollView; any other type fails this cast after all children
      // were found.
      return new FragmentNutritionInsightsBinding((NestedScrollView) rootView,
          binding_aboutOptupContainer, binding_actionButtonContainer, labelNutritionFacts,
          binding_monthSection, scoreCard, binding_scoreMeterContainer);
    }
    // getResourceName turns the integer id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
