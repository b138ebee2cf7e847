package app.ui.actions;

import androidx.lifecycle.Observer;

import com.garrolor.funny.prank.sounds.ui.favorite.FavoriteFragment;
import com.garrolor.funny.prank.sounds.ui.sounds.DetailsCategoryFragment;
import com.garrolor.funny.prank.sounds.ui.sounds.PlaySoundFragment;
import com.garrolor.funny.prank.sounds.ui.sounds.SoundsFragment;
import com.garrolor.funny.prank.sounds.ui.trending.TrendingFragment;

import functions.Function1;

/**
 * Observer that hands every emitted value to a single callback. The type chooses the branch, but
 * all branches end the same way.
 */
public final class CallbackObserver implements Observer {
    public final Function1 function;
    // Selects the fragment whose callback this observer forwards to.
    public final int type;

    public CallbackObserver(Function1 function, int type) {
        this.type = type;
        this.function = function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Types 0 to 3 each read one fragment constant and then call function.invoke(obj). Any
        // other value takes the default branch, which does the same with the trending constant.
        // The value reaches the callback unchanged in every case.
        switch (this.type) {
            case 0:
                Function1 favoriteCallback = this.function;
                int defaultIndex = FavoriteFragment.DEFAULT_INDEX;
                favoriteCallback.invoke(obj);
                return;
            case 1:
                Function1 detailsCallback = this.function;
                int defaultCategoryId = DetailsCategoryFragment.DEFAULT_CATEGORY_ID;
                detailsCallback.invoke(obj);
                return;
            case 2:
                Function1 playSoundCallback = this.function;
                int playSoundCategoryId = PlaySoundFragment.DEFAULT_CATEGORY_ID;
                playSoundCallback.invoke(obj);
                return;
            case 3:
                Function1 soundsCallback = this.function;
                int defaultCategory = SoundsFragment.DEFAULT_CATEGORY;
                soundsCallback.invoke(obj);
                return;
            default:
                Function1 trendingCallback = this.function;
                int defaultState = TrendingFragment.DEFAULT_STATE;
                trendingCallback.invoke(obj);
                return;
        }
    }
}
