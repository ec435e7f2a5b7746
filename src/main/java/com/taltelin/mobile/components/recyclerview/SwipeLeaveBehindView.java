package com.taltelin.mobile.components.recyclerview;

import android.graphics.drawable.Drawable;

/**
 * The leave-behind of a swipeable row: the color and icon uncovered while the row is swiped,
 * saying what the swipe does.
 *
 * Declared in Java on purpose: the icon is left without a nullability annotation, so Kotlin rows
 * may take it as {@code Drawable} or {@code Drawable?} (the app's rows do both).
 */
public interface SwipeLeaveBehindView {

    /** Shows the leave-behind uncovered by a swipe towards the end (a start-side action). */
    void showStartLeaveBehind(int backgroundColor, Drawable icon);

    /** Shows the leave-behind uncovered by a swipe towards the start (an end-side action). */
    void showEndLeaveBehind(int backgroundColor, Drawable icon);
}
