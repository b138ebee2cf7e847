/*
 * Binds the preview result screen: a toolbar with its title text, the video player view, home,
 * share and save buttons, and a native ad view. bind fetches each child by id under the root and
 * casts it to its declared type, and inflate produces the detached layout and binds it. Every
 * field is non-null once construction succeeds, since a missing view stops bind with an exception.
 */
package com.garrolor.funny.prank.sounds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrolor.funny.prank.sounds.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.veltelix.ads.NativeAdView;

/** Binding of fragment_preview_result. */
public final class FragmentPreviewResultBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final MaterialToolbar toolbar;
    /**
     * The title text is a separate view from the toolbar, each found by its own id.
     */
    @NonNull public final TextView tvToolbar;
    @NonNull public final PlayerView playerView;
    @NonNull public final MaterialButton ivHome;
    @NonNull public final MaterialButton btnShare;
    @NonNull public final MaterialButton btnSave;
    @NonNull public final NativeAdView nativeAd;

    public FragmentPreviewResultBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull TextView tvToolbar, @NonNull PlayerView playerView, @NonNull MaterialButton ivHome, @NonNull MaterialButton btnShare, @NonNull MaterialButton btnSave, @NonNull NativeAdView nativeAd) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tvToolbar = tvToolbar;
        this.playerView = playerView;
        this.ivHome = ivHome;
        this.btnShare = btnShare;
        this.btnSave = btnSave;
        this.nativeAd = nativeAd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPreviewResultBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated without a parent, so its root's layout_ attributes are dropped
        // and attaching it is left to the caller.
        return bind(inflater.inflate(R.layout.fragment_preview_result, null, false));
    }

    @NonNull
    public static FragmentPreviewResultBinding bind(@NonNull View rootView) {
        // Lookups run in constructor order, so the first absent id in that order is the one
        // reported; a child of the wrong widget type throws ClassCastException.
        return new FragmentPreviewResultBinding((LinearLayout) rootView,
                (MaterialToolbar) req(rootView, R.id.toolbar),
                (TextView) req(rootView, R.id.tvToolbar),
                (PlayerView) req(rootView, R.id.playerView),
                (MaterialButton) req(rootView, R.id.ivHome),
                (MaterialButton) req(rootView, R.id.btnShare),
                (MaterialButton) req(rootView, R.id.btnSave),
                (NativeAdView) req(rootView, R.id.nativeAd));
    }

    private static View req(View rootView, int id) {
        View view = ViewBindings.findChildViewById(rootView, id);
        // A null result from findChildViewById ends binding here.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
