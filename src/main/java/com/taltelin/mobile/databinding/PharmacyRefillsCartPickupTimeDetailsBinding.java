/*
 * Holds direct references to the views of the pharmacy_refills_cart_pickup_time_details layout, so
 * callers can reach them without repeated lookups. An instance comes from either inflate overload,
 * which inflates the layout and hands its root to bind, or from calling bind on a root inflated
 * elsewhere. bind looks up twelve child views by id in a fixed order and passes them with the root
 * to the private constructor, so each public field is set once and is non-null afterwards. A
 * missing child stops construction with an exception that names the first id not found.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class PharmacyRefillsCartPickupTimeDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to LinearLayout, so a root of any other
   * class fails with ClassCastException before an instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pharmacyPickupDetailsSubContainerOne;

  @NonNull
  public final RelativeLayout pharmacyPickupDetailsSubContainerTwo;

  @NonNull
  public final TextView pharmacyPickupDetailsSubHeader;

  @NonNull
  public final LinearLayout pharmacyPromiseTimeContainerOne;

  @NonNull
  public final LinearLayout pharmacyPromiseTimeContainerTwo;

  @NonNull
  public final RadioGroup pharmacyPromiseTimeGroup;

  @NonNull
  public final TextView pharmacyPromiseTimeOnlyOption;

  @NonNull
  public final RadioButton pharmacyPromiseTimeOption;

  @NonNull
  public final RadioButton pharmacyPromiseTimeOptionAsap;

  @NonNull
  public final TextView pharmacyRxCheckoutEarliestPromiseTimeLearnMore;

  @NonNull
  public final TextView pharmacyRxCheckoutPromiseTimeLearnMore;

  /**
   * Required like every other field: a layout without a view under R.id.test cannot be bound at
   * all.
   */
  @NonNull
  public final TextView test;

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null.
   */
  private PharmacyRefillsCartPickupTimeDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pharmacyPickupDetailsSubContainerOne,
      @NonNull RelativeLayout pharmacyPickupDetailsSubContainerTwo,
      @NonNull TextView pharmacyPickupDetailsSubHeader,
      @NonNull LinearLayout pharmacyPromiseTimeContainerOne,
      @NonNull LinearLayout pharmacyPromiseTimeContainerTwo,
      @NonNull RadioGroup pharmacyPromiseTimeGroup, @NonNull TextView pharmacyPromiseTimeOnlyOption,
      @NonNull RadioButton pharmacyPromiseTimeOption,
      @NonNull RadioButton pharmacyPromiseTimeOptionAsap,
      @NonNull TextView pharmacyRxCheckoutEarliestPromiseTimeLearnMore,
      @NonNull TextView pharmacyRxCheckoutPromiseTimeLearnMore, @NonNull TextView test) {
    this.rootView = rootView;
    this.pharmacyPickupDetailsSubContainerOne = pharmacyPickupDetailsSubContainerOne;
    this.pharmacyPickupDetailsSubContainerTwo = pharmacyPickupDetailsSubContainerTwo;
    this.pharmacyPickupDetailsSubHeader = pharmacyPickupDetailsSubHeader;
    this.pharmacyPromiseTimeContainerOne = pharmacyPromiseTimeContainerOne;
    this.pharmacyPromiseTimeContainerTwo = pharmacyPromiseTimeContainerTwo;
    this.pharmacyPromiseTimeGroup = pharmacyPromiseTimeGroup;
    this.pharmacyPromiseTimeOnlyOption = pharmacyPromiseTimeOnlyOption;
    this.pharmacyPromiseTimeOption = pharmacyPromiseTimeOption;
    this.pharmacyPromiseTimeOptionAsap = pharmacyPromiseTimeOptionAsap;
    this.pharmacyRxCheckoutEarliestPromiseTimeLearnMore = pharmacyRxCheckoutEarliestPromiseTimeLearnMore;
    this.pharmacyRxCheckoutPromiseTimeLearnMore = pharmacyRxCheckoutPromiseTimeLearnMore;
    this.test = test;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_ attributes are not turned into layout
   * params and the view is returned detached.
   */
  @NonNull
  public static PharmacyRefillsCartPickupTimeDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyRefillsCartPickupTimeDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent's
    // type while still returning the layout root itself, which is what bind must receive.
    View root = inflater.inflate(R.layout.pharmacy_refills_cart_pickup_time_details, parent, false);
    // Attachment is done by hand after inflation. parent must be non-null when attachToParent is
    // true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyRefillsCartPickupTimeDetailsBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id that failed.
    int id;
    // Every failed lookup breaks out of this labeled block, and only a run in which all twelve
    // views are found reaches the return inside it.
    missingId: {
      id = com.bakersplus.mobile.R.id.pharmacy_pickup_details_sub_container_one;
      LinearLayout pharmacyPickupDetailsSubContainerOne = rootView.findViewById(id);
      if (pharmacyPickupDetailsSubContainerOne == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.pharmacy_pickup_details_sub_container_two;
      RelativeLayout pharmacyPickupDetailsSubContainerTwo = rootView.findViewById(id);
      if (pharmacyPickupDetailsSubContainerTwo == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.pharmacy_pickup_details_sub_header;
      TextView pharmacyPickupDetailsSubHeader = rootView.findViewById(id);
      if (pharmacyPickupDetailsSubHeader == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.pharmacy_promise_time_container_one;
      LinearLayout pharmacyPromiseTimeContainerOne = rootView.findViewById(id);
      if (pharmacyPromiseTimeContainerOne == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.pharmacy_promise_time_container_two;
      LinearLayout pharmacyPromiseTimeContainerTwo = rootView.findViewById(id);
      if (pharmacyPromiseTimeContainerTwo == null) {
        break missingId;
      }

      id = R.id.pharmacy_promise_time_group;
      RadioGroup pharmacyPromiseTimeGroup = rootView.findViewById(id);
      if (pharmacyPromiseTimeGroup == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.pharmacy_promise_time_only_option;
      TextView pharmacyPromiseTimeOnlyOption = rootView.findViewById(id);
      if (pharmacyPromiseTimeOnlyOption == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.pharmacy_promise_time_option;
      // findViewById is generic, so a view under this id that is not a RadioButton throws
      // ClassCastException here instead of taking the missingId path.
      RadioButton pharmacyPromiseTimeOption = rootView.findViewById(id);
      if (pharmacyPromiseTimeOption == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.pharmacy_promise_time_option_asap;
      RadioButton pharmacyPromiseTimeOptionAsap = rootView.findViewById(id);
      if (pharmacyPromiseTimeOptionAsap == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.pharmacy_rx_checkout_earliest_promise_time_learn_more;
      TextView pharmacyRxCheckoutEarliestPromiseTimeLearnMore = rootView.findViewById(id);
      if (pharmacyRxCheckoutEarliestPromiseTimeLearnMore == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.pharmacy_rx_checkout_promise_time_learn_more;
      TextView pharmacyRxCheckoutPromiseTimeLearnMore = rootView.findViewById(id);
      if (pharmacyRxCheckoutPromiseTimeLearnMore == null) {
        break missingId;
      }

      id = R.id.test;
      TextView test = rootView.findViewById(id);
      if (test == null) {
        break missingId;
      }

      // The root is not looked up by id: it is the view passed in, and this cast runs only after
      // all child lookups succeed.
      return new PharmacyRefillsCartPickupTimeDetailsBinding((LinearLayout) rootView,
          pharmacyPickupDetailsSubContainerOne, pharmacyPickupDetailsSubContainerTwo,
          pharmacyPickupDetailsSubHeader, pharmacyPromiseTimeContainerOne,
          pharmacyPromiseTimeContainerTwo, pharmacyPromiseTimeGroup, pharmacyPromiseTimeOnlyOption,
          pharmacyPromiseTimeOption, pharmacyPromiseTimeOptionAsap,
          pharmacyRxCheckoutEarliestPromiseTimeLearnMore,
          pharmacyRxCheckoutPromiseTimeLearnMore, test);
    }
    // For example, if the sub header lookup fails, id still holds its value, and getResourceName
    // yields a name of the form package:id/pharmacy_pickup_details_sub_header for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as NullPointerException although nothing was dereferenced, so
    // callers that catch by type must catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
