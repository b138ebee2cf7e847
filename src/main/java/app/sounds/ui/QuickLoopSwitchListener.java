/*
 * Reports each toggle of the loop switch on the quick-sound screen as an analytics event that
 * carries the new checked state.
 */
package app.sounds.ui;

import android.widget.CompoundButton;

import com.garrolor.funny.prank.sounds.ui.sounds.QuickSoundFragment;

import app.ui3.FragmentExtensionsKt;
import java.util.Collections;

public final class QuickLoopSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final QuickSoundFragment fragment;

    public QuickLoopSwitchListener(QuickSoundFragment quickSoundFragment) {
        this.fragment = quickSoundFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The event name and params key match those used on the play-sound screen, so both screens
        // log toggles the same way.
        String value = String.valueOf(isChecked);
        FragmentExtensionsKt.logEvent(fragment, "event_click_switch_loop", Collections.singletonMap("params", value));
    }
}
