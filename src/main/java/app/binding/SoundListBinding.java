package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.garrolor.funny.prank.sounds.widget.StrokedTextView;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a list screen. headerContainer and contentContainer are both FrameLayouts, so
 * only argument order tells them apart.
 */
public final class SoundListBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final FrameLayout headerContainer;
    @NonNull public final FrameLayout contentContainer;
    @NonNull public final ImageView emptyIcon;
    @NonNull public final LottieAnimationView animationView;
    @NonNull public final RecyclerView itemList;
    /**
     * Kept apart from itemList, so callers can reach the refresh container and the list it holds
     * directly.
     */
    @NonNull public final SwipeRefreshLayout refreshLayout;
    @NonNull public final MaterialToolbar toolbar;
    @NonNull public final StrokedTextView counterText;

    /**
     * Stores each argument in the field of the same name. Swapping the two FrameLayout arguments
     * compiles without error.
     */
    public SoundListBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout headerContainer,
            @NonNull FrameLayout contentContainer, @NonNull ImageView emptyIcon,
            @NonNull LottieAnimationView animationView, @NonNull RecyclerView itemList,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull MaterialToolbar toolbar,
            @NonNull StrokedTextView counterText) {
        this.rootView = rootView;
        this.headerContainer = headerContainer;
        this.contentContainer = contentContainer;
        this.emptyIcon = emptyIcon;
        this.animationView = animationView;
        this.itemList = itemList;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.counterText = counterText;
    }

    /**
     * Returns the root ConstraintLayout, the same instance on every call.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
