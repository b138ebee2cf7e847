package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textview.MaterialTextView;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import androidx.viewbinding.ViewBinding;

/**
 * The root is a RelativeLayout, not a ConstraintLayout as in most bindings here, so children take
 * RelativeLayout layout params.
 */
public final class WormPagerBinding implements ViewBinding {
    @NonNull public final RelativeLayout rootView;
    @NonNull public final RelativeLayout sliderLayout;
    @NonNull public final WormDotsIndicator dotsIndicator;
    @NonNull public final ImageView arrowView;
    @NonNull public final RelativeLayout bottomLayout;
    @NonNull public final MaterialTextView pageTitle;
    @NonNull public final ViewPager2 pager;

    /**
     * rootView, sliderLayout and bottomLayout share one type. A call that swaps them compiles but
     * mixes them up.
     */
    public WormPagerBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout sliderLayout,
            @NonNull WormDotsIndicator dotsIndicator, @NonNull ImageView arrowView,
            @NonNull RelativeLayout bottomLayout, @NonNull MaterialTextView pageTitle,
            @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.sliderLayout = sliderLayout;
        this.dotsIndicator = dotsIndicator;
        this.arrowView = arrowView;
        this.bottomLayout = bottomLayout;
        this.pageTitle = pageTitle;
        this.pager = pager;
    }

    /**
     * Returns the outer RelativeLayout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
