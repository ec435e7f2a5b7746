/*
 * Turns the in-store map container layout into an object with a typed field for each named child
 * view. inflate builds the view tree from R.layout.fragment_in_store_map_container and passes it
 * to bind. bind finds each required child by ID, stopping at the first one that is missing, and
 * hands them all to the private constructor. The result is an immutable holder: every field is
 * final and is set once. The root must be an InStoreMotionLayout, because bind casts it to that
 * type.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.instore.map.ui.InStoreMotionLayout;

public final class FragmentInStoreMapContainerBinding implements ViewBinding {
  @NonNull
  private final InStoreMotionLayout rootView;

  @NonNull
  public final View bottomSheetContainer;

  @NonNull
  public final FragmentContainerView bottomSheetFragmentContainer;

  @NonNull
  public final ConstraintLayout chevronHolder;

  @NonNull
  public final ImageView chevronMark;

  @NonNull
  public final ImageView headerListIcon;

  /**
   * This is the same object as rootView. bind casts the root itself instead of looking up a child,
   * so both references point at one view.
   */
  @NonNull
  public final InStoreMotionLayout inStoreMainLayout;

  @NonNull
  public final FrameLayout levelContainer;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final ImageButton locationRecenter;

  @NonNull
  public final FrameLayout mainScroll;

  @NonNull
  public final TextView mapDrawerHeader;

  @NonNull
  public final ImageButton mapDrawerHeaderClose;

  @NonNull
  public final TextView mapDrawerHeaderListSort;

  @NonNull
  public final FragmentContainerView mapFragment;

  @NonNull
  public final RecyclerView mapLevelPicker;

  @NonNull
  public final TextView mapWelcomeNote;

  @NonNull
  public final FragmentContainerView searchHistoryView;

  /**
   * Private, so bind is the only way in. Every view passed here has already passed its null check,
   * which is why each field can be marked NonNull.
   */
  private FragmentInStoreMapContainerBinding(@NonNull InStoreMotionLayout rootView,
      @NonNull View bottomSheetContainer,
      @NonNull FragmentContainerView bottomSheetFragmentContainer,
      @NonNull ConstraintLayout chevronHolder, @NonNull ImageView chevronMark,
      @NonNull ImageView headerListIcon, @NonNull InStoreMotionLayout inStoreMainLayout,
      @NonNull FrameLayout levelContainer, @NonNull ProgressBar loadingIndicator,
      @NonNull ImageButton locationRecenter, @NonNull FrameLayout mainScroll,
      @NonNull TextView mapDrawerHeader, @NonNull ImageButton mapDrawerHeaderClose,
      @NonNull TextView mapDrawerHeaderListSort, @NonNull FragmentContainerView mapFragment,
      @NonNull RecyclerView mapLevelPicker, @NonNull TextView mapWelcomeNote,
      @NonNull FragmentContainerView searchHistoryView) {
    this.rootView = rootView;
    this.bottomSheetContainer = bottomSheetContainer;
    this.bottomSheetFragmentContainer = bottomSheetFragmentContainer;
    this.chevronHolder = chevronHolder;
    this.chevronMark = chevronMark;
    this.headerListIcon = headerListIcon;
    this.inStoreMainLayout = inStoreMainLayout;
    this.levelContainer = levelContainer;
    this.loadingIndicator = loadingIndicator;
    this.locationRecenter = locationRecenter;
    this.mainScroll = mainScroll;
    this.mapDrawerHeader = mapDrawerHeader;
    this.mapDrawerHeaderClose = mapDrawerHeaderClose;
    this.mapDrawerHeaderListSort = mapDrawerHeaderListSort;
    this.mapFragment = mapFragment;
    this.mapLevelPicker = mapLevelPicker;
    this.mapWelcomeNote = mapWelcomeNote;
    this.searchHistoryView = searchHistoryView;
  }

  @Override
  @NonNull
  public InStoreMotionLayout getRoot() {
    // Returns the root as its concrete type, so callers can use InStoreMotionLayout methods
    // without casting.
    return rootView;
  }

  @NonNull
  public static FragmentInStoreMapContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no parent from which to build layout params, so the
    // root's own layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInStoreMapContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that layout params are built from it, but attachToRoot is false.
    // Attaching is done only by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_in_store_map_container, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Binding runs after the root has been attached. If bind throws, the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentInStoreMapContainerBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // Each step stores its ID in id before looking it up. When a break leaves this block, id names
    // the view that was missing. If every lookup succeeds, the return inside the block means the
    // throw below never runs.
    missingId: {
      id = R.id.bottomSheetContainer;
      // findViewById searches rootView and all of its descendants. A view with the right ID but a
      // different class fails with ClassCastException, not with the missing-view error.
      View bottomSheetContainer = rootView.findViewById(id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_fragment_container;
      FragmentContainerView bottomSheetFragmentContainer = rootView.findViewById(id);
      if (bottomSheetFragmentContainer == null) {
        break missingId;
      }

      id = R.id.chevron_holder;
      ConstraintLayout chevronHolder = rootView.findViewById(id);
      if (chevronHolder == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.chevron_mark;
      ImageView chevronMark = rootView.findViewById(id);
      if (chevronMark == null) {
        break missingId;
      }

      id = R.id.header_list_icon;
      ImageView headerListIcon = rootView.findViewById(id);
      if (headerListIcon == null) {
        break missingId;
      }

      // No lookup is done here. If the root is another type, this throws ClassCastException, but
      // only after the five lookups above have passed. A missing bottomSheetContainer is therefore
      // reported before a wrong root type.
      InStoreMotionLayout inStoreMainLayout = (InStoreMotionLayout) rootView;

      id = R.id.level_container;
      FrameLayout levelContainer = rootView.findViewById(id);
      if (levelContainer == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = rootView.findViewById(id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.location_recenter;
      ImageButton locationRecenter = rootView.findViewById(id);
      if (locationRecenter == null) {
        break missingId;
      }

      id = R.id.mainScroll;
      FrameLayout mainScroll = rootView.findViewById(id);
      if (mainScroll == null) {
        break missingId;
      }

      id = R.id.map_drawer_header;
      TextView mapDrawerHeader = rootView.findViewById(id);
      if (mapDrawerHeader == null) {
        break missingId;
      }

      id = R.id.map_drawer_header_close;
      ImageButton mapDrawerHeaderClose = rootView.findViewById(id);
      if (mapDrawerHeaderClose == null) {
        break missingId;
      }

      id = R.id.map_drawer_header_list_sort;
      TextView mapDrawerHeaderListSort = rootView.findViewById(id);
      if (mapDrawerHeaderListSort == null) {
        break missingId;
      }

      id = R.id.mapFragment;
      FragmentContainerView mapFragment = rootView.findViewById(id);
      if (mapFragment == null) {
        break missingId;
      }

      id = R.id.map_level_picker;
      RecyclerView mapLevelPicker = rootView.findViewById(id);
      if (mapLevelPicker == null) {
        break missingId;
      }

      id = R.id.map_welcome_note;
      TextView mapWelcomeNote = rootView.findViewById(id);
      if (mapWelcomeNote == null) {
        break missingId;
      }

      id = R.id.search_history_view;
      FragmentContainerView searchHistoryView = rootView.findViewById(id);
      if (searchHistoryView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null views.
      return new FragmentInStoreMapContainerBinding((InStoreMotionLayout) rootView,
          bottomSheetContainer, bottomSheetFragmentContainer, chevronHolder, chevronMark,
          headerListIcon, inStoreMainLayout, levelContainer, loadingIndicator, locationRecenter,
          mainScroll, mapDrawerHeader, mapDrawerHeaderClose, mapDrawerHeaderListSort, mapFragment,
          mapLevelPicker, mapWelcomeNote, searchHistoryView);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a plain NullPointerException whose message names the missing view's resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
