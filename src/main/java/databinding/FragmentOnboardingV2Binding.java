/*
 * Binds the views of the fragment_onboarding_v2 layout. inflate inflates the layout with no parent
 * and passes the result to bind. bind looks up each child by id through req and hands all of them
 * to the constructor. Because req throws when an id is missing, a layout that lacks any required
 * child fails inside bind, not later when a field is first used.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrolor.funny.prank.sounds.R;
import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.veltelix.ads.NativeAdView;

/** Binding of fragment_onboarding_v2. */
public final class FragmentOnboardingV2Binding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final ViewPager2 viewPager;
    @NonNull public final DotsIndicator dotIndicator;
    @NonNull public final Button btnNextModule;
    @NonNull public final NativeAdView nativeAd;
    /**
     * A nested binding, built by CommonShimmerLayoutBinding.bind from the view under
     * R.id.commonShimmerLayout, so the included layout's children are reached through it.
     */
    @NonNull public final CommonShimmerLayoutBinding commonShimmerLayout;
    @NonNull public final TextView textPrimary;
    @NonNull public final TextView description;

    public FragmentOnboardingV2Binding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 viewPager, @NonNull DotsIndicator dotIndicator, @NonNull Button btnNextModule, @NonNull NativeAdView nativeAd, @NonNull CommonShimmerLayoutBinding commonShimmerLayout, @NonNull TextView textPrimary, @NonNull TextView description) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.dotIndicator = dotIndicator;
        this.btnNextModule = btnNextModule;
        this.nativeAd = nativeAd;
        this.commonShimmerLayout = commonShimmerLayout;
        this.textPrimary = textPrimary;
        this.description = description;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnboardingV2Binding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes get no parent LayoutParams here. The
        // caller must add getRoot() to a container itself.
        return bind(inflater.inflate(R.layout.fragment_onboarding_v2, null, false));
    }

    @NonNull
    public static FragmentOnboardingV2Binding bind(@NonNull View rootView) {
        // The cast requires the layout's root to be a ConstraintLayout. Each child cast likewise
        // throws ClassCastException if the view under that id has another type.
        return new FragmentOnboardingV2Binding((ConstraintLayout) rootView,
                (ViewPager2) req(rootView, R.id.viewPager),
                (DotsIndicator) req(rootView, R.id.dotIndicator),
                (Button) req(rootView, R.id.btnNextModule),
                (NativeAdView) req(rootView, R.id.nativeAd),
                CommonShimmerLayoutBinding.bind(req(rootView, R.id.commonShimmerLayout)),
                (TextView) req(rootView, R.id.textPrimary),
                (TextView) req(rootView, R.id.description));
    }

    private static View req(View rootView, int id) {
        View view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // getResourceName turns the int id into its readable resource name for the message.
            // For example, a layout without btnNextModule fails here and names that id.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
