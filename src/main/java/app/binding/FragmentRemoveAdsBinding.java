/*
 * Holds final, typed references to a fixed set of views from one layout: a root RelativeLayout, a
 * ViewPager2 with a worm dots indicator, a title text, an arrow image and two more
 * RelativeLayouts. With these references, callers use the views without looking them up by ID.
 * Nothing here creates or finds the views, so whoever constructs it must already have located
 * them, and getRoot then returns the root it was given.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textview.MaterialTextView;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import androidx.viewbinding.ViewBinding;

public final class FragmentRemoveAdsBinding implements ViewBinding {
    @NonNull public final RelativeLayout rootView;
    @NonNull public final RelativeLayout btnUpgrade;
    @NonNull public final WormDotsIndicator dotsIndicator;
    @NonNull public final ImageView arrowView;
    @NonNull public final RelativeLayout rlSaleOff;
    @NonNull public final MaterialTextView pageTitle;
    @NonNull public final ViewPager2 viewPager2;

    /**
     * rootView, btnUpgrade and rlSaleOff share one type. A call that swaps them compiles but
     * mixes them up.
     */
    public FragmentRemoveAdsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout btnUpgrade,
            @NonNull WormDotsIndicator dotsIndicator, @NonNull ImageView arrowView,
            @NonNull RelativeLayout rlSaleOff, @NonNull MaterialTextView pageTitle,
            @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.btnUpgrade = btnUpgrade;
        this.dotsIndicator = dotsIndicator;
        this.arrowView = arrowView;
        this.rlSaleOff = rlSaleOff;
        this.pageTitle = pageTitle;
        this.viewPager2 = viewPager2;
    }

    /**
     * Returns the stored root unchanged, which meets the ViewBinding contract; none of the child
     * fields take part.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
