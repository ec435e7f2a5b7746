/*
 * Gives typed access to the twelve views of the all-set profile-completion layout, which has a
 * ConstraintLayout root. inflate loads the layout unattached, adds it to a parent when asked, and
 * passes the root to bind. bind finds each view by ID in a fixed order and builds the binding only
 * when all twelve are present. The first missing view ends the search with a NullPointerException
 * carrying its resource name, and each cast in bind must match the class the layout declares.
 */
package com.taltelin.mobile.profilecompletion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.profilecompletion.R;

public final class FragmentProfileCompletionAllSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyText1;

  @NonNull
  public final TextView bodyText2;

  @NonNull
  public final TextView cardHeader;

  /**
   * This uses the same enter_your_address_image ID as the address binding, and each binding
   * resolves it only within its own root.
   */
  @NonNull
  public final AppCompatImageView enterYourAddressImage;

  /**
   * This field is typed as AppCompatTextView rather than TextView, so the layout must declare that
   * class or a subclass for the cast in bind to hold.
   */
  @NonNull
  public final AppCompatTextView kpayCardDesc1;

  @NonNull
  public final AppCompatTextView kpayCardDesc2;

  @NonNull
  public final AppCompatTextView kpayCardTitle;

  /**
   * This is a plain ImageView, unlike the AppCompatImageView field, so any ImageView subclass in
   * the layout satisfies the cast.
   */
  @NonNull
  public final ImageView kpayScanIcon;

  @NonNull
  public final Button kpayTryItButton;

  @NonNull
  public final CardView profileCompletionInitialCardView;

  @NonNull
  public final ImageView profileCompletionInitialKroji;

  @NonNull
  public final Button startShoppingButton;

  /**
   * The constructor is private, so bind is the only way to create instances, and it checks every
   * view first.
   */
  private FragmentProfileCompletionAllSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bodyText1, @NonNull TextView bodyText2, @NonNull TextView cardHeader,
      @NonNull AppCompatImageView enterYourAddressImage, @NonNull AppCompatTextView kpayCardDesc1,
      @NonNull AppCompatTextView kpayCardDesc2, @NonNull AppCompatTextView kpayCardTitle,
      @NonNull ImageView kpayScanIcon, @NonNull Button kpayTryItButton,
      @NonNull CardView profileCompletionInitialCardView,
      @NonNull ImageView profileCompletionInitialKroji, @NonNull Button startShoppingButton) {
    this.rootView = rootView;
    this.bodyText1 = bodyText1;
    this.bodyText2 = bodyText2;
    this.cardHeader = cardHeader;
    this.enterYourAddressImage = enterYourAddressImage;
    this.kpayCardDesc1 = kpayCardDesc1;
    this.kpayCardDesc2 = kpayCardDesc2;
    this.kpayCardTitle = kpayCardTitle;
    this.kpayScanIcon = kpayScanIcon;
    this.kpayTryItButton = kpayTryItButton;
    this.profileCompletionInitialCardView = profileCompletionInitialCardView;
    this.profileCompletionInitialKroji = profileCompletionInitialKroji;
    this.startShoppingButton = startShoppingButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileCompletionAllSetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the layout root's layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileCompletionAllSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value as the layout root, which bind needs. Attaching
    // happens below instead.
    View root = inflater.inflate(R.layout.fragment_profile_completion_all_set, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileCompletionAllSetBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves it on the absent view. For example,
    // if the three text views and enter_your_address_image exist but kpay_card_desc_1 does not,
    // the search stops at the fifth lookup and the last seven are skipped.
    missingId: {
      id = R.id.body_text_1;
      TextView bodyText1 = (TextView) rootView.findViewById(id);
      if (bodyText1 == null) {
        break missingId;
      }

      id = R.id.body_text_2;
      TextView bodyText2 = (TextView) rootView.findViewById(id);
      if (bodyText2 == null) {
        break missingId;
      }

      id = R.id.card_header;
      TextView cardHeader = (TextView) rootView.findViewById(id);
      if (cardHeader == null) {
        break missingId;
      }

      id = R.id.enter_your_address_image;
      AppCompatImageView enterYourAddressImage = (AppCompatImageView) rootView.findViewById(id);
      if (enterYourAddressImage == null) {
        break missingId;
      }

      id = R.id.kpay_card_desc_1;
      AppCompatTextView kpayCardDesc1 = (AppCompatTextView) rootView.findViewById(id);
      if (kpayCardDesc1 == null) {
        break missingId;
      }

      id = R.id.kpay_card_desc_2;
      AppCompatTextView kpayCardDesc2 = (AppCompatTextView) rootView.findViewById(id);
      if (kpayCardDesc2 == null) {
        break missingId;
      }

      id = R.id.kpay_card_title;
      AppCompatTextView kpayCardTitle = (AppCompatTextView) rootView.findViewById(id);
      if (kpayCardTitle == null) {
        break missingId;
      }

      id = R.id.kpay_scan_icon;
      ImageView kpayScanIcon = (ImageView) rootView.findViewById(id);
      if (kpayScanIcon == null) {
        break missingId;
      }

      id = R.id.kpay_try_it_button;
      Button kpayTryItButton = (Button) rootView.findViewById(id);
      if (kpayTryItButton == null) {
        break missingId;
      }

      id = R.id.profile_completion_initial_card_view;
      CardView profileCompletionInitialCardView = (CardView) rootView.findViewById(id);
      if (profileCompletionInitialCardView == null) {
        break missingId;
      }

      id = R.id.profile_completion_initial_kroji;
      ImageView profileCompletionInitialKroji = (ImageView) rootView.findViewById(id);
      if (profileCompletionInitialKroji == null) {
        break missingId;
      }

      id = R.id.start_shopping_button;
      Button startShoppingButton = (Button) rootView.findViewById(id);
      if (startShoppingButton == null) {
        break missingId;
      }

      // This is reached only when all twelve views exist. A root that is not a ConstraintLayout
      // throws a ClassCastException here.
      return new FragmentProfileCompletionAllSetBinding((ConstraintLayout) rootView, bodyText1,
          bodyText2, cardHeader, enterYourAddressImage, kpayCardDesc1, kpayCardDesc2, kpayCardTitle,
          kpayScanIcon, kpayTryItButton, profileCompletionInitialCardView,
          profileCompletionInitialKroji, startShoppingButton);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
