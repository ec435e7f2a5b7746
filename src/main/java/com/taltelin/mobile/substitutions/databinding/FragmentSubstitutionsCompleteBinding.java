/*
 * Gives field access to the twelve views of the substitution completion screen, inflated from
 * R.layout.fragment_substitutions_complete. inflate builds the tree and passes it to bind. bind
 * finds each child by ID in field order and throws on the first one that is absent. Otherwise it
 * returns an instance whose root is typed as RelativeLayout.
 */
package com.taltelin.mobile.substitutions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.substitutions.R;

public final class FragmentSubstitutionsCompleteBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type without a cast at call sites; bind makes
   * the cast once.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout buttonSet;

  @NonNull
  public final ImageView check;

  @NonNull
  public final Button completeNextButton;

  @NonNull
  public final TextView pickUpLocation;

  @NonNull
  public final TextView questionsDescription;

  @NonNull
  public final TextView reminderDate;

  @NonNull
  public final TextView reminderHeader;

  @NonNull
  public final ScrollView scroller;

  @NonNull
  public final View separator;

  @NonNull
  public final Button supportLineNumber;

  @NonNull
  public final TextView thankYou;

  @NonNull
  public final TextView thankYouPrime;

  private FragmentSubstitutionsCompleteBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout buttonSet, @NonNull ImageView check,
      @NonNull Button completeNextButton, @NonNull TextView pickUpLocation,
      @NonNull TextView questionsDescription, @NonNull TextView reminderDate,
      @NonNull TextView reminderHeader, @NonNull ScrollView scroller, @NonNull View separator,
      @NonNull Button supportLineNumber, @NonNull TextView thankYou,
      @NonNull TextView thankYouPrime) {
    this.rootView = rootView;
    this.buttonSet = buttonSet;
    this.check = check;
    this.completeNextButton = completeNextButton;
    this.pickUpLocation = pickUpLocation;
    this.questionsDescription = questionsDescription;
    this.reminderDate = reminderDate;
    this.reminderHeader = reminderHeader;
    this.scroller = scroller;
    this.separator = separator;
    this.supportLineNumber = supportLineNumber;
    this.thankYou = thankYou;
    this.thankYouPrime = thankYouPrime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubstitutionsCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubstitutionsCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself; when attachToParent
    // is true, addView attaches it afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_substitutions_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubstitutionsCompleteBinding bind(@NonNull View rootView) {
    // Records the ID being searched; a failed lookup breaks out with it still set, so the message
    // below names that view.
    int id;
    // Lookups run top to bottom and the first null ends the block. If reminder_date is missing,
    // five lookups succeed, id equals R.id.reminder_date, and nothing after it is searched.
    missingId: {
      id = R.id.button_set;
      RelativeLayout buttonSet = rootView.findViewById(id);
      if (buttonSet == null) {
        break missingId;
      }

      id = R.id.check;
      ImageView check = rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      id = R.id.complete_next_button;
      Button completeNextButton = rootView.findViewById(id);
      if (completeNextButton == null) {
        break missingId;
      }

      id = R.id.pick_up_location;
      TextView pickUpLocation = rootView.findViewById(id);
      if (pickUpLocation == null) {
        break missingId;
      }

      id = R.id.questions_description;
      TextView questionsDescription = rootView.findViewById(id);
      if (questionsDescription == null) {
        break missingId;
      }

      id = R.id.reminder_date;
      TextView reminderDate = rootView.findViewById(id);
      if (reminderDate == null) {
        break missingId;
      }

      id = R.id.reminder_header;
      TextView reminderHeader = rootView.findViewById(id);
      if (reminderHeader == null) {
        break missingId;
      }

      id = R.id.scroller;
      ScrollView scroller = rootView.findViewById(id);
      if (scroller == null) {
        break missingId;
      }

      id = R.id.separator;
      // Unlike the confirmation and landing bindings, separator is required here, and any view
      // type with this ID satisfies it.
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.support_line_number;
      Button supportLineNumber = rootView.findViewById(id);
      if (supportLineNumber == null) {
        break missingId;
      }

      id = R.id.thank_you;
      TextView thankYou = rootView.findViewById(id);
      if (thankYou == null) {
        break missingId;
      }

      id = R.id.thank_you_prime;
      TextView thankYouPrime = rootView.findViewById(id);
      if (thankYouPrime == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a layout whose root is not a
      // RelativeLayout fails here with ClassCastException and not at one of the lookups.
      return new FragmentSubstitutionsCompleteBinding((RelativeLayout) rootView, buttonSet, check,
          completeNextButton, pickUpLocation, questionsDescription, reminderDate, reminderHeader,
          scroller, separator, supportLineNumber, thankYou, thankYouPrime);
    }
    // Turns the numeric ID left by the failed lookup into its resource name, so the exception
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
