package app.sounds.ui;

import android.widget.CompoundButton;

import com.garrolor.funny.prank.sounds.ui.sounds.PlaySoundFragment;
import com.google.android.material.chip.Chip;

import checkable.CheckedStateListener;
import app.ui3.FragmentExtensionsKt;
import maps.MapFactory;
import tuples.ValuePair;

/**
 * The type of KEY depends on kind: 0 expects a PlaySoundFragment and anything else expects a Chip.
 * A mismatch throws ClassCastException on the first toggle.
 */
public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final Object KEY;
    public final int kind;

    public CheckedChangeHandler(Object obj, int kind) {
        this.kind = kind;
        this.KEY = obj;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0: {
                PlaySoundFragment fragment = (PlaySoundFragment) this.KEY;
                int defaultSound = PlaySoundFragment.DEFAULT_SOUND;
                // Logs the new state as "true" or "false" under "params" in
                // event_click_switch_loop.
                ValuePair[] pairs = new ValuePair[1];
                String value = String.valueOf(isChecked);
                pairs[0] = new ValuePair<>("params", value);
                FragmentExtensionsKt.logEvent(fragment, "event_click_switch_loop", MapFactory.fromPairs(pairs));
                return;
            }
            default: {
                Chip chip = (Chip) this.KEY;
                // The listener read from l runs before the one read from k. Each one is skipped
                // when null, and only the second receives the button and state.
                CheckedStateListener<Chip> internalListener = chip.l;
                if (internalListener != null) {
                    internalListener.onCheckedChanged();
                }
                CompoundButton.OnCheckedChangeListener listener = chip.k;
                if (listener != null) {
                    listener.onCheckedChanged(compoundButton, isChecked);
                }
                return;
            }
        }
    }
}
