package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a toolbar, tabs and pager for one screen. The two FrameLayout containers are told apart
 * only by position.
 */
public final class TabPagerBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final FrameLayout headerContainer;
    @NonNull public final FrameLayout contentContainer;
    @NonNull public final LottieAnimationView animationView;
    @NonNull public final TabLayout tabs;
    @NonNull public final MaterialToolbar toolbar;
    @NonNull public final ViewPager2 pager;

    /**
     * Arguments are stored by position. Swapping the two containers still compiles.
     */
    public TabPagerBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout headerContainer,
            @NonNull FrameLayout contentContainer, @NonNull LottieAnimationView animationView,
            @NonNull TabLayout tabs, @NonNull MaterialToolbar toolbar,
            @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.headerContainer = headerContainer;
        this.contentContainer = contentContainer;
        this.animationView = animationView;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.pager = pager;
    }

    /**
     * Returns the root ConstraintLayout, not the pager.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
