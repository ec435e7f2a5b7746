/*
 * Builds, but does not show, an alert dialog that explains a special offer worded as either
 * cashback or a coupon. The chosen offer word and the current banner's display text are
 * substituted into four body lines and a heading taken from string resources. The caller must show
 * the returned dialog.
 */
package com.taltelin.mobile.digitalcoupons.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.taltelin.mobile.R;
import com.taltelin.mobile.banner.Banners;
import com.taltelin.mobile.context.TaltelinBanner;

/**
 * Display for special coupons type
 */
public class SpecialOffer {
    /**
     * Builds the special offer dialog
     * @param context The context used for resources and the dialog
     * @param banner The current banner
     * @param cashback True if the special offer is cashback, false for coupon
     */
    public static Dialog buildSpecialOfferDialog(Context context, TaltelinBanner banner, boolean cashback) {
        // The cashback flag picks one of two strings, and that text feeds every body line and the
        // title.
        String offerText = context.getString(cashback ? R.string.special_offer_cashback : R.string.special_offer_coupon);
        // Inflated with no parent, so layout parameters on the layout's root are not applied; the
        // AlertDialog hosts the view instead.
        View view = LayoutInflater.from(context).inflate(R.layout.special_offer_type, null);
        Banners currentBanner = Banners.fromKey(banner.getBannerKey());

        // line1 and line4 receive the offer word lowercased with the default locale, while line2,
        // line3 and the title keep its original case.
        String line1 = context.getString(R.string.special_offer_type_dialog_line_1_text, offerText.toLowerCase());
        // line2 and line3 are built with String.format and take the offer text first and the
        // banner's display text second.
        String line2 = String.format(context.getString(R.string.special_offer_type_dialog_line_2_text), offerText, currentBanner.getDisplayText());
        String line3 = String.format(context.getString(R.string.special_offer_type_dialog_line_3_text), offerText, currentBanner.getDisplayText());
        String line4 = context.getString(R.string.special_offer_type_dialog_line_4_text, offerText.toLowerCase());

        ((TextView)view.findViewById(R.id.special_offer_type_line_1)).setText(line1);
        ((TextView)view.findViewById(R.id.special_offer_type_line_2)).setText(line2);
        ((TextView)view.findViewById(R.id.special_offer_type_line_3)).setText(line3);
        ((TextView)view.findViewById(R.id.special_offer_type_line_4)).setText(line4);

        String title = context.getString(R.string.special_offer_type_dialog_heading_text, offerText);

        return new AlertDialog.Builder(context).setView(view).setTitle(title).create();
    }
}
