package com.taltelin.mobile.shoppinglist.print;

/**
 * A list entry as printed: its title, its aisle when known, how many to get and whether it is
 * already checked off.
 */
public interface PrintItem {

    String getPrintTitle();

    String getPrintAisle();

    /**
     * Whether there is an aisle worth printing for the entry.
     */
    boolean hasPrintAisle();

    int getPrintQuantity();

    boolean isChecked();
}
