/*
 * Runs one of two navigations to the sound-playing screen, chosen by type, with the two untyped
 * fields cast for each case. Type 0 logs a favourite-sound click with the sound's name, then
 * navigates with the category id carried beside the sound. Type 1 navigates with the details
 * fragment's own category id. Any other type does nothing.
 */
package app.ui.actions;

import androidx.fragment.app.Fragment;

import com.garrolor.funny.prank.sounds.R;
import com.garrolor.funny.prank.sounds.data.model.GarroLor;
import com.garrolor.funny.prank.sounds.data.model.GarroLorWithCategoryId;
import com.garrolor.funny.prank.sounds.ui.sounds.DetailsCategoryFragment;

import app.sounds.ui.PlaySoundFragmentArgs;

import java.util.Collections;

import app.ui3.FragmentExtensionsKt;

public final class ActionRunnable implements Runnable {
    /**
     * Must match the casts in run(): first is the fragment and second is the sound model for that
     * type, or the cast throws ClassCastException.
     */
    public final Object first;
    public final Object second;
    // Selects which of the bundled actions run() performs.
    public final int type;

    public ActionRunnable(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                Fragment favoriteFragment = (Fragment) this.first;
                GarroLorWithCategoryId garroLorWithCategoryId = (GarroLorWithCategoryId) this.second;
                // A null sound name is logged as an empty string.
                FragmentExtensionsKt.logEvent(favoriteFragment, "event_click_favourite_sound", Collections.singletonMap("params", garroLorWithCategoryId.getGarroLor().getName() == null ? "" : garroLorWithCategoryId.getGarroLor().getName()));
                FragmentExtensionsKt.navigate(favoriteFragment, R.id.playSoundFragment, new PlaySoundFragmentArgs(garroLorWithCategoryId.getGarroLor(), garroLorWithCategoryId.getCategoryId(), false).toBundle());
                return;
            case 1:
                DetailsCategoryFragment detailsCategoryFragment = (DetailsCategoryFragment) this.first;
                GarroLor garroLor = (GarroLor) this.second;
                FragmentExtensionsKt.navigate(detailsCategoryFragment, R.id.playSoundFragment, new PlaySoundFragmentArgs(garroLor, detailsCategoryFragment.getCategoryId(), false).toBundle());
                return;
            default:
                return;
        }
    }
}
