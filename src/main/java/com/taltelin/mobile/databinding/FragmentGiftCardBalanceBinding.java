/*
 * Gathers the views of the gift card balance layout into final, non-null fields. These are the
 * amount, card number and label texts, the information card and container, the loading layout and
 * the button for another check. The inflate methods build the tree and pass its root to bind,
 * which finds each id in order and throws on the first one missing.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FragmentGiftCardBalanceBinding implements ViewBinding {
  /**
   * The root, kept as a ConstraintLayout because bind casts the received view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView balanceAmount;

  @NonNull
  public final Button balanceAnotherButton;

  @NonNull
  public final TextView balanceCardNumber;

  @NonNull
  public final CardView balanceInformation;

  @NonNull
  public final LinearLayout balanceInformationContainer;

  @NonNull
  public final TextView balanceLabel;

  @NonNull
  public final LinearLayout balanceLoading;

  private FragmentGiftCardBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView balanceAmount, @NonNull Button balanceAnotherButton,
      @NonNull TextView balanceCardNumber, @NonNull CardView balanceInformation,
      @NonNull LinearLayout balanceInformationContainer, @NonNull TextView balanceLabel,
      @NonNull LinearLayout balanceLoading) {
    this.rootView = rootView;
    this.balanceAmount = balanceAmount;
    this.balanceAnotherButton = balanceAnotherButton;
    this.balanceCardNumber = balanceCardNumber;
    this.balanceInformation = balanceInformation;
    this.balanceInformationContainer = balanceInformationContainer;
    this.balanceLabel = balanceLabel;
    this.balanceLoading = balanceLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftCardBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftCardBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is refused so the layout's own root comes back for bind, while a given parent
    // still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_gift_card_balance, parent, false);
    // A true flag needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftCardBalanceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A break on the first missing view skips every later lookup and leaves id set to that view's
    // id.
    missingId: {
      id = R.id.balance_amount;
      TextView balanceAmount = rootView.findViewById(id);
      if (balanceAmount == null) {
        break missingId;
      }

      id = R.id.balance_another_button;
      Button balanceAnotherButton = rootView.findViewById(id);
      if (balanceAnotherButton == null) {
        break missingId;
      }

      id = R.id.balance_card_number;
      TextView balanceCardNumber = rootView.findViewById(id);
      if (balanceCardNumber == null) {
        break missingId;
      }

      id = R.id.balance_information;
      CardView balanceInformation = rootView.findViewById(id);
      if (balanceInformation == null) {
        break missingId;
      }

      id = R.id.balance_information_container;
      LinearLayout balanceInformationContainer = rootView.findViewById(id);
      if (balanceInformationContainer == null) {
        break missingId;
      }

      id = R.id.balance_label;
      TextView balanceLabel = rootView.findViewById(id);
      if (balanceLabel == null) {
        break missingId;
      }

      id = R.id.balance_loading;
      LinearLayout balanceLoading = rootView.findViewById(id);
      if (balanceLoading == null) {
        break missingId;
      }

      // Reached only when all seven views are found; a root that is not a ConstraintLayout makes
      // this cast throw.
      return new FragmentGiftCardBalanceBinding((ConstraintLayout) rootView, balanceAmount,
          balanceAnotherButton, balanceCardNumber, balanceInformation, balanceInformationContainer,
          balanceLabel, balanceLoading);
    }
    // For example, if balance_loading is absent, the six views found before it are dropped and the
    // message names balance_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
