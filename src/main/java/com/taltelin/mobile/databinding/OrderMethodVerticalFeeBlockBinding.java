/*
 * Binds the vertical variant of the order-method fee layout to typed fields. Its delivery and
 * pickup blocks are RelativeLayouts, and it adds a pickup extra-info label. The inflate overloads
 * create the tree from the layout resource and hand its root to bind, which looks up nine required
 * children in a fixed order and throws on the first one missing. The constructor is private and
 * reached only from bind, so each field of a binding refers to a view that was found.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class OrderMethodVerticalFeeBlockBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	/**
	 * Looked up by the same ID as the inline fee binding's delivery field but typed RelativeLayout
	 * here; a tree whose view under this ID is of another class fails at assignment in bind with a
	 * ClassCastException.
	 */
	@NonNull
	public final RelativeLayout delivery;

	/**
	 * Holds the same view object as rootView; bind takes it by casting the root, not by a lookup.
	 */
	@NonNull
	public final LinearLayout orderMethodOptionsLayout;

	@NonNull
	public final RelativeLayout pickup;

	/**
	 * Found only in this variant of the fee block; if it is missing, it is reported like any other
	 * required child.
	 */
	@NonNull
	public final TextView pickupFeeExtraInfo;

	@NonNull
	public final TextView textDelivery;

	@NonNull
	public final TextView textDeliveryFinalValue;

	@NonNull
	public final TextView textDeliveryValueBeforePromotion;

	@NonNull
	public final TextView textPickup;

	@NonNull
	public final TextView textPickupFinalValue;

	@NonNull
	public final TextView textPickupValueBeforePromotion;

	private OrderMethodVerticalFeeBlockBinding(@NonNull LinearLayout rootView,
			@NonNull RelativeLayout delivery, @NonNull LinearLayout orderMethodOptionsLayout,
			@NonNull RelativeLayout pickup, @NonNull TextView pickupFeeExtraInfo,
			@NonNull TextView textDelivery, @NonNull TextView textDeliveryFinalValue,
			@NonNull TextView textDeliveryValueBeforePromotion, @NonNull TextView textPickup,
			@NonNull TextView textPickupFinalValue,
			@NonNull TextView textPickupValueBeforePromotion) {
		this.rootView = rootView;
		this.delivery = delivery;
		this.orderMethodOptionsLayout = orderMethodOptionsLayout;
		this.pickup = pickup;
		this.pickupFeeExtraInfo = pickupFeeExtraInfo;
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
	public static OrderMethodVerticalFeeBlockBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static OrderMethodVerticalFeeBlockBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent is used only for the root's layout params; the view is attached below just
		// when attachToParent is true, and a null parent in that case throws NullPointerException
		// at addView.
		View root = inflater.inflate(R.layout.order_method_vertical_fee_block, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static OrderMethodVerticalFeeBlockBinding bind(@NonNull View rootView) {
		// Each required child is looked up in turn; the first missing one is reported by its ID.
		int id;
		// Each break leaves this labeled block and skips the return, reaching the exception with
		// id set to the last ID tried.
		missingId: {
			id = R.id.delivery;
			RelativeLayout delivery = rootView.findViewById(id);
			if (delivery == null) {
				break missingId;
			}

			// A root that is not a LinearLayout throws ClassCastException here, but only after the
			// delivery child was found, so a missing delivery is reported first.
			LinearLayout orderMethodOptionsLayout = (LinearLayout) rootView;

			id = R.id.pickup;
			RelativeLayout pickup = rootView.findViewById(id);
			if (pickup == null) {
				break missingId;
			}

			id = R.id.pickup_fee_extra_info;
			TextView pickupFeeExtraInfo = rootView.findViewById(id);
			if (pickupFeeExtraInfo == null) {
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
			TextView textPickup = rootView.findViewById(id);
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

			return new OrderMethodVerticalFeeBlockBinding((LinearLayout) rootView, delivery, orderMethodOptionsLayout, pickup, pickupFeeExtraInfo, textDelivery, textDeliveryFinalValue, textDeliveryValueBeforePromotion, textPickup, textPickupFinalValue, textPickupValueBeforePromotion);
		}
		// The numeric ID becomes its resource name for the message; if pickup_fee_extra_info was
		// the first to fail, that name is reported.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
