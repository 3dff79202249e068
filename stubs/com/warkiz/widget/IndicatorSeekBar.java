// Stand-in for IndicatorSeekBar of the IndicatorSeekBar library (com.warkiz.widget), which no registry serves.
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A seek bar with ticks: tick i stands at progress i * max / (tick count - 1), and a released bar
 * snaps to the nearest tick. The tick count comes from the layout attribute "isb_ticks_count"
 * (0 when missing) or setTickCount; max and progress are the SeekBar's own.
 */
public class IndicatorSeekBar extends SeekBar {
    private int tickCount;
    private OnSeekChangeListener listener;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("isb_ticks_count".equals(attrs.getAttributeName(i))) {
                    tickCount = attrs.getAttributeIntValue(i, 0);
                }
            }
        }
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && listener != null) {
                    listener.onSeeking(IndicatorSeekBar.this);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStartTrackingTouch(IndicatorSeekBar.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int index = getTickIndex();
                if (tickCount > 1) {
                    setProgress(Math.round(index * getMax() / (float) (tickCount - 1)));
                }
                if (listener != null) {
                    listener.onStopTrackingTouch(new SeekParams(IndicatorSeekBar.this, getProgress(), index));
                }
            }
        });
    }

    public int getTickCount() {
        return tickCount;
    }

    public void setTickCount(int tickCount) {
        this.tickCount = tickCount;
    }

    /**
     * The tick nearest to the progress; 0 with fewer than two ticks.
     */
    private int getTickIndex() {
        if (tickCount < 2 || getMax() <= 0) {
            return 0;
        }
        return Math.round(getProgress() * (tickCount - 1) / (float) getMax());
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }
}
