/*
 * Exposes the onboarding screen's next button, page pager and two step indicators as typed fields.
 * bind finds each one by id beneath the root and fails at once on any missing one; inflate creates
 * the layout detached and then binds it.
 */
package com.garrolor.funny.prank.sounds.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrolor.funny.prank.sounds.R;
import android.widget.Button;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

/** Binding of fragment_onboard. */
public final class FragmentOnboardBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final Button btnNext;
    @NonNull public final ViewPager2 onboardPager;
    /**
     * The step indicators are plain Views, so bind passes them on without a cast.
     */
    @NonNull public final View step1Indicator;
    @NonNull public final View step2Indicator;

    public FragmentOnboardBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext, @NonNull ViewPager2 onboardPager, @NonNull View step1Indicator, @NonNull View step2Indicator) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.onboardPager = onboardPager;
        this.step1Indicator = step1Indicator;
        this.step2Indicator = step2Indicator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnboardBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given and nothing is attached, so the root's layout_ attributes go unused
        // and the caller must place the root in a container.
        return bind(inflater.inflate(R.layout.fragment_onboard, null, false));
    }

    @NonNull
    public static FragmentOnboardBinding bind(@NonNull View rootView) {
        return new FragmentOnboardBinding((ConstraintLayout) rootView,
                (Button) req(rootView, R.id.btnNext),
                (ViewPager2) req(rootView, R.id.onboardPager),
                req(rootView, R.id.step1Indicator),
                req(rootView, R.id.step2Indicator));
    }

    private static View req(View rootView, int id) {
        View view = ViewBindings.findChildViewById(rootView, id);
        // Any absent id throws NullPointerException naming that id's resource, before the
        // constructor runs.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
