/*
 * Binds the views of the order-completion layout to typed final fields, so callers can reach them
 * without their own lookups. A caller either inflates the layout through one of the inflate
 * overloads, which hand the new root to bind, or passes an already inflated root straight to bind.
 * bind looks up all nineteen child views by id in a fixed order. Only when every one is found does
 * it call the private constructor; otherwise it throws, naming the first absent id. The root must
 * be a ScrollView, because bind casts it to that type and getRoot returns it as one.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FragmentNewOrderCompleteBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as ScrollView,
   * so callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView orderCompBackToCartButton;

  @NonNull
  public final Button orderCompBackToHomeButton;

  /**
   * Each Group field is a ConstraintLayout helper that refers to other views by id; a visibility
   * change on the group is applied to the views it refers to.
   */
  @NonNull
  public final Group orderCompContainer;

  @NonNull
  public final ImageView orderCompFulfillmentLogo;

  @NonNull
  public final TextView orderCompFulfillmentTitle;

  @NonNull
  public final TextView orderCompOrderBody;

  @NonNull
  public final TextView orderCompOrderNumber;

  @NonNull
  public final TextView orderCompOrderNumberLabel;

  @NonNull
  public final TextView orderCompOrderTotal;

  @NonNull
  public final TextView orderCompOrderTotalLabel;

  @NonNull
  public final ProgressBar orderCompProgressBar;

  @NonNull
  public final Group orderCompProgressContainer;

  @NonNull
  public final TextView orderCompProgressText;

  /**
   * The success, warning and progress groups are looked up and stored like any other view, so each
   * must exist in the layout even when the screen shows only one state.
   */
  @NonNull
  public final Group orderCompSuccessContainer;

  @NonNull
  public final Group orderCompWarningContainer;

  @NonNull
  public final TextView orderCompleteWarningBody;

  @NonNull
  public final TextView orderCompleteWarningHeader;

  @NonNull
  public final ImageView orderCompleteWarningIcon;

  @NonNull
  public final TextView readyShipOrder;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null; the references are stored as given, with no further checks.
   */
  private FragmentNewOrderCompleteBinding(@NonNull ScrollView rootView,
      @NonNull TextView orderCompBackToCartButton, @NonNull Button orderCompBackToHomeButton,
      @NonNull Group orderCompContainer, @NonNull ImageView orderCompFulfillmentLogo,
      @NonNull TextView orderCompFulfillmentTitle, @NonNull TextView orderCompOrderBody,
      @NonNull TextView orderCompOrderNumber, @NonNull TextView orderCompOrderNumberLabel,
      @NonNull TextView orderCompOrderTotal, @NonNull TextView orderCompOrderTotalLabel,
      @NonNull ProgressBar orderCompProgressBar, @NonNull Group orderCompProgressContainer,
      @NonNull TextView orderCompProgressText, @NonNull Group orderCompSuccessContainer,
      @NonNull Group orderCompWarningContainer, @NonNull TextView orderCompleteWarningBody,
      @NonNull TextView orderCompleteWarningHeader, @NonNull ImageView orderCompleteWarningIcon,
      @NonNull TextView readyShipOrder) {
    this.rootView = rootView;
    this.orderCompBackToCartButton = orderCompBackToCartButton;
    this.orderCompBackToHomeButton = orderCompBackToHomeButton;
    this.orderCompContainer = orderCompContainer;
    this.orderCompFulfillmentLogo = orderCompFulfillmentLogo;
    this.orderCompFulfillmentTitle = orderCompFulfillmentTitle;
    this.orderCompOrderBody = orderCompOrderBody;
    this.orderCompOrderNumber = orderCompOrderNumber;
    this.orderCompOrderNumberLabel = orderCompOrderNumberLabel;
    this.orderCompOrderTotal = orderCompOrderTotal;
    this.orderCompOrderTotalLabel = orderCompOrderTotalLabel;
    this.orderCompProgressBar = orderCompProgressBar;
    this.orderCompProgressContainer = orderCompProgressContainer;
    this.orderCompProgressText = orderCompProgressText;
    this.orderCompSuccessContainer = orderCompSuccessContainer;
    this.orderCompWarningContainer = orderCompWarningContainer;
    this.orderCompleteWarningBody = orderCompleteWarningBody;
    this.orderCompleteWarningHeader = orderCompleteWarningHeader;
    this.orderCompleteWarningIcon = orderCompleteWarningIcon;
    this.readyShipOrder = readyShipOrder;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView; the result is the same object that was
   * passed to bind.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left unattached and gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentNewOrderCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewOrderCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; passing
    // false makes inflate return the layout's own root rather than the parent, and bind needs that
    // root.
    View root = inflater.inflate(R.layout.fragment_new_order_complete, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labelled block lets any failed lookup jump straight to the error path while id still holds
   * the failing id. Each cast throws ClassCastException if the view under that id has a different
   * type.
   */
  @NonNull
  public static FragmentNewOrderCompleteBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.order_comp_back_to_cart_button;
      TextView orderCompBackToCartButton = (TextView) rootView.findViewById(id);
      if (orderCompBackToCartButton == null) {
        break missingId;
      }

      id = R.id.order_comp_back_to_home_button;
      Button orderCompBackToHomeButton = (Button) rootView.findViewById(id);
      if (orderCompBackToHomeButton == null) {
        break missingId;
      }

      id = R.id.order_comp_container;
      Group orderCompContainer = (Group) rootView.findViewById(id);
      if (orderCompContainer == null) {
        break missingId;
      }

      id = R.id.order_comp_fulfillment_logo;
      ImageView orderCompFulfillmentLogo = (ImageView) rootView.findViewById(id);
      if (orderCompFulfillmentLogo == null) {
        break missingId;
      }

      id = R.id.order_comp_fulfillment_title;
      TextView orderCompFulfillmentTitle = (TextView) rootView.findViewById(id);
      if (orderCompFulfillmentTitle == null) {
        break missingId;
      }

      id = R.id.order_comp_order_body;
      TextView orderCompOrderBody = (TextView) rootView.findViewById(id);
      if (orderCompOrderBody == null) {
        break missingId;
      }

      id = R.id.order_comp_order_number;
      TextView orderCompOrderNumber = (TextView) rootView.findViewById(id);
      if (orderCompOrderNumber == null) {
        break missingId;
      }

      id = R.id.order_comp_order_number_label;
      TextView orderCompOrderNumberLabel = (TextView) rootView.findViewById(id);
      if (orderCompOrderNumberLabel == null) {
        break missingId;
      }

      id = R.id.order_comp_order_total;
      TextView orderCompOrderTotal = (TextView) rootView.findViewById(id);
      if (orderCompOrderTotal == null) {
        break missingId;
      }

      id = R.id.order_comp_order_total_label;
      TextView orderCompOrderTotalLabel = (TextView) rootView.findViewById(id);
      if (orderCompOrderTotalLabel == null) {
        break missingId;
      }

      id = R.id.order_comp_progress_bar;
      ProgressBar orderCompProgressBar = (ProgressBar) rootView.findViewById(id);
      if (orderCompProgressBar == null) {
        break missingId;
      }

      id = R.id.order_comp_progress_container;
      Group orderCompProgressContainer = (Group) rootView.findViewById(id);
      if (orderCompProgressContainer == null) {
        break missingId;
      }

      id = R.id.order_comp_progress_text;
      TextView orderCompProgressText = (TextView) rootView.findViewById(id);
      if (orderCompProgressText == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.order_comp_success_container;
      Group orderCompSuccessContainer = (Group) rootView.findViewById(id);
      if (orderCompSuccessContainer == null) {
        break missingId;
      }

      id = R.id.order_comp_warning_container;
      Group orderCompWarningContainer = (Group) rootView.findViewById(id);
      if (orderCompWarningContainer == null) {
        break missingId;
      }

      id = R.id.order_complete_warning_body;
      TextView orderCompleteWarningBody = (TextView) rootView.findViewById(id);
      if (orderCompleteWarningBody == null) {
        break missingId;
      }

      id = R.id.order_complete_warning_header;
      TextView orderCompleteWarningHeader = (TextView) rootView.findViewById(id);
      if (orderCompleteWarningHeader == null) {
        break missingId;
      }

      id = R.id.order_complete_warning_icon;
      ImageView orderCompleteWarningIcon = (ImageView) rootView.findViewById(id);
      if (orderCompleteWarningIcon == null) {
        break missingId;
      }

      id = R.id.ready_ship_order;
      TextView readyShipOrder = (TextView) rootView.findViewById(id);
      if (readyShipOrder == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed; the root cast fails unless the view passed
      // in is a ScrollView.
      return new FragmentNewOrderCompleteBinding((ScrollView) rootView, orderCompBackToCartButton,
          orderCompBackToHomeButton, orderCompContainer, orderCompFulfillmentLogo,
          orderCompFulfillmentTitle, orderCompOrderBody, orderCompOrderNumber,
          orderCompOrderNumberLabel, orderCompOrderTotal, orderCompOrderTotalLabel,
          orderCompProgressBar, orderCompProgressContainer, orderCompProgressText,
          orderCompSuccessContainer, orderCompWarningContainer, orderCompleteWarningBody,
          orderCompleteWarningHeader, orderCompleteWarningIcon, readyShipOrder);
    }
    // getResourceName turns the int id into its package:type/name form for the message. For
    // example, if only the order-total view is absent, the first eight lookups succeed, id then
    // holds order_comp_order_total, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means a binding that is returned never holds a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
