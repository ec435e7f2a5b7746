/*
 * Binds the confirmation screen's views from R.layout.fragment_substitutions_confirmation: a
 * button set, a next button, a RecyclerView, a progress spinner and a separator. bind requires the
 * first four and throws on the first one absent. It accepts a null separator, so callers must
 * check separator before using it.
 */
package com.taltelin.mobile.substitutions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.substitutions.R;

public final class FragmentSubstitutionsConfirmationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Kept as a plain View here, while the complete and error bindings type their button_set as
   * RelativeLayout and LinearLayout.
   */
  @NonNull
  public final View buttonSet;

  @NonNull
  public final Button confirmationNextButton;

  @NonNull
  public final RecyclerView confirmationRecycler;

  @NonNull
  public final ProgressBar progressSpinner;

  @Nullable
  public final View separator;

  private FragmentSubstitutionsConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull View buttonSet, @NonNull Button confirmationNextButton,
      @NonNull RecyclerView confirmationRecycler, @NonNull ProgressBar progressSpinner,
      @Nullable View separator) {
    this.rootView = rootView;
    this.buttonSet = buttonSet;
    this.confirmationNextButton = confirmationNextButton;
    this.confirmationRecycler = confirmationRecycler;
    this.progressSpinner = progressSpinner;
    this.separator = separator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubstitutionsConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubstitutionsConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_substitutions_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubstitutionsConfirmationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_set;
      View buttonSet = rootView.findViewById(id);
      if (buttonSet == null) {
        break missingId;
      }

      id = R.id.confirmation_next_button;
      Button confirmationNextButton = rootView.findViewById(id);
      if (confirmationNextButton == null) {
        break missingId;
      }

      id = R.id.confirmation_recycler;
      RecyclerView confirmationRecycler = rootView.findViewById(id);
      if (confirmationRecycler == null) {
        break missingId;
      }

      id = R.id.progress_spinner;
      ProgressBar progressSpinner = rootView.findViewById(id);
      if (progressSpinner == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      id = R.id.separator;
      // No null check follows, so a missing separator leaves the field null instead of breaking
      // out; id still changes, but it is only read after a break, and none can happen from here
      // on.
      View separator = rootView.findViewById(id);

      // Requires the root to be a RelativeLayout; the cast runs only after the four required
      // lookups have passed.
      return new FragmentSubstitutionsConfirmationBinding((RelativeLayout) rootView, buttonSet,
          confirmationNextButton, confirmationRecycler, progressSpinner, separator);
    }
    // Only the four required IDs can reach this point, since the separator lookup never breaks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
