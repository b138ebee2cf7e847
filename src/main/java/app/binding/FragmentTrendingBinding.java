/*
 * Builds the view holder for the trending screen from R.layout.fragment_trending, which is
 * inflated with no parent and never attached. A single inflate method does the lookups itself in
 * nested checks, one per child view. Only the innermost level constructs the binding. Any failed
 * check falls through to one throw that names the id last tried.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrolor.funny.prank.sounds.R;

/**
 * Holds a toolbar, tabs and pager for one screen. The two FrameLayout containers are told apart
 * only by position.
 */
public final class FragmentTrendingBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final FrameLayout banner;
    /**
     * Filled in inflate from the view with id frameLayout; the field name and the layout id
     * differ.
     */
    @NonNull public final FrameLayout contentContainer;
    @NonNull public final LottieAnimationView lottieGift;
    @NonNull public final TabLayout tabLayout;
    @NonNull public final MaterialToolbar toolbar;
    @NonNull public final ViewPager2 viewPager;

    /**
     * Arguments are stored by position. Swapping the two containers still compiles.
     */
    public FragmentTrendingBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout banner,
            @NonNull FrameLayout contentContainer, @NonNull LottieAnimationView lottieGift,
            @NonNull TabLayout tabLayout, @NonNull MaterialToolbar toolbar,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.banner = banner;
        this.contentContainer = contentContainer;
        this.lottieGift = lottieGift;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    /** Inflates the trending screen; throws naming the first required view it lacks. */
    @NonNull
    public static FragmentTrendingBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no layout params from a container.
        View root = inflater.inflate(R.layout.fragment_trending, null, false);
        // id is updated before each lookup, so when the throw is reached it holds the id of the
        // first view not found. For example, if tabLayout is missing, then banner, frameLayout and
        // lottieGift were found and id is R.id.tabLayout.
        int id = R.id.banner;
        FrameLayout banner = ViewBindings.findChildViewById(root, id);
        if (banner != null) {
            // The container comes from R.id.frameLayout, so renaming that id in the layout must be
            // matched here.
            id = R.id.frameLayout;
            FrameLayout contentContainer = ViewBindings.findChildViewById(root, id);
            if (contentContainer != null) {
                id = R.id.lottieGift;
                LottieAnimationView lottieGift = ViewBindings.findChildViewById(root, id);
                if (lottieGift != null) {
                    id = R.id.tabLayout;
                    TabLayout tabLayout = ViewBindings.findChildViewById(root, id);
                    if (tabLayout != null) {
                        id = R.id.toolbar;
                        MaterialToolbar toolbar = ViewBindings.findChildViewById(root, id);
                        if (toolbar != null) {
                            id = R.id.viewPager;
                            ViewPager2 viewPager = ViewBindings.findChildViewById(root, id);
                            if (viewPager != null) {
                                // Runs only when all six lookups succeed. The root must be a
                                // ConstraintLayout or the cast throws.
                                return new FragmentTrendingBinding((ConstraintLayout) root, banner,
                                        contentContainer, lottieGift, tabLayout, toolbar, viewPager);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id into its package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(id)));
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
