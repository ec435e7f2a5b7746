/*
 * Holds typed references to the pending order card: two header texts, an icon, a details link, two
 * buttons, a segmented progress bar and a status message. The root also serves as the
 * pendingOrderWidget field. inflate creates the root unattached and passes it to bind. bind looks
 * up the eight children by ID in a fixed order and throws, naming the resource, at the first one
 * that is missing. Nothing is bound automatically; callers set text, visibility and listeners on
 * the fields.
 */
package com.taltelin.mobile.mypurchases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.mypurchases.R;
import com.taltelin.mobile.mypurchases.common.view.SegmentedProgressBar;

/**
 * ViewBinding class for pending_order_widget.xml, the content of the pending order card.
 * pendingOrderWidget is the root itself.
 */
public final class PendingOrderWidgetBinding implements ViewBinding {
  /**
   * Private, reached through getRoot. The same object is also exposed publicly as
   * pendingOrderWidget.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView orderDetailsLink;

  @NonNull
  public final LinearLayout pendingOrderWidget;

  @NonNull
  public final Button primaryButton;

  /**
   * Typed as the module's own segmented progress bar. The view at progress_bar must be of that
   * class, or the lookup's cast fails.
   */
  @NonNull
  public final SegmentedProgressBar progressBar;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView statusMessage;

  @NonNull
  public final TextView subHeader;

  /**
   * Only bind calls this constructor, after all lookups succeed, so every field is non-null.
   */
  private PendingOrderWidgetBinding(@NonNull LinearLayout rootView, @NonNull TextView header,
      @NonNull ImageView icon, @NonNull TextView orderDetailsLink,
      @NonNull LinearLayout pendingOrderWidget, @NonNull Button primaryButton,
      @NonNull SegmentedProgressBar progressBar, @NonNull Button secondaryButton,
      @NonNull TextView statusMessage, @NonNull TextView subHeader) {
    this.rootView = rootView;
    this.header = header;
    this.icon = icon;
    this.orderDetailsLink = orderDetailsLink;
    this.pendingOrderWidget = pendingOrderWidget;
    this.primaryButton = primaryButton;
    this.progressBar = progressBar;
    this.secondaryButton = secondaryButton;
    this.statusMessage = statusMessage;
    this.subHeader = subHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PendingOrderWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached so it gets the parent's layout params, then added only if
   * asked. Passing true with a null parent throws on addView.
   */
  @NonNull
  public static PendingOrderWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pending_order_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PendingOrderWidgetBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource ID.
    int id;
    // When several views are missing, only the first in lookup order is reported. For example,
    // with both icon and sub_header absent, the error names icon.
    missingId: {
      id = R.id.header;
      // findViewById is generic, so assigning its result to TextView inserts a cast. A view of
      // another class at this ID throws ClassCastException, not the missing-view error.
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.order_details_link;
      TextView orderDetailsLink = rootView.findViewById(id);
      if (orderDetailsLink == null) {
        break missingId;
      }

      // pendingOrderWidget is the root itself, so it needs no lookup.
      LinearLayout pendingOrderWidget = (LinearLayout) rootView;

      id = R.id.primary_button;
      Button primaryButton = rootView.findViewById(id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      SegmentedProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      Button secondaryButton = rootView.findViewById(id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.status_message;
      TextView statusMessage = rootView.findViewById(id);
      if (statusMessage == null) {
        break missingId;
      }

      id = R.id.sub_header;
      TextView subHeader = rootView.findViewById(id);
      if (subHeader == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as pendingOrderWidget, so the two fields refer
      // to the same view.
      return new PendingOrderWidgetBinding((LinearLayout) rootView, header, icon, orderDetailsLink,
          pendingOrderWidget, primaryButton, progressBar, secondaryButton, statusMessage,
          subHeader);
    }
    // id still holds the ID whose lookup returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout without one of these views is caught as soon as it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
