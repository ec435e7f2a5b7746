package com.taltelin.design.util.indicators;

import androidx.annotation.NonNull;

/**
 * Listens to the changes of an {@link IndicatorSeekBar}.
 */
public interface OnSeekChangeListener {

  /**
   * The progress changed while the user drags the thumb.
   */
  void onSeeking(@NonNull SeekParams seekParams);

  /**
   * The user touched the bar and starts dragging.
   */
  void onStartTrackingTouch(@NonNull IndicatorSeekBar seekBar);

  /**
   * The user let go of the bar; its progress is the one chosen.
   */
  void onStopTrackingTouch(@NonNull IndicatorSeekBar seekBar);
}
