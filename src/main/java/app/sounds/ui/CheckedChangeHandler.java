/*
 * Logs toggles of a loop switch on the play-sound screen as an analytics event. The handler is
 * built with a target and a kind, and onCheckedChanged picks what to do by that kind.
 */
package app.sounds.ui;

import android.widget.CompoundButton;

import com.garrolor.funny.prank.sounds.ui.sounds.PlaySoundFragment;

import app.ui3.FragmentExtensionsKt;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Kind 0 expects target to be a PlaySoundFragment; any other kind does nothing.
 * A mismatch throws ClassCastException on the first toggle.
 */
public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final int kind;

    public CheckedChangeHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0: {
                PlaySoundFragment fragment = (PlaySoundFragment) this.target;
                // The checked state becomes the text "true" or "false", which is sent as the only
                // params entry.
                String value = String.valueOf(isChecked);
                FragmentExtensionsKt.logEvent(fragment, "event_click_switch_loop", MapsKt.mapOf(new Pair<>("params", value)));
                return;
            }
            default: {
                // Unknown kinds ignore the toggle without reading target, so no cast is attempted.
                return;
            }
        }
    }
}
