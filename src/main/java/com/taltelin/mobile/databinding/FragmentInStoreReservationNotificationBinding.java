/*
 * Binds the in-store reservation notification layout, whose root is a CardView, to typed fields
 * for a link text, a progress bar, a store icon and the reservation text. inflate builds the tree
 * from R.layout.fragment_in_store_reservation_notification and passes it to bind. bind casts the
 * root, finds each child by ID and builds the holder, or throws naming the first missing ID.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FragmentInStoreReservationNotificationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the root CardView itself, the same object that getRoot returns.
   */
  @NonNull
  public final CardView inStoreReservationWidget;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView storeIcon;

  @NonNull
  public final TextView storeReservation;

  /**
   * Private, so every instance comes from bind with all views present.
   */
  private FragmentInStoreReservationNotificationBinding(@NonNull CardView rootView,
      @NonNull CardView inStoreReservationWidget, @NonNull TextView linkText,
      @NonNull ProgressBar progressBar, @NonNull ImageView storeIcon,
      @NonNull TextView storeReservation) {
    this.rootView = rootView;
    this.inStoreReservationWidget = inStoreReservationWidget;
    this.linkText = linkText;
    this.progressBar = progressBar;
    this.storeIcon = storeIcon;
    this.storeReservation = storeReservation;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInStoreReservationNotificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have no parent from which to build layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInStoreReservationNotificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching is done by the explicit addView, which
    // throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_in_store_reservation_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInStoreReservationNotificationBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // The cast comes first, before any lookup. A root that is not a CardView fails with
      // ClassCastException before any child is checked.
      CardView inStoreReservationWidget = (CardView) rootView;

      // From here on, id is set before each lookup, so a break reports the view that was just
      // searched for.
      id = R.id.link_text;
      TextView linkText = rootView.findViewById(id);
      if (linkText == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.store_icon;
      ImageView storeIcon = rootView.findViewById(id);
      if (storeIcon == null) {
        break missingId;
      }

      id = R.id.store_reservation;
      TextView storeReservation = rootView.findViewById(id);
      if (storeReservation == null) {
        break missingId;
      }

      // Reached only when link_text, progress_bar, store_icon and store_reservation were all
      // found.
      return new FragmentInStoreReservationNotificationBinding((CardView) rootView,
          inStoreReservationWidget, linkText, progressBar, storeIcon, storeReservation);
    }
    // Converts the ID held in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
