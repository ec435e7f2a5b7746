/*
 * Binds the inflated order-method fee layout, with its delivery and pickup blocks, to typed fields
 * so callers reach each child view without repeated lookups. The inflate overloads build the view
 * tree from the layout resource and pass its root to bind. bind finds every required child and
 * throws as soon as one is absent. bind can also be called on a root inflated elsewhere. The
 * constructor is private and called only from bind, so each binding's fields refer to views that
 * were found.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class OrderMethodInlineFeeBlockBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final ConstraintLayout delivery;

	/**
	 * Holds the same view object as rootView, because bind casts the root itself rather than
	 * searching for a child.
	 */
	@NonNull
	public final LinearLayout orderMethodOptionsLayout;

	@NonNull
	public final ConstraintLayout pickup;

	@NonNull
	public final TextView textDelivery;

	@NonNull
	public final TextView textDeliveryFinalValue;

	@NonNull
	public final TextView textDeliveryValueBeforePromotion;

	/**
	 * Typed more narrowly than the other text fields; bind assigns the lookup result to this type,
	 * so a view of another class under that ID fails with a ClassCastException.
	 */
	@NonNull
	public final AppCompatTextView textPickup;

	@NonNull
	public final TextView textPickupFinalValue;

	@NonNull
	public final TextView textPickupValueBeforePromotion;

	private OrderMethodInlineFeeBlockBinding(@NonNull LinearLayout rootView,
			@NonNull ConstraintLayout delivery, @NonNull LinearLayout orderMethodOptionsLayout,
			@NonNull ConstraintLayout pickup, @NonNull TextView textDelivery,
			@NonNull TextView textDeliveryFinalValue,
			@NonNull TextView textDeliveryValueBeforePromotion,
			@NonNull AppCompatTextView textPickup, @NonNull TextView textPickupFinalValue,
			@NonNull TextView textPickupValueBeforePromotion) {
		this.rootView = rootView;
		this.delivery = delivery;
		this.orderMethodOptionsLayout = orderMethodOptionsLayout;
		this.pickup = pickup;
		this.textDelivery = textDelivery;
		this.textDeliveryFinalValue = textDeliveryFinalValue;
		this.textDeliveryValueBeforePromotion = textDeliveryValueBeforePromotion;
		this.textPickup = textPickup;
		this.textPickupFinalValue = textPickupFinalValue;
		this.textPickupValueBeforePromotion = textPickupValueBeforePromotion;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static OrderMethodInlineFeeBlockBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static OrderMethodInlineFeeBlockBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent is passed so the inflater can build layout params for the root, but attaching
		// is left false so the add below happens only on request; passing true with a null parent
		// ends in a NullPointerException at addView.
		View root = inflater.inflate(R.layout.order_method_inline_fee_block, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static OrderMethodInlineFeeBlockBinding bind(@NonNull View rootView) {
		// Each required child is looked up in turn; the first missing one is reported by its ID.
		int id;
		// A break out of this labeled block skips the return and lands on the exception below,
		// with id still holding the ID whose lookup came back null.
		missingId: {
			id = R.id.delivery;
			ConstraintLayout delivery = rootView.findViewById(id);
			if (delivery == null) {
				break missingId;
			}

			// The root serves as this layout, so it must be a LinearLayout or the cast throws
			// ClassCastException; the cast comes after the delivery lookup, so a missing delivery
			// child is reported before a wrong root type.
			LinearLayout orderMethodOptionsLayout = (LinearLayout) rootView;

			id = R.id.pickup;
			ConstraintLayout pickup = rootView.findViewById(id);
			if (pickup == null) {
				break missingId;
			}

			id = R.id.textDelivery;
			TextView textDelivery = rootView.findViewById(id);
			if (textDelivery == null) {
				break missingId;
			}

			id = R.id.textDeliveryFinalValue;
			TextView textDeliveryFinalValue = rootView.findViewById(id);
			if (textDeliveryFinalValue == null) {
				break missingId;
			}

			id = R.id.textDeliveryValueBeforePromotion;
			TextView textDeliveryValueBeforePromotion = rootView.findViewById(id);
			if (textDeliveryValueBeforePromotion == null) {
				break missingId;
			}

			id = R.id.textPickup;
			AppCompatTextView textPickup = rootView.findViewById(id);
			if (textPickup == null) {
				break missingId;
			}

			id = R.id.textPickupFinalValue;
			TextView textPickupFinalValue = rootView.findViewById(id);
			if (textPickupFinalValue == null) {
				break missingId;
			}

			id = R.id.textPickupValueBeforePromotion;
			TextView textPickupValueBeforePromotion = rootView.findViewById(id);
			if (textPickupValueBeforePromotion == null) {
				break missingId;
			}

			return new OrderMethodInlineFeeBlockBinding((LinearLayout) rootView, delivery, orderMethodOptionsLayout, pickup, textDelivery, textDeliveryFinalValue, textDeliveryValueBeforePromotion, textPickup, textPickupFinalValue, textPickupValueBeforePromotion);
		}
		// getResourceName turns the numeric ID into its full resource name, so the message names
		// the view; for example, if the first lookup failed, id still equals R.id.delivery and
		// that name is reported.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
