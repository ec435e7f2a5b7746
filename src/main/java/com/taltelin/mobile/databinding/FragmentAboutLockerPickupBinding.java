/*
 * Binds the locker pickup layout's views to typed final fields so callers reach them without their
 * own lookups. Both inflate overloads build the view tree and pass its root to bind. bind finds
 * eight views by id in a fixed order and hands them, with the root, to the private constructor. If
 * any lookup fails, bind throws rather than returning a partial binding, so every field of a
 * returned instance is non-null.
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

import com.taltelin.mobile.R;

/**
 * FragmentAboutLockerPickupBinding.java
 *
 * <p>
 *     View binding class for the layout "R.layout.fragment_about_locker_pickup"
 * </p>
 */
public final class FragmentAboutLockerPickupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * {@code ImageView} container for the food pickup icon
   */
  @NonNull
  public final ImageView foodPickupIcon;

  /**
   * {@code TextView} container for the food pickup info
   */
  @NonNull
  public final TextView foodPickupInfo;

  /**
   * {@code ImageView} container for the grab groceries icon
   */
  @NonNull
  public final ImageView grabGroceriesIcon;

  /**
   * {@code TextView} container for the grab groceries info
   */
  @NonNull
  public final TextView grabGroceriesInfo;

  /**
   * {@code ImageView} container for the multiple lockers icon
   */
  @NonNull
  public final ImageView multipleLockersIcon;

  /**
   * {@code TextView} container for the multiple lockers info
   */
  @NonNull
  public final TextView multipleLockersInfo;

  /**
   * {@code ImageView} container for the special code icon
   */
  @NonNull
  public final ImageView specialCodeIcon;

  /**
   * {@code TextView} container for the special code info
   */
  @NonNull
  public final TextView specialCodeInfo;

  /**
   * Private so that instances come only from bind, after every argument has been found in the
   * tree.
   */
  private FragmentAboutLockerPickupBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull ImageView foodPickupIcon, @NonNull TextView foodPickupInfo,
                                           @NonNull ImageView grabGroceriesIcon,
                                           @NonNull TextView grabGroceriesInfo,
                                           @NonNull ImageView multipleLockersIcon,
                                           @NonNull TextView multipleLockersInfo,
                                           @NonNull ImageView specialCodeIcon, @NonNull TextView specialCodeInfo) {
    this.rootView = rootView;
    this.foodPickupIcon = foodPickupIcon;
    this.foodPickupInfo = foodPickupInfo;
    this.grabGroceriesIcon = grabGroceriesIcon;
    this.grabGroceriesInfo = grabGroceriesInfo;
    this.multipleLockersIcon = multipleLockersIcon;
    this.multipleLockersInfo = multipleLockersInfo;
    this.specialCodeIcon = specialCodeIcon;
    this.specialCodeInfo = specialCodeInfo;
  }

  /**
   * Returns the stored root, the same instance on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout attributes from the XML are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static FragmentAboutLockerPickupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutLockerPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent so layout attributes resolve, but with attachToRoot false so the
    // call returns the layout's own root instead of the parent; attaching happens below.
    View root = inflater.inflate(R.layout.fragment_about_locker_pickup, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    // bind runs after any attachment, so a failed lookup throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAboutLockerPickupBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and reaching the throw
    // with id still holding the id that was not found.
    missingId: {
      // Lookups run in field order, so when several views are absent only the first, here
      // food_pickup_icon, is reported.
      id = R.id.food_pickup_icon;
      ImageView foodPickupIcon = rootView.findViewById(id);
      if (foodPickupIcon == null) {
        break missingId;
      }

      id = R.id.food_pickup_info;
      TextView foodPickupInfo = rootView.findViewById(id);
      if (foodPickupInfo == null) {
        break missingId;
      }

      id = R.id.grab_groceries_icon;
      ImageView grabGroceriesIcon = rootView.findViewById(id);
      if (grabGroceriesIcon == null) {
        break missingId;
      }

      id = R.id.grab_groceries_info;
      TextView grabGroceriesInfo = rootView.findViewById(id);
      if (grabGroceriesInfo == null) {
        break missingId;
      }

      id = R.id.multiple_lockers_icon;
      ImageView multipleLockersIcon = rootView.findViewById(id);
      if (multipleLockersIcon == null) {
        break missingId;
      }

      id = R.id.multiple_lockers_info;
      TextView multipleLockersInfo = rootView.findViewById(id);
      if (multipleLockersInfo == null) {
        break missingId;
      }

      id = R.id.special_code_icon;
      ImageView specialCodeIcon = rootView.findViewById(id);
      if (specialCodeIcon == null) {
        break missingId;
      }

      id = R.id.special_code_info;
      TextView specialCodeInfo = rootView.findViewById(id);
      if (specialCodeInfo == null) {
        break missingId;
      }

      // The cast runs after all lookups; a root that is not a ConstraintLayout but holds every id
      // fails here with a ClassCastException.
      return new FragmentAboutLockerPickupBinding((ConstraintLayout) rootView, foodPickupIcon,
          foodPickupInfo, grabGroceriesIcon, grabGroceriesInfo, multipleLockersIcon,
          multipleLockersInfo, specialCodeIcon, specialCodeInfo);
    }
    // getResourceName turns the integer into its full name, so a failure at the special_code_info
    // lookup gives a message ending in id/special_code_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
