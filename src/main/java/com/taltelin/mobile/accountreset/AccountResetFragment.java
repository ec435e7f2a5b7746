/*
 * Shows a title-less dialog from the account_reset_fragment layout that the user can only leave
 * through its OK button. onCreateDialog builds the window without a title and turns off both
 * back-press and outside-touch cancelling, while onCreateView inflates the layout and
 * assignWidgets wires the button to dismiss the dialog.
 */
package com.taltelin.mobile.accountreset;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.taltelin.mobile.R;
import com.taltelin.mobile.ui.dialog.AbstractDialogFragment;

public class AccountResetFragment extends AbstractDialogFragment {
	Button account_reset_ok;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		// attachToRoot is false because the fragment adds the returned view to its container
		// itself.
		View v = inflater.inflate(R.layout.account_reset_fragment, container, false);
		assignWidgets(v);
		return v;
	}

	private void assignWidgets(View view) {
		account_reset_ok = view.findViewById(R.id.account_reset_ok);
		// With cancelling switched off in onCreateDialog, this click handler is the only way the
		// shown code closes the dialog.
		account_reset_ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		// The no-title feature must be requested before the dialog's content view is set, so it is
		// done here, before the dialog is returned.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		return dialog;

	}
	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
	}

}
