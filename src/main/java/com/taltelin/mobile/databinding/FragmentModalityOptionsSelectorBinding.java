package com.taltelin.mobile.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * An immutable view model for the fragment fragment_modality_options_selector.xml.
 * This class contains the views in that layout.
 *
 * <p>
 * To create an instance of this class, call {@link FragmentModalityOptionsSelectorBinding#inflate(LayoutInflater)}
 * and {@link FragmentModalityOptionsSelectorBinding#getRoot()} to get access to all the views in this object.
 */
@SuppressWarnings("all")
public final class FragmentModalityOptionsSelectorBinding implements ViewBinding {
  /**
   * The root of the layout, as described in
   * fragment_modality_options_selector.xml.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The group of views shown when there are no results.
   */
  @NonNull
  public final Group emptyState;

  /**
   * The icon of the empty state.
   */
  @NonNull
  public final ImageView emptyStateIcon;

  /**
   * The text of the empty state.
   */
  @NonNull
  public final TextView emptyStateText;

  /**
   * The header above the most recently shopped modality option.
   */
  @NonNull
  public final TextView lastShoppedHeader;

  /**
   * The group of views used to show the most recently shopped modality option.
   */
  @NonNull
  public final Group lastShoppedModalityGroup;

  /**
   * The item in the most recently shopped modality option section.
   */
  @NonNull
  public final ItemModalityOptionBinding lastShoppedModalityItem;

  /**
   * The loading indicator.
   */
  @NonNull
  public final ProgressBar loadingIndicator;

  /**
   * The location lookup image.
   */
  @NonNull
  public final ImageView locationLookup;

  /**
   * The root that contains all views specific to fulfillment modality options.
   */
  @NonNull
  public final ConstraintLayout modalityOptionsRoot;

  /**
   * A scrolling list of results showing fulfillment modalities.
   */
  @NonNull
  public final RecyclerView modalityResults;

  /**
   * The header text shown above the list of modality options.
   */
  @NonNull
  public final TextView resultsHeader;

  /**
   * The container for the zip code search.
   */
  @NonNull
  public final LinearLayout searchContainer;

  /**
   * The header above the currently selected modality option.
   */
  @NonNull
  public final TextView selectedHeader;

  /**
   * The group of views used to show the currently selected modality option.
   */
  @NonNull
  public final Group selectedModalityGroup;

  /**
   * The item in the currently selected modality option section.
   */
  @NonNull
  public final ItemModalityOptionBinding selectedModalityItem;

  /**
   * The zip code search field.
   */
  @NonNull
  public final EditText zipSearch;

  /**
   * bind passes the same view for rootView and modalityOptionsRoot, so these two fields always
   * refer to one ConstraintLayout. Every argument is non-null, because bind throws before
   * construction if any lookup fails.
   */
  private FragmentModalityOptionsSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group emptyState, @NonNull ImageView emptyStateIcon,
      @NonNull TextView emptyStateText, @NonNull TextView lastShoppedHeader,
      @NonNull Group lastShoppedModalityGroup, @NonNull ItemModalityOptionBinding lastShoppedModalityItem,
      @NonNull ProgressBar loadingIndicator, @NonNull ImageView locationLookup,
      @NonNull ConstraintLayout modalityOptionsRoot, @NonNull RecyclerView modalityResults,
      @NonNull TextView resultsHeader, @NonNull LinearLayout searchContainer,
      @NonNull TextView selectedHeader, @NonNull Group selectedModalityGroup,
      @NonNull ItemModalityOptionBinding selectedModalityItem, @NonNull EditText zipSearch) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.emptyStateIcon = emptyStateIcon;
    this.emptyStateText = emptyStateText;
    this.lastShoppedHeader = lastShoppedHeader;
    this.lastShoppedModalityGroup = lastShoppedModalityGroup;
    this.lastShoppedModalityItem = lastShoppedModalityItem;
    this.loadingIndicator = loadingIndicator;
    this.locationLookup = locationLookup;
    this.modalityOptionsRoot = modalityOptionsRoot;
    this.modalityResults = modalityResults;
    this.resultsHeader = resultsHeader;
    this.searchContainer = searchContainer;
    this.selectedHeader = selectedHeader;
    this.selectedModalityGroup = selectedModalityGroup;
    this.selectedModalityItem = selectedModalityItem;
    this.zipSearch = zipSearch;
  }

  /**
   * Returns the same instance as modalityOptionsRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link FragmentModalityOptionsSelectorBinding} in the same context as {@code inflater}
   * without attaching it to a root.
   *
   * @param inflater the layout inflater configured to inflate the view
   * @return an instance of {@link FragmentModalityOptionsSelectorBinding} corresponding to this view
   * @throws NullPointerException when inflated view is null
   */
  @NonNull
  public static FragmentModalityOptionsSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root comes back detached. The root's own
    // layout_ attributes are not turned into layout params at inflate time.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link FragmentModalityOptionsSelectorBinding} with the layout inflater configured
   * with the same context as {@code parent} optionally with attaching it to {@code parent}.
   *
   * @param inflater the layout inflater configured to inflate the view
   * @param parent the parent view instance to inflate the view in
   * @param attachToParent whether the view should be attached to the parent instance
   * @return an instance of {@link FragmentModalityOptionsSelectorBinding} corresponding to this view
   * @throws NullPointerException when inflated view is null
   */
  @NonNull
  public static FragmentModalityOptionsSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when attachToParent is true. The parent is passed only
    // so the root gets layout params generated from it. Attaching later with addView keeps bind
    // working on this layout's root and not on the parent. When attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_modality_options_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static FragmentModalityOptionsSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup and breaks out of this labeled block on a null
    // result. The code after the block then reports the first missing view. Lookups run in
    // field-name order and stop at the first miss.
    missingId: {
      // Ids come from two R classes. On every step the recorded id and the looked-up id use the
      // same class, so the error names the exact view that was not found.
      id = com.bakersplus.mobile.R.id.empty_state;
      Group emptyState = rootView.findViewById(com.bakersplus.mobile.R.id.empty_state);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.empty_state_icon;
      ImageView emptyStateIcon = rootView.findViewById(R.id.empty_state_icon);
      if (emptyStateIcon == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.empty_state_text;
      TextView emptyStateText = rootView.findViewById(com.bakersplus.mobile.R.id.empty_state_text);
      if (emptyStateText == null) {
        break missingId;
      }

      id = R.id.last_shopped_header;
      TextView lastShoppedHeader = rootView.findViewById(R.id.last_shopped_header);
      if (lastShoppedHeader == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.last_shopped_modality_group;
      Group lastShoppedModalityGroup = rootView.findViewById(com.bakersplus.mobile.R.id.last_shopped_modality_group);
      if (lastShoppedModalityGroup == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.last_shopped_modality_item;
      View lastShoppedModalityItem = rootView.findViewById(com.bakersplus.mobile.R.id.last_shopped_modality_item);
      if (lastShoppedModalityItem == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, so a missing include view is
      // reported under its own id here.
      ItemModalityOptionBinding binding_lastShoppedModalityItem = ItemModalityOptionBinding.bind(lastShoppedModalityItem);

      id = com.bakersplus.mobile.R.id.loading_indicator;
      ProgressBar loadingIndicator = rootView.findViewById(com.bakersplus.mobile.R.id.loading_indicator);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.location_lookup;
      ImageView locationLookup = rootView.findViewById(com.bakersplus.mobile.R.id.location_lookup);
      if (locationLookup == null) {
        break missingId;
      }

      // The root is not looked up; it serves as modalityOptionsRoot. No id is recorded for it, so
      // it is never the reported missing view. The cast throws ClassCastException if the inflated
      // root is not a ConstraintLayout.
      ConstraintLayout modalityOptionsRoot = (ConstraintLayout) rootView;

      id = com.bakersplus.mobile.R.id.modality_results;
      RecyclerView modalityResults = rootView.findViewById(com.bakersplus.mobile.R.id.modality_results);
      if (modalityResults == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.results_header;
      TextView resultsHeader = rootView.findViewById(com.bakersplus.mobile.R.id.results_header);
      if (resultsHeader == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.search_container;
      LinearLayout searchContainer = rootView.findViewById(com.bakersplus.mobile.R.id.search_container);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.selected_header;
      TextView selectedHeader = rootView.findViewById(R.id.selected_header);
      if (selectedHeader == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.selected_modality_group;
      Group selectedModalityGroup = rootView.findViewById(com.bakersplus.mobile.R.id.selected_modality_group);
      if (selectedModalityGroup == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.selected_modality_item;
      View selectedModalityItem = rootView.findViewById(com.bakersplus.mobile.R.id.selected_modality_item);
      if (selectedModalityItem == null) {
        break missingId;
      }
      // Both modality items use ItemModalityOptionBinding, but they are separate bindings over two
      // distinct include views.
      ItemModalityOptionBinding binding_selectedModalityItem = ItemModalityOptionBinding.bind(selectedModalityItem);

      id = com.bakersplus.mobile.R.id.zip_search;
      EditText zipSearch = rootView.findViewById(com.bakersplus.mobile.R.id.zip_search);
      if (zipSearch == null) {
        break missingId;
      }

      return new FragmentModalityOptionsSelectorBinding(modalityOptionsRoot, emptyState,
          emptyStateIcon, emptyStateText, lastShoppedHeader, lastShoppedModalityGroup,
          binding_lastShoppedModalityItem, loadingIndicator, locationLookup, modalityOptionsRoot,
          modalityResults, resultsHeader, searchContainer, selectedHeader, selectedModalityGroup,
          binding_selectedModalityItem, zipSearch);
    }
    // Reached only through a break, so id holds the view that was null. getResourceName gives the
    // package:type/name form used in the message. It throws Resources.NotFoundException if the id
    // is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
