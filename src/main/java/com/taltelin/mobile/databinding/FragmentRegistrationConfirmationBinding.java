/*
 * Binds four child views of an inflated layout rooted in a ScrollView to final fields: two
 * TextViews, an ImageButton and a Button. Both inflate overloads end in bind, which looks each
 * child up in turn. It returns an instance only when all four exist; otherwise it throws with the
 * first absent ID.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FragmentRegistrationConfirmationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView accountCreatedBodyText;

  @NonNull
  public final ImageButton dismissCreateAccountImage;

  @NonNull
  public final TextView registrationConfirmationHeaderText;

  @NonNull
  public final Button startShoppingButton;

  private FragmentRegistrationConfirmationBinding(@NonNull ScrollView rootView,
      @NonNull TextView accountCreatedBodyText,
      @NonNull ImageButton dismissCreateAccountImage,
      @NonNull TextView registrationConfirmationHeaderText,
      @NonNull Button startShoppingButton) {
    this.rootView = rootView;
    this.accountCreatedBodyText = accountCreatedBodyText;
    this.dismissCreateAccountImage = dismissCreateAccountImage;
    this.registrationConfirmationHeaderText = registrationConfirmationHeaderText;
    this.startShoppingButton = startShoppingButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so addView below is the only attach step; a true attachToParent with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_registration_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationConfirmationBinding bind(@NonNull View rootView) {
    // Leaves the labeled block at the first required view that is missing.
    int id;
    missingId: {
      // Lookup order matters only for reporting. If both the dismiss image and the start button
      // are absent, the break happens at the dismiss image, so the message names that ID.
      id = com.bakersplus.mobile.R.id.account_created_body_text;
      TextView accountCreatedBodyText = rootView.findViewById(id);
      if (accountCreatedBodyText == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.dismiss_create_account_image;
      ImageButton dismissCreateAccountImage = rootView.findViewById(id);
      if (dismissCreateAccountImage == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.registration_confirmation_header_text;
      TextView registrationConfirmationHeaderText = rootView.findViewById(id);
      if (registrationConfirmationHeaderText == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.start_shopping_button;
      Button startShoppingButton = rootView.findViewById(id);
      if (startShoppingButton == null) {
        break missingId;
      }

      return new FragmentRegistrationConfirmationBinding((ScrollView) rootView,
          accountCreatedBodyText, dismissCreateAccountImage, registrationConfirmationHeaderText,
          startShoppingButton);
    }
    // getResourceName turns the int ID into its full resource name for the message. bind throws
    // rather than returning null, so callers never receive a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
