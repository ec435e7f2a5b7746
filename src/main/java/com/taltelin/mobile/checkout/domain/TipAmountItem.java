package com.taltelin.mobile.checkout.domain;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;
import java.util.Objects;

/**
 * A tip the customer can choose for a delivery: a percentage of the order, or an amount of the
 * customer's own (the editable row).
 */
public class TipAmountItem {

    private final double amount;
    private final int percent;
    private final boolean editable;
    @Nullable
    private final String label;
    private final boolean selected;
    private final boolean recommended;

    /**
     * @param amount      the tip in dollars.
     * @param percent     the percentage of the order the tip is; 0 for an amount of the customer's
     *                    own.
     * @param editable    whether the customer enters the amount.
     * @param label       the text of the row; null to show the amount (and percentage).
     * @param selected    whether the tip is the one chosen.
     * @param recommended whether the tip is the one suggested to the customer.
     */
    public TipAmountItem(double amount, int percent, boolean editable, @Nullable String label,
                         boolean selected, boolean recommended) {
        this.amount = amount;
        this.percent = percent;
        this.editable = editable;
        this.label = label;
        this.selected = selected;
        this.recommended = recommended;
    }

    public double getAmount() {
        return amount;
    }

    public int getPercent() {
        return percent;
    }

    public boolean getEditable() {
        return editable;
    }

    @Nullable
    public String getLabel() {
        return label;
    }

    public boolean getSelected() {
        return selected;
    }

    public boolean getRecommended() {
        return recommended;
    }

    /**
     * @return the text of the row: the label when there is one, else the amount with the
     * percentage, e.g. "15% ($4.50)", or the amount alone, e.g. "$4.50".
     */
    @NonNull
    public String toDisplayText() {
        if (label != null) {
            return label;
        }
        String dollars = String.format(Locale.US, "$%.2f", amount);
        return percent > 0 ? String.format(Locale.US, "%d%% (%s)", percent, dollars) : dollars;
    }

    /**
     * @return the tip in dollars as shown on screen, e.g. "$4.50".
     */
    @NonNull
    public String dispAmount() {
        return String.format(Locale.US, "$%.2f", amount);
    }

    /**
     * @return the percentage of the order the tip is, as shown on screen, e.g. "15%".
     */
    @NonNull
    public String dispPercent() {
        return String.format(Locale.US, "%d%%", percent);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TipAmountItem)) return false;
        TipAmountItem that = (TipAmountItem) o;
        return Double.compare(that.amount, amount) == 0
                && percent == that.percent
                && editable == that.editable
                && selected == that.selected
                && recommended == that.recommended
                && Objects.equals(label, that.label);
    }

    @Override
    public int hashCode() {
        return Objects.hash(amount, percent, editable, label, selected, recommended);
    }
}
