/*
 * Binds a layout whose ConstraintLayout root holds a header, an info line, an action text with an
 * arrow, a constraint Group, a loading bar and a RecyclerView. Either inflate overload builds the
 * tree and defers to bind. bind resolves each child by id in declaration order and stops at the
 * first one absent, turning it into a NullPointerException that names the id. curatedProductsRoot
 * is the root itself, so getRoot and that field reach one object, and changes through either
 * affect the same view.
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
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class CuratedPromotionsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ctaArrow;

  @NonNull
  public final TextView curatedActionButton;

  /**
   * A constraint Group has no children of its own; it applies its visibility to the views it
   * references.
   */
  @NonNull
  public final Group curatedProductsGroup;

  @NonNull
  public final ConstraintLayout curatedProductsRoot;

  @NonNull
  public final ContentLoadingProgressBar curatedProgressBar;

  @NonNull
  public final RecyclerView curatedPromotionRecyclerView;

  @NonNull
  public final TextView headerInfoText;

  @NonNull
  public final TextView headerText;

  private CuratedPromotionsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ctaArrow, @NonNull TextView curatedActionButton,
      @NonNull Group curatedProductsGroup, @NonNull ConstraintLayout curatedProductsRoot,
      @NonNull ContentLoadingProgressBar curatedProgressBar,
      @NonNull RecyclerView curatedPromotionRecyclerView, @NonNull TextView headerInfoText,
      @NonNull TextView headerText) {
    this.rootView = rootView;
    this.ctaArrow = ctaArrow;
    this.curatedActionButton = curatedActionButton;
    this.curatedProductsGroup = curatedProductsGroup;
    this.curatedProductsRoot = curatedProductsRoot;
    this.curatedProgressBar = curatedProgressBar;
    this.curatedPromotionRecyclerView = curatedPromotionRecyclerView;
    this.headerInfoText = headerInfoText;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CuratedPromotionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CuratedPromotionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToRoot false gives the root layout params from the
    // parent while keeping it detached. As a result, bind gets the layout root and not the parent.
    View root = inflater.inflate(R.layout.curated_promotions_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CuratedPromotionsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = com.bakersplus.mobile.R.id.cta_arrow;
      ImageView ctaArrow = rootView.findViewById(id);
      if (ctaArrow == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.curated_action_button;
      TextView curatedActionButton = rootView.findViewById(id);
      if (curatedActionButton == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.curated_products_group;
      Group curatedProductsGroup = rootView.findViewById(id);
      if (curatedProductsGroup == null) {
        break missingId;
      }

      // This field is not looked up by id; it is the root itself, so this step cannot fail and
      // leaves id unchanged.
      ConstraintLayout curatedProductsRoot = (ConstraintLayout) rootView;

      id = com.bakersplus.mobile.R.id.curated_progress_bar;
      ContentLoadingProgressBar curatedProgressBar = rootView.findViewById(id);
      if (curatedProgressBar == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.curated_promotion_recycler_view;
      RecyclerView curatedPromotionRecyclerView = rootView.findViewById(id);
      if (curatedPromotionRecyclerView == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.header_info_text;
      TextView headerInfoText = rootView.findViewById(id);
      if (headerInfoText == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.header_text;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      // The first argument and curatedProductsRoot are the same cast root, so the constructor
      // stores one view twice.
      return new CuratedPromotionsFragmentBinding((ConstraintLayout) rootView, ctaArrow,
          curatedActionButton, curatedProductsGroup, curatedProductsRoot, curatedProgressBar,
          curatedPromotionRecyclerView, headerInfoText, headerText);
    }
    // Only a break gets here. If, say, the progress bar is absent, the three lookups before it
    // succeeded and the later ones never ran, so the message names the progress bar's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
