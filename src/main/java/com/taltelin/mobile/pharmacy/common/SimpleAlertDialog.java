package com.taltelin.mobile.pharmacy.common;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.taltelin.mobile.R;

/**
 * Builds the pharmacy's simple alert dialogs, with one or two buttons. A click on a button is
 * passed to the {@link SimpleAlertDialogHost}, with the data bundle set on this builder; without a
 * host a click only closes the dialog.
 */
public class SimpleAlertDialog {

    /**
     * Receives the clicks on the dialog's buttons.
     */
    public interface SimpleAlertDialogHost {
        void alertButtonPositiveClick(DialogInterface dialog, Bundle data);

        void alertButtonNegativeClick(DialogInterface dialog, Bundle data);
    }

    @Nullable
    private SimpleAlertDialogHost host;

    @Nullable
    private Bundle data;

    @Nullable
    public SimpleAlertDialogHost getHost() {
        return host;
    }

    public void setHost(@Nullable SimpleAlertDialogHost host) {
        this.host = host;
    }

    @Nullable
    public Bundle getData() {
        return data;
    }

    /**
     * @param data handed to the host with every click.
     */
    public void setData(@Nullable Bundle data) {
        this.data = data;
    }

    /**
     * A dialog with one (positive) button.
     *
     * @param titleId      the title, or 0 for none.
     * @param buttonTextId the button's text, or 0 for "OK".
     */
    @NonNull
    public AlertDialog buildOneButtonDialog(@NonNull Context context, @StringRes int titleId,
                                            @Nullable String message, @StringRes int buttonTextId) {
        return builder(context, titleId, message)
                .setPositiveButton(orDefault(buttonTextId, R.string.common_ok), this::onPositiveClick)
                .create();
    }

    /**
     * A dialog with a positive and a negative button.
     *
     * @param titleId        the title, or 0 for none.
     * @param positiveTextId the positive button's text, or 0 for "OK".
     * @param negativeTextId the negative button's text, or 0 for "Cancel".
     */
    @NonNull
    public AlertDialog buildTwoButtonDialog(@NonNull Context context, @StringRes int titleId,
                                            @Nullable String message, @StringRes int positiveTextId,
                                            @StringRes int negativeTextId) {
        return builder(context, titleId, message)
                .setPositiveButton(orDefault(positiveTextId, R.string.common_ok), this::onPositiveClick)
                .setNegativeButton(orDefault(negativeTextId, R.string.common_cancel), this::onNegativeClick)
                .create();
    }

    private AlertDialog.Builder builder(Context context, @StringRes int titleId, @Nullable String message) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message);
        if (titleId != 0) {
            builder.setTitle(titleId);
        }
        return builder;
    }

    private static int orDefault(@StringRes int textId, @StringRes int defaultTextId) {
        return textId != 0 ? textId : defaultTextId;
    }

    private void onPositiveClick(DialogInterface dialog, int which) {
        if (host != null) {
            host.alertButtonPositiveClick(dialog, data);
        } else {
            dialog.dismiss();
        }
    }

    private void onNegativeClick(DialogInterface dialog, int which) {
        if (host != null) {
            host.alertButtonNegativeClick(dialog, data);
        } else {
            dialog.dismiss();
        }
    }
}
