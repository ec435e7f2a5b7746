/*
 * Wraps an inflated carousel_fragment_core tree. The inflate methods build the tree and hand its
 * root to bind, which looks up five required child views by ID and stores them with the root in an
 * immutable holder. bind fails fast with a NullPointerException naming the first missing ID, so a
 * layout edit that drops or renames one of these views shows up when binding, not at a later field
 * access. Callers then read the public final fields directly instead of calling findViewById
 * again.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.taltelin.mobile.R;

/**
 * A view binding for {@code @layout/carousel_fragment_core}
 * The view binding allows direct access to referenced {@link android.view.View}s
 * without using {@link findViewById(int)}.
 */
public final class CarouselFragmentCoreBinding implements ViewBinding {
  /**
   * The root view of the inflated layout. This is a convenience reference to the same
   * {@link View} returned from {@link getRoot}.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * referenced by ID {@code carousel_action_button}
   */
  @NonNull
  public final TextView carouselActionButton;

  /**
   * referenced by ID {@code carousel_tabs}
   */
  @NonNull
  public final TabLayout carouselTabs;

  /**
   * referenced by ID {@code carousel_view_pager}
   */
  @NonNull
  public final ViewPager carouselViewPager;

  /**
   * referenced by ID {@code cta_arrow}
   */
  @NonNull
  public final ImageView ctaArrow;

  /**
   * referenced by ID {@code header_text}
   */
  @NonNull
  public final TextView headerText;

  /**
   * Private, so each instance comes from bind, which has already checked that every argument is
   * non-null.
   */
  private CarouselFragmentCoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView carouselActionButton, @NonNull TabLayout carouselTabs,
      @NonNull ViewPager carouselViewPager, @NonNull ImageView ctaArrow,
      @NonNull TextView headerText) {
    this.rootView = rootView;
    this.carouselActionButton = carouselActionButton;
    this.carouselTabs = carouselTabs;
    this.carouselViewPager = carouselViewPager;
    this.ctaArrow = ctaArrow;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselFragmentCoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the parent only supplies layout parameters, then adds
   * the root itself. Passing true with a null parent makes parent.addView throw a
   * NullPointerException.
   */
  @NonNull
  public static CarouselFragmentCoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.carousel_fragment_core, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselFragmentCoreBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the throw below can read the ID that was being looked
    // up when the break happened.
    int id;
    missingId: {
      // Each ID is assigned before its lookup. If, say, both carousel_tabs and header_text are
      // missing, the error names carousel_tabs, the first one checked.
      id = com.bakersplus.mobile.R.id.carousel_action_button;
      TextView carouselActionButton = (TextView) rootView.findViewById(id);
      if (carouselActionButton == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.carousel_tabs;
      TabLayout carouselTabs = (TabLayout) rootView.findViewById(id);
      if (carouselTabs == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.carousel_view_pager;
      ViewPager carouselViewPager = (ViewPager) rootView.findViewById(id);
      if (carouselViewPager == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.cta_arrow;
      ImageView ctaArrow = (ImageView) rootView.findViewById(id);
      if (ctaArrow == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.header_text;
      TextView headerText = (TextView) rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is handed a view that is not a
      // ConstraintLayout. The child casts above do the same for a view of another type.
      return new CarouselFragmentCoreBinding((ConstraintLayout) rootView, carouselActionButton,
          carouselTabs, carouselViewPager, ctaArrow, headerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
