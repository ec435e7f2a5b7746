/*
 * Binds the shipping-quotes layout's required child views to typed final fields under a
 * LinearLayout root. inflate builds the view tree and bind resolves the seven children in order.
 * It returns a binding only when all of them exist, and otherwise throws a NullPointerException
 * that names the first missing id. Six of the seven ids are read from a separate R class, and the
 * lookup behaves the same either way.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * A view binding for view location fragment_scheduling_shipping_quotes.xml file
 */
public final class FragmentSchedulingShippingQuotesBinding implements ViewBinding {

  /**
   * Root of the inflated layout. bind casts the root to LinearLayout, so a root of another type
   * fails with ClassCastException after the lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView shippingOptionsHeader;
  @NonNull
  public final CardView shippingQuoteLoadingAndErrorCard;
  @NonNull
  public final FrameLayout shippingQuotesErrorView;
  @NonNull
  public final ImageView shippingQuotesNoOptionsImage;
  @NonNull
  public final TextView shippingQuotesNoOptionsText;
  @NonNull
  public final ProgressBar shippingQuotesProgressBar;
  @NonNull
  public final RecyclerView shippingQuotesRecyclerView;

  /**
   * Private, so only bind creates instances, and only after all seven children are found.
   */
  private FragmentSchedulingShippingQuotesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView shippingOptionsHeader,
      @NonNull CardView shippingQuoteLoadingAndErrorCard,
      @NonNull FrameLayout shippingQuotesErrorView,
      @NonNull ImageView shippingQuotesNoOptionsImage,
      @NonNull TextView shippingQuotesNoOptionsText,
      @NonNull ProgressBar shippingQuotesProgressBar,
      @NonNull RecyclerView shippingQuotesRecyclerView) {
    this.rootView = rootView;
    this.shippingOptionsHeader = shippingOptionsHeader;
    this.shippingQuoteLoadingAndErrorCard = shippingQuoteLoadingAndErrorCard;
    this.shippingQuotesErrorView = shippingQuotesErrorView;
    this.shippingQuotesNoOptionsImage = shippingQuotesNoOptionsImage;
    this.shippingQuotesNoOptionsText = shippingQuotesNoOptionsText;
    this.shippingQuotesProgressBar = shippingQuotesProgressBar;
    this.shippingQuotesRecyclerView = shippingQuotesRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to build layout
   * params from and are dropped.
   */
  @NonNull
  public static FragmentSchedulingShippingQuotesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies layout params during inflation. If attachToParent is true, parent
   * must be non-null or addView throws before bind is reached.
   */
  @NonNull
  public static FragmentSchedulingShippingQuotesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scheduling_shipping_quotes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchedulingShippingQuotesBinding bind(@NonNull View rootView) {
    // Still holds the failed id after a break, which is what lets the message name the missing
    // view.
    int id;
    // Every null lookup breaks to the throw below, so the constructor runs only when all lookups
    // succeed.
    missingId: {
      id = R.id.shipping_options_header;
      TextView shippingOptionsHeader = rootView.findViewById(id);
      if (shippingOptionsHeader == null) {
        break missingId;
      }

      // From here on each id comes from the other R class. A missing view is still reported
      // through the same id variable and message.
      id = com.bakersplus.mobile.R.id.shipping_quote_loading_and_error_card;
      CardView shippingQuoteLoadingAndErrorCard = rootView.findViewById(id);
      if (shippingQuoteLoadingAndErrorCard == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.shipping_quotes_error_view;
      FrameLayout shippingQuotesErrorView = rootView.findViewById(id);
      if (shippingQuotesErrorView == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.shipping_quotes_no_options_image;
      ImageView shippingQuotesNoOptionsImage = rootView.findViewById(id);
      if (shippingQuotesNoOptionsImage == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.shipping_quotes_no_options_text;
      TextView shippingQuotesNoOptionsText = rootView.findViewById(id);
      if (shippingQuotesNoOptionsText == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.shipping_quotes_progress_bar;
      ProgressBar shippingQuotesProgressBar = rootView.findViewById(id);
      if (shippingQuotesProgressBar == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.shipping_quotes_recycler_view;
      RecyclerView shippingQuotesRecyclerView = rootView.findViewById(id);
      if (shippingQuotesRecyclerView == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null, which keeps every @NonNull field
      // populated.
      return new FragmentSchedulingShippingQuotesBinding((LinearLayout) rootView,
          shippingOptionsHeader, shippingQuoteLoadingAndErrorCard, shippingQuotesErrorView,
          shippingQuotesNoOptionsImage, shippingQuotesNoOptionsText, shippingQuotesProgressBar,
          shippingQuotesRecyclerView);
    }
    // Example: if shipping_quotes_recycler_view is absent, the six earlier lookups pass and id
    // still holds that id, so the message ends with its package:type/name form. getResourceName
    // throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
