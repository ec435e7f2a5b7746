/*
 * Holds typed references to the views of the fragment_select_card layout, so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands its root
 * to bind; bind can also be called directly on a tree inflated elsewhere. bind looks up each
 * required view by id in a fixed order and builds the immutable holder. Three children are
 * included layouts and are exposed as their own binding objects rather than raw views. If any
 * required view is absent, bind stops at the first one and throws a NullPointerException naming
 * its resource.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.R;
import com.taltelin.mobile.ui.navigation.bottom.BottomBar;

/**
 * Instances are created only by bind, through the private constructor, so every public field is
 * non-null once an instance exists, and no field is ever reassigned.
 */
public final class FragmentSelectCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KdsMessage ebtAlertMessage;

  /**
   * Wraps the included empty-wallet layout; bind builds it from the view found under its include
   * id.
   */
  @NonNull
  public final EmptyWalletBinding emptyWallet;

  @NonNull
  public final KdsMessage fuelPayAlertMessage;

  @NonNull
  public final FrameLayout kpfCardLinksContainer;

  @NonNull
  public final Button mobilePayBottomToolbarButton;

  @NonNull
  public final BottomBar mobilePayButtonContainer;

  @NonNull
  public final SelectCardEbtBinding selectCardEbt;

  @NonNull
  public final SelectCardLoadingBinding selectCardLoading;

  @NonNull
  public final RecyclerView selectCardRecycler;

  private FragmentSelectCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull KdsMessage ebtAlertMessage, @NonNull EmptyWalletBinding emptyWallet,
      @NonNull KdsMessage fuelPayAlertMessage, @NonNull FrameLayout kpfCardLinksContainer,
      @NonNull Button mobilePayBottomToolbarButton, @NonNull BottomBar mobilePayButtonContainer,
      @NonNull SelectCardEbtBinding selectCardEbt,
      @NonNull SelectCardLoadingBinding selectCardLoading,
      @NonNull RecyclerView selectCardRecycler) {
    this.rootView = rootView;
    this.ebtAlertMessage = ebtAlertMessage;
    this.emptyWallet = emptyWallet;
    this.fuelPayAlertMessage = fuelPayAlertMessage;
    this.kpfCardLinksContainer = kpfCardLinksContainer;
    this.mobilePayBottomToolbarButton = mobilePayBottomToolbarButton;
    this.mobilePayButtonContainer = mobilePayButtonContainer;
    this.selectCardEbt = selectCardEbt;
    this.selectCardLoading = selectCardLoading;
    this.selectCardRecycler = selectCardRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root is detached and the caller must add
    // it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view itself afterwards; passing parent
    // still lets the inflater create layout params for that parent type. When attachToParent is
    // true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_select_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectCardBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that, when a lookup fails, the break leaves the failing id
      // behind for the error message.
      id = com.bakersplus.mobile.R.id.ebt_alert_message;
      KdsMessage ebtAlertMessage = rootView.findViewById(com.bakersplus.mobile.R.id.ebt_alert_message);
      if (ebtAlertMessage == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.empty_wallet;
      View emptyWallet = rootView.findViewById(com.bakersplus.mobile.R.id.empty_wallet);
      if (emptyWallet == null) {
        break missingId;
      }
      // The wrapping happens only after the null check, so a missing include is reported under its
      // own id instead of failing inside the nested bind.
      EmptyWalletBinding binding_emptyWallet = EmptyWalletBinding.bind(emptyWallet);

      id = com.bakersplus.mobile.R.id.fuel_pay_alert_message;
      KdsMessage fuelPayAlertMessage = rootView.findViewById(com.bakersplus.mobile.R.id.fuel_pay_alert_message);
      if (fuelPayAlertMessage == null) {
        break missingId;
      }

      id = R.id.kpf_card_links_container;
      FrameLayout kpfCardLinksContainer = rootView.findViewById(R.id.kpf_card_links_container);
      if (kpfCardLinksContainer == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.mobile_pay_bottom_toolbar_button;
      Button mobilePayBottomToolbarButton = rootView.findViewById(com.bakersplus.mobile.R.id.mobile_pay_bottom_toolbar_button);
      if (mobilePayBottomToolbarButton == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.mobile_pay_button_container;
      BottomBar mobilePayButtonContainer = rootView.findViewById(com.bakersplus.mobile.R.id.mobile_pay_button_container);
      if (mobilePayButtonContainer == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.select_card_ebt;
      View selectCardEbt = rootView.findViewById(com.bakersplus.mobile.R.id.select_card_ebt);
      if (selectCardEbt == null) {
        break missingId;
      }
      SelectCardEbtBinding binding_selectCardEbt = SelectCardEbtBinding.bind(selectCardEbt);

      id = com.bakersplus.mobile.R.id.select_card_loading;
      View selectCardLoading = rootView.findViewById(com.bakersplus.mobile.R.id.select_card_loading);
      if (selectCardLoading == null) {
        break missingId;
      }
      SelectCardLoadingBinding binding_selectCardLoading = SelectCardLoadingBinding.bind(selectCardLoading);

      id = com.bakersplus.mobile.R.id.select_card_recycler;
      RecyclerView selectCardRecycler = rootView.findViewById(com.bakersplus.mobile.R.id.select_card_recycler);
      if (selectCardRecycler == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast assumes the layout's root is a
      // ConstraintLayout; any other root type fails with ClassCastException rather than the
      // missing-view error.
      return new FragmentSelectCardBinding((ConstraintLayout) rootView, ebtAlertMessage,
          binding_emptyWallet, fuelPayAlertMessage, kpfCardLinksContainer,
          mobilePayBottomToolbarButton, mobilePayButtonContainer, binding_selectCardEbt,
          binding_selectCardLoading, selectCardRecycler);
    }
    // Converts the numeric id into its full resource name (package:type/entry), so the message
    // identifies which view the layout lacks; the exception is a NullPointerException even though
    // nothing null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
