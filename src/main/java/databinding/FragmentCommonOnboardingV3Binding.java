/*
 * Binds the fragment_common_onboarding_v3 layout, whose FrameLayout root holds one required
 * ViewPager2. inflate creates the tree without a parent, and bind checks that the pager is present
 * before building the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrolor.funny.prank.sounds.R;
import android.widget.FrameLayout;
import androidx.viewpager2.widget.ViewPager2;

/** Binding of fragment_common_onboarding_v3. */
public final class FragmentCommonOnboardingV3Binding implements ViewBinding {
    @NonNull public final FrameLayout rootView;
    @NonNull public final ViewPager2 viewPager;

    public FragmentCommonOnboardingV3Binding(@NonNull FrameLayout rootView, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCommonOnboardingV3Binding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_common_onboarding_v3, null, false));
    }

    @NonNull
    public static FragmentCommonOnboardingV3Binding bind(@NonNull View rootView) {
        // Throws ClassCastException if the root is not a FrameLayout, or the helper's
        // NullPointerException if viewPager is absent.
        return new FragmentCommonOnboardingV3Binding((FrameLayout) rootView,
                (ViewPager2) req(rootView, R.id.viewPager));
    }

    /**
     * A lookup by id that turns a missing child into an exception naming its resource, instead of
     * returning null.
     */
    private static View req(View rootView, int id) {
        View view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
