/*
 * Holds the save-success screen's toolbar, home button, recommendations list and native ad view as
 * typed fields under a LinearLayout root. bind resolves and casts each view by id, throwing on the
 * first one not found, and inflate creates the detached layout before binding it.
 */
package com.garrolor.funny.prank.sounds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrolor.funny.prank.sounds.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.veltelix.ads.NativeAdView;

/** Binding of fragment_save_success. */
public final class FragmentSaveSuccessBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final MaterialToolbar toolbar;
    @NonNull public final MaterialButton ivHome;
    @NonNull public final RecyclerView recommendations;
    /**
     * This ad view's id is nativeAdView, unlike the nativeAd id the other screens' bindings look
     * up.
     */
    @NonNull public final NativeAdView nativeAdView;

    public FragmentSaveSuccessBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull MaterialButton ivHome, @NonNull RecyclerView recommendations, @NonNull NativeAdView nativeAdView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.ivHome = ivHome;
        this.recommendations = recommendations;
        this.nativeAdView = nativeAdView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSaveSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent leaves the root's layout_ attributes unapplied, so the caller
        // must attach the returned root.
        return bind(inflater.inflate(R.layout.fragment_save_success, null, false));
    }

    @NonNull
    public static FragmentSaveSuccessBinding bind(@NonNull View rootView) {
        // Lookups follow constructor order, and the root must be a LinearLayout or the cast
        // throws.
        return new FragmentSaveSuccessBinding((LinearLayout) rootView,
                (MaterialToolbar) req(rootView, R.id.toolbar),
                (MaterialButton) req(rootView, R.id.ivHome),
                (RecyclerView) req(rootView, R.id.recommendations),
                (NativeAdView) req(rootView, R.id.nativeAdView));
    }

    private static View req(View rootView, int id) {
        View view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // getResourceName turns the id into its package:type/name form for the message.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
