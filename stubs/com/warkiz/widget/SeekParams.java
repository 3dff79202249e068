// Stand-in for SeekParams of the IndicatorSeekBar library (com.warkiz.widget), which no registry serves.
package com.warkiz.widget;

/**
 * Where an IndicatorSeekBar stands: its progress and the index of its tick.
 */
public class SeekParams {
    public IndicatorSeekBar seekBar;
    public int progress;
    /**
     * The tick the bar stands on, from 0 to tick count - 1.
     */
    public int index;

    public SeekParams(IndicatorSeekBar seekBar, int progress, int index) {
        this.seekBar = seekBar;
        this.progress = progress;
        this.index = index;
    }
}
