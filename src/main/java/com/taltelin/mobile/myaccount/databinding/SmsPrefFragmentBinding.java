/*
 * Gives typed access to the SMS preferences layout. It holds three dividers, a phone-number row
 * with its label and two buttons, and two opt-in rows, order updates and promotional, each with
 * containers, texts and a StateRestoreSwitchCompat. Callers get an instance from either inflate
 * overload or from bind on an existing view. Every path ends in bind, which looks up all twenty
 * children under the root and returns a holder only if every one is present. The holder keeps
 * nothing but these references.
 */
package com.taltelin.mobile.myaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.myaccount.R;
import com.taltelin.mobile.myaccount.domain.StateRestoreSwitchCompat;

public final class SmsPrefFragmentBinding implements ViewBinding {
  /**
   * Stores the same view object passed to bind and exposes it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final ConstraintLayout nodeMessageContainer;

  @NonNull
  public final TextView orderUpdates;

  @NonNull
  public final ConstraintLayout orderUpdatesContainer;

  @NonNull
  public final TextView orderUpdatesExtra;

  @NonNull
  public final TextView orderUpdatesExtraStop;

  @NonNull
  public final ConstraintLayout phoneNumberContainer;

  @NonNull
  public final TextView promotional;

  @NonNull
  public final ConstraintLayout promotionalContainer;

  @NonNull
  public final TextView promotionalExtra;

  @NonNull
  public final TextView promotionalExtraStop;

  @NonNull
  public final Button smsPrefAddPhone;

  @NonNull
  public final TextView smsPrefPhoneLabel;

  @NonNull
  public final Button smsPrefPhoneNumber;

  /**
   * Assigned from findViewById with an implicit cast, so if the layout declares a plain switch
   * under this id, bind throws ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final StateRestoreSwitchCompat switchOrderUpdates;

  @NonNull
  public final LinearLayout switchOrderUpdatesContainer;

  /**
   * Follows the same rule as switchOrderUpdates: the view under switch_promotional must be a
   * StateRestoreSwitchCompat, or binding fails with a cast error.
   */
  @NonNull
  public final StateRestoreSwitchCompat switchPromotional;

  @NonNull
  public final LinearLayout switchPromotionalContainer;

