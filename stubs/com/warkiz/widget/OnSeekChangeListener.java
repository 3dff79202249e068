// Stand-in for OnSeekChangeListener of the IndicatorSeekBar library (com.warkiz.widget), which no registry serves.
package com.warkiz.widget;

/**
 * Hears an IndicatorSeekBar move.
 */
public interface OnSeekChangeListener {
    /**
     * The progress changed by the user.
     */
    void onSeeking(IndicatorSeekBar seekBar);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    /**
     * The user let go; the bar has snapped to the nearest tick.
     */
    void onStopTrackingTouch(SeekParams seekParams);
}
