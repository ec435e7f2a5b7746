/*
 * Holds direct references to the views of the substitution action screen, so callers reach each
 * widget through a field instead of repeated lookups. Both inflate overloads build the tree from
 * R.layout.fragment_substitutions_action and pass it to bind. bind looks up sixteen child views by
 * ID and either returns a fully populated instance or throws an exception naming the first absent
 * ID. The root is kept as a plain View, so any root type is accepted and no cast is made.
 */
package com.taltelin.mobile.substitutions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.substitutions.R;

public final class FragmentSubstitutionsActionBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the public fields it is not looked up by ID, so it is whatever
   * view was passed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RadioButton acceptSubRadioButton;

  @NonNull
  public final ScrollView baseScroll;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final CardView orderedItemCardView;

  @NonNull
  public final RadioButton rejectSubRadioButton;

  @NonNull
  public final CardView replacementItemCardView;

  @NonNull
  public final RadioGroup subsAcceptRejectGroup;

  @NonNull
  public final LinearLayout subsActionContent;

  @NonNull
  public final LinearLayout subsActionFooter;

  @NonNull
  public final TextView subsActionSection1Header;

  @NonNull
  public final TextView subsActionSection2Header;

  @NonNull
  public final TextView subsActionSection2Label;

  @NonNull
  public final TextView subsPageNum;

  @NonNull
  public final LinearLayout subsReplacementsContainer;

  @NonNull
  public final View subsSelectionDivider;

  /**
   * Typed as the design-system KdsMessage component, so the view carrying this ID must be a
   * KdsMessage or a subclass for the lookup in bind to succeed.
   */
  @NonNull
  public final KdsMessage subsTimerMessage;

  private FragmentSubstitutionsActionBinding(@NonNull View rootView,
      @NonNull RadioButton acceptSubRadioButton, @NonNull ScrollView baseScroll,
      @NonNull Button nextButton, @NonNull CardView orderedItemCardView,
      @NonNull RadioButton rejectSubRadioButton, @NonNull CardView replacementItemCardView,
      @NonNull RadioGroup subsAcceptRejectGroup, @NonNull LinearLayout subsActionContent,
      @NonNull LinearLayout subsActionFooter, @NonNull TextView subsActionSection1Header,
      @NonNull TextView subsActionSection2Header, @NonNull TextView subsActionSection2Label,
      @NonNull TextView subsPageNum, @NonNull LinearLayout subsReplacementsContainer,
      @NonNull View subsSelectionDivider, @NonNull KdsMessage subsTimerMessage) {
    this.rootView = rootView;
    this.acceptSubRadioButton = acceptSubRadioButton;
    this.baseScroll = baseScroll;
    this.nextButton = nextButton;
    this.orderedItemCardView = orderedItemCardView;
    this.rejectSubRadioButton = rejectSubRadioButton;
    this.replacementItemCardView = replacementItemCardView;
    this.subsAcceptRejectGroup = subsAcceptRejectGroup;
    this.subsActionContent = subsActionContent;
    this.subsActionFooter = subsActionFooter;
    this.subsActionSection1Header = subsActionSection1Header;
    this.subsActionSection2Header = subsActionSection2Header;
    this.subsActionSection2Label = subsActionSection2Label;
    this.subsPageNum = subsPageNum;
    this.subsReplacementsContainer = subsReplacementsContainer;
    this.subsSelectionDivider = subsSelectionDivider;
    this.subsTimerMessage = subsTimerMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubstitutionsActionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_* attributes from the XML are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubstitutionsActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the returned view is the layout root and
    // not the parent, which bind needs; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_substitutions_action, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubstitutionsActionBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; a failed lookup breaks out with it still set, so the
    // code after the block can name that view.
    int id;
    // Lookups run in field order and stop at the first null, so only one missing ID is reported
    // even if several are absent. For example, if base_scroll is absent, acceptSubRadioButton is
    // found, id becomes R.id.base_scroll, and the break skips the remaining fourteen lookups.
    missingId: {
      id = R.id.accept_sub_radio_button;
      RadioButton acceptSubRadioButton = rootView.findViewById(id);
      if (acceptSubRadioButton == null) {
        break missingId;
      }

      id = R.id.base_scroll;
      ScrollView baseScroll = rootView.findViewById(id);
      if (baseScroll == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.ordered_item_card_view;
      CardView orderedItemCardView = rootView.findViewById(id);
      if (orderedItemCardView == null) {
        break missingId;
      }

      id = R.id.reject_sub_radio_button;
      RadioButton rejectSubRadioButton = rootView.findViewById(id);
      if (rejectSubRadioButton == null) {
        break missingId;
      }

      id = R.id.replacement_item_card_view;
      CardView replacementItemCardView = rootView.findViewById(id);
      if (replacementItemCardView == null) {
        break missingId;
      }

      id = R.id.subs_accept_reject_group;
      RadioGroup subsAcceptRejectGroup = rootView.findViewById(id);
      if (subsAcceptRejectGroup == null) {
        break missingId;
      }

      id = R.id.subs_action_content;
      LinearLayout subsActionContent = rootView.findViewById(id);
      if (subsActionContent == null) {
        break missingId;
      }

      id = R.id.subs_action_footer;
      LinearLayout subsActionFooter = rootView.findViewById(id);
      if (subsActionFooter == null) {
        break missingId;
      }

      id = R.id.subs_action_section_1_header;
      TextView subsActionSection1Header = rootView.findViewById(id);
      if (subsActionSection1Header == null) {
        break missingId;
      }

      id = R.id.subs_action_section_2_header;
      TextView subsActionSection2Header = rootView.findViewById(id);
      if (subsActionSection2Header == null) {
        break missingId;
      }

      id = R.id.subs_action_section_2_label;
      TextView subsActionSection2Label = rootView.findViewById(id);
      if (subsActionSection2Label == null) {
        break missingId;
      }

      id = R.id.subs_page_num;
      TextView subsPageNum = rootView.findViewById(id);
      if (subsPageNum == null) {
        break missingId;
      }

      id = R.id.subs_replacements_container;
      LinearLayout subsReplacementsContainer = rootView.findViewById(id);
      if (subsReplacementsContainer == null) {
        break missingId;
      }

      id = R.id.subs_selection_divider;
      View subsSelectionDivider = rootView.findViewById(id);
      if (subsSelectionDivider == null) {
        break missingId;
      }

      id = R.id.subs_timer_message;
      KdsMessage subsTimerMessage = rootView.findViewById(id);
      if (subsTimerMessage == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null, which is what makes the @NonNull
      // fields hold.
      return new FragmentSubstitutionsActionBinding(rootView, acceptSubRadioButton, baseScroll,
          nextButton, orderedItemCardView, rejectSubRadioButton, replacementItemCardView,
          subsAcceptRejectGroup, subsActionContent, subsActionFooter, subsActionSection1Header,
          subsActionSection2Header, subsActionSection2Label, subsPageNum,
          subsReplacementsContainer, subsSelectionDivider, subsTimerMessage);
    }
    // getResourceName gives the full package:type/entry form of the ID, such as a name ending in
    // id/base_scroll, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
