/*
 * Binds the tracker status screen: a scrolling root holding a no-prescription section, an overview
 * section with two boxes, a list, and welcome and guest text. inflate builds the layout and passes
 * its root to bind. bind looks up twenty-three children by id in a fixed order, binds the included
 * header through RxTrackerStatusHeaderBinding, and reuses the root itself for one more field. The
 * first missing view stops the lookups with a NullPointerException carrying that view's resource
 * name. As a result, a binding exists only when every one of its references is non-null.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.R;

/**
 * Implements ViewBinding with a NestedScrollView root, so getRoot returns the scrolling container
 * rather than a ConstraintLayout.
 */
public final class RxTrackerStatusFragmentBinding implements ViewBinding {
  /**
   * Same object as rxTrackerStatusPrescriptionHeaderLayout, since bind passes the root for both.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * bind obtains this through findViewById's inferred type, so a view with this id that is not a
   * KdsMessage fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final KdsMessage rxTrackerStatusGuestText;

  @NonNull
  public final LinearLayout rxTrackerStatusNoPrescriptionContainer;

  /**
   * A ConstraintLayout Group applies visibility changes to all the views it references at once.
   */
  @NonNull
  public final Group rxTrackerStatusNoPrescriptionGroup;

  @NonNull
  public final LinearLayout rxTrackerStatusNoPrescriptionInfoTextContainer;

  @NonNull
  public final ImageView rxTrackerStatusNpHeaderIcon;

  @NonNull
  public final TextView rxTrackerStatusNpHeaderText;

  @NonNull
  public final TextView rxTrackerStatusNpInfoText;

  @NonNull
  public final ConstraintLayout rxTrackerStatusOverviewContainer;

  @NonNull
  public final TextView rxTrackerStatusOverviewCostLabel;

  @NonNull
  public final TextView rxTrackerStatusOverviewCostValue;

  /**
   * A second Group, separate from the no-prescription one, so the two sections can be shown or
   * hidden independently.
   */
  @NonNull
  public final Group rxTrackerStatusOverviewGroup;

  /**
   * Holds a nested binding rather than a View, so the included header's own children are reached
   * through this object.
   */
  @NonNull
  public final RxTrackerStatusHeaderBinding rxTrackerStatusOverviewHeader;

  /**
   * The two overview boxes each have their own icon, text and RxNo views, so code updating one box
   * has to use the matching set of fields.
   */
  @NonNull
  public final LinearLayout rxTrackerStatusOverviewIpBox;

  @NonNull
  public final ImageView rxTrackerStatusOverviewIpIcon;

  @NonNull
  public final TextView rxTrackerStatusOverviewIpRxNo;

  @NonNull
  public final TextView rxTrackerStatusOverviewIpText;

  @NonNull
  public final TextView rxTrackerStatusOverviewOrderText;

  @NonNull
  public final LinearLayout rxTrackerStatusOverviewReadyBox;

  @NonNull
  public final ImageView rxTrackerStatusOverviewReadyIcon;

  @NonNull
  public final TextView rxTrackerStatusOverviewReadyRxNo;

  @NonNull
  public final TextView rxTrackerStatusOverviewReadyText;

  /**
   * Not a separate child: bind assigns the root view here, so this field and getRoot return the
   * same NestedScrollView.
   */
  @NonNull
  public final NestedScrollView rxTrackerStatusPrescriptionHeaderLayout;

  /**
   * The binding only supplies the RecyclerView; it shows no rows until an adapter and a layout
   * manager are attached.
   */
  @NonNull
  public final RecyclerView rxTrackerStatusRecyclerView;

  @NonNull
  public final TextView rxTrackerStatusWelcomeText;

