/*
 * Gives typed access to the views of the activity_disclosure layout under a ConstraintLayout root:
 * a header, a message, a shield image, a guideline and three buttons. Either inflate method builds
 * the view tree and passes it to bind. bind finds each child by id, casts it and hands it to the
 * constructor, which stores it in a final field. A caller can also call bind directly on a tree it
 * has already inflated. After construction the object only holds references and does no further
 * lookups.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class ActivityDisclosureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView disclosureMessage;

  @NonNull
  public final ImageView disclosureShield;

  @NonNull
  public final TextView header;

  @NonNull
  public final Button iAgreeBtn;

  @NonNull
  public final Guideline iconGuideline;

  @NonNull
  public final Button personalInformationRights;

  @NonNull
  public final Button privacyPolicy;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityDisclosureBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView disclosureMessage, @NonNull ImageView disclosureShield,
      @NonNull TextView header, @NonNull Button iAgreeBtn, @NonNull Guideline iconGuideline,
      @NonNull Button personalInformationRights, @NonNull Button privacyPolicy) {
    this.rootView = rootView;
    this.disclosureMessage = disclosureMessage;
    this.disclosureShield = disclosureShield;
    this.header = header;
    this.iAgreeBtn = iAgreeBtn;
    this.iconGuideline = iconGuideline;
    this.personalInformationRights = personalInformationRights;
    this.privacyPolicy = privacyPolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisclosureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout parameters are not resolved against any
    // container, and the returned tree is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisclosureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even when attaching, so the inflater returns this layout's own root
    // rather than parent; bind needs that root. Here parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_disclosure, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, because addView is called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisclosureBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = com.bakersplus.mobile.R.id.disclosure_message;
      // The cast assumes this id is declared as a TextView; a view of another type throws
      // ClassCastException here instead of taking the missing-view path.
      TextView disclosureMessage = (TextView) rootView.findViewById(id);
      if (disclosureMessage == null) {
        break missingId;
      }

      id = R.id.disclosure_shield;
      ImageView disclosureShield = (ImageView) rootView.findViewById(id);
      if (disclosureShield == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.header;
      TextView header = (TextView) rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.i_agree_btn;
      Button iAgreeBtn = (Button) rootView.findViewById(id);
      if (iAgreeBtn == null) {
        break missingId;
      }

      id = R.id.icon_guideline;
      Guideline iconGuideline = (Guideline) rootView.findViewById(id);
      if (iconGuideline == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.personal_information_rights;
      Button personalInformationRights = (Button) rootView.findViewById(id);
      if (personalInformationRights == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.privacy_policy;
      Button privacyPolicy = (Button) rootView.findViewById(id);
      if (privacyPolicy == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. Casting rootView requires the layout's root to
      // be a ConstraintLayout.
      return new ActivityDisclosureBinding((ConstraintLayout) rootView, disclosureMessage,
          disclosureShield, header, iAgreeBtn, iconGuideline, personalInformationRights,
          privacyPolicy);
    }
    // Reached only through a break, so id still holds the id of the lookup that failed.
    // getResourceName turns that id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
