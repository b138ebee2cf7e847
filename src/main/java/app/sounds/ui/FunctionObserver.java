package app.sounds.ui;

import androidx.lifecycle.Observer;

import com.garrolor.funny.prank.sounds.ui.sounds.DetailsCategoryFragment;
import com.garrolor.funny.prank.sounds.ui.sounds.PlaySoundFragment;
import com.garrolor.funny.prank.sounds.ui.sounds.SoundsFragment;

import functions.Callback;

import ui.trending.TrendingFragment2;

/**
 * Adapts a Callback to a LiveData Observer. Every kind, including any value outside 0 to 2,
 * forwards the emitted value unchanged to the same callback.
 */
public final class FunctionObserver implements Observer {
    public final Callback function;
    public final int kind;

    public FunctionObserver(Callback function1, int kind) {
        this.kind = kind;
        this.function = function1;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Kinds 0, 1 and 2 are listed. Any other value takes the default branch, which behaves the
        // same.
        switch (this.kind) {
            case 0: {
                Callback function1 = this.function;
                int defaultCategory = DetailsCategoryFragment.DEFAULT_CATEGORY;
                // There is no null check, so a null function throws here.
                function1.invoke(obj);
                return;
            }
            case 1: {
                Callback function1 = this.function;
                int defaultSound = PlaySoundFragment.DEFAULT_SOUND;
                function1.invoke(obj);
                return;
            }
            case 2: {
                Callback function1 = this.function;
                int defaultCategory = SoundsFragment.DEFAULT_CATEGORY;
                function1.invoke(obj);
                return;
            }
            default: {
                Callback function1 = this.function;
                TrendingFragment2.Companion companion = TrendingFragment2.companion;
                function1.invoke(obj);
                return;
            }
        }
    }
}
