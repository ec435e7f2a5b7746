package com.taltelin.design.util.indicators;

import androidx.annotation.NonNull;

/**
 * The state of an {@link IndicatorSeekBar} while its thumb is dragged.
 */
public final class SeekParams {

  /** The bar being dragged. */
  @NonNull
  public final IndicatorSeekBar seekBar;

  /** The progress, rounded to a whole number. */
  public final int progress;

  /** The progress. */
  public final float progressFloat;

  /** Whether the change comes from the user's touch. */
  public final boolean fromUser;

  /** The index of the tick the thumb is on, or -1 when the bar has no ticks. */
  public final int thumbPosition;

  SeekParams(@NonNull IndicatorSeekBar seekBar, float progressFloat, boolean fromUser,
      int thumbPosition) {
    this.seekBar = seekBar;
    this.progressFloat = progressFloat;
    this.progress = Math.round(progressFloat);
    this.fromUser = fromUser;
    this.thumbPosition = thumbPosition;
  }
}
