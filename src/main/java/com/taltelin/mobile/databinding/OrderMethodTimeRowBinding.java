/*
 * Binds an inflated time-slot row, a radio button and a spots-left label inside a LinearLayout
 * root, to typed fields. inflate builds the row from its layout resource and passes the root to
 * bind, which checks both children before constructing the binding.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class OrderMethodTimeRowBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	/**
	 * Refers to the same view as rootView; bind casts the root instead of looking up a child.
	 */
	@NonNull
	public final LinearLayout orderMethodTimeSlotContainer;

	@NonNull
	public final RadioButton orderMethodTimeslotRadioButton;

	@NonNull
	public final TextView orderMethodTimeslotSpotsLeft;

	private OrderMethodTimeRowBinding(@NonNull LinearLayout rootView,
			@NonNull LinearLayout orderMethodTimeSlotContainer,
			@NonNull RadioButton orderMethodTimeslotRadioButton,
			@NonNull TextView orderMethodTimeslotSpotsLeft) {
		this.rootView = rootView;
		this.orderMethodTimeSlotContainer = orderMethodTimeSlotContainer;
		this.orderMethodTimeslotRadioButton = orderMethodTimeslotRadioButton;
		this.orderMethodTimeslotSpotsLeft = orderMethodTimeslotSpotsLeft;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static OrderMethodTimeRowBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static OrderMethodTimeRowBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent only supplies layout params here; the row is added to it below just when
		// attachToParent is true, which then needs a non-null parent.
		View root = inflater.inflate(R.layout.order_method_time_row, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static OrderMethodTimeRowBinding bind(@NonNull View rootView) {
		// Each required child is looked up in turn; the first missing one is reported by its ID.
		int id;
		missingId: {
			// This cast runs before any lookup, so a root that is not a LinearLayout throws
			// ClassCastException before a missing child can be reported.
			LinearLayout orderMethodTimeSlotContainer = (LinearLayout) rootView;

			id = R.id.order_method_timeslot_radio_button;
			RadioButton orderMethodTimeslotRadioButton = rootView.findViewById(id);
			if (orderMethodTimeslotRadioButton == null) {
				break missingId;
			}

			id = R.id.order_method_timeslot_spots_left;
			TextView orderMethodTimeslotSpotsLeft = rootView.findViewById(id);
			if (orderMethodTimeslotSpotsLeft == null) {
				break missingId;
			}

			return new OrderMethodTimeRowBinding((LinearLayout) rootView,
					orderMethodTimeSlotContainer, orderMethodTimeslotRadioButton,
					orderMethodTimeslotSpotsLeft);
		}
		// id holds whichever of the two IDs failed, for example the radio button's ID if the first
		// lookup returned null, and is turned into its resource name for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