  /**
   * Parameters follow the field order. Several neighbouring parameters share a type, so a swapped
   * argument in bind's call would still compile while wiring the wrong view to a field.
   */
  private RxTrackerStatusFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull KdsMessage rxTrackerStatusGuestText,
      @NonNull LinearLayout rxTrackerStatusNoPrescriptionContainer,
      @NonNull Group rxTrackerStatusNoPrescriptionGroup,
      @NonNull LinearLayout rxTrackerStatusNoPrescriptionInfoTextContainer,
      @NonNull ImageView rxTrackerStatusNpHeaderIcon, @NonNull TextView rxTrackerStatusNpHeaderText,
      @NonNull TextView rxTrackerStatusNpInfoText,
      @NonNull ConstraintLayout rxTrackerStatusOverviewContainer,
      @NonNull TextView rxTrackerStatusOverviewCostLabel,
      @NonNull TextView rxTrackerStatusOverviewCostValue,
      @NonNull Group rxTrackerStatusOverviewGroup,
      @NonNull RxTrackerStatusHeaderBinding rxTrackerStatusOverviewHeader,
      @NonNull LinearLayout rxTrackerStatusOverviewIpBox,
      @NonNull ImageView rxTrackerStatusOverviewIpIcon,
      @NonNull TextView rxTrackerStatusOverviewIpRxNo,
      @NonNull TextView rxTrackerStatusOverviewIpText,
      @NonNull TextView rxTrackerStatusOverviewOrderText,
      @NonNull LinearLayout rxTrackerStatusOverviewReadyBox,
      @NonNull ImageView rxTrackerStatusOverviewReadyIcon,
      @NonNull TextView rxTrackerStatusOverviewReadyRxNo,
      @NonNull TextView rxTrackerStatusOverviewReadyText,
      @NonNull NestedScrollView rxTrackerStatusPrescriptionHeaderLayout,
      @NonNull RecyclerView rxTrackerStatusRecyclerView,
      @NonNull TextView rxTrackerStatusWelcomeText) {
    this.rootView = rootView;
    this.rxTrackerStatusGuestText = rxTrackerStatusGuestText;
    this.rxTrackerStatusNoPrescriptionContainer = rxTrackerStatusNoPrescriptionContainer;
    this.rxTrackerStatusNoPrescriptionGroup = rxTrackerStatusNoPrescriptionGroup;
    this.rxTrackerStatusNoPrescriptionInfoTextContainer = rxTrackerStatusNoPrescriptionInfoTextContainer;
    this.rxTrackerStatusNpHeaderIcon = rxTrackerStatusNpHeaderIcon;
    this.rxTrackerStatusNpHeaderText = rxTrackerStatusNpHeaderText;
    this.rxTrackerStatusNpInfoText = rxTrackerStatusNpInfoText;
    this.rxTrackerStatusOverviewContainer = rxTrackerStatusOverviewContainer;
    this.rxTrackerStatusOverviewCostLabel = rxTrackerStatusOverviewCostLabel;
    this.rxTrackerStatusOverviewCostValue = rxTrackerStatusOverviewCostValue;
    this.rxTrackerStatusOverviewGroup = rxTrackerStatusOverviewGroup;
    this.rxTrackerStatusOverviewHeader = rxTrackerStatusOverviewHeader;
    this.rxTrackerStatusOverviewIpBox = rxTrackerStatusOverviewIpBox;
    this.rxTrackerStatusOverviewIpIcon = rxTrackerStatusOverviewIpIcon;
    this.rxTrackerStatusOverviewIpRxNo = rxTrackerStatusOverviewIpRxNo;
    this.rxTrackerStatusOverviewIpText = rxTrackerStatusOverviewIpText;
    this.rxTrackerStatusOverviewOrderText = rxTrackerStatusOverviewOrderText;
    this.rxTrackerStatusOverviewReadyBox = rxTrackerStatusOverviewReadyBox;
    this.rxTrackerStatusOverviewReadyIcon = rxTrackerStatusOverviewReadyIcon;
    this.rxTrackerStatusOverviewReadyRxNo = rxTrackerStatusOverviewReadyRxNo;
    this.rxTrackerStatusOverviewReadyText = rxTrackerStatusOverviewReadyText;
    this.rxTrackerStatusPrescriptionHeaderLayout = rxTrackerStatusPrescriptionHeaderLayout;
    this.rxTrackerStatusRecyclerView = rxTrackerStatusRecyclerView;
    this.rxTrackerStatusWelcomeText = rxTrackerStatusWelcomeText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RxTrackerStatusFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RxTrackerStatusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params for the root, while attaching is left to the explicit
    // check below.
    View root = inflater.inflate(R.layout.rx_tracker_status_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RxTrackerStatusFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break from this block skips the constructor and reaches the error lines after it; id
    // then holds the resource id of the failed lookup.
    missingId: {
      // Lookups run in this order, so when several views are missing, only the first one in this
      // sequence appears in the message.
      id = R.id.rx_tracker_status_guest_text;
      KdsMessage rxTrackerStatusGuestText = rootView.findViewById(R.id.rx_tracker_status_guest_text);
      if (rxTrackerStatusGuestText == null) {
        break missingId;
      }

      id = R.id.rx_tracker_status_no_prescription_container;
      LinearLayout rxTrackerStatusNoPrescriptionContainer = rootView.findViewById(R.id.rx_tracker_status_no_prescription_container);
      if (rxTrackerStatusNoPrescriptionContainer == null) {
        break missingId;
      }

      id = R.id.rx_tracker_status_no_prescription_group;
      Group rxTrackerStatusNoPrescriptionGroup = rootView.findViewById(R.id.rx_tracker_status_no_prescription_group);
      if (rxTrackerStatusNoPrescriptionGroup == null) {
        break missingId;
      }

      id = R.id.rx_tracker_status_no_prescription_info_text_container;
      LinearLayout rxTrackerStatusNoPrescriptionInfoTextContainer = rootView.findViewById(R.id.rx_tracker_status_no_prescription_info_text_container);
      if (rxTrackerStatusNoPrescriptionInfoTextContainer == null) {
        break missingId;
      }

      id = R.id.rx_tracker_status_np_header_icon;
      ImageView rxTrackerStatusNpHeaderIcon = rootView.findViewById(R.id.rx_tracker_status_np_header_icon);
      if (rxTrackerStatusNpHeaderIcon == null) {
        break missingId;
      }

      id = R.id.rx_tracker_status_np_header_text;
      TextView rxTrackerStatusNpHeaderText = rootView.findViewById(R.id.rx_tracker_status_np_header_text);
      if (rxTrackerStatusNpHeaderText == null) {
        break missingId;
      }

      id = R.id.rx_tracker_status_np_info_text;
      TextView rxTrackerStatusNpInfoText = rootView.findViewById(R.id.rx_tracker_status_np_info_text);
      if (rxTrackerStatusNpInfoText == null) {
        break missingId;
      }

      id = R.id.rx_tracker_status_overview_container;
      ConstraintLayout rxTrackerStatusOverviewContainer = rootView.findViewById(R.id.rx_tracker_status_overview_container);
      if (rxTrackerStatusOverviewContainer == null) {
        break missingId;
      }

      id = R.id.rx_tracker_status_overview__cost_label;
      TextView rxTrackerStatusOverviewCostLabel = rootView.findViewById(R.id.rx_tracker_status_overview__cost_label);
      if (rxTrackerStatusOverviewCostLabel == null) {
        break missingId;
      }

      id = R.id.rx_tracker_status_overview_cost_value;
      TextView rxTrackerStatusOverviewCostValue = rootView.findViewById(R.id.rx_tracker_status_overview_cost_value);
      if (rxTrackerStatusOverviewCostValue == null) {
        break missingId;
      }

      id = R.id.rx_tracker_status_overview_group;
      Group rxTrackerStatusOverviewGroup = rootView.findViewById(R.id.rx_tracker_status_overview_group);
      if (rxTrackerStatusOverviewGroup == null) {
        break missingId;
      }

      id = R.id.rx_tracker_status_overview_header;
      // Fetched as a plain View because it is the root of an included layout; its children are
      // bound by the call below, not here.
      View rxTrackerStatusOverviewHeader = rootView.findViewById(R.id.rx_tracker_status_overview_header);
      if (rxTrackerStatusOverviewHeader == null) {
        break missingId;
      }
      // Runs the header's own bind against the header view, so the header ids are searched inside
      // it. Any exception thrown there propagates out of this method instead of passing through
      // the labeled block.
      RxTrackerStatusHeaderBinding binding_rxTrackerStatusOverviewHeader = RxTrackerStatusHeaderBinding.bind(rxTrackerStatusOverviewHeader);

      id = R.id.rx_tracker_status_overview_ip_box;
      LinearLayout rxTrackerStatusOverviewIpBox = rootView.findViewById(R.id.rx_tracker_status_overview_ip_box);
      if (rxTrackerStatusOverviewIpBox == null) {
        break missingId;
      }

      id = R.id.rx_tracker_status_overview_ip_icon;
      ImageView rxTrackerStatusOverviewIpIcon = rootView.findViewById(R.id.rx_tracker_status_overview_ip_icon);
      if (rxTrackerStatusOverviewIpIcon == null) {
        break missingId;
      }

      id = R.id.rx_tracker_status_overview_ip_rx_no;
      TextView rxTrackerStatusOverviewIpRxNo = rootView.findViewById(R.id.rx_tracker_status_overview_ip_rx_no);
      if (rxTrackerStatusOverviewIpRxNo == null) {
        break missingId;
      }

      id = R.id.rx_tracker_status_overview_ip_text;
      TextView rxTrackerStatusOverviewIpText = rootView.findViewById(R.id.rx_tracker_status_overview_ip_text);
      if (rxTrackerStatusOverviewIpText == null) {
        break missingId;
      }

      id = R.id.rx_tracker_status_overview_order_text;
      TextView rxTrackerStatusOverviewOrderText = rootView.findViewById(R.id.rx_tracker_status_overview_order_text);
      if (rxTrackerStatusOverviewOrderText == null) {
        break missingId;
      }

      id = R.id.rx_tracker_status_overview_ready_box;
      LinearLayout rxTrackerStatusOverviewReadyBox = rootView.findViewById(R.id.rx_tracker_status_overview_ready_box);
      if (rxTrackerStatusOverviewReadyBox == null) {
        break missingId;
      }

      id = R.id.rx_tracker_status_overview_ready_icon;
      ImageView rxTrackerStatusOverviewReadyIcon = rootView.findViewById(R.id.rx_tracker_status_overview_ready_icon);
      if (rxTrackerStatusOverviewReadyIcon == null) {
        break missingId;
      }

      id = R.id.rx_tracker_status_overview_ready_rx_no;
      TextView rxTrackerStatusOverviewReadyRxNo = rootView.findViewById(R.id.rx_tracker_status_overview_ready_rx_no);
      if (rxTrackerStatusOverviewReadyRxNo == null) {
        break missingId;
      }

      id = R.id.rx_tracker_status_overview_ready_text;
      TextView rxTrackerStatusOverviewReadyText = rootView.findViewById(R.id.rx_tracker_status_overview_ready_text);
      if (rxTrackerStatusOverviewReadyText == null) {
        break missingId;
      }

      // No lookup and no id update happen here: the root itself fills this field, so it can never
      // be reported missing. The cast throws ClassCastException if the root is not a
      // NestedScrollView.
      NestedScrollView rxTrackerStatusPrescriptionHeaderLayout = (NestedScrollView) rootView;

      id = R.id.rx_tracker_status_recycler_view;
      RecyclerView rxTrackerStatusRecyclerView = rootView.findViewById(R.id.rx_tracker_status_recycler_view);
      if (rxTrackerStatusRecyclerView == null) {
        break missingId;
      }

      id = R.id.rx_tracker_status_welcome_text;
      TextView rxTrackerStatusWelcomeText = rootView.findViewById(R.id.rx_tracker_status_welcome_text);
      if (rxTrackerStatusWelcomeText == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeed; the arguments must keep the
      // constructor's order, with the header passed as its binding rather than its view.
      return new RxTrackerStatusFragmentBinding((NestedScrollView) rootView, rxTrackerStatusGuestText,
          rxTrackerStatusNoPrescriptionContainer, rxTrackerStatusNoPrescriptionGroup,
          rxTrackerStatusNoPrescriptionInfoTextContainer, rxTrackerStatusNpHeaderIcon,
          rxTrackerStatusNpHeaderText, rxTrackerStatusNpInfoText, rxTrackerStatusOverviewContainer,
          rxTrackerStatusOverviewCostLabel, rxTrackerStatusOverviewCostValue,
          rxTrackerStatusOverviewGroup, binding_rxTrackerStatusOverviewHeader,
          rxTrackerStatusOverviewIpBox, rxTrackerStatusOverviewIpIcon, rxTrackerStatusOverviewIpRxNo,
          rxTrackerStatusOverviewIpText, rxTrackerStatusOverviewOrderText,
          rxTrackerStatusOverviewReadyBox, rxTrackerStatusOverviewReadyIcon,
          rxTrackerStatusOverviewReadyRxNo, rxTrackerStatusOverviewReadyText,
          rxTrackerStatusPrescriptionHeaderLayout, rxTrackerStatusRecyclerView,
          rxTrackerStatusWelcomeText);
    }
    // Turns the recorded id into its full package:type/entry resource name; for example, a missing
    // welcome text view would be named in the message rather than shown as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
