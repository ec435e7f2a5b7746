/*
 * Binds the views of the registration location layout to typed, non-null fields so callers need no
 * lookups of their own. A caller either inflates the layout through one of the two inflate
 * methods, which pass the new tree to bind, or hands an already inflated tree straight to bind.
 * bind looks up each child by id in a fixed order and builds the object only when every lookup
 * succeeds; otherwise it throws with the resource name of the first id not found. The root itself
 * serves as the container field, so the layout's root must be a NonFocusingScrollView.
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
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.components.NonFocusingScrollView;

/**
 * Instances come only from bind, after every required view has been found, so each public field is
 * set once and is never null.
 */
public final class FragmentRegistrationLocationBinding implements ViewBinding {
  /**
   * Same object as accountInformationContainer; getRoot hands it out.
   */
  @NonNull
  private final NonFocusingScrollView rootView;

  @NonNull
  public final NonFocusingScrollView accountInformationContainer;

  @NonNull
  public final ImageView dismissScreenImage;

  @NonNull
  public final Button enterZipButton;

  @NonNull
  public final ImageView exclusiveDealsIcon;

  @NonNull
  public final TextView exclusiveDealsText;

  @NonNull
  public final ImageView locateItemsIcon;

  @NonNull
  public final TextView locateItemsText;

  @NonNull
  public final TextView locationDescription;

  @NonNull
  public final TextView locationTitle;

  @NonNull
  public final ConstraintLayout registrationLocationConstraintContainer;

  @NonNull
  public final Button shareLocationButton;

  @NonNull
  public final ImageView shoppingTripIcon;

  @NonNull
  public final TextView shoppingTripText;

  /**
   * Private so that bind is the only way to build an instance; it stores the references and does
   * no checks of its own.
   */
  private FragmentRegistrationLocationBinding(@NonNull NonFocusingScrollView rootView,
      @NonNull NonFocusingScrollView accountInformationContainer,
      @NonNull ImageView dismissScreenImage, @NonNull Button enterZipButton,
      @NonNull ImageView exclusiveDealsIcon, @NonNull TextView exclusiveDealsText,
      @NonNull ImageView locateItemsIcon, @NonNull TextView locateItemsText,
      @NonNull TextView locationDescription, @NonNull TextView locationTitle,
      @NonNull ConstraintLayout registrationLocationConstraintContainer,
      @NonNull Button shareLocationButton, @NonNull ImageView shoppingTripIcon,
      @NonNull TextView shoppingTripText) {
    this.rootView = rootView;
    this.accountInformationContainer = accountInformationContainer;
    this.dismissScreenImage = dismissScreenImage;
    this.enterZipButton = enterZipButton;
    this.exclusiveDealsIcon = exclusiveDealsIcon;
    this.exclusiveDealsText = exclusiveDealsText;
    this.locateItemsIcon = locateItemsIcon;
    this.locateItemsText = locateItemsText;
    this.locationDescription = locationDescription;
    this.locationTitle = locationTitle;
    this.registrationLocationConstraintContainer = registrationLocationConstraintContainer;
    this.shareLocationButton = shareLocationButton;
    this.shoppingTripIcon = shoppingTripIcon;
    this.shoppingTripText = shoppingTripText;
  }

  /**
   * Satisfies ViewBinding by returning the view that bind received, typed narrowly so callers need
   * no cast.
   */
  @Override
  @NonNull
  public NonFocusingScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params from a container and stays detached, so the
   * caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentRegistrationLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while keeping the root detached; with true it would return parent instead, and bind would
    // then search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_registration_location, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationLocationBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    // Each break skips the return and falls to the throw below, with id still holding the id that
    // failed; the label and the later String share a name without clashing because Java keeps
    // labels in a separate namespace.
    missingId: {
      // There is no lookup here: the container is the root itself, so a root of any other type
      // fails with ClassCastException before any id is checked.
      NonFocusingScrollView accountInformationContainer = (NonFocusingScrollView) rootView;

      id = com.bakersplus.mobile.R.id.dismiss_screen_image;
      // Each cast assumes the view found under this id has that class; a view of another type
      // throws ClassCastException rather than taking the missing-id path.
      ImageView dismissScreenImage = (ImageView) rootView.findViewById(id);
      if (dismissScreenImage == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.enter_zip_button;
      Button enterZipButton = (Button) rootView.findViewById(id);
      if (enterZipButton == null) {
        break missingId;
      }

      id = R.id.exclusive_deals_icon;
      ImageView exclusiveDealsIcon = (ImageView) rootView.findViewById(id);
      if (exclusiveDealsIcon == null) {
        break missingId;
      }

      id = R.id.exclusive_deals_text;
      TextView exclusiveDealsText = (TextView) rootView.findViewById(id);
      if (exclusiveDealsText == null) {
        break missingId;
      }

      id = R.id.locate_items_icon;
      ImageView locateItemsIcon = (ImageView) rootView.findViewById(id);
      if (locateItemsIcon == null) {
        break missingId;
      }

      id = R.id.locate_items_text;
      TextView locateItemsText = (TextView) rootView.findViewById(id);
      if (locateItemsText == null) {
        break missingId;
      }

      id = R.id.location_description;
      TextView locationDescription = (TextView) rootView.findViewById(id);
      if (locationDescription == null) {
        break missingId;
      }

      id = R.id.location_title;
      TextView locationTitle = (TextView) rootView.findViewById(id);
      if (locationTitle == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.registration_location_constraint_container;
      ConstraintLayout registrationLocationConstraintContainer = (ConstraintLayout) rootView.findViewById(id);
      if (registrationLocationConstraintContainer == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.share_location_button;
      Button shareLocationButton = (Button) rootView.findViewById(id);
      if (shareLocationButton == null) {
        break missingId;
      }

      id = R.id.shopping_trip_icon;
      ImageView shoppingTripIcon = (ImageView) rootView.findViewById(id);
      if (shoppingTripIcon == null) {
        break missingId;
      }

      id = R.id.shopping_trip_text;
      TextView shoppingTripText = (TextView) rootView.findViewById(id);
      if (shoppingTripText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the root is cast again for the
      // private rootView field, the same object as accountInformationContainer.
      return new FragmentRegistrationLocationBinding((NonFocusingScrollView) rootView,
          accountInformationContainer, dismissScreenImage, enterZipButton, exclusiveDealsIcon,
          exclusiveDealsText, locateItemsIcon, locateItemsText, locationDescription, locationTitle,
          registrationLocationConstraintContainer, shareLocationButton, shoppingTripIcon,
          shoppingTripText);
    }
    // Turns the numeric id into its package:type/entry name, so a missing enter_zip_button is
    // reported by name rather than as a bare integer; an id the resources don't know makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means a caller never sees a partly filled binding; views found
    // before the missing one are dropped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
