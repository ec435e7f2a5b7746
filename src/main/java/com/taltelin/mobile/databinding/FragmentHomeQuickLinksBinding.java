/*
 * Wraps the quick links layout, whose ConstraintLayout root holds one RecyclerView. inflate
 * creates the tree and delegates to bind, which finds the recycler by ID and constructs the
 * holder. If the recycler is absent, bind throws a NullPointerException carrying the ID's resource
 * name.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FragmentHomeQuickLinksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView quickLinksRecycler;

  private FragmentHomeQuickLinksBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView quickLinksRecycler) {
    this.rootView = rootView;
    this.quickLinksRecycler = quickLinksRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeQuickLinksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeQuickLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root for that parent while
    // leaving insertion to the addView step.
    View root = inflater.inflate(R.layout.fragment_home_quick_links, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeQuickLinksBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.bakersplus.mobile.R.id.quick_links_recycler;
      RecyclerView quickLinksRecycler = rootView.findViewById(id);
      if (quickLinksRecycler == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; a different root type throws
      // ClassCastException even when the recycler exists.
      return new FragmentHomeQuickLinksBinding((ConstraintLayout) rootView, quickLinksRecycler);
    }
    // Reached only through the break above, when id still holds the recycler's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
