package com.warkiz.widget;

/** Stand-in (see IndicatorSeekBar): the seek bar's change callbacks. */
public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
