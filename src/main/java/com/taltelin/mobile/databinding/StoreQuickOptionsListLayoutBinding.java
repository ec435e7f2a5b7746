/*
 * Binds the store_quick_options_list_layout, a LinearLayout root holding a loading bar, a location
 * name, a recycler view and a welcome note. inflate creates the tree and passes it to bind, which
 * looks these up in that order and throws with the resource name of the first one absent. Only
 * after all four are found is the root cast and the binding built. Its fields then stay fixed for
 * the binding's lifetime.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class StoreQuickOptionsListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are final and set once in the private constructor, so a binding always holds the four
   * views found at bind time.
   */
  @NonNull
  public final ProgressBar quickOptionsLoadingBar;

  @NonNull
  public final TextView quickOptionsLocationName;

  @NonNull
  public final RecyclerView quickOptionsRecyclerView;

  @NonNull
  public final TextView quickOptionsWelcomeNote;

  private StoreQuickOptionsListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar quickOptionsLoadingBar, @NonNull TextView quickOptionsLocationName,
      @NonNull RecyclerView quickOptionsRecyclerView, @NonNull TextView quickOptionsWelcomeNote) {
    this.rootView = rootView;
    this.quickOptionsLoadingBar = quickOptionsLoadingBar;
    this.quickOptionsLocationName = quickOptionsLocationName;
    this.quickOptionsRecyclerView = quickOptionsRecyclerView;
    this.quickOptionsWelcomeNote = quickOptionsWelcomeNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreQuickOptionsListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: there is no parent, so no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreQuickOptionsListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in this call. Attaching is left to the addView below, which needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.store_quick_options_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreQuickOptionsListLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it is missing.
    int id;
    // Every lookup uses findViewById on rootView, which checks the root and all its descendants.
    missingId: {
      id = com.bakersplus.mobile.R.id.quick_options_loading_bar;
      ProgressBar quickOptionsLoadingBar = rootView.findViewById(id);
      if (quickOptionsLoadingBar == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.quick_options_location_name;
      TextView quickOptionsLocationName = rootView.findViewById(id);
      if (quickOptionsLocationName == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.quick_options_recycler_view;
      RecyclerView quickOptionsRecyclerView = rootView.findViewById(id);
      if (quickOptionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.quick_options_welcome_note;
      TextView quickOptionsWelcomeNote = rootView.findViewById(id);
      if (quickOptionsWelcomeNote == null) {
        break missingId;
      }

      return new StoreQuickOptionsListLayoutBinding((LinearLayout) rootView, quickOptionsLoadingBar,
          quickOptionsLocationName, quickOptionsRecyclerView, quickOptionsWelcomeNote);
    }
    // For example, if the loading bar and location name are found but the recycler is not, id
    // still holds quick_options_recycler_view. The message names it, and the welcome note is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
