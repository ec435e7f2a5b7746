// Stand-in for the PinLockView library (com.andrognito.pinlockview), which no reachable registry
// serves: a number pad that collects a PIN.
package com.andrognito.pinlockview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.GridLayout;

/**
 * A 3-by-4 number pad (1-9, then a blank cell, 0 and delete) that collects a PIN of
 * {@value #DEFAULT_PIN_LENGTH} digits. Each digit or deletion is reported to the
 * {@link PinLockListener}, the full PIN once all digits are in; digits past the PIN length are
 * ignored until {@link #resetPinLockView()}. Attached {@link IndicatorDots} follow the PIN.
 */
public class PinLockView extends GridLayout {
    /** Digits in a PIN. */
    public static final int DEFAULT_PIN_LENGTH = 4;
    private static final String DELETE_LABEL = "\u232B";
    private static final float KEY_TEXT_SIZE_SP = 24f;

    private final StringBuilder pin = new StringBuilder(DEFAULT_PIN_LENGTH);
    private PinLockListener pinLockListener;
    private IndicatorDots indicatorDots;

    public PinLockView(Context context) {
        this(context, null);
    }

    public PinLockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinLockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setColumnCount(3);
        setRowCount(4);
        for (int digit = 1; digit <= 9; digit++) {
            addKey(String.valueOf(digit));
        }
        addBlankCell();
        addKey("0");
        Button delete = newKey(DELETE_LABEL);
        delete.setContentDescription("Delete");
        delete.setOnClickListener(view -> deleteDigit());
        addView(delete, cellParams());
    }

    /** Sets who is told about the PIN; null stops telling. */
    public void setPinLockListener(PinLockListener pinLockListener) {
        this.pinLockListener = pinLockListener;
    }

    /** Makes {@code dots} show the PIN length and how many digits are entered. */
    public void attachIndicatorDots(IndicatorDots dots) {
        this.indicatorDots = dots;
        if (dots != null) {
            dots.setPinLength(DEFAULT_PIN_LENGTH);
            dots.updateDot(pin.length());
        }
    }

    /** Clears the PIN entered so far, without telling the listener. */
    public void resetPinLockView() {
        pin.setLength(0);
        if (indicatorDots != null) {
            indicatorDots.updateDot(0);
        }
    }

    private void addKey(final String digit) {
        Button key = newKey(digit);
        key.setOnClickListener(view -> enterDigit(digit.charAt(0)));
        addView(key, cellParams());
    }

    private void addBlankCell() {
        Button blank = newKey("");
        blank.setEnabled(false);
        blank.setVisibility(INVISIBLE);
        addView(blank, cellParams());
    }

    private Button newKey(String label) {
        Button key = new Button(getContext());
        key.setText(label);
        key.setGravity(Gravity.CENTER);
        key.setTextSize(TypedValue.COMPLEX_UNIT_SP, KEY_TEXT_SIZE_SP);
        key.setBackground(null);
        return key;
    }

    private LayoutParams cellParams() {
        LayoutParams params = new LayoutParams(spec(UNDEFINED, 1f), spec(UNDEFINED, 1f));
        params.width = 0;
        params.height = LayoutParams.WRAP_CONTENT;
        return params;
    }

    private void enterDigit(char digit) {
        if (pin.length() >= DEFAULT_PIN_LENGTH) {
            return;
        }
        pin.append(digit);
        if (indicatorDots != null) {
            indicatorDots.updateDot(pin.length());
        }
        if (pinLockListener == null) {
            return;
        }
        if (pin.length() == DEFAULT_PIN_LENGTH) {
            pinLockListener.onComplete(pin.toString());
        } else {
            pinLockListener.onPinChange(pin.length(), pin.toString());
        }
    }

    private void deleteDigit() {
        if (pin.length() == 0) {
            return;
        }
        pin.deleteCharAt(pin.length() - 1);
        if (indicatorDots != null) {
            indicatorDots.updateDot(pin.length());
        }
        if (pinLockListener == null) {
            return;
        }
        if (pin.length() == 0) {
            pinLockListener.onEmpty();
        } else {
            pinLockListener.onPinChange(pin.length(), pin.toString());
        }
    }
}
