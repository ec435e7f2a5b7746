/*
 * Wraps the root of a payment-summary line item that has no child views to bind, so the binding
 * holds only its LinearLayout root.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class PaymentSummaryEmptyLineItemBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	private PaymentSummaryEmptyLineItemBinding(@NonNull LinearLayout rootView) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static PaymentSummaryEmptyLineItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static PaymentSummaryEmptyLineItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent only supplies layout params; the view is added to it below just when
		// attachToParent is true, which then needs a non-null parent.
		View root = inflater.inflate(R.layout.payment_summary_empty_line_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static PaymentSummaryEmptyLineItemBinding bind(@NonNull View rootView) {
		// Casting null succeeds in Java, so without this check a null would yield a binding with a
		// null root; with no children to look up, this is the only check.
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		// A root that is not a LinearLayout throws ClassCastException here.
		return new PaymentSummaryEmptyLineItemBinding((LinearLayout) rootView);
	}
}
