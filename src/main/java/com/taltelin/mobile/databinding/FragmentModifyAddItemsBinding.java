package com.taltelin.mobile.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * An immutable view model for the fragment fragment_modify_add_items.xml.
 * This class contains the views in that layout.
 *
 * <p>
 * To create an instance of this class, call {@link FragmentModifyAddItemsBinding#inflate(LayoutInflater)}
 * and {@link FragmentModifyAddItemsBinding#getRoot()} to get access to all the views in this object.
 */
@SuppressWarnings("all")
public final class FragmentModifyAddItemsBinding implements ViewBinding {
  /**
   * The root of the layout, as described in
   * fragment_modify_add_items.xml.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The layout displayed if the view failed to load
   */
  @NonNull
  public final ModifyFailedToLoadBinding failedToLoadLayout;

  /**
   * The empty state icon
   */
  @NonNull
  public final ImageView ivEmptyAddItemsIcon;

  /**
   * A progress bar shown while data in the fragment is loading
   */
  @NonNull
  public final ProgressBar modifyAddItemsProgressBar;

  /**
   * A recycler view holding the list of items to add
   */
  @NonNull
  public final RecyclerView modifyAddItemsRecyclerView;

  /**
   * The empty state shown when there are no items to add
   */
  @NonNull
  public final ConstraintLayout modifyOrderAddItemsEmptyState;

  /**
   * The empty state string shown
   */
  @NonNull
  public final TextView tvEmptyAddItemsString;

  /**
   * bind passes the views in this parameter order. failedToLoadLayout arrives already wrapped in
   * its own binding, not as a raw view.
   */
  private FragmentModifyAddItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ModifyFailedToLoadBinding failedToLoadLayout,
      @NonNull ImageView ivEmptyAddItemsIcon, @NonNull ProgressBar modifyAddItemsProgressBar,
      @NonNull RecyclerView modifyAddItemsRecyclerView,
      @NonNull ConstraintLayout modifyOrderAddItemsEmptyState,
      @NonNull TextView tvEmptyAddItemsString) {
    this.rootView = rootView;
    this.failedToLoadLayout = failedToLoadLayout;
    this.ivEmptyAddItemsIcon = ivEmptyAddItemsIcon;
    this.modifyAddItemsProgressBar = modifyAddItemsProgressBar;
    this.modifyAddItemsRecyclerView = modifyAddItemsRecyclerView;
    this.modifyOrderAddItemsEmptyState = modifyOrderAddItemsEmptyState;
    this.tvEmptyAddItemsString = tvEmptyAddItemsString;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link FragmentModifyAddItemsBinding} in the same context as {@code inflater}
   * without attaching it to a root.
   *
   * @param inflater the layout inflater configured to inflate the view
   * @return an instance of {@link FragmentModifyAddItemsBinding} corresponding to this view
   * @throws NullPointerException when inflated view is null
   */
  @NonNull
  public static FragmentModifyAddItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout_ attributes are not applied until a
    // caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link FragmentModifyAddItemsBinding} with the layout inflater configured
   * with the same context as {@code parent} optionally with attaching it to {@code parent}.
   *
   * @param inflater the layout inflater configured to inflate the view
   * @param parent the parent view instance to inflate the view in
   * @param attachToParent whether the view should be attached to the parent instance
   * @return an instance of {@link FragmentModifyAddItemsBinding} corresponding to this view
   * @throws NullPointerException when inflated view is null
   */
  @NonNull
  public static FragmentModifyAddItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only supplies layout params. addView attaches
    // afterward, so bind still receives this layout's root. attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_modify_add_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static FragmentModifyAddItemsBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id, then breaks out on a null lookup. The throw below then names the
    // first view that is missing.
    missingId: {
      id = com.bakersplus.mobile.R.id.failedToLoadLayout;
      View failedToLoadLayout = rootView.findViewById(com.bakersplus.mobile.R.id.failedToLoadLayout);
      if (failedToLoadLayout == null) {
        break missingId;
      }
      // Wrapped only after the null check, so a missing include is reported by its own id.
      ModifyFailedToLoadBinding binding_failedToLoadLayout = ModifyFailedToLoadBinding.bind(failedToLoadLayout);

      id = com.bakersplus.mobile.R.id.ivEmptyAddItemsIcon;
      ImageView ivEmptyAddItemsIcon = rootView.findViewById(com.bakersplus.mobile.R.id.ivEmptyAddItemsIcon);
      if (ivEmptyAddItemsIcon == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.modifyAddItemsProgressBar;
      ProgressBar modifyAddItemsProgressBar = rootView.findViewById(com.bakersplus.mobile.R.id.modifyAddItemsProgressBar);
      if (modifyAddItemsProgressBar == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.modifyAddItemsRecyclerView;
      RecyclerView modifyAddItemsRecyclerView = rootView.findViewById(com.bakersplus.mobile.R.id.modifyAddItemsRecyclerView);
      if (modifyAddItemsRecyclerView == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.modifyOrderAddItemsEmptyState;
      ConstraintLayout modifyOrderAddItemsEmptyState = rootView.findViewById(com.bakersplus.mobile.R.id.modifyOrderAddItemsEmptyState);
      if (modifyOrderAddItemsEmptyState == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.tvEmptyAddItemsString;
      TextView tvEmptyAddItemsString = rootView.findViewById(com.bakersplus.mobile.R.id.tvEmptyAddItemsString);
      if (tvEmptyAddItemsString == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a ConstraintLayout throws
      // ClassCastException only after every lookup has succeeded.
      return new FragmentModifyAddItemsBinding((ConstraintLayout) rootView, binding_failedToLoadLayout,
          ivEmptyAddItemsIcon, modifyAddItemsProgressBar, modifyAddItemsRecyclerView,
          modifyOrderAddItemsEmptyState, tvEmptyAddItemsString);
    }
    // id still holds the value recorded just before the failed lookup, and it is converted to a
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
