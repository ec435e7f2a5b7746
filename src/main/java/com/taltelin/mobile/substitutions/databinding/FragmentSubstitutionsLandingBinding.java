/*
 * Binds the landing screen from R.layout.fragment_substitutions_landing and nests a
 * SubsLandingContentBinding for the subs_landing_content subtree. bind requires base_view,
 * start_button, start_button_container and subs_landing_content and allows separator to be absent.
 * It also reuses the root itself as subsLandingParent.
 */
package com.taltelin.mobile.substitutions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.substitutions.R;

public final class FragmentSubstitutionsLandingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View baseView;

  @Nullable
  public final View separator;

  @NonNull
  public final Button startButton;

  @NonNull
  public final LinearLayout startButtonContainer;

  /**
   * A nested binding rather than a view; its fields come from SubsLandingContentBinding.bind
   * applied to the view found under subs_landing_content.
   */
  @NonNull
  public final SubsLandingContentBinding subsLandingContent;

  @NonNull
  public final View subsLandingParent;

  private FragmentSubstitutionsLandingBinding(@NonNull View rootView, @NonNull View baseView,
      @Nullable View separator, @NonNull Button startButton,
      @NonNull LinearLayout startButtonContainer,
      @NonNull SubsLandingContentBinding subsLandingContent, @NonNull View subsLandingParent) {
    this.rootView = rootView;
    this.baseView = baseView;
    this.separator = separator;
    this.startButton = startButton;
    this.startButtonContainer = startButtonContainer;
    this.subsLandingContent = subsLandingContent;
    this.subsLandingParent = subsLandingParent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubstitutionsLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubstitutionsLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root; parent must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_substitutions_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubstitutionsLandingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.base_view;
      View baseView = rootView.findViewById(id);
      if (baseView == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      id = R.id.separator;
      View separator = rootView.findViewById(id);

      id = R.id.start_button;
      Button startButton = rootView.findViewById(id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.start_button_container;
      LinearLayout startButtonContainer = rootView.findViewById(id);
      if (startButtonContainer == null) {
        break missingId;
      }

      id = R.id.subs_landing_content;
      // Looked up as a plain View first, so the null check and missing-ID message work like the
      // other lookups before the nested bind runs.
      View subsLandingContent = rootView.findViewById(id);
      if (subsLandingContent == null) {
        break missingId;
      }
      SubsLandingContentBinding binding_subsLandingContent = SubsLandingContentBinding.bind(subsLandingContent);

      // Not looked up by ID: the root view fills this field, so it can never be missing and is the
      // same object getRoot returns.
      View subsLandingParent = rootView;

      return new FragmentSubstitutionsLandingBinding(rootView, baseView, separator, startButton,
          startButtonContainer, binding_subsLandingContent, subsLandingParent);
    }
    // Reached only when one of the four required lookups failed, with id still holding that view's
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
