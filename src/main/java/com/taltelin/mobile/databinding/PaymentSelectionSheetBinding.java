/*
 * Binds a payment selection sheet to typed fields. Its CoordinatorLayout root holds a handle
 * image, a header container, a text row, a RecyclerView and a sheet container. inflate builds it
 * from the layout resource and passes the root to bind, which resolves the five children in order
 * and throws on the first one missing.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class PaymentSelectionSheetBinding implements ViewBinding {
	@NonNull
	private final CoordinatorLayout rootView;

	@NonNull
	public final ImageView paymentSheetHandleImage;

	@NonNull
	public final LinearLayout paymentSheetHeaderContainer;

	@NonNull
	public final TextView paymentSheetTextRow;

	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final ConstraintLayout sheet;

	private PaymentSelectionSheetBinding(@NonNull CoordinatorLayout rootView,
			@NonNull ImageView paymentSheetHandleImage,
			@NonNull LinearLayout paymentSheetHeaderContainer,
			@NonNull TextView paymentSheetTextRow, @NonNull RecyclerView recyclerView,
			@NonNull ConstraintLayout sheet) {
		this.rootView = rootView;
		this.paymentSheetHandleImage = paymentSheetHandleImage;
		this.paymentSheetHeaderContainer = paymentSheetHeaderContainer;
		this.paymentSheetTextRow = paymentSheetTextRow;
		this.recyclerView = recyclerView;
		this.sheet = sheet;
	}

	@Override
	@NonNull
	public CoordinatorLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static PaymentSelectionSheetBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static PaymentSelectionSheetBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent only supplies layout params; attaching happens below when requested, and then
		// the parent must be non-null or addView throws NullPointerException.
		View root = inflater.inflate(R.layout.payment_selection_sheet, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static PaymentSelectionSheetBinding bind(@NonNull View rootView) {
		// Each required child is looked up in turn; the first missing one is reported by its ID.
		int id;
		// Breaking out of this block skips the return and reaches the exception below, with id
		// still holding the ID whose lookup returned null.
		missingId: {
			id = R.id.payment_sheet_handle_image;
			ImageView paymentSheetHandleImage = rootView.findViewById(id);
			if (paymentSheetHandleImage == null) {
				break missingId;
			}

			id = com.bakersplus.mobile.R.id.payment_sheet_header_container;
			LinearLayout paymentSheetHeaderContainer = rootView.findViewById(id);
			if (paymentSheetHeaderContainer == null) {
				break missingId;
			}

			id = R.id.payment_sheet_text_row;
			TextView paymentSheetTextRow = rootView.findViewById(id);
			if (paymentSheetTextRow == null) {
				break missingId;
			}

			id = com.bakersplus.mobile.R.id.recycler_view;
			RecyclerView recyclerView = rootView.findViewById(id);
			if (recyclerView == null) {
				break missingId;
			}

			id = com.bakersplus.mobile.R.id.sheet;
			ConstraintLayout sheet = rootView.findViewById(id);
			if (sheet == null) {
				break missingId;
			}

			// The root is cast only here, after every lookup succeeded, so a root that is not a
			// CoordinatorLayout throws ClassCastException only once all five children were found.
			return new PaymentSelectionSheetBinding((CoordinatorLayout) rootView, paymentSheetHandleImage, paymentSheetHeaderContainer, paymentSheetTextRow, recyclerView, sheet);
		}
		// The failing ID is turned into its resource name so the message names the missing view
		// rather than a bare number.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
