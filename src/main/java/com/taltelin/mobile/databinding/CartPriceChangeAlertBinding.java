/*
 * Binds the cart_price_change_alert layout, rooted at a RelativeLayout, and holds the binding of
 * an included icon layout inside it. bind finds the included view's root by ID and passes it to
 * that layout's own bind. It then resolves two text views, throwing a NullPointerException that
 * names the first ID not found. Consumers reach the icon's children through the nested binding
 * rather than through a View field.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.enrichedproductcatalog.databinding.CartPriceChangeAlertIconBinding;

/**
 * A view binding for {@code @layout/cart_price_change_alert}
 * The view binding allows direct access to referenced {@link android.view.View}s
 * without using {@link findViewById(int)}.
 */
public final class CartPriceChangeAlertBinding implements ViewBinding {
  /**
   * The root view of the inflated layout. This is a convenience reference to the same
   * {@link View} returned from {@link getRoot}.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * referenced by ID {@code img_price_change_alert}
   */
  @NonNull
  public final CartPriceChangeAlertIconBinding imgPriceChangeAlert;

  /**
   * referenced by ID {@code text_price_changed_subtitle}
   */
  @NonNull
  public final TextView textPriceChangedSubtitle;

  /**
   * referenced by ID {@code text_price_changed_title}
   */
  @NonNull
  public final TextView textPriceChangedTitle;

  /**
   * Takes the nested binding, not the included view itself, so the icon's children are already
   * resolved when this holder exists.
   */
  private CartPriceChangeAlertBinding(@NonNull RelativeLayout rootView,
      @NonNull CartPriceChangeAlertIconBinding imgPriceChangeAlert,
      @NonNull TextView textPriceChangedSubtitle, @NonNull TextView textPriceChangedTitle) {
    this.rootView = rootView;
    this.imgPriceChangeAlert = imgPriceChangeAlert;
    this.textPriceChangedSubtitle = textPriceChangedSubtitle;
    this.textPriceChangedTitle = textPriceChangedTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartPriceChangeAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartPriceChangeAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cart_price_change_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is the icon, then the subtitle, then the title. That order decides which ID the
   * error names when several are missing.
   */
  @NonNull
  public static CartPriceChangeAlertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_price_change_alert;
      View imgPriceChangeAlert = rootView.findViewById(id);
      if (imgPriceChangeAlert == null) {
        break missingId;
      }
      // Runs before the text lookups. Any exception the nested bind throws for the icon's own
      // children propagates out of here instead of the missing-ID message below.
      CartPriceChangeAlertIconBinding binding_imgPriceChangeAlert = CartPriceChangeAlertIconBinding.bind(imgPriceChangeAlert);

      id = com.bakersplus.mobile.R.id.text_price_changed_subtitle;
      TextView textPriceChangedSubtitle = (TextView) rootView.findViewById(id);
      if (textPriceChangedSubtitle == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.text_price_changed_title;
      TextView textPriceChangedTitle = (TextView) rootView.findViewById(id);
      if (textPriceChangedTitle == null) {
        break missingId;
      }

      return new CartPriceChangeAlertBinding((RelativeLayout) rootView, binding_imgPriceChangeAlert,
          textPriceChangedSubtitle, textPriceChangedTitle);
    }
    // Skipped when the return succeeds. A failure inside the nested binding never reaches here,
    // since it leaves by its own exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