  /**
   * Private, so every instance passes through bind, which checks each argument for null before it
   * is stored.
   */
  private SmsPrefFragmentBinding(@NonNull LinearLayout rootView, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3,
      @NonNull ConstraintLayout nodeMessageContainer, @NonNull TextView orderUpdates,
      @NonNull ConstraintLayout orderUpdatesContainer, @NonNull TextView orderUpdatesExtra,
      @NonNull TextView orderUpdatesExtraStop, @NonNull ConstraintLayout phoneNumberContainer,
      @NonNull TextView promotional, @NonNull ConstraintLayout promotionalContainer,
      @NonNull TextView promotionalExtra, @NonNull TextView promotionalExtraStop,
      @NonNull Button smsPrefAddPhone, @NonNull TextView smsPrefPhoneLabel,
      @NonNull Button smsPrefPhoneNumber, @NonNull StateRestoreSwitchCompat switchOrderUpdates,
      @NonNull LinearLayout switchOrderUpdatesContainer,
      @NonNull StateRestoreSwitchCompat switchPromotional,
      @NonNull LinearLayout switchPromotionalContainer) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.nodeMessageContainer = nodeMessageContainer;
    this.orderUpdates = orderUpdates;
    this.orderUpdatesContainer = orderUpdatesContainer;
    this.orderUpdatesExtra = orderUpdatesExtra;
    this.orderUpdatesExtraStop = orderUpdatesExtraStop;
    this.phoneNumberContainer = phoneNumberContainer;
    this.promotional = promotional;
    this.promotionalContainer = promotionalContainer;
    this.promotionalExtra = promotionalExtra;
    this.promotionalExtraStop = promotionalExtraStop;
    this.smsPrefAddPhone = smsPrefAddPhone;
    this.smsPrefPhoneLabel = smsPrefPhoneLabel;
    this.smsPrefPhoneNumber = smsPrefPhoneNumber;
    this.switchOrderUpdates = switchOrderUpdates;
    this.switchOrderUpdatesContainer = switchOrderUpdatesContainer;
    this.switchPromotional = switchPromotional;
    this.switchPromotionalContainer = switchPromotionalContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The narrowed return type lets callers use LinearLayout methods on the root without casting.
    return rootView;
  }

  @NonNull
  public static SmsPrefFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the views get no layout params from a parent and the
    // caller must add the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsPrefFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when a parent is given, so the parent supplies only layout
    // params and attaching happens explicitly below.
    View root = inflater.inflate(R.layout.sms_pref_fragment, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true. The parent must then be non-null despite its
      // @Nullable mark, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids, whether freshly inflated or already on
   * screen. The root itself must be a LinearLayout because it is cast at the end.
   */
  @NonNull
  public static SmsPrefFragmentBinding bind(@NonNull View rootView) {
    int id;
    // This labeled block sends every failed lookup to the throw below, past the constructor call,
    // so a holder with a null field can never be built.
    missingId: {
      // Lookups run in a fixed order and stop at the first null. For example, if the dividers and
      // earlier views are present but order_updates_extra is absent, order_updates_extra_stop and
      // later ids are never checked, and the error names order_updates_extra.
      id = R.id.divider_1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.node_message_container;
      ConstraintLayout nodeMessageContainer = rootView.findViewById(id);
      if (nodeMessageContainer == null) {
        break missingId;
      }

      id = R.id.order_updates;
      TextView orderUpdates = rootView.findViewById(id);
      if (orderUpdates == null) {
        break missingId;
      }

      id = R.id.order_updates_container;
      ConstraintLayout orderUpdatesContainer = rootView.findViewById(id);
      if (orderUpdatesContainer == null) {
        break missingId;
      }

      id = R.id.order_updates_extra;
      TextView orderUpdatesExtra = rootView.findViewById(id);
      if (orderUpdatesExtra == null) {
        break missingId;
      }

      id = R.id.order_updates_extra_stop;
      TextView orderUpdatesExtraStop = rootView.findViewById(id);
      if (orderUpdatesExtraStop == null) {
        break missingId;
      }

      id = R.id.phoneNumber_container;
      ConstraintLayout phoneNumberContainer = rootView.findViewById(id);
      if (phoneNumberContainer == null) {
        break missingId;
      }

      id = R.id.promotional;
      TextView promotional = rootView.findViewById(id);
      if (promotional == null) {
        break missingId;
      }

      id = R.id.promotional_container;
      ConstraintLayout promotionalContainer = rootView.findViewById(id);
      if (promotionalContainer == null) {
        break missingId;
      }

      id = R.id.promotional_extra;
      TextView promotionalExtra = rootView.findViewById(id);
      if (promotionalExtra == null) {
        break missingId;
      }

      id = R.id.promotional_extra_stop;
      TextView promotionalExtraStop = rootView.findViewById(id);
      if (promotionalExtraStop == null) {
        break missingId;
      }

      id = R.id.sms_pref_add_phone;
      Button smsPrefAddPhone = rootView.findViewById(id);
      if (smsPrefAddPhone == null) {
        break missingId;
      }

      id = R.id.sms_pref_phone_label;
      TextView smsPrefPhoneLabel = rootView.findViewById(id);
      if (smsPrefPhoneLabel == null) {
        break missingId;
      }

      id = R.id.sms_pref_phone_number;
      Button smsPrefPhoneNumber = rootView.findViewById(id);
      if (smsPrefPhoneNumber == null) {
        break missingId;
      }

      id = R.id.switch_order_updates;
      StateRestoreSwitchCompat switchOrderUpdates = rootView.findViewById(id);
      if (switchOrderUpdates == null) {
        break missingId;
      }

      id = R.id.switch_order_updates_container;
      LinearLayout switchOrderUpdatesContainer = rootView.findViewById(id);
      if (switchOrderUpdatesContainer == null) {
        break missingId;
      }

      id = R.id.switch_promotional;
      StateRestoreSwitchCompat switchPromotional = rootView.findViewById(id);
      if (switchPromotional == null) {
        break missingId;
      }

      id = R.id.switch_promotional_container;
      LinearLayout switchPromotionalContainer = rootView.findViewById(id);
      if (switchPromotionalContainer == null) {
        break missingId;
      }

      // All twenty references are non-null by this point. The LinearLayout cast throws
      // ClassCastException if the layout root is some other type.
      return new SmsPrefFragmentBinding((LinearLayout) rootView, divider1, divider2, divider3,
          nodeMessageContainer, orderUpdates, orderUpdatesContainer, orderUpdatesExtra,
          orderUpdatesExtraStop, phoneNumberContainer, promotional, promotionalContainer,
          promotionalExtra, promotionalExtraStop, smsPrefAddPhone, smsPrefPhoneLabel,
          smsPrefPhoneNumber, switchOrderUpdates, switchOrderUpdatesContainer, switchPromotional,
          switchPromotionalContainer);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so
    // the message identifies the layout child rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so the @NonNull contract on bind holds for every value it
    // returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
