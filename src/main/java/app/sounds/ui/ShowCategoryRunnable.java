/*
 * Deferred action from the play-sound screen that opens the details screen for a given category id
 * and name.
 */
package app.sounds.ui;

import com.garrolor.funny.prank.sounds.R;
import com.garrolor.funny.prank.sounds.ui.sounds.PlaySoundFragment;

import app.ui3.FragmentExtensionsKt;

public final class ShowCategoryRunnable implements Runnable {
    public final String categoryName;
    public final int categoryId;
    public final PlaySoundFragment fragment;

    public ShowCategoryRunnable(PlaySoundFragment playSoundFragment, int categoryId, String categoryName) {
        this.fragment = playSoundFragment;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FragmentExtensionsKt.navigate(fragment, R.id.detailsCategoryFragment, new DetailsCategoryFragmentArgs(categoryId, categoryName).toBundle());
        // Playback is stopped after the navigation call, so the current sound stops once the
        // details screen is opened.
        fragment.getSoundPlayer().stop();
    }
}
