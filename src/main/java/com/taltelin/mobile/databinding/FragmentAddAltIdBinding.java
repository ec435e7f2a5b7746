/*
 * Binds the add-alt-id layout: a LinearLayout root holding a KdsGenericInput field, an add button
 * and a validation block of image, text and RelativeLayout. The inflate overloads create the tree
 * and call bind, which takes the root itself as the container field and then looks up five views
 * by id, throwing on the first absent one.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.input.KdsGenericInput;
import com.taltelin.mobile.R;

/**
 * FragmentAddAltIdBinding.java
 *
 * <p>
 *     View binding class for the layout "R.layout.fragment_add_alt_id"
 * </p>
 */
public final class FragmentAddAltIdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * {@code LinearLayout} container for the add an Alt Id
   */
  @NonNull
  public final LinearLayout addAltIdContainer;

  /**
   * {@code Button} container for the add new alt id button
   */
  @NonNull
  public final Button addNewAltIdButton;

  /**
   * {@code ImageView} container for the invalid/validation image
   */
  @NonNull
  public final ImageView invalidAltIdImage;

  /**
   * {@code RelativeLayout} container for the invalid/validation layout
   */
  @NonNull
  public final RelativeLayout invalidAltIdLayout;

  /**
   * {@code TextView} container for the invalid/validation text
   */
  @NonNull
  public final TextView invalidAltIdText;

  /**
   * {@code KdsGenericInput} container for the add alt id input field
   */
  @NonNull
  public final KdsGenericInput kdsAddAltId;

  /**
   * addAltIdContainer and rootView receive the same object from bind, so both fields point at the
   * root LinearLayout.
   */
  private FragmentAddAltIdBinding(@NonNull LinearLayout rootView,
                                  @NonNull LinearLayout addAltIdContainer,
                                  @NonNull Button addNewAltIdButton, @NonNull ImageView invalidAltIdImage,
                                  @NonNull RelativeLayout invalidAltIdLayout,
                                  @NonNull TextView invalidAltIdText, @NonNull KdsGenericInput kdsAddAltId) {
    this.rootView = rootView;
    this.addAltIdContainer = addAltIdContainer;
    this.addNewAltIdButton = addNewAltIdButton;
    this.invalidAltIdImage = invalidAltIdImage;
    this.invalidAltIdLayout = invalidAltIdLayout;
    this.invalidAltIdText = invalidAltIdText;
    this.kdsAddAltId = kdsAddAltId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment; the root is created detached.
   */
  @NonNull
  public static FragmentAddAltIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAltIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent because attachToRoot is false; attaching is a
    // separate step.
    View root = inflater.inflate(R.layout.fragment_add_alt_id, parent, false);
    if (attachToParent) {
      // Needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddAltIdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself, so this cast needs no lookup or null check and throws a
      // ClassCastException at once if the root is not a LinearLayout.
      LinearLayout addAltIdContainer = (LinearLayout) rootView;

      // id is set before each lookup so the throw reports this id if the button is absent; the
      // first absent view in this order is the only one named.
      id = com.bakersplus.mobile.R.id.add_new_alt_id_button;
      Button addNewAltIdButton = rootView.findViewById(id);
      if (addNewAltIdButton == null) {
        break missingId;
      }

      id = R.id.invalid_alt_id_image;
      ImageView invalidAltIdImage = rootView.findViewById(id);
      if (invalidAltIdImage == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.invalid_alt_id_layout;
      RelativeLayout invalidAltIdLayout = rootView.findViewById(id);
      if (invalidAltIdLayout == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.invalid_alt_id_text;
      TextView invalidAltIdText = rootView.findViewById(id);
      if (invalidAltIdText == null) {
        break missingId;
      }

      // The input is the last lookup, so it is reported only when the four views before it were
      // all found.
      id = com.bakersplus.mobile.R.id.kds_add_alt_id;
      KdsGenericInput kdsAddAltId = rootView.findViewById(id);
      if (kdsAddAltId == null) {
        break missingId;
      }

      return new FragmentAddAltIdBinding((LinearLayout) rootView, addAltIdContainer,
          addNewAltIdButton, invalidAltIdImage, invalidAltIdLayout, invalidAltIdText,
          kdsAddAltId);
    }
    // Turns the failing integer into its resource name, e.g. a missing kds_add_alt_id yields a
    // message ending in id/kds_add_alt_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
