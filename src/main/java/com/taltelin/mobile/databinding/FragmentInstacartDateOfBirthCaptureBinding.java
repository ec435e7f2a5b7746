/*
 * Binds the date-of-birth capture screen, whose root is a ScrollView. It exposes buttons for
 * continuing, closing, dismissing the legal text and removing alcohol, along with an error text, a
 * progress bar and two constraint Groups. Callers inflate through either inflate method or bind an
 * existing root. bind resolves each of the sixteen child views in order and throws on the first
 * one that is absent, so after construction every field is non-null. The root is exposed twice,
 * once by getRoot and once as dobDialog.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FragmentInstacartDateOfBirthCaptureBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView allTheLegal;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final Button dismissLegal;

  @NonNull
  public final FrameLayout dobContainer;

  /**
   * This is the root view itself, so dobDialog and getRoot() are the same ScrollView.
   */
  @NonNull
  public final ScrollView dobDialog;

  @NonNull
  public final ImageView dobImage;

  @NonNull
  public final TextView error;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView legal;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to the views it references, so
   * changing this one object affects all of its members together.
   */
  @NonNull
  public final Group legalContainer;

  /**
   * A second Group, resolved by its own id and checked like any other child.
   */
  @NonNull
  public final Group mainContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button removeAlcoholButton;

  @NonNull
  public final TextView subHeading;

  @NonNull
  public final TextView termsAndConditionsHeader;

  private FragmentInstacartDateOfBirthCaptureBinding(@NonNull ScrollView rootView,
      @NonNull TextView allTheLegal, @NonNull ImageButton closeButton,
      @NonNull Button continueButton, @NonNull Button dismissLegal,
      @NonNull FrameLayout dobContainer, @NonNull ScrollView dobDialog, @NonNull ImageView dobImage,
      @NonNull TextView error, @NonNull TextView header, @NonNull TextView legal,
      @NonNull Group legalContainer, @NonNull Group mainContainer, @NonNull ProgressBar progressBar,
      @NonNull Button removeAlcoholButton, @NonNull TextView subHeading,
      @NonNull TextView termsAndConditionsHeader) {
    this.rootView = rootView;
    this.allTheLegal = allTheLegal;
    this.closeButton = closeButton;
    this.continueButton = continueButton;
    this.dismissLegal = dismissLegal;
    this.dobContainer = dobContainer;
    this.dobDialog = dobDialog;
    this.dobImage = dobImage;
    this.error = error;
    this.header = header;
    this.legal = legal;
    this.legalContainer = legalContainer;
    this.mainContainer = mainContainer;
    this.progressBar = progressBar;
    this.removeAlcoholButton = removeAlcoholButton;
    this.subHeading = subHeading;
    this.termsAndConditionsHeader = termsAndConditionsHeader;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstacartDateOfBirthCaptureBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing no parent means no layout parameters are created for the root until it is placed in
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstacartDateOfBirthCaptureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, because attaching is always done by the
    // addView call below.
    View root = inflater.inflate(R.layout.fragment_instacart_date_of_birth_capture, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException, so
    // callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstacartDateOfBirthCaptureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the lookup in progress. Each failed lookup breaks out with id still set, and the
    // code after the block uses it to report the missing view.
    missingId: {
      id = com.bakersplus.mobile.R.id.all_the_legal;
      TextView allTheLegal = rootView.findViewById(id);
      if (allTheLegal == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.close_button;
      ImageButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.continue_button;
      Button continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.dismiss_legal;
      Button dismissLegal = rootView.findViewById(id);
      if (dismissLegal == null) {
        break missingId;
      }

      id = R.id.dob_container;
      FrameLayout dobContainer = rootView.findViewById(id);
      if (dobContainer == null) {
        break missingId;
      }

      // No lookup is needed because this field is the root itself. A root that is not a ScrollView
      // throws ClassCastException here, partway through the checks.
      ScrollView dobDialog = (ScrollView) rootView;

      id = R.id.dob_image;
      ImageView dobImage = rootView.findViewById(id);
      if (dobImage == null) {
        break missingId;
      }

      id = com.taltelin.design.R.id.error;
      TextView error = rootView.findViewById(id);
      if (error == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.header;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.legal;
      TextView legal = rootView.findViewById(id);
      if (legal == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.legal_container;
      // findViewById returns the found view cast to Group, so a different view class at this id
      // would fail with ClassCastException rather than being reported as missing.
      Group legalContainer = rootView.findViewById(id);
      if (legalContainer == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.main_container;
      Group mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.remove_alcohol_button;
      Button removeAlcoholButton = rootView.findViewById(id);
      if (removeAlcoholButton == null) {
        break missingId;
      }

      id = R.id.sub_heading;
      TextView subHeading = rootView.findViewById(id);
      if (subHeading == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions_header;
      TextView termsAndConditionsHeader = rootView.findViewById(id);
      if (termsAndConditionsHeader == null) {
        break missingId;
      }

      // Reached only when all fifteen child lookups succeeded; the root is cast once more for the
      // private field.
      return new FragmentInstacartDateOfBirthCaptureBinding((ScrollView) rootView, allTheLegal,
          closeButton, continueButton, dismissLegal, dobContainer, dobDialog, dobImage,
          error, header, legal, legalContainer, mainContainer, progressBar, removeAlcoholButton,
          subHeading, termsAndConditionsHeader);
    }
    // The id that failed is turned into its package:type/name string, so, for example, a missing
    // progress_bar yields a message ending id/progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
